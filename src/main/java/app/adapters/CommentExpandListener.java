/*
 * Toggles the reply list under a posted comment. A click on the see-details label shows or hides
 * the holder's reply container, records the new state in the comment model's expanded flag and
 * swaps the label text to match.
 */
package app.adapters;

import android.view.View;

import com.dalvilia.Pojos.Manga.MangaCommentPojo.MangaBolumYorumModel;

public final class CommentExpandListener implements View.OnClickListener {
    public final PostedCommentAdapter.CommentViewHolder holder;
    public final MangaBolumYorumModel comment;

    public CommentExpandListener(PostedCommentAdapter.CommentViewHolder holder, MangaBolumYorumModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        PostedCommentAdapter.CommentViewHolder holder = this.holder;
        MangaBolumYorumModel _itemx = this.comment;
        // Acts only when the clicked view is the see-details label and the reply container holds
        // at least one child; with no replies, a click does nothing.
        if(view.getId() == holder.getTxtSeeDetails().getId() && holder.getLnr().getChildCount() > 0){
            // The model's flag, not the view's current visibility, decides the branch, so the two
            // must be kept in step.
            if(_itemx.isExpanded()){
                //Comment Reply Variable False yani replyler FALSE Diye güncelle
                holder.getLnr().setVisibility(View.GONE);
                _itemx.setExpanded(false);
                holder.getTxtSeeDetails().setText("Yanıtları Göster");
            }else {
                holder.getLnr().setVisibility(View.VISIBLE);
                _itemx.setExpanded(true);

                holder.getTxtSeeDetails().setText("Yanıtları Gizle");
            }
        }
    }

}

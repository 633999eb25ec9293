/*
 * Prepares an answer to a reply: tapping the reply hands its chapter comment id and author name to
 * the holder's comment callback as the new reply target.
 */
package app.adapters;

import android.view.View;

import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.YanitModel;


public final class ReplyClickListener implements View.OnClickListener {
    public final CommentAdapter.CommentViewHolder fragment;
    public final YanitModel reply;

    public ReplyClickListener(CommentAdapter.CommentViewHolder f, YanitModel r) {
        fragment = f;
        reply =r;
    }

    @Override
    public void onClick(View view){
        CommentAdapter.CommentViewHolder holder = this.fragment;
        YanitModel _item = this.reply;
        holder.commentCallback.setReplyTarget(_item.getChapterCommentID(),_item.getUsername());
    }
}

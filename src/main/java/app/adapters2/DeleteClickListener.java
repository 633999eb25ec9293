package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.AnimeWatchingActivity;

/**
 * An own episode comment's delete button (rows of CommentAdapter and CommentListAdapter): the
 * watching screen deletes the comment and drops the row at position of its comment list.
 */
public final class DeleteClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;
    private final int commentId;
    private final int position;

    public DeleteClickListener(RecyclerView.ViewHolder holder, com.dalvilia.Pojos.news.AnimeWatchingPojo.AnimeBolumYorumModel comment, int position) {
        this(holder, comment.getFilmCommentID(), position);
    }

    public DeleteClickListener(RecyclerView.ViewHolder holder, com.dalvilia.Pojos.news.AnimeCommentPojo.AnimeBolumYorumModel comment, int position) {
        this(holder, comment.getFilmCommentID(), position);
    }

    private DeleteClickListener(RecyclerView.ViewHolder holder, int commentId, int position) {
        this.holder = holder;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((AnimeWatchingActivity) holder.itemView.getContext()).deleteComment(commentId, position);
    }
}

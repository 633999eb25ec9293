/*
 * Tapping a comment's user area makes that comment the reply target, passing its id and author
 * name read from the holder's current item at click time.
 */
package app.adapters;

import android.view.View;


public final class UserProfileClickListener implements View.OnClickListener {
    public final CommentAdapter.CommentViewHolder fragment;

    public UserProfileClickListener(CommentAdapter.CommentViewHolder f) {
        fragment = f;
    }

    @Override
    public void onClick(View view){
        CommentAdapter.CommentViewHolder holder = fragment;
        holder.commentCallback.setReplyTarget(holder.getItem().getChapterCommentID(),holder.getItem().getUsername());

    }

}

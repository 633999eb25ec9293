/*
 * A reply click on a comment row passes the owning CommentViewHolder's item getChapterCommentID()
 * and getUsername() to that holder's commentListener.setReplyTarget.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CommentReplyClickListener implements View.OnClickListener{
    public final PostedCommentAdapter.CommentViewHolder owner;

    public CommentReplyClickListener(PostedCommentAdapter.CommentViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.commentListener.setReplyTarget(owner.getItem().getChapterCommentID(), owner.getItem().getUsername());
    }
}

/*
 * Forwards a tap on a reply's reply button to the holder's CommentActionListener. It passes that
 * reply's chapter comment ID and author name as the new reply target.
 */
package app.adapters;

import android.view.View;

import com.dalvilia.Pojos.Manga.MangaCommentPojo.YanitModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostedReplyClickListener implements View.OnClickListener{
    public final PostedCommentAdapter.CommentViewHolder owner;
    public final YanitModel item;

    public PostedReplyClickListener(PostedCommentAdapter.CommentViewHolder owner, YanitModel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The listener is the hosting context, which was cast once when the holder was created.
        owner.commentListener.setReplyTarget(item.getChapterCommentID(), item.getUsername());
    }
}

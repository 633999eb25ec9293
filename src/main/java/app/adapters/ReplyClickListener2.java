package app.adapters;

import android.view.View;

import com.dalvilia.Pojos.Manga.MangaCommentPojo.YanitModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyClickListener2 implements View.OnClickListener{
    public final CommentAdapter2.CommentViewHolder owner;
    public final YanitModel item;

    public ReplyClickListener2(CommentAdapter2.CommentViewHolder owner, YanitModel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        owner.commentListener.setReplyTarget(item.getChapterCommentID(), item.getUsername());
    }
}

package app.adapters;

import android.view.View;

import com.dalvilia.Pojos.Manga.new_.MangaChapterDetail.YanitModel;

import chapter.MangaChapterDetailFragment;

public final class ReplyClickListener implements View.OnClickListener {
    public final MangaChapterDetailFragment fragment;
    public final YanitModel reply;

    public ReplyClickListener(MangaChapterDetailFragment f, YanitModel r) {
        fragment = f;
        reply =r;
    }

    @Override
    public void onClick(View view){
        MangaChapterDetailFragment holder = this.fragment;
        YanitModel _item = this.reply;
        holder.commentCallback.onUserClick(_item.getChapterCommentID(),_item.getUsername());
    }
}

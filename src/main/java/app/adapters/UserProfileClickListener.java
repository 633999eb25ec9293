package app.adapters;

import android.view.View;

import chapter.MangaChapterDetailFragment;

public final class UserProfileClickListener implements View.OnClickListener {
    public final MangaChapterDetailFragment fragment;

    public UserProfileClickListener(MangaChapterDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view){
        MangaChapterDetailFragment holder = fragment;
        holder.commentCallback.onUserClick(holder.getItem().getChapterCommentID(),holder.getItem().getUsername());

    }

}

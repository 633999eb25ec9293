package adapters;

import android.view.View;

/**
 * onClick only reads MangaProfileChapterViewHolder.DEFAULT_ID into a local, so a click changes no state.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
  public PlaceholderClickListener() {
  }
    @Override
    public final void onClick(View view) {
        int num = MangaProfileChapterViewHolder.DEFAULT_ID;
    }
}

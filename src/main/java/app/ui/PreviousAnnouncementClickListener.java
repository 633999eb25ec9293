/*
 * Moves fragment.selectedIndex back by one and shows that announcement's header and its
 * description with the HTML stripped, or a blank when the description is null or empty. The index
 * lives on the fragment rather than in this listener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.Pojos.news.HomePagePojo.DataModel;

import java.util.ArrayList;

import app.text.HtmlTextUtils;

/** Steps the announcement carousel back one item (AnnouncementClickListener steps forward). */
public final class PreviousAnnouncementClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final TextView descriptionView;
    private final ArrayList<DataModel> announcements;
    private final TextView headerView;
    private final ImageView previousImage;
    private final ImageView nextImage;

    public PreviousAnnouncementClickListener(HomeFragment fragment, TextView descriptionView, ArrayList<DataModel> announcements,
                                             TextView headerView, ImageView previousImage, ImageView nextImage) {
        this.fragment = fragment;
        this.descriptionView = descriptionView;
        this.announcements = announcements;
        this.headerView = headerView;
        this.previousImage = previousImage;
        this.nextImage = nextImage;
    }

    @Override
    public void onClick(View v) {
        // The index is decremented before the lookup, so from index 3 the item at 2 is shown. The
        // previous arrow is hidden on reaching index 0.
        DataModel item = announcements.get(--fragment.selectedIndex);
        String html = item.getDescription();
        descriptionView.setText(html == null || html.isEmpty() ? "" : HtmlTextUtils.stripHtml(html));
        headerView.setText(item.getName());
        if (fragment.selectedIndex == 0) {
            previousImage.setVisibility(View.INVISIBLE);
        }
        // A step back always leaves the item that was just shown after the current one, so the
        // next arrow is shown every time.
        nextImage.setVisibility(View.VISIBLE);
    }
}

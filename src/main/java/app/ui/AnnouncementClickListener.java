/*
 * Handles a click on the announcement's next arrow: it moves HomeFragment's selectedIndex forward
 * by one, shows that item's description as plain text and its name as the header, and updates the
 * two arrow images. The fragment, views and list are fixed at construction. Only selectedIndex,
 * kept on the fragment, changes, so each click continues from the previous position.
 */
package app.ui;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.Pojos.news.HomePagePojo.DataModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class AnnouncementClickListener implements View.OnClickListener {
   public final HomeFragment fragment;
   public final TextView descriptionView;
   public final ArrayList announcements;
   public final TextView headerView;
   public final ImageView nextImage;
   public final ImageView previousImage;

   // Advances to the next announcement and updates the navigation arrows
   @Override
   public final void onClick(View it) {
      HomeFragment homeFragment = this.fragment;
      TextView description = this.descriptionView;
      ArrayList items = this.announcements;
      TextView header = this.headerView;
      ImageView next = this.nextImage;
      ImageView previous = this.previousImage;
      Intrinsics.checkNotNullParameter(homeFragment, "this$0");
      Intrinsics.checkNotNullParameter(description, "$txtAnnounceDescription");
      Intrinsics.checkNotNullParameter(header, "$txtAnnounceHeader");
      Intrinsics.checkNotNullParameter(next, "$imgAnnounceNext");
      Intrinsics.checkNotNullParameter(previous, "$imgAnnouncePrevious");
      // The index is pre-incremented and stored before get runs, so it must be below the last
      // index on entry; at the last index get throws IndexOutOfBoundsException with the index
      // already moved past the end.
      String html = ((DataModel) items.get(++homeFragment.selectedIndex)).getDescription();
      String text;
      // The null-tolerant equals check runs first; a null or an empty description both end up as
      // empty text.
      if (!StringsKt.equals(html, "", false) && html != null) {
         CharSequence formatted;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
         } else {
            formatted = Html.fromHtml(html);
         }

         // toString drops the spans that Html.fromHtml built, so only the plain text, with tags
         // removed, reaches the view.
         text = formatted.toString();
      } else {
         text = "";
      }

      description.setText(text);
      header.setText(((DataModel) items.get(homeFragment.selectedIndex)).getName());
      // With 3 items, moving from index 1 to 2 hides the next arrow. INVISIBLE keeps the arrow's
      // layout space.
      if (homeFragment.selectedIndex == items.size() - 1) {
         next.setVisibility(View.INVISIBLE);
      }

      // The previous arrow appears once the index is past the first item.
      if (homeFragment.selectedIndex != 0) {
         previous.setVisibility(View.VISIBLE);
      }

   }

   public AnnouncementClickListener(HomeFragment fragment, TextView descriptionView, ArrayList announcements, TextView headerView, ImageView nextImage, ImageView previousImage) {
      this.fragment = fragment;
      this.descriptionView = descriptionView;
      this.announcements = announcements;
      this.headerView = headerView;
      this.nextImage = nextImage;
      this.previousImage = previousImage;
   }
}

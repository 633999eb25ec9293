/*
 * Opens MangaListActivity for one segment on click, passing the segment id fixed at construction
 * as "segmentID" and the fragment's tur value as "contentType".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dalvilia.Activity.MangaListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentClickListener implements View.OnClickListener {
   public final HomeFragment fragment;
   public final int segmentId;

   @Override
   public final void onClick(View it) {
      HomeFragment homeFragment = this.fragment;
      int segment = this.segmentId;
      Intrinsics.checkNotNullParameter(homeFragment, "this$0");
      Intent intent = new Intent(homeFragment.requireContext(), MangaListActivity.class);
      intent.putExtra("segmentID", segment);
      // tur is read at click time, so its current value on the fragment is what gets sent.
      intent.putExtra("contentType", homeFragment.tur);
      homeFragment.startActivity(intent);
   }

   public SegmentClickListener(HomeFragment fragment, int segmentId) {
      this.fragment = fragment;
      this.segmentId = segmentId;
   }
}

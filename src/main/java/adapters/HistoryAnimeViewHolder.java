/*
 * Row holder for an anime history list. The constructor looks up the remove button, cover image,
 * product name and chapter name views, and onClick routes by the clicked view's ID. The remove
 * button hands the entry to HistoryAdapterListener.removeHistory, and the cover opens a profile
 * screen chosen by the entry's getTur(). listener, items, contentType, position and productid are
 * public fields that must be filled in before a click arrives. The constructor does not register
 * this holder as a click listener on any view.
 */
package adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Activity.AnimeProfileActivity;
import com.dalvilia.Activity.MangaProfileActivity;
import com.dalvilia.Pojos.History.GecmisAnimeModel;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;
import listeners.HistoryAdapterListener;

public final class HistoryAnimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int VIEW_TYPE = 0;
    public String contentType;
    public ImageView chapterImage,removeImage;
    public TextView productName,chapterName;
    public HistoryAdapterListener listener;
    public GecmisAnimeModel items;
    /**
     * position is the adapter position recorded when the row was bound, not looked up at click
     * time. productid is sent as the profile screen's "productid" extra.
     */
    public int position,productid;


    public HistoryAnimeViewHolder(View view) {
        super(view);
        // Each lookup is checked at once, so a layout missing one of these IDs fails in the
        // constructor rather than at first use.
        View findViewById = view.findViewById(R.id.customrec_historyAllRecently_img_remove);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…ryAllRecently_img_remove)");
        removeImage = (ImageView) findViewById;

        View findViewById2 = view.findViewById(R.id.customrec_recentlyfifteen_img_ChapterImage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…fifteen_img_ChapterImage)");
        chapterImage = (ImageView) findViewById2;

        View findViewById3 = view.findViewById(R.id.customrec_recentlyfifteen_txt_ProductName);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…yfifteen_txt_ProductName)");
        productName = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.customrec_recentlyfifteen_txt_ChapterName);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.…yfifteen_txt_ChapterName)");
        chapterName = (TextView) findViewById4;
    }

    @Override
    public final void onClick(View view) {
        // The view must be non-null, and a click on any view other than the two handled IDs does
        // nothing.
        Intrinsics.checkNotNull(view);
        int id = view.getId();
        if (id == R.id.customrec_historyAllRecently_img_remove) {
            // Removal needs listener, items and contentType all set. Each unset one throws with its
            // own name instead of passing null on.
            HistoryAdapterListener listener = this.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            GecmisAnimeModel items = this.items;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("items");
                throw null;
            }
            String gecmisID = items.getGecmisID();
            int position = this.position;
            String contentType = this.contentType;
            if (contentType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentType");
                throw null;
            }
            // Arguments go as gecmisID, contentType, position, and position is the value stored at
            // bind time.
            listener.removeHistory(gecmisID, contentType, position);
        } else if (id == R.id.customrec_recentlyfifteen_img_ChapterImage) {
            // The cover click needs only items; listener and contentType may still be unset.
            GecmisAnimeModel items = this.items;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("items");
                throw null;
            }
            // Only a getTur() equal to "AnimeBolum" opens AnimeProfileActivity, and any other
            // value opens MangaProfileActivity. equals is called on getTur(), so a null type
            // throws here.
            Intent intent = items.getTur().equals("AnimeBolum")
                    ? new Intent(itemView.getContext(), AnimeProfileActivity.class)
                    : new Intent(itemView.getContext(), MangaProfileActivity.class);
            // The ID comes from the productid field, not from items, so both must be set when the
            // row is bound.
            intent.putExtra("productid", productid);
            itemView.getContext().startActivity(intent);
        }
    }
}

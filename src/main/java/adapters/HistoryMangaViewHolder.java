/*
 * Row holder for a manga history list that looks up the same four views as the anime history row.
 * Its own onClick handles only the remove button, passing the entry's gecmisID, contentType and
 * stored position to HistoryAdapterListener.removeHistory. HistoryMangaClickListener reads
 * itemsManga and productid from this holder to open the entry. The constructor registers no click
 * listeners.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.History.GecmisMangaModel;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;
import listeners.HistoryAdapterListener;

public final class HistoryMangaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView chapterImage,removeImage;
    public TextView chapterName,productName;
    public HistoryAdapterListener listener;
    public GecmisMangaModel itemsManga;
    /**
     * This is the adapter position stored at bind time, and removeHistory receives this stored
     * value rather than one looked up when the click happens.
     */
    public int position;
    /**
     * HistoryMangaClickListener reads this value and sends it as the "productid" extra.
     */
    public int productid;
    public String contentType;
    public HistoryMangaViewHolder(View view) {
        super(view);
        // Each lookup is checked right away, so a layout without one of these IDs fails in the
        // constructor.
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
        Intrinsics.checkNotNull(view);
        // A click on any view other than the remove button does nothing here.
        if (view.getId() == R.id.customrec_historyAllRecently_img_remove) {
            HistoryAdapterListener listener = this.listener;
            // listener, itemsManga and contentType are public fields that the binder must set before
            // the row can be clicked. Each missing one throws with its own name.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            GecmisMangaModel itemsManga = this.itemsManga;
            if (itemsManga == null) {
                Intrinsics.throwUninitializedPropertyAccessException("items");
                throw null;
            }
            String gecmisID = itemsManga.getGecmisID();
            int position = this.position;
            String contentType = this.contentType;
            if (contentType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentType");
                throw null;
            }
            // Arguments go in the order gecmisID, contentType, position.
            listener.removeHistory(gecmisID, contentType, position);
        }
    }
}

/*
 * Caches the six child views of a top-manga list row when the holder is created, so binding code
 * can set type, chapter image, product name, chapter name, watch count and order through public
 * fields instead of repeating findViewById. CompactTopMangaViewHolder reads the same ids but keeps
 * no field for the watch count.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

public final class TopMangaViewHolder extends RecyclerView.ViewHolder {
    /**
     * Declares view-type value 0, the same as TopMangaCardViewHolder and OrderViewHolder.
     */
    public final static int VIEW_TYPE = 0;
    public TextView mangaTypeText;
    public ImageView chapterImage;
    public TextView productNameText;
    public TextView chapterNameText;
    public TextView watchCountText;
    public TextView orderText;

    public TopMangaViewHolder(View view) {
        super(view);
        // Every lookup is null-checked before its cast, so a layout lacking one of the
        // customrec_topmanga ids fails here at construction rather than later when a row is bound.
        View viewById = view.findViewById(R.id.customrec_topmanga_txt_mangatype);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.\u2026c_topmanga_txt_mangatype)");
        this.mangaTypeText = (TextView) viewById;
        View viewById2 = view.findViewById(R.id.customrec_topmanga_img_ChapterImage);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.\u2026opmanga_img_ChapterImage)");
        this.chapterImage = (ImageView) viewById2;
        View viewById3 = view.findViewById(R.id.customrec_topmanga_txt_ProductName);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.\u2026topmanga_txt_ProductName)");
        this.productNameText = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.customrec_topmanga_txt_ChapterName);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.\u2026topmanga_txt_ChapterName)");
        this.chapterNameText = (TextView) viewById4;
        View viewById5 = view.findViewById(R.id.customrec_topmanga_txt_WatchCount);
        Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById(R.\u2026_topmanga_txt_WatchCount)");
        this.watchCountText = (TextView) viewById5;
        View viewById6 = view.findViewById(R.id.customrec_topmanga_txt_Order);
        Intrinsics.checkNotNullExpressionValue(viewById6, "itemView.findViewById(R.\u2026omrec_topmanga_txt_Order)");
        this.orderText = (TextView) viewById6;
    }
}

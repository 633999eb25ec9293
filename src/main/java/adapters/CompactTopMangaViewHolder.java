/*
 * Caches the child views of a top-manga row once, when the holder is created, so binding code can
 * set text and images through the public fields without repeated lookups. It reads the same
 * customrec_topmanga ids as TopMangaViewHolder, and it is the holder type that
 * CategoryItemClickListener uses to reach a Context.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

public final class CompactTopMangaViewHolder extends RecyclerView.ViewHolder {
    public TextView mangaTypeText;
    public ImageView chapterImage;
    public TextView productNameText;
    public TextView chapterNameText;
    public TextView orderText;

    public CompactTopMangaViewHolder(View view) {
        super(view);
        // Each lookup is checked before its cast. A layout missing any of these ids fails at
        // construction, and an id bound to another widget type fails with a ClassCastException.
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
        // The watch-count view is looked up and null-checked like the others, so the layout still
        // needs this id.
        View viewById5 = view.findViewById(R.id.customrec_topmanga_txt_WatchCount);
        Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById(R.\u2026_topmanga_txt_WatchCount)");
        TextView watchCountView = (TextView) viewById5;
        View viewById6 = view.findViewById(R.id.customrec_topmanga_txt_Order);
        Intrinsics.checkNotNullExpressionValue(viewById6, "itemView.findViewById(R.\u2026omrec_topmanga_txt_Order)");
        this.orderText = (TextView) viewById6;
    }
}

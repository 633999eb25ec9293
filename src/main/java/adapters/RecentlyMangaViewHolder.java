/*
 * Caches six child views of a recently-updated manga row when the holder is created: type, chapter
 * image, product name, chapter name, watch count and order. Binding code reaches them through the
 * public fields. RecentMangaClickListener uses this holder to reach the row's Context when a tap
 * opens the manga profile.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyMangaViewHolder extends RecyclerView.ViewHolder {
    public TextView mangaTypeText;
    public ImageView chapterImage;
    public TextView productNameText;
    public TextView chapterNameText;
    public TextView watchCountText;
    public TextView orderText;

    public RecentlyMangaViewHolder(View view) {
        super(view);
        // These ids come from the customrec_recently group, not the customrec_topmanga ids the
        // other manga holders use, so the inflated layout must define all six.
        View viewById = view.findViewById(R.id.customrec_recently_txt_mangatype);
        // A missing id throws here at creation rather than at bind time; a wrong widget type fails
        // instead on the cast that follows.
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.\u2026c_recently_txt_mangatype)");
        this.mangaTypeText = (TextView) viewById;
        View viewById2 = view.findViewById(R.id.customrec_recently_img_ChapterImage);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.\u2026ecently_img_ChapterImage)");
        this.chapterImage = (ImageView) viewById2;
        View viewById3 = view.findViewById(R.id.customrec_recently_txt_ProductName);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.\u2026recently_txt_ProductName)");
        this.productNameText = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.customrec_recently_txt_ChapterName);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.\u2026recently_txt_ChapterName)");
        this.chapterNameText = (TextView) viewById4;
        View viewById5 = view.findViewById(R.id.customrec_recently_txt_WatchCount);
        Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById(R.\u2026_recently_txt_WatchCount)");
        this.watchCountText = (TextView) viewById5;
        View viewById6 = view.findViewById(R.id.customrec_recently_txt_Order);
        Intrinsics.checkNotNullExpressionValue(viewById6, "itemView.findViewById(R.\u2026omrec_recently_txt_Order)");
        this.orderText = (TextView) viewById6;
    }
}

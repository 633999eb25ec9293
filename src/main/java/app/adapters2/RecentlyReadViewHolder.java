/*
 * Caches the six views of one recently-read row, plus the product id that ProfileClickListener
 * sends when the row is tapped. The constructor looks each view up once, so binding code can fill
 * the row without repeated searches.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyReadViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor does not set this field, so it stays 0 until binding code assigns the row's
     * id.
     */
    public int productId;
    public ImageView chapterImageView;
    public TextView chapterNameView;
    public TextView productNameView;
    public TextView orderView;
    public TextView watchCountView;
    public TextView mangaTypeView;

    /**
     * Every lookup is null-checked, so a layout missing any of these ids fails at construction
     * with NullPointerException rather than later during binding. A view of the wrong widget type
     * fails the cast with ClassCastException.
     */
    public RecentlyReadViewHolder(View itemView) {
        super(itemView);
        View mangaType = itemView.findViewById(R.id.customrec_recently_txt_mangatype);
        Intrinsics.checkNotNullExpressionValue(mangaType, "itemView.findViewById(R.…c_recently_txt_mangatype)");
        this.mangaTypeView = (TextView) mangaType;
        View chapterImage = itemView.findViewById(R.id.customrec_recently_img_ChapterImage);
        Intrinsics.checkNotNullExpressionValue(chapterImage, "itemView.findViewById(R.…ecently_img_ChapterImage)");
        this.chapterImageView = (ImageView) chapterImage;
        View productName = itemView.findViewById(R.id.customrec_recently_txt_ProductName);
        Intrinsics.checkNotNullExpressionValue(productName, "itemView.findViewById(R.…recently_txt_ProductName)");
        this.productNameView = (TextView) productName;
        View chapterName = itemView.findViewById(R.id.customrec_recently_txt_ChapterName);
        Intrinsics.checkNotNullExpressionValue(chapterName, "itemView.findViewById(R.…recently_txt_ChapterName)");
        this.chapterNameView = (TextView) chapterName;
        View watchCount = itemView.findViewById(R.id.customrec_recently_txt_WatchCount);
        Intrinsics.checkNotNullExpressionValue(watchCount, "itemView.findViewById(R.…_recently_txt_WatchCount)");
        this.watchCountView = (TextView) watchCount;
        View order = itemView.findViewById(R.id.customrec_recently_txt_Order);
        Intrinsics.checkNotNullExpressionValue(order, "itemView.findViewById(R.…omrec_recently_txt_Order)");
        this.orderView = (TextView) order;
    }
}

/*
 * Search result holder with the same lookups as the compact one but without the VIEW_TYPE
 * constant. The name and cover views are found and checked only when isItem is true; otherwise
 * they are left null.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMangaViewHolder extends RecyclerView.ViewHolder {
    public TextView productName;
    public ImageView chapterImage;
    public SearchMangaViewHolder(View view, boolean isItem) {
        super(view);
        // When isItem is false no lookup runs, so this holder can wrap a layout that lacks these
        // IDs.
        if (isItem) {
            View findViewById = view.findViewById(R.id.customrec_searchmanga_txt_ProductName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…rchmanga_txt_ProductName)");
            this.productName = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.customrec_searchmanga_img_ChapterImage);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…chmanga_img_ChapterImage)");
            this.chapterImage = (ImageView) findViewById2;
        }
    }
}

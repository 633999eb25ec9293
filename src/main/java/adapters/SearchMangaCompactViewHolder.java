/*
 * Search result holder that looks up the product name and cover image views only when isItem is
 * true. For other rows both fields stay null, so binding code has to know the row kind before
 * touching them.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMangaCompactViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
    public TextView productName;
    public ImageView chapterImage;
    public SearchMangaCompactViewHolder(View view, boolean isItem) {
        super(view);

        // When isItem is false, the layout does not need to contain these IDs at all.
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

package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the name and cover views of one search result row.
 */
public final class SearchMangaViewHolder extends RecyclerView.ViewHolder {
    public TextView txt_productName;
    public ImageView img_productPicture;
    public SearchMangaViewHolder(View view, boolean isItem) {
        super(view);
        // When isItem is false neither field is set. txt_productName and img_productPicture stay null, so
        // callers must check isItem before binding.
        if (isItem) {
            View findViewById = view.findViewById(R.id.customrec_searchmanga_txt_ProductName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…rchmanga_txt_ProductName)");
            this.txt_productName = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.customrec_searchmanga_img_ChapterImage);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…chmanga_img_ChapterImage)");
            this.img_productPicture = (ImageView) findViewById2;
        }
    }
}

package app.history.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the image and name views of a followed-content row.
 */
public final class MangaViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView productName;

    public MangaViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.customrec_followedContent_img_ProductImage);
        // The layout must contain both ids, or construction throws here.
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.\u2026Content_img_ProductImage)");
        this.productImage = (ImageView)child;
        child = view.findViewById(R.id.customrec_followedContent_txt_ProductName);
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.\u2026dContent_txt_ProductName)");
        this.productName = (TextView)child;
    }
}

/*
 * Caches the name text, picture and price text views of an order row once, at construction, so
 * binding code sets them through public fields.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed view-type value 0, the same value that TopMangaCardViewHolder and TopMangaViewHolder
     * declare.
     */
    public final static int VIEW_TYPE = 0;
    public TextView orderNameText;
    public ImageView orderImage;
    public TextView orderPriceText;

    public OrderViewHolder(View view) {
        super(view);
        // A missing id fails the null check here, and an id bound to a different widget type
        // throws ClassCastException on the cast.
        View viewById = view.findViewById(R.id.custom_rec_txtOrderName);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.custom_rec_txtOrderName)");
        this.orderNameText = (TextView) viewById;
        View viewById2 = view.findViewById(R.id.custom_rec_imgOrderPic);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.custom_rec_imgOrderPic)");
        this.orderImage = (ImageView) viewById2;
        View viewById3 = view.findViewById(R.id.custom_rec_txtOrderPrice);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.custom_rec_txtOrderPrice)");
        this.orderPriceText = (TextView) viewById3;
    }
}

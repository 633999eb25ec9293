/*
 * Holder for a payment option row that looks up the two price texts, the order image and the order
 * name in its constructor. Each lookup is checked, so a layout missing any of these IDs throws
 * while the holder is being created rather than when a field is first used. The holder has no
 * click handling or binding logic of its own.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
   public TextView highPriceText;
   public ImageView orderImage;
   public TextView orderName;
   public TextView lowPriceText;

   public PaymentOptionViewHolder(View view) {
      super(view);
      View findViewById = view.findViewById(R.id.custom_rec_txtOrderLowPrice);
      Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.c…tom_rec_txtOrderLowPrice)");
      this.lowPriceText = (TextView) findViewById;
      View findViewById2 = view.findViewById(R.id.custom_rec_txtOrderHighPrice);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.c…om_rec_txtOrderHighPrice)");
      this.highPriceText = (TextView) findViewById2;
      View findViewById3 = view.findViewById(R.id.custom_rec_imgOrderPic);
      Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.custom_rec_imgOrderPic)");
      this.orderImage = (ImageView) findViewById3;
      View findViewById4 = view.findViewById(R.id.custom_rec_txtOrderName);
      Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.custom_rec_txtOrderName)");
      this.orderName = (TextView) findViewById4;
   }


}

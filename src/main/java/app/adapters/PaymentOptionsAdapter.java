/*
 * Lists premium purchase options for bank-transfer payment, one row per PremiumPriceInfo entry.
 * Each row shows a title, an illustration, the transfer price and the full total struck through.
 * The illustration path is built from the row's position, so images are matched to options purely
 * by their order.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo;
import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.PremiumPriceInfo;
import com.dalvilia.R;

import adapters.PaymentOptionViewHolder;
import app.image.ImageConfig;

public final class PaymentOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PaymentOptionsPojo paymentOptions;public Context context;
    public PaymentOptionsAdapter(PaymentOptionsPojo paymentOptions,Context context) {
        this.paymentOptions = paymentOptions;this.context=context;
    }

    @Override
    public int getItemCount() {
        return paymentOptions.getPremiumPriceInfo().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.custom_rec_order_havale,parent,false);
        RecyclerView.ViewHolder holder = new PaymentOptionViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentOptionViewHolder myHolder = (PaymentOptionViewHolder) holder;
        PremiumPriceInfo premiumPriceInfo = paymentOptions.getPremiumPriceInfo().get(position);
        // Both the total and the transfer price are shown with the lira sign appended.
        String totalPrice = premiumPriceInfo.getToplamTutar() + "₺";
        // Images are numbered from one: position 0 loads the path_chibipic prefix plus 1.png, and
        // position 2 loads 3.png.
        String imagePath = myHolder.itemView.getContext().getString(R.string.path_chibipic) + (position + 1) + ".png";
        Context itemContext = myHolder.itemView.getContext();
        ImageConfig.ImageHelpersKt.loadProtectedPicture(itemContext, myHolder.orderImage, imagePath);
        // the old total is struck through, the currency sign is left out of the span
        StrikethroughSpan span = new StrikethroughSpan();
        SpannableString string = new SpannableString(totalPrice);
        // The end index is exclusive. For a total of 150, the text 150₺ has length 4, and the span
        // runs from index 0 up to but not including index 3, covering the three digits.
        string.setSpan(span, 0, totalPrice.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        myHolder.orderName.setText(premiumPriceInfo.getBaslik());
        myHolder.lowPriceText.setText(premiumPriceInfo.getHavaleTutari() + "₺");
        // The SpannableString itself is set as the text, so the strikethrough span is kept.
        myHolder.highPriceText.setText(string);

    }


}

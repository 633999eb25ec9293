/*
 * Shows orders in a RecyclerView, with one OrderViewHolder row per OrderPojo, all inflated from
 * the same row layout. Binding sets the order description and price from getOrderDetails. It loads
 * the order picture from the path_chibipic string resource followed by getOrderPic. Finally it
 * attaches a LogoutOrPurchaseClickListener built with 1 and the order to the whole row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.OrderViewHolder;
import app.adapters2.ViewHelper;
import app.image.ImageConfig;
import app.ui.LogoutOrPurchaseClickListener;
import com.dalvilia.Pojos.OrderPojo;
import com.dalvilia.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderAdapter extends RecyclerView.Adapter {
    public ArrayList<OrderPojo> orders;
    public Context context;

    public OrderAdapter(Context context, ArrayList<OrderPojo> items) {
        orders = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return orders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

         OrderViewHolder orderViewHandler = (OrderViewHolder) viewHolder;
         OrderPojo orderPojo = orders.get(i);
         Intrinsics.checkNotNullExpressionValue(orderPojo,"items.get(position)");
         OrderPojo orderPojo2 = orderPojo;
         TextView textView3 = orderViewHandler.orderNameText;
         if(textView3 != null) {
             textView3.setText(orderPojo2.getOrderDetails().getDescription());
             String picturePath = orderViewHandler.itemView.getContext().getString(R.string.path_chibipic);
             // Plain concatenation with no separator added, so the resource path and the picture
             // name are joined exactly as stored.
             String pictureUrl = Intrinsics.stringPlus(picturePath, orderPojo2.getOrderPic());
             ImageConfig.ImageHelpersKt.loadProtectedPicture(orderViewHandler.itemView.getContext(), orderViewHandler.orderImage, pictureUrl);
             TextView textView4 = orderViewHandler.orderPriceText;
             if(textView4 != null) {
                 textView4.setText(orderPojo2.getOrderDetails().getPrice());
                 // The listener receives the order itself, so a click acts on the order bound at
                 // this moment.
                 orderViewHandler.itemView.setOnClickListener(new LogoutOrPurchaseClickListener(1,orderPojo2));

             } else {
                 // A null price view throws only after the description and image were already set.
                 // A null description view throws before anything is set.
                 Intrinsics.throwUninitializedPropertyAccessException("txt_orderPrice");
                 throw null;
             }
         } else {
             Intrinsics.throwUninitializedPropertyAccessException("txt_orderDescription");
             throw null;
         }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewHelper.inflateView(context, R.layout.custom_rec_order, recyclerView, false, "from(context).inflate(R.…m_rec_order,parent,false)");
        return new OrderViewHolder(inflate);

    }
}

package app.billing;

import android.util.Log;

import androidx.lifecycle.j0_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalvilia.Pojos.OrderPojo;

import app.ui.BillingAlertFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import tb.d0_2;

import wb.k_2;

public final class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final BillingManager manager;
    public final BillingAlertFragment fragment;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList) {
        BillingManager manager = this.manager;
        BillingAlertFragment fragment = this.fragment;
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            ArrayList arrayList = new ArrayList();
            Objects.requireNonNull(skuDetailsList);
            Iterator iterator = skuDetailsList.iterator();
            while (iterator.hasNext()) {
                SkuDetails i = (SkuDetails) iterator.next();
                manager.orderPojo = new OrderPojo();
                OrderPojo orderPojo = manager.getOrderPojo();
                String title = i.b.optString("title");
                orderPojo.setTitle(title);
                manager.getOrderPojo().setOrderDetails(i);
                OrderPojo item = manager.getOrderPojo();
                arrayList.add(item);
            }
            ((OrderPojo) arrayList.get(0)).setOrderPic("1.png");
            ((OrderPojo) arrayList.get(1)).setOrderPic("2.png");
            ((OrderPojo) arrayList.get(2)).setOrderPic("3.png");
            ((OrderPojo) arrayList.get(3)).setOrderPic("4.png");
            ((OrderPojo) arrayList.get(4)).setOrderPic("5.png");
            ((OrderPojo) arrayList.get(5)).setOrderPic("6.png");
            ((OrderPojo) arrayList.get(6)).setOrderPic("7.png");
            try {
                // read only for its class initialization
                xb.c_2 dispatcher = d0_2.a;
                tb.d_2.a(j0_2.b(k_2.a), new SkuDetailsCoroutine(fragment, arrayList, null));
            } catch (Exception e) {
                Log.d("TAG", "querySkuDetails: ");
            }
        }
    }

    public SkuDetailsHandler(BillingManager billingManager, BillingAlertFragment billingAlertFragment) {
        this.manager = billingManager;
        this.fragment = billingAlertFragment;
    }
}

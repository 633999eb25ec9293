/*
 * Turns the product-details reply into OrderPojo items for display. For each SkuDetails it puts a
 * new OrderPojo on the manager, sets the title and details, and collects it. The manager's
 * orderPojo therefore ends pointing at the last product. The first seven items get pictures
 * "1.png" to "7.png" in reply order, and the list goes to SkuDetailsCoroutine on the main
 * dispatcher.
 */
package app.billing;

import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalvilia.Pojos.OrderPojo;

import app.ui.BillingAlertFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final BillingManager manager;
    public final BillingAlertFragment fragment;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        BillingManager manager = this.manager;
        BillingAlertFragment fragment = this.fragment;
        int responseCode = billingResult.getResponseCode();
        // Any non-OK code leaves the fragment's current list untouched.
        if (responseCode == 0) {
            ArrayList arrayList = new ArrayList();
            // A null details list throws NullPointerException here.
            Objects.requireNonNull(skuDetailsList);
            Iterator iterator = skuDetailsList.iterator();
            while (iterator.hasNext()) {
                SkuDetails i = (SkuDetails) iterator.next();
                // Each pass replaces the manager's shared order; ConsumeResponseHandler later
                // fills whichever order the manager holds at that time.
                manager.orderPojo = new OrderPojo();
                OrderPojo orderPojo = manager.getOrderPojo();
                String title = i.getTitle();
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
            // View work moves to Dispatchers.Main; the catch covers only errors raised while
            // launching, not errors in the coroutine body, which runs later.
            try {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkuDetailsCoroutine(fragment, arrayList, null));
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

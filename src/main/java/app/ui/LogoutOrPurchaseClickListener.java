package app.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import app.billing.BillingManager;
import com.dalvilia.Pojos.OrderPojo;

import java.util.ArrayList;

/** Click listener that either calls the profile fragment's logout or starts the purchase of an order. */
public final class LogoutOrPurchaseClickListener implements View.OnClickListener {

    /** Selects the action: 0 for the profile fragment, anything else for an order. */
    public final int kind;

    /** The profile fragment or the order the action works on. */
    public final Object target;

    /**
     * @param targetKind selects the action
     * @param arg the profile fragment or the order
     */
    public LogoutOrPurchaseClickListener(final int targetKind, final Object arg) {
        kind = targetKind;
        target = arg;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 expects a ProfileFragment. Any other kind casts target to OrderPojo, and a
        // mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                ((ProfileFragment) target).logout();
                break;
            default:
                OrderPojo item = (OrderPojo) target;
                BillingManager billing = BillingManager.instance;
                SkuDetails orderDetails = item.getOrderDetails();
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(orderDetails).build();
                // The order is stored on the shared manager before the flow launches. A later
                // click replaces it.
                billing.orderPojo = item;
                BillingClient billingClient = BillingManager.billingClient;
                // billing.getContext() must be an Activity, or the cast throws ClassCastException.
                billingClient.launchBillingFlow((Activity) billing.getContext(), billingFlowParams);
                break;
        }
    }
}

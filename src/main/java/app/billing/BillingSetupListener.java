/*
 * Once the billing connection finishes setup, requests in-app product details for a fixed list of
 * seven SKU ids. The reply goes to SkuDetailsHandler, along with the manager and the fragment that
 * will show the products. It relies on BillingManager.billingClient already being set, and it does
 * nothing when the service disconnects.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BillingAlertFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final RecyclerView recyclerView;
    public final BillingAlertFragment fragment;

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK; any other setup result leaves the products
        // unqueried.
        if (billingResult.getResponseCode() == 0) {
            BillingManager manager = this.manager;
            BillingAlertFragment fragment = this.fragment;
            BillingClient client = BillingManager.billingClient;
            // Fails with NullPointerException if the static client was never assigned.
            Objects.requireNonNull(client);
            if (client.isReady()) {
                ArrayList skuList = new ArrayList();
                skuList.add("mangavip_01");
                skuList.add("mangavip_02");
                skuList.add("mangavip_03");
                skuList.add("mangavip_04");
                skuList.add("mangavip_05");
                skuList.add("mangavip_06");
                skuList.add("mangavip_12");
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                // The suffixes 01 to 06 and 12 are turned back into package numbers by
                // ConsumeResponseHandler, so new ids must keep the mangavip_ form.
                builder.setSkusList(new ArrayList<>(skuList));
                // Queried as one-time in-app products, which fits consuming them after purchase so
                // they can be bought again.
                builder.setType(BillingClient.SkuType.INAPP);
                BillingClient queryClient = BillingManager.billingClient;
                Objects.requireNonNull(queryClient);
                SkuDetailsParams skuDetailsParams = builder.build();
                queryClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsHandler(manager, fragment));
            }
        }
    }

    public BillingSetupListener(BillingManager billingManager, RecyclerView recyclerView, BillingAlertFragment billingAlertFragment) {
        this.manager = billingManager;
        this.recyclerView = recyclerView;
        this.fragment = billingAlertFragment;
    }
}

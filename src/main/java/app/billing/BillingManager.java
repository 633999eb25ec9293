/*
 * Starts consumption of the first purchase in each Play Billing purchase update and hands the rest
 * of the flow to ConsumeResponseHandler. It also holds the state the other billing classes share.
 * The static BillingClient is used for setup, product queries and consumption. The Context is used
 * for toasts and preferences. The OrderPojo is replaced for each product by SkuDetailsHandler,
 * then filled and read by the consume and payment callbacks.
 */
package app.billing;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalvilia.Pojos.OrderPojo;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class BillingManager implements PurchasesUpdatedListener {

    public static BillingManager instance;
    /**
     * Static, so listeners built elsewhere reach the same client; while it is null, a purchase
     * update starts no consumption.
     */
    public static BillingClient billingClient;
    public OrderPojo orderPojo;
    public Context context;

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Purchase purchase = null;
        // A null or empty list takes this branch; the BillingResult code is not checked, so only
        // the presence of a purchase decides the path.
        if ((list == null ? null : (Purchase) CollectionsKt.firstOrNull(list)) == null) {
            Toast.makeText(getContext(), "Ödeme Yapılmadı !", Toast.LENGTH_SHORT).show();
        } else {

            Purchase purchases = list == null ? null : (Purchase) CollectionsKt.firstOrNull(list);
            if (purchases != null) {
                String purchaseToken = purchases.getPurchaseToken();
                if (purchaseToken == null) {
                    // Consumption needs a token, so a purchase without one stops here instead of
                    // reaching consumeAsync.
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                if (list != null) {
                    purchase = (Purchase) CollectionsKt.firstOrNull(list);
                }
                if (purchase != null) {
                    BillingClient client = billingClient;

                    if (client != null) {
                        // The handler gets this purchase and the whole list; it reads the order id
                        // from the former and the SKU from list element 0, which here is the same
                        // purchase.
                        client.consumeAsync(consumeParams, new ConsumeResponseHandler(this, purchase, list));
                    }
                }
            }

        }
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // Mirrors a Kotlin lateinit property: reading before assignment throws
        // UninitializedPropertyAccessException, and the throw null after it only satisfies the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final OrderPojo getOrderPojo() {
        OrderPojo orderPojo = this.orderPojo;
        if (orderPojo != null) {
            return orderPojo;
        }
        // Same rule for the current order, which SkuDetailsHandler assigns while building the
        // product list.
        Intrinsics.throwUninitializedPropertyAccessException("orderPojo");
        throw null;
    }
}

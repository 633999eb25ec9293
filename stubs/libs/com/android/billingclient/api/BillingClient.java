// A stand-in for Play Billing 4.x's BillingClient. It connects at once and lists the asked products from a small
// store catalog, but no purchase can be paid here: every billing flow ends with USER_CANCELED and no purchases.
// Only a test may make a paid Purchase (new Purchase(json, signature)) and hand it to the app's listener itself.
// Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    /** The store's in-app products: price by the package number that ends the product id. */
    private static final Map<Integer, String> PRICES = Map.of(1, "5,99", 2, "10,99", 3, "14,99", 4, "19,99",
            5, "24,99", 6, "30,99", 12, "54,99");

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    /** Lists the asked products that the store holds, in the asked order (title and description: the id). */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            String price = PRICES.get(Integer.parseInt("0" + sku.replaceAll(".*?(\\d*)$", "$1")));
            if (price != null) {
                try {
                    list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type)
                            .put("title", sku).put("description", sku).put("price", "₺" + price)
                            .put("price_currency_code", "TRY").toString()));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
    }

    /** The flow opens, and the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        main.post(() -> consumeListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}

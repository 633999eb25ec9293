/*
 * Runs after a purchase is consumed. It writes the state, order id, token and SKU onto the
 * manager's current OrderPojo. From those values it derives a package number and a price string,
 * then reports the payment to the backend through a Retrofit call. The reply is handled by
 * PaymentCallback. The user name sent is read from the Pref_Username preferences file, and a
 * failed consume only prints the result.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiClient;

import api.MangaShipApi;

import app.html.AppPrefs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.dalvilia.Pojos.OrderPojo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeResponseHandler implements ConsumeResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;
    public final List purchases;

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

        BillingManager manager = this.manager;
        Purchase purchase = this.purchase;
        List purchases = this.purchases;
        int responseCode = billingResult.getResponseCode();
        // 0 means OK; the order is filled in and reported only after the store confirmed
        // consumption.
        if (responseCode == 0) {
            OrderPojo orderPojo = manager.getOrderPojo();
            orderPojo.setState(true);
            String orderId = purchase.getOrderId();
            manager.getOrderPojo().setOrderID(orderId);
            // The token comes from the consume callback rather than from the purchase object.
            manager.getOrderPojo().setToken(purchaseToken);
            OrderPojo purchasedOrder = manager.getOrderPojo();
            // The SKU is read from the first purchase in the list, so the description holds an id
            // such as "mangavip_03".
            Purchase firstPurchase = (Purchase) purchases.get(0);
            List interestedSkuList = new ArrayList(firstPurchase.getSkus());
            Object firstSku = interestedSkuList.get(0);
            purchasedOrder.setDescription((String) firstSku);
            // "mangavip_01" -> "1", "mangavip_12" -> "12"
            String withoutPrefix = manager.getOrderPojo().getDescription().replace("mangavip_0", "");
            String packageNoText = withoutPrefix.replace("mangavip_", "");
            // An SKU not in the mangavip_ form leaves non-digit text, and parseInt then throws
            // NumberFormatException.
            int packageNo = Integer.parseInt(packageNoText);
            String price = "";
            // If the currency code equals either value, the store's formatted price is used after
            // dropping the lira sign and turning the decimal comma into a point, e.g. "₺14,99"
            // gives "14.99". Otherwise the price comes from the package number, and a number
            // outside 1 to 6 and 12 leaves it empty.
            if (manager.getOrderPojo().getOrderDetails().getPriceCurrencyCode().equals("₺") || manager.getOrderPojo().getOrderDetails().getPriceCurrencyCode().equals("TR")) {
                String rawPrice = manager.getOrderPojo().getOrderDetails().getPrice();
                String priceWithoutSymbol = rawPrice.replace("₺", "");
                price = priceWithoutSymbol.replace(",", ".");
            } else if (packageNo == 1) {
                price = "5.99";
            } else if (packageNo == 2) {
                price = "10.99";
            } else if (packageNo == 3) {
                price = "14.99";
            } else if (packageNo == 4) {
                price = "19.99";
            } else if (packageNo == 5) {
                price = "24.99";
            } else if (packageNo == 6) {
                price = "30.99";
            } else if (packageNo == 12) {
                price = "54.99";
            }
            MangaShipApi api = (MangaShipApi) ApiClient.getInstance().getService();
            Context context = manager.getContext();
            // These static AppPrefs names are shared and are overwritten again by PaymentCallback;
            // mode 0 is MODE_PRIVATE.
            AppPrefs.prefFileName = "Pref_Username";
            AppPrefs.prefKey = "Pref_Username";
            SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Username", 0);
            // With no stored user name, an empty string is sent.
            String siteUserName = sharedPreferences.getString(AppPrefs.prefKey, "");
            // Sends the user, price, order id and package number; PaymentCallback then updates the
            // VIP preferences from the reply.
            api.getPremiumPayment("YOUR_API_KEY", "YOUR_API_SECRET", String.valueOf(siteUserName), price, manager.getOrderPojo().getOrderID(), packageNo)
                    .enqueue(new PaymentCallback(manager));
        } else {
            // stringPlus appends the BillingResult's toString to the message.
            System.out.println((Object) Intrinsics.stringPlus("Can't allowMultiplePurchases, responseCode: ", billingResult));
        }
    }

    public ConsumeResponseHandler(BillingManager billingManager, Purchase purchase, List list) {
        this.manager = billingManager;
        this.purchase = purchase;
        this.purchases = list;
    }
}

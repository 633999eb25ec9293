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
public final class ClickHandler implements View.OnClickListener {

    /** Selects the action: 0 for the profile fragment, anything else for an order. */
    public final int kind;

    /** The profile fragment or the order the action works on. */
    public final Object target;

    /**
     * @param targetKind selects the action
     * @param arg the profile fragment or the order
     */
    public ClickHandler(final int targetKind, final Object arg) {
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
                BillingManager billing = BillingManager.billing;
                // The billing flow params are built field by field here, repeating the library's
                // own checks.
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder(0);
                SkuDetails orderDetails = item.getOrderDetails();
                ArrayList skuDetailsList = new ArrayList<>();
                // The list always holds exactly one entry. So the emptiness checks never throw and
                // the size > 1 block never runs.
                skuDetailsList.add(orderDetails);
                builder.a = skuDetailsList;
                boolean hasDetails = !skuDetailsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                // A null from getOrderDetails makes this throw.
                if (builder.a.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                if (builder.a.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) builder.a.get(0);
                    String skuType = firstDetails.a();
                    ArrayList typeList = builder.a;
                    int typeCount = typeList.size();
                    for (int i = 0; i < typeCount; i++) {
                        SkuDetails details = (SkuDetails) typeList.get(i);
                        // A play_pass_subs entry on either side is exempt from the same-type and
                        // same-package rules.
                        if (!skuType.equals("play_pass_subs") && !details.a().equals("play_pass_subs")
                                && !skuType.equals(details.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName = firstDetails.b.optString("packageName");
                    ArrayList packageList = builder.a;
                    int packageCount = packageList.size();
                    for (int i = 0; i < packageCount; i++) {
                        SkuDetails details = (SkuDetails) packageList.get(i);
                        if (!skuType.equals("play_pass_subs") && !details.a().equals("play_pass_subs")
                                && !packageName.equals(details.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                BillingFlowParams billingFlowParams = new BillingFlowParams(0);
                billingFlowParams.a = hasDetails
                        && !((SkuDetails) builder.a.get(0)).b.optString("packageName").isEmpty();
                billingFlowParams.b = null;
                billingFlowParams.c = null;
                BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = builder.b;
                int hasOldPurchase;
                // TextUtils.isEmpty(null) returns true. So hasOldPurchase is always 0 and
                // hasExternalId always false, and the "not both" check never throws.
                if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                    hasOldPurchase = 0;
                } else {
                    hasOldPurchase = 1;
                }
                boolean hasExternalId = !TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && hasExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // With no old purchase and no external id, this throws whenever updateBuilder.a is
                // false.
                if (!updateBuilder.a && hasOldPurchase == 0 && !hasExternalId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                BillingFlowParams.SubscriptionUpdateParams updateParams =
                        new BillingFlowParams.SubscriptionUpdateParams(0);
                updateParams.a = null;
                updateParams.b = 0;
                billingFlowParams.d = updateParams;
                ArrayList selectedDetails = builder.a;
                // The list is copied, so later changes to builder.a do not reach the params.
                billingFlowParams.f = selectedDetails != null ? new ArrayList<>(selectedDetails) : new ArrayList<>();
                billingFlowParams.g = false;
                t5.t_2 emptyList = t5.v_2.s;
                billingFlowParams.e = t5.b_2.v;
                // The order is stored on the shared manager before the flow launches. A later
                // click replaces it.
                billing.orderPojo = item;
                BillingClient billingClient = BillingManager.billingClient;
                // billing.getContext() must be an Activity, or the cast throws ClassCastException.
                billingClient.c((Activity) billing.getContext(), billingFlowParams);
                break;
        }
    }
}

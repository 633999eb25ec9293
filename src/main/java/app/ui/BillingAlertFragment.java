/*
 * A screen that lists purchasable items through a billing connection. onViewCreated creates a
 * BillingManager and publishes it through the static BillingManager.instance. It then builds a
 * Play Billing client that reports purchase updates to that manager, stores the client in the
 * static BillingManager.billingClient and starts the connection. BillingSetupListener receives the
 * manager, the RecyclerView and this fragment to continue once setup ends.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.dalvilia.Pojos.OrderPojo;
import com.dalvilia.R;

import java.util.ArrayList;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import kotlin.jvm.internal.Intrinsics;

public final class BillingAlertFragment extends androidx.fragment.app.Fragment {
    public BillingManager billingSettings;
    public Context context;
    public RecyclerView recycler;
    public ArrayList<OrderPojo> lstItems;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.FtBillingAlert_recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.F\u2026illingAlert_recyclerView)");
        recycler = (RecyclerView) findViewById;
        BillingManager billingManager = new BillingManager();
        // Each call to onViewCreated replaces the static instance and client, so other code
        // reaches the manager of the latest fragment.
        BillingManager.instance = billingManager;
        billingSettings = billingManager;
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while attached.
        billingManager.context = requireContext();
        BillingManager billingManager2 = billingSettings;
        if (billingManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingSettings");
            throw null;
        }
        RecyclerView recyclerView = recycler;
        if (recyclerView != null) {
            Context billingContext = billingManager2.getContext();
            (BillingManager.billingClient = BillingClient.newBuilder(billingContext).setListener(billingManager2).enablePendingPurchases().build()).startConnection(new BillingSetupListener(billingManager2, recyclerView, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rec_BillingAlert");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_billing_alert, viewGroup, false);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }
}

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

public final class BillingAlertFragment extends androidx.fragment.app.n_2 {
    public BillingManager billingSettings;
    public Context context;
    public RecyclerView recycler;
    public ArrayList<OrderPojo> orders;

    @Override
    public final void P(View view) {
        mb.f_2.f(view, "view");
        View findViewById = view.findViewById(R.id.FtBillingAlert_recyclerView);
        mb.f_2.e(findViewById, "view.findViewById(R.id.F\u2026illingAlert_recyclerView)");
        recycler = (RecyclerView) findViewById;
        BillingManager billingManager = new BillingManager();
        BillingManager.instance = billingManager;
        billingSettings = billingManager;
        billingManager.context = a0();
        BillingManager billingManager2 = billingSettings;
        if (billingManager2 == null) {
            mb.f_2.l("billingSettings");
            throw null;
        }
        RecyclerView recyclerView = recycler;
        if (recyclerView != null) {
            Context billingContext = billingManager2.getContext();
            BillingClient.Builder builder = new BillingClient.Builder(billingContext);
            builder.c = billingManager2;
            builder.a = true;
            (BillingManager.billingClient = builder.a()).e(new BillingSetupListener(billingManager2, recyclerView, this));
            return;
        }
        mb.f_2.l("rec_BillingAlert");
        throw null;
    }

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mb.f_2.f(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_billing_alert, viewGroup, false);
    }

    @Override
    public final void z(Context context2) {
        mb.f_2.f(context2, "context");
        super.z(context2);
        this.context = context2;
    }
}

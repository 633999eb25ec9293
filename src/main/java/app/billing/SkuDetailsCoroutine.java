package app.billing;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrderAdapter;
import app.ui.BillingAlertFragment;

import com.dalvilia.Pojos.OrderPojo;

import db.j_2;

import hb.g_2;

import java.util.ArrayList;

import lb.p;
import kotlin.jvm.internal.Intrinsics;

@hb.e_2(c = "com.dalvilia.BillingPackage.BillingSettings$querySkuDetails$1$1", f = "BillingSettings.kt", l = {}, m = "invokeSuspend")
public final class SkuDetailsCoroutine extends g_2 implements p {
    public final BillingAlertFragment fragment;
    public final ArrayList<OrderPojo> items;

    @Override
    public final Object g(Object result) {
        a3.g_2.e(result);
        BillingAlertFragment fragment = this.fragment;
        fragment.lstItems = this.items;
        BillingAlertFragment billingAlertFragment = this.fragment;
        RecyclerView recycler = billingAlertFragment.recycler;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rec_BillingAlert");
            throw null;
        }
        if (billingAlertFragment.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.d1(1);
        recycler.setLayoutManager(layoutManager);
        Context context = billingAlertFragment.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_context");
            throw null;
        }
        ArrayList<OrderPojo> lstItems = billingAlertFragment.lstItems;
        if (lstItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lstItems");
            throw null;
        }
        recycler.setAdapter(new OrderAdapter(context, lstItems));
        return j_2.a;
    }

    public SkuDetailsCoroutine(BillingAlertFragment fragment, ArrayList<OrderPojo> items, fb.d_2<? super SkuDetailsCoroutine> continuation) {
        super(continuation);
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object c(Object scope, Object continuation) {
        return ((SkuDetailsCoroutine) e((fb.d_2) continuation)).g(j_2.a);
    }

    @Override
    public final fb.d_2 e(fb.d_2 completion) {
        return new SkuDetailsCoroutine(fragment, items, completion);
    }
}

/*
 * Shows the product list: SkuDetailsHandler launches it on the main dispatcher. It stores the
 * OrderPojo list on the fragment, then binds the fragment's RecyclerView to a vertical
 * LinearLayoutManager and an OrderAdapter over that list. The fragment's recycler and context must
 * be set beforehand, or it throws UninitializedPropertyAccessException. It has no suspension
 * points, so one invokeSuspend call runs it to the end.
 */
package app.billing;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrderAdapter;
import app.ui.BillingAlertFragment;

import com.dalvilia.Pojos.OrderPojo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingAlertFragment fragment;
    public final ArrayList<OrderPojo> items;

    @Override
    public final Object invokeSuspend(Object result) {
        // A result that carries a failure is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        BillingAlertFragment fragment = this.fragment;
        // Stored first because the adapter below is built from the fragment's field, not from this
        // coroutine's list.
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
        // The layout manager needs the fragment's context, which is why the context check precedes
        // it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(billingAlertFragment.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
        return Unit.INSTANCE;
    }

    public SkuDetailsCoroutine(BillingAlertFragment fragment, ArrayList<OrderPojo> items, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, continuation);
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance bound to the given continuation and runs it at once with Unit
        // as the resumed value.
        return ((SkuDetailsCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each new instance carries the same fragment and list, so every launch shows the same
        // items.
        return new SkuDetailsCoroutine(fragment, items, completion);
    }
}

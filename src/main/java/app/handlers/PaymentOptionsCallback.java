/*
 * Retrofit callback that builds the payment-method tabs from the options the server sends. Each
 * enabled option adds one fragment and its title to two parallel lists, with the IBAN fragment
 * first and the BillingAlertFragment second. The lists feed a MangaTabsPagerAdapter, which is
 * stored on the activity, set on its ViewPager and linked to its TabLayout. With both options off,
 * the pager gets an adapter with no pages.
 */
package app.handlers;

import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.adapters.MangaTabsPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.BillingAlertFragment;
import app.ui.IbanInfoFragment;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.dalvilia.Activity.PaymentOptionsActivity;
import com.dalvilia.Pojos.ForPayments.IbanPaymentOptionsPojo.PaymentOptionsPojo;

import java.util.ArrayList;

public final class PaymentOptionsCallback implements Callback<PaymentOptionsPojo> {
    public final PaymentOptionsActivity activity;

    public PaymentOptionsCallback(PaymentOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PaymentOptionsPojo> call, Response<PaymentOptionsPojo> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A missing body shows a short fixed text and leaves the pager without an adapter.
        if (response.body() == null) {
            Toast.makeText(activity, "Boş", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();

        PaymentOptionsPojo optionsPojo = response.body();
        Intrinsics.checkNotNull(optionsPojo);
        // The order of the two checks sets the tab order, so when IBAN is enabled it is always tab
        // 0.
        if (optionsPojo.getHavale_olsunmu()) {
            IbanInfoFragment ibanInfoFragment = new IbanInfoFragment();
            PaymentOptionsPojo receivedModel = response.body();
            Intrinsics.checkNotNull(receivedModel);
            // The IBAN fragment gets the whole options object, set directly on its field before
            // the fragment is attached.
            ibanInfoFragment.paymentOptions = receivedModel;
            titleList.add("IBAN");
            fragmentList.add(ibanInfoFragment);
        }

        optionsPojo = response.body();
        Intrinsics.checkNotNull(optionsPojo);
        if (optionsPojo.getTikla_ode_olsunmu()) {

            BillingAlertFragment alertFragment = new BillingAlertFragment();


            // Titles and fragments are added in pairs, so index i in one list matches index i in
            // the other. For example, with only this option on, both lists hold a single entry at
            // index 0.
            titleList.add("Tıkla-Öde");
            fragmentList.add(alertFragment);
        }

        // The adapter uses the activity's support fragment manager, and each response replaces any
        // earlier adapter.
        activity.pagerAdapter = new MangaTabsPagerAdapter(activity.getSupportFragmentManager(), fragmentList, titleList);
        ViewPager viewPager = activity.viewPager;
        Intrinsics.checkNotNull(viewPager);
        viewPager.setAdapter(activity.pagerAdapter);

        TabLayout tabLayout = activity.tabLayout;
        Intrinsics.checkNotNull(tabLayout);
        // setupWithViewPager creates one tab per pager page and labels each tab with the adapter's
        // page title.
        tabLayout.setupWithViewPager(activity.viewPager);

        TabLayout tabLayout2 = activity.tabLayout;
        Intrinsics.checkNotNull(tabLayout2);

        tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onFailure(Call<PaymentOptionsPojo> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}

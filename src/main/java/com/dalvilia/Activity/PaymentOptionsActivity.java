/*
 * Sets up the payment-options screen with a tab layout, pager and frame, then requests VIP
 * transfer info and hands the result to PaymentOptionsCallback with this activity. Nothing in this
 * class fills the tabs or pager.
 */
package com.dalvilia.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import api.ApiClient;
import androidx.viewpager.widget.ViewPager;

import app.handlers.PaymentOptionsCallback;

import app.adapters.MangaTabsPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dalvilia.R;

import api.MangaShipApi;

public final class PaymentOptionsActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Never assigned in this class, so it stays null unless other code sets it.
     */
    public MangaTabsPagerAdapter pagerAdapter;
    public FrameLayout frameLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_options);
        tabLayout = findViewById(R.id.ftPaymentOptions_tabLayout);
        viewPager = findViewById(R.id.ftPaymentOptions_viewPager);
        frameLayout = findViewById(R.id.ftPaymentOptions_frm);
        ((MangaShipApi) ApiClient.getInstance().getService()).getVipTransferInfo("YOUR_API_USER", "YOUR_API_KEY").enqueue(new PaymentOptionsCallback(this));
    }
}

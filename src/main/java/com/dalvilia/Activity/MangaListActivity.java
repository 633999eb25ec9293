/*
 * Builds the manga list screen by binding the tab layout, view pager, toolbar and search icon,
 * reading the segment id and content type from the intent, and requesting the list headers for
 * that content type. The reply is handled by a CategoryCallback that holds this activity, and all
 * the public fields are set before the request is sent. The lifecycle overrides after onCreate
 * only pass through to the superclass.
 */
package com.dalvilia.Activity;

import api.ApiClient;
import api.MangaShipApi;

import app.handlers.CategoryCallback;
import app.handlers.ForwardClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvilia.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MangaListActivity extends AppCompatActivity {
    
    public String contentType;
    public int segmentId;
    public ImageView imgSearch;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final static int defaultSegment = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_manga_list);
        View tabLayoutView = findViewById(R.id.ActMangaList_tabLayout);
        Intrinsics.checkNotNullExpressionValue(tabLayoutView, "findViewById(R.id.ActMangaList_tabLayout)");
        tabLayout = (TabLayout)tabLayoutView;
        View viewPagerView = findViewById(R.id.ActMangaList_viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "findViewById(R.id.ActMangaList_viewPager)");
        viewPager = (ViewPager)viewPagerView;
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar)toolbarView;
        View imgSearchView = findViewById(R.id.toolbar_img_search);
        Intrinsics.checkNotNullExpressionValue(imgSearchView, "findViewById(R.id.toolbar_img_search)");
        imgSearch = (ImageView)imgSearchView;
        // Makes the toolbar's search icon visible and routes its taps to a ForwardClickListener
        // built with this activity.
        imgSearch.setVisibility(View.VISIBLE);
        imgSearch.setOnClickListener(new ForwardClickListener(0, this));
        // A missing "segmentID" extra gives 0.
        segmentId = getIntent().getIntExtra("segmentID", 0);
        contentType = getIntent().getStringExtra("contentType");
        MangaShipApi api = ApiClient.getInstance().getService();
        // A missing "contentType" extra throws here, before any request is made.
        Intrinsics.checkNotNull(contentType);
        // The content type picks which headers the server returns, and CategoryCallback receives
        // the reply on the main thread with this activity at hand.
        api.getMangaListHeader("YOUR_API_USER", "YOUR_API_KEY", contentType)
                .enqueue(new CategoryCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

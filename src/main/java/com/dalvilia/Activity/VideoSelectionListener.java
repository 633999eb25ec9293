/*
 * Loads the chosen video source into the activity's WebView. When the spinner selects an item, the
 * matching VideoModel's URL is wrapped in an iframe page and loaded. The list arrives through the
 * Ref shared with AnimeWatchingActivity, so spinner positions index the same list the adapter
 * shows.
 */
package com.dalvilia.Activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;

import app.html.FullscreenChromeClient;

import com.dalvilia.Pojos.news.AnimeWatchingPojo.VideoModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class VideoSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Ref.ObjectRef<ArrayList<VideoModel>> videoRef;
    public final AnimeWatchingActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        String sourceUrl = this.videoRef.element.get(position).getKaynak_URL();
        // Sources without a scheme are protocol-relative and get https
        String frameUrl = !sourceUrl.contains("http") ? "https:" + sourceUrl : sourceUrl;
        String html = "<html><body style='margin:0;padding:0; width=100% background-color:red;'><iframe src='"
                + TextUtils.htmlEncode(frameUrl)
                + "'  frameborder='-2' width='100%' scrolling='no' webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\" gyroscope; picture-in-picture allowFullScreen=\"true\"></iframe></body></html>";
        this.activity.getWebView().setWebChromeClient(new WebChromeClient());
        // NoRedirectWebViewClient cancels every navigation the page starts, so the iframe page
        // stays loaded.
        this.activity.getWebView().setWebViewClient(new NoRedirectWebViewClient());
        // This replaces the plain WebChromeClient set two lines above, so only
        // FullscreenChromeClient stays in effect.
        this.activity.getWebView().setWebChromeClient(new FullscreenChromeClient(this.activity));
        this.activity.getWebView().getSettings().setJavaScriptEnabled(true);
        this.activity.getWebView().getSettings().setLoadWithOverviewMode(true);
        // With a base URL the page is taken as it is: no "#" or "%" in a source URL is read as
        // part of a data URL.
        this.activity.getWebView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public VideoSelectionListener(Ref.ObjectRef<ArrayList<VideoModel>> videoRef, AnimeWatchingActivity activity) {
        this.videoRef = videoRef;
        this.activity = activity;
    }
}

package com.dalvilia.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Blocks navigation away from the embedded player page
public final class NoRedirectWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}

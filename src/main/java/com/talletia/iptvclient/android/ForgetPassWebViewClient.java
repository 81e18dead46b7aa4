package com.talletia.iptvclient.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the PIN reset page's links inside its own WebView.
 */
class ForgetPassWebViewClient extends WebViewClient {
    final ForgetPassWebActivity activity;

    ForgetPassWebViewClient(ForgetPassWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

/*
 * Copies the title of the loaded page into the owning TCWebFragment's title text each time a page
 * finishes loading.
 */
package com.talletia.iptvclient.android.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebTitleClient extends WebViewClient {
    final TCWebFragment fragment;

    WebTitleClient(TCWebFragment webFragment)
    {
        fragment = webFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url)
    {
        // The title is read from fragment.webView, not from the webView argument; the two match
        // only when this client is set on that view.
        fragment.titleText.setText(fragment.webView.getTitle());
        super.onPageFinished(webView, url);
    }
}

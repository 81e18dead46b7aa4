/*
 * Shows one web page in a WebView with a loading spinner and a retry view. onCreateView looks up
 * the three views, installs a WebViewClient and then calls reload. reload hides the retry view,
 * shows the spinner and loads the "url" argument. The client hides the spinner when a page
 * finishes, and on a main-frame load error it also reveals the retry view, whose click listener is
 * given this fragment so it can call reload again.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * The web page a message links to (argument "url"). A page that fails to load offers a retry.
 */
public class MessageDetilWebFragment extends SupportFragment {

    ContentLoadingProgressBar loadingView;
    WebView webView;
    private View retryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_detail_web_fragment, container, false);
        loadingView = (ContentLoadingProgressBar) view.findViewById(R.id.message_web_loading);
        webView = (WebView) view.findViewById(R.id.message_web);
        retryView = view.findViewById(R.id.message_web_retry);
        retryView.setOnClickListener(new MessageDetailRefreshListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                loadingView.hide();
            }

            @Override
            public void onReceivedError(WebView page, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images or scripts are ignored, so one broken
                // asset does not cover a page that otherwise loaded.
                if (request.isForMainFrame()) {
                    loadingView.hide();
                    retryView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs only after all three views and the client are set, because reload touches each of
        // them.
        reload();
        return view;
    }

    /** Loads the message's page (again). */
    final void reload() {
        retryView.setVisibility(View.GONE);
        loadingView.show();
        // Needs arguments holding a "url" string, since getArguments() is dereferenced directly.
        webView.loadUrl(getArguments().getString("url"));
    }
}

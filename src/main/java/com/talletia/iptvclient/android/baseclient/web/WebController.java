/*
 * Wraps a WebView with JavaScript on that loads one fixed address, built once from url and an
 * optional path. createView must run first: it makes the WebView, hooks page-finished reports and
 * registers a bridge whose methods pass page calls straight to the Listener. load opens the
 * address, and destroy releases the WebView, after which load does nothing.
 */
package com.talletia.iptvclient.android.baseclient.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page inside a screen: a WebView that loads url (followed by path when one is given) and
 * tells its Listener when the page has loaded. The page reaches the app through the JavaScript
 * object "WebController": call(id, data), event(k1, k2, k3, k4) and reload().
 */
public class WebController
{
    public interface Listener
    {
        void notifyReload();

        void onJsCall(String id, String data);

        void onPageFinished();

        void onEvent(String key1, String key2, String key3, String key4);
    }

    public WebView webView;

    private final Context context;

    private final String url;

    private final Listener listener;

    public WebController(Context context, String url, Listener listener)
    {
        // An empty path means the address is url unchanged.
        this(context, url, "", listener);
    }

    public WebController(Context context, String url, String path, Listener listener)
    {
        this.context = context;
        // Plain concatenation with no separator added, e.g. url "a/" and path "b.html" give
        // "a/b.html".
        this.url = path == null || path.length() == 0 ? url : url + path;
        this.listener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        // Each call makes a new WebView and replaces the public field.
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String loaded)
            {
                // Fires for every page that finishes, including later navigations inside the view.
                listener.onPageFinished();
            }
        });
        // The page sees this object under the global name "WebController"; only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new PageBridge(), "WebController");
        return webView;
    }

    public void load()
    {
        // Does nothing before createView or after destroy.
        if (webView != null && url != null)
        {
            webView.loadUrl(url);
        }
    }

    public void destroy()
    {
        if (webView != null)
        {
            webView.destroy();
            // Cleared so later load and destroy calls are no-ops.
            webView = null;
        }
    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread, so Listener
     * code that touches views must move onto the UI thread.
     */
    private class PageBridge
    {
        @JavascriptInterface
        public void call(String id, String data)
        {
            listener.onJsCall(id, data);
        }

        @JavascriptInterface
        public void event(String key1, String key2, String key3, String key4)
        {
            listener.onEvent(key1, key2, key3, key4);
        }

        @JavascriptInterface
        public void reload()
        {
            listener.notifyReload();
        }
    }
}

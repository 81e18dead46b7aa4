/*
 * Shows a web page whose address comes from LoginHelper.decryptStatic with the key
 * "Forgot_PIN_Password_LINK", or a toast when that returns null. The page is loaded inside the
 * activity, and the WebView is emptied and destroyed when the activity ends.
 */
package com.talletia.iptvclient.android;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

public class ForgetPassWebActivity extends AppCompatActivity {

    private WebView webView;
    private String url;
    /**
     * Creates and initializes the activity.
     *
     * @param savedInstanceState
     *            Saved state information from a restart; null otherwise
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pass_web);
        webView = (WebView) findViewById(R.id.web_forgetPassword);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // A null result leaves the WebView blank and shows the toast instead.
        url = LoginHelper.decryptStatic("Forgot_PIN_Password_LINK");
        if(url == null)
        {
            ToastMessenger.getInstance().showText("童锁密码忘记的跳转连接url为空");
        }else
        {
            webView.loadUrl(url);
        }

        // setMixedContentMode exists only from API 21. It keeps an https page from loading http resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // This client replaces the plain WebViewClient set earlier, so ForgetPassWebViewClient
        // handles the page's navigation events.
        webView.setWebViewClient(new ForgetPassWebViewClient(this));
        ActivityRegistry.add(this);
    }
    
    @Override
    protected void onDestroy() {
    	if(webView != null)
    	{
    		// Loads an empty page and clears history before detaching and destroying the view; the
    		// field is nulled so the block runs once, before super.onDestroy.
    		webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    		webView.clearHistory();
    		((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
    		webView = null;
    	}
    	
        super.onDestroy();
    }
}

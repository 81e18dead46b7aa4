package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewEx extends WebView {
  private Context context = null;

  public WebViewEx(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initWebView();
  }

  public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initWebView();
  }

  private void initWebView() {
    // -16777216 is 0xFF000000, opaque black.
    setBackgroundColor(-16777216);
    setFocusable(false);
    setFocusableInTouchMode(false);
    // 33554432 is 0x02000000, View.SCROLLBARS_OUTSIDE_OVERLAY.
    setScrollBarStyle(33554432);

    setHorizontalScrollBarEnabled(false);
    setVerticalScrollBarEnabled(false);

    // Every new instance starts with empty history and an empty cache; true also removes the
    // cached disk files.
    clearCache(true);
    clearHistory();

    WebSettings settings = getSettings();

    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName("utf-8");

    settings.setLoadsImagesAutomatically(true);

    settings.setDomStorageEnabled(true);

    settings.setAppCacheEnabled(true);

    // 10485760 bytes is 10 MB.
    settings.setAppCacheMaxSize(10485760L);
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Mode 1 is LOAD_CACHE_ELSE_NETWORK, so cached content is used even when stale.
    settings.setCacheMode(1);
  }

  /**
   * Digit keys 0 to 9 become 48 to 57, the D-pad becomes 37 to 40, and both center and enter
   * become 41. The page must define document.onkeypress. Back walks history first and only reaches
   * the default handler when there is none.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // key code forwarded to the page's onkeypress handler as evt.which
    int which = 0;
    switch (keyCode) {
      case 7:
        which = 48;
        break;
      case 8:
        which = 49;
        break;
      case 9:
        which = 50;
        break;
      case 10:
        which = 51;
        break;
      case 11:
        which = 52;
        break;
      case 12:
        which = 53;
        break;
      case 13:
        which = 54;
        break;
      case 14:
        which = 55;
        break;
      case 15:
        which = 56;
        break;
      case 16:
        which = 57;
        break;
      case 23:
      case 66:
        which = 41;
        break;
      case 19:
        which = 38;
        break;
      case 20:
        which = 40;
        break;
      case 21:
        which = 37;
        break;
      case 22:
        which = 39;
        break;
      case 4:
        if (canGoBack())
        {
          goBack();
          return true;
        }
        break;
    }
    if (which > 0) {
      // Once the key is sent to the page it is consumed, and default WebView handling never sees
      // it.
      loadUrl("javascript:evt=new Object();evt.which=" + which + ";document.onkeypress(evt);");
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
}

/*
 * A WebView set up for a key-driven page: it is not focusable and has no scrollbars, it clears its
 * cache and history on creation, it enables JavaScript and DOM storage, and it uses an app cache
 * of up to 10 MB loaded cache-first. onKeyDown turns digit, enter and arrow keys into a synthetic
 * event object passed to the page's document.onkeypress through a javascript: URL. Back walks the
 * page history.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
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
    setBackgroundColor(Color.BLACK);
    setFocusable(false);
    setFocusableInTouchMode(false);
    setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    setHorizontalScrollBarEnabled(false);
    setVerticalScrollBarEnabled(false);

    // true also removes disk-cached files, so every new instance starts with an empty cache and no
    // history.
    clearCache(true);
    clearHistory();

    WebSettings settings = getSettings();

    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName("utf-8");

    settings.setLoadsImagesAutomatically(true);

    settings.setDomStorageEnabled(true);

    settings.setAppCacheEnabled(true);

    // 10485760 bytes is 10 × 1024 × 1024, i.e. 10 MB.
    settings.setAppCacheMaxSize(10485760L);
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Cached content is used even when stale.
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // key code forwarded to the page's onkeypress handler as evt.which
    int which = 0;
    // Digits send their character codes ('0' is 48 through '9' is 57), the arrows send the DOM
    // arrow key codes 37 to 40, and both center and enter send 41.
    switch (keyCode) {
      case KeyEvent.KEYCODE_0:
        which = 48;
        break;
      case KeyEvent.KEYCODE_1:
        which = 49;
        break;
      case KeyEvent.KEYCODE_2:
        which = 50;
        break;
      case KeyEvent.KEYCODE_3:
        which = 51;
        break;
      case KeyEvent.KEYCODE_4:
        which = 52;
        break;
      case KeyEvent.KEYCODE_5:
        which = 53;
        break;
      case KeyEvent.KEYCODE_6:
        which = 54;
        break;
      case KeyEvent.KEYCODE_7:
        which = 55;
        break;
      case KeyEvent.KEYCODE_8:
        which = 56;
        break;
      case KeyEvent.KEYCODE_9:
        which = 57;
        break;
      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_ENTER:
        which = 41;
        break;
      case KeyEvent.KEYCODE_DPAD_UP:
        which = 38;
        break;
      case KeyEvent.KEYCODE_DPAD_DOWN:
        which = 40;
        break;
      case KeyEvent.KEYCODE_DPAD_LEFT:
        which = 37;
        break;
      case KeyEvent.KEYCODE_DPAD_RIGHT:
        which = 39;
        break;
      // Back is consumed only when there is page history; otherwise which stays 0 and the default
      // WebView handling runs.
      case KeyEvent.KEYCODE_BACK:
        if (canGoBack())
        {
          goBack();
          return true;
        }
        break;
    }
    // Every mapped key is consumed here and never reaches the default handler; for example DPAD_UP
    // loads a script setting evt.which=38. The page must define document.onkeypress.
    if (which > 0) {
      loadUrl("javascript:evt=new Object();evt.which=" + which + ";document.onkeypress(evt);");
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
}

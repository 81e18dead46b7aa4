/*
 * Closes the popup on Back while it is showing. It consumes key events only while isShowing is
 * true, and dismiss clears that flag immediately.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
    final HeaderPopupWindow popup;

    PopupKeyListener(HeaderPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && popup.isShowing) {
            popup.dismiss();
        }
        return popup.isShowing;
    }
}

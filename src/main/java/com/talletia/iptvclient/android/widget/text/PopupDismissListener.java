/*
 * Closes the popup when its full-screen root view is tapped. The dismiss animation starts unless
 * one is already running.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final HeaderPopupWindow popup;

    PopupDismissListener(HeaderPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

/*
 * Restores the activity window to full opacity whenever the filter popup closes, undoing the
 * dimming applied when it opened.
 */
package com.talletia.iptvclient.android.popup;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final FilterPopupWindow filter;

    FilterDismissListener(FilterPopupWindow filter) {
        this.filter = filter;
    }

    @Override
    public void onDismiss() {
        filter.setWindowAlpha(1.0f);
    }
}

/*
 * Handles a tap on the STB option: with a FilterListener set, it reports the choice, closes the
 * popup and restores window alpha; otherwise it does nothing.
 */
package com.talletia.iptvclient.android.popup;

import android.view.View;

class StbClickListener implements View.OnClickListener {
    final FilterPopupWindow filter;

    StbClickListener(FilterPopupWindow filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        if (filter.listener != null) {
            filter.listener.onStbSelected();
            filter.dismiss();
            filter.setWindowAlpha(1.0f);
        }
    }
}

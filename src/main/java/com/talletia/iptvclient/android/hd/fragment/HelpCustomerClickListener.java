/*
 * Passes "CustomerFragment" to fragment.openWebPage on click, dropping clicks that
 * fragment.isFastClick flags as too fast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class HelpCustomerClickListener implements View.OnClickListener {
    final HelpFeedBackFragmentHD fragment;

    HelpCustomerClickListener(HelpFeedBackFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // only response when not fast click
        if (!fragment.isFastClick()) {
            fragment.openWebPage("CustomerFragment");
        }
    }
}

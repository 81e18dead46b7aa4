/*
 * Calls fragment.openWebPage with "TermsFragment" on click, skipping any click that
 * fragment.isFastClick flags as too fast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class HelpTermsClickListener implements View.OnClickListener {

    final HelpFeedBackFragmentHD fragment;

    HelpTermsClickListener(HelpFeedBackFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // only response when not fast click
        if (!fragment.isFastClick()) {
            fragment.openWebPage("TermsFragment");
        }
    }
}

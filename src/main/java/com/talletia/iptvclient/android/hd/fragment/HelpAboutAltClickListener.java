/*
 * Opens the version update page named "AboutFragmentHD" on click, ignoring any click that
 * fragment.isFastClick reports as too quick.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class HelpAboutAltClickListener implements View.OnClickListener {
    final HelpFeedBackFragmentHD fragment;

    HelpAboutAltClickListener(HelpFeedBackFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // response when not fast click
        if (!fragment.isFastClick()) {
            fragment.openVersionUpdate("AboutFragmentHD");
        }
    }
}

/*
 * On click, calls fragment.openWebPage with "AboutFragmentHD" unless fragment.isFastClick reports
 * the click as a fast repeat.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class HelpAboutClickListener implements View.OnClickListener {
    final HelpFeedBackFragmentHD fragment;

    HelpAboutClickListener(HelpFeedBackFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // response when not fast click
        if (!fragment.isFastClick()) {
            fragment.openWebPage("AboutFragmentHD");
        }
    }
}

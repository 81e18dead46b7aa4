/*
 * Opens the About web page from the help and feedback screen, ignoring the tap when the fragment
 * reports a too-fast repeat click.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class HelpFeedBackAboutClickListener implements View.OnClickListener {
    final HelpFeedBackFragment fragment;

    HelpFeedBackAboutClickListener(HelpFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isFastClick()){
            return;
        }

        fragment.openWebPage("AboutFragment");
    }
}

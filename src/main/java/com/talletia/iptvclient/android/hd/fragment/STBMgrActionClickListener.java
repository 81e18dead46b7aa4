package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * Goes back from the set-top box page when its back button is clicked.
 */
class STBMgrActionClickListener implements View.OnClickListener {
    final STBMgrFragmentHD fragment;

    STBMgrActionClickListener(STBMgrFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.goBack();
    }
}

package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * Opens the fragment's action dialog on click.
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

/*
 * Starts a device rescan on the set-top box page by calling the fragment's refreshDevices when the
 * refresh control is clicked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class STBMgrRefreshClickListener implements View.OnClickListener {
    final STBMgrFragmentHD fragment;

    STBMgrRefreshClickListener(STBMgrFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.refreshDevices();
    }
}

/*
 * Click listener that asks the set-top box manager fragment to refresh its devices through
 * refreshDevices.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class StbMgrRefreshClickListener implements android.view.View.OnClickListener {
    final STBMgrFragment fragment;

    StbMgrRefreshClickListener(STBMgrFragment stbMgrFragment) {
        fragment = stbMgrFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshDevices();
    }
}

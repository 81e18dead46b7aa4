/*
 * Click listener that calls handleAction on the set-top box manager fragment; it keeps no state of
 * its own.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class StbMgrActionClickListener implements android.view.View.OnClickListener {
    final STBMgrFragment fragment;

    StbMgrActionClickListener(STBMgrFragment stbMgrFragment) {
        fragment = stbMgrFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleAction();
    }
}

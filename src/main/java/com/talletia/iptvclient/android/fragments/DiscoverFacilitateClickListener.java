/*
 * Passes the key Column_Discovery_FacilitatePeople_Url to the host's web-fragment opener on each
 * click, dropping any click the host flags as too fast.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DiscoverFacilitateClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment host;

    DiscoverFacilitateClickListener(DiscoverySpecialChannelFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!host.isFastClick()) {
            host.openWebFragment("Column_Discovery_FacilitatePeople_Url");
        }
    }
}

/*
 * On a click that the host does not flag as too fast, asks the host to open a web fragment for the
 * key Column_Discovery_ColorRing_Url.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DiscoverColorRingClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment host;

    DiscoverColorRingClickListener(DiscoverySpecialChannelFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!host.isFastClick()) {
            host.openWebFragment("Column_Discovery_ColorRing_Url");
        }
    }
}

/*
 * Opens the host's web fragment for the key Column_Discovery_Read_Url on a click, as long as the
 * host does not report it as too fast.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DiscoverReadClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment host;

    DiscoverReadClickListener(DiscoverySpecialChannelFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!host.isFastClick()) {
            host.openWebFragment("Column_Discovery_Read_Url");
        }
    }
}

/*
 * Asks the host to open the web fragment for the key Column_Discovery_Game_Url when clicked,
 * except when the host reports a fast repeat click.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DiscoverGameClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment host;

    DiscoverGameClickListener(DiscoverySpecialChannelFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!host.isFastClick()) {
            host.openWebFragment("Column_Discovery_Game_Url");
        }
    }
}

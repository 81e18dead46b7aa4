/*
 * Pops the fragment back stack on a click, unless the host flags the click as coming too soon
 * after a previous one.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DiscoverBackClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment host;

    DiscoverBackClickListener(DiscoverySpecialChannelFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!host.isFastClick()) {
            host.getFragmentManager().popBackStack();
        }
    }
}

/*
 * Pops the host fragment's back stack on every click of the attached view, with no guard against
 * rapid repeat clicks.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DiscoverItemBackClickListener implements View.OnClickListener {
    final DiscoverItemFragment host;

    DiscoverItemBackClickListener(DiscoverItemFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View view) {
        host.getFragmentManager().popBackStack();
    }
}

/*
 * Handles taps on the main body of a row. After the adapter's tap throttle, it passes the channel
 * code at the bound position to TvChannelsFragment.selectChannelCode.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.talletia.iptvclient.android.fragments.TvChannelsFragment;

class ChannelPlayClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final int position;

    ChannelPlayClickListener(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isOperationLimited()) {
            return;
        }
        // A missing list or a null entry ends the click silently, after the throttle has already
        // recorded the tap.
        if (adapter.channels == null || adapter.channels.get(position) == null) {
            return;
        }
        ((TvChannelsFragment) adapter.fragment).selectChannelCode(adapter.channels.get(position).getChannelCode());
    }
}

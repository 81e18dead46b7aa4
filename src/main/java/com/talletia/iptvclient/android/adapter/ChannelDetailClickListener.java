/*
 * Handles taps on a row's logo area. Once past the adapter's tap throttle, it asks the hosting
 * TvChannelsFragment to refresh and then opens the detail view for the channel at the bound
 * position.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.talletia.iptvclient.android.fragments.TvChannelsFragment;

class ChannelDetailClickListener implements View.OnClickListener {

    final int position;
    final ChannelAdapter adapter;

    ChannelDetailClickListener(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isOperationLimited()) {
            return;
        }
        ((TvChannelsFragment) adapter.fragment).notifyRefresh();
        ((TvChannelsFragment) adapter.fragment).openChannelDetail(adapter.channels.get(position));
    }
}

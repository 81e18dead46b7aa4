/*
 * Handles a ChannelListAdapter2 row's play button by looking up the channel id at the bound
 * position. The id and that row's play button view go to the hosting fragment's playChannelById,
 * which requires the fragment to be a LiveTvChannelListFragmentHD.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.talletia.iptvclient.android.hd.fragment.LiveTvChannelListFragmentHD;

class PlayClickListener implements View.OnClickListener {
    final ChannelListAdapter2 adapter;

    final int position;

    final ChannelListAdapter2.ChannelViewHolder holder;

    PlayClickListener(final ChannelListAdapter2 adapter, final int position, final ChannelListAdapter2.ChannelViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        ((LiveTvChannelListFragmentHD) adapter.fragment).playChannelById(
                adapter.channels.get(this.position).getChannelId(), holder.playButton);
    }
}

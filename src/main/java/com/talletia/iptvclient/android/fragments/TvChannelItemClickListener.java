/*
 * Item click handler for the channel list. It skips rapid clicks and positions outside
 * visibleChannels, then refreshes the adapter. After that it makes the clicked channel the
 * selected one, both as an object and by its code, and sets the fragment's loading flag.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

class TvChannelItemClickListener implements AdapterView.OnItemClickListener{
    final TvChannelsFragment fragment;

    TvChannelItemClickListener(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isRapidClick()) {
            return;
        }
        if (fragment.visibleChannels == null) {
            return;
        }
        if (position >= fragment.visibleChannels.size()) {
            return;
        }
        final ChannelItem channel = fragment.visibleChannels.get(position);
        // The adapter is refreshed before the null check, so a null entry at a valid position
        // still triggers a redraw.
        fragment.channelAdapter.notifyDataSetChanged();
        
        if(channel == null){
            return;
        }
        fragment.setSelectedChannel(channel);
        fragment.selectChannelCode(channel.getChannelCode());
        fragment.loading = true;
    }

}

/*
 * Passes a channel row tap to the fragment's channel selection, then marks that row as selected in
 * the adapter and redraws the list.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.log.Logger;

/**
 * 频道列表项点击监听类
 */
class ChannelItemClickListener3 implements AdapterView.OnItemClickListener {

    final LiveTvChannelListFragmentHD fragment;

    ChannelItemClickListener3(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Logger.debug("LiveTvChannelListHDFragment", "lvChannels click postion :" + i);
        fragment.onChannelSelected(i);
        // The adapter may not exist yet; the selection still goes through, and only the highlight
        // is skipped.
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.setSelectedIndex(i);
            fragment.channelAdapter.notifyDataSetChanged();
        }
    }
}

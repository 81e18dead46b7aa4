/*
 * Opens the detail view for a tapped channel in the search results grid. A click is dropped when
 * the fragment's isOperateLimited(100) reports throttling or when the position lies past the end
 * of the channels list. Otherwise the channel's code and name go to openDetail.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.log.Logger;

/**
 * 频道 GridView 项点击：节流检查 + 取出第 position 项的 channelCode/ name → openDetail。
 */
class ChannelItemClickListener4 implements AdapterView.OnItemClickListener {
    private final SearchTVFragmentHD fragment;

    ChannelItemClickListener4(SearchTVFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isOperateLimited(100)) {
            return;
        }
        // Keeps get from throwing on stale positions, e.g. a click at index 5 when channels holds
        // 5 items.
        if (position >= fragment.channels.size()) {
            return;
        }
        String channelCode = fragment.channels.get(position).getChannelCode();
        Logger.debug("SearchTVFragmentHD", "channelCode=" + channelCode);
        String channelName = fragment.channels.get(position).getChannelName();
        Logger.debug("SearchTVFragmentHD", "channelName=" + channelName);
        if (fragment.channels.get(position) != null) {
            fragment.openDetail(channelCode, channelName);
        }
    }
}

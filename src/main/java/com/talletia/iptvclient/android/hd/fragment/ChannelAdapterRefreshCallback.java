/*
 * Redraws the channel grid when a channel search result arrives, ignoring the return code and
 * message; the adapter is reached through the owning ChannelAdapter's fragment and is skipped
 * while it is still null.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.search.SearchChannelList;

/**
 * 频道结果回调：通知外层 GridView 的适配器刷新。
 */
class ChannelAdapterRefreshCallback implements SearchChannelList.SearchResultListener {
    private final SearchTVFragmentHD.ChannelAdapter holder;

    ChannelAdapterRefreshCallback(SearchTVFragmentHD.ChannelAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onSearchResult(int returnCode, String errorMsg) {
        if (holder.fragment.adapter != null) {
            holder.fragment.adapter.notifyDataSetChanged();
        }
    }
}

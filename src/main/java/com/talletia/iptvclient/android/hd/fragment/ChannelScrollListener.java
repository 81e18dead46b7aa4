/*
 * Queries channel details one page at a time. onScroll keeps the fragment's page index on the page
 * of the last visible row. Once scrolling stops, that page's slice of channelCodes is joined with
 * commas and passed to the fragment's server query.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.AbsListView;

import com.talletia.androidsdk.log.Logger;

/**
 * 频道列表项滚动监听类
 */
class ChannelScrollListener implements AbsListView.OnScrollListener {

    final LiveTvChannelListFragmentHD fragment;

    ChannelScrollListener(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Logger.debug("LiveTvChannelListHDFragment", "lvChannels onScrollStateChanged : " + scrollState);
        // Page queries run only once scrolling stops.
        if (scrollState != SCROLL_STATE_IDLE) return;
        Logger.debug("LiveTvChannelListHDFragment", "channelCodeList.size() is : " + fragment.channelCodes.size());
        // 当前页尚未查询且没有待刷新时，才按页查询频道
        if (fragment.queriedFlags.size() <= fragment.unusedCounter) return;
        if (fragment.queriedFlags.get(fragment.unusedCounter)) return;
        if (fragment.refreshPending) return;
        String channelCodeStr = "";
        // The last page may be short, so it runs to the end of the list; for example, 23 codes
        // with pageSize 10 make page 2 take indices 20 to 22.
        if (fragment.channelCodes.size() > 0 && fragment.channelCodes.size() <= (fragment.unusedCounter * fragment.pageSize + fragment.pageSize)) {
            for (int i = fragment.pageSize * fragment.unusedCounter; i < fragment.channelCodes.size(); i++) {
                channelCodeStr = channelCodeStr + fragment.channelCodes.get(i) + ",";
            }
        } else {
            for (int i = fragment.pageSize * fragment.unusedCounter; i < fragment.unusedCounter * fragment.pageSize + fragment.pageSize; i++) {
                channelCodeStr = channelCodeStr + fragment.channelCodes.get(i) + ",";
            }
        }
        // The string stays empty when the page starts past the last code; for example, page 3 of
        // 23 codes with pageSize 10 starts at index 30.
        if (channelCodeStr.length() <= 0) {
            Logger.info("LiveTvChannelListHDFragment", "channelcodes is empty ");
            return;
        }

        // Drops the trailing comma, so the codes a, b and c are sent as a,b,c.
        channelCodeStr = channelCodeStr.substring(0, channelCodeStr.length() - 1);
        Logger.debug("LiveTvChannelListHDFragment", "channelcodes is : " + channelCodeStr);
        fragment.queryChannelsFromServer(channelCodeStr, fragment.unusedCounter);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Page index of the last visible row, using integer division. For example, first 15, 8
        // visible and pageSize 10 give (15+8-1)/10 = 2.
        fragment.unusedCounter = (firstVisibleItem + visibleItemCount - 1) / fragment.pageSize;
    }
}

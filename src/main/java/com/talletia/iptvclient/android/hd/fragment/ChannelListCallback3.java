/*
 * Finishes a channel keyword search by clearing isLoading, marking the search loaded and ended,
 * refreshing the empty view and redrawing the grid. Non-zero return codes are only logged, split
 * into network and other errors, so the same UI steps run on failure as on success.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.iptvclient.android.baseclient.search.SearchChannelList;

/**
 * 频道关键字搜索回调：结束加载、刷新空态，并更新或初建适配器。
 */
class ChannelListCallback3 implements SearchChannelList.SearchResultListener {
    private final SearchTVFragmentHD fragment;

    ChannelListCallback3(SearchTVFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchResult(int returnCode, String errorMsg) {
        Logger.debug("SearchTVFragmentHD", "onChannelListReturn.iReturnCode=" + returnCode + "strErrorMsg=" + errorMsg);
        fragment.isLoading = false;
        if (returnCode != 0) {
            if (ErrorCodes.isAnyNetworkError(returnCode)) {
                Logger.debug("SearchTVFragmentHD", "onChannelListReturn network error");
            } else {
                Logger.debug("SearchTVFragmentHD", "mSearchChannelList response error.");
            }
        }
        fragment.hasLoaded = true;
        fragment.isEnd = true;
        fragment.updateEmptyView(fragment.hasLoaded);
        // On the first result no adapter exists yet, so a ChannelAdapter is built with the
        // fragment's activity and attached to gridView before the refresh.
        if (fragment.adapter == null) {
            fragment.adapter = fragment.new ChannelAdapter(fragment.activity);
            fragment.gridView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

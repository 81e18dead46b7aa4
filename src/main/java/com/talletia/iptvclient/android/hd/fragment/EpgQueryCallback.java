/*
 * Receives EPG search results for the channel search. On data, the JSON is parsed by
 * parseChannelJson, appended to channels, the loading flags are settled and the grid is redrawn.
 * queryChannelInfo is then issued once per new item so each can receive its programme details. On
 * error only the flags and empty view are updated.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.VodItem;
import com.talletia.iptvclient.android.baseclient.search.EpgSearchHelper;

import java.util.List;

/**
 * EPG 搜索回调：解析 JSON → 追加 channels → 刷新适配器，并对每条 VodItem 触发 queryChannelInfo。
 */
class EpgQueryCallback implements EpgSearchHelper.EpgSearchListener {
    private final SearchTVFragmentHD fragment;

    EpgQueryCallback(SearchTVFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        Logger.verbose("SearchTVFragmentHD", "queryDataFromEPGServer data=" + data);
        List<VodItem> parsed = fragment.parseChannelJson(data);
        fragment.channels.addAll(parsed);
        fragment.hasLoaded = true;
        fragment.isEnd = true;
        fragment.isLoading = false;
        fragment.updateEmptyView(fragment.hasLoaded);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        // Iterating over parsed rather than channels keeps items appended by earlier results from
        // being queried again.
        for (int idx = 0; idx < parsed.size(); idx++) {
            fragment.queryChannelInfo(parsed.get(idx));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.error("SearchTVFragmentHD", "errorcode=" + errorCode + ",errormsg=" + errorMsg);
        fragment.hasLoaded = true;
        fragment.isEnd = true;
        fragment.isLoading = false;
        fragment.updateEmptyView(fragment.hasLoaded);
    }
}

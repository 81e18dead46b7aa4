/*
 * Receives EPG search results for SearchVodFragmentHD. On data it parses the text and appends the
 * entries to vodList; on error it adds nothing. Both paths clear requesting, set emptyViewsEnabled
 * and resultsReady, and call updateEmptyView.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.search.EpgSearchHelper;

import java.util.List;

class EpgDataListener implements EpgSearchHelper.EpgSearchListener {
    final SearchVodFragmentHD owner;

    EpgDataListener(SearchVodFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onData(String data) {
        Logger.info("SearchVodFragmentHD", "queryDataFromEPGServer onDataReturn data=" + data);
        List searchVodInfos = owner.parseSearchResult(data);
        // Each reply is added to what vodList already holds rather than replacing it; the adapter
        // refresh below is skipped while the adapter is null.
        owner.vodList.addAll(searchVodInfos);
        owner.requesting = false;
        owner.emptyViewsEnabled = true;
        owner.resultsReady = true;
        owner.updateEmptyView(owner.emptyViewsEnabled);
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Logger.info("SearchVodFragmentHD", "onFailDataReturn errorcode=" + errorCode + ",errormsg=" + errorMessage);
        owner.emptyViewsEnabled = true;
        owner.resultsReady = true;
        owner.requesting = false;
        owner.updateEmptyView(owner.emptyViewsEnabled);
    }
}

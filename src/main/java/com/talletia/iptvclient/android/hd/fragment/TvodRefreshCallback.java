/*
 * Redraws the TVOD grid through the adapter's fragment whenever a search result arrives,
 * regardless of return code; nothing happens while the fragment's adapter is null.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.search.SearchTvodList;

/**
 * Tvod 结果回调：通知外层 GridView 的适配器刷新。
 */
class TvodRefreshCallback implements SearchTvodList.SearchCallback {
    private final SearchTvodFragmentHD.TvodAdapter holder;

    TvodRefreshCallback(SearchTvodFragmentHD.TvodAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(int returnCode, String errorMsg) {
        if (holder.fragment.adapter != null) {
            holder.fragment.adapter.notifyDataSetChanged();
        }
    }
}

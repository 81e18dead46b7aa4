/*
 * Search callback that ignores its code and message and only refreshes the fragment's adapter,
 * reached through the VodGridAdapter it holds, when that adapter exists.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.search.VodSearchLoader;

class SearchVodRefreshListener implements VodSearchLoader.SearchVodListCallback {
    final SearchVodFragmentHD.VodGridAdapter owner;

    SearchVodRefreshListener(SearchVodFragmentHD.VodGridAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onResult(int returnCode, String returnMessage) {
        if (owner.fragment.adapter != null) {
            owner.fragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Handles a live search reply for SearchManager's ResultCallback2 in the same way as
 * LiveSearchCallback. A "0" code parses the data, sets the has-more flag and shows results or the
 * empty view; other codes show the empty view and clear loading.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

class LiveSearchDataCallback implements SearchManager.ResultCallback2 {
    final SearchLiveFragment fragment;

    LiveSearchDataCallback(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returncode, String errormsg, String data) {
        Logger.debug("SearchLiveFragment", "returncode : " + returncode + ", errormsg : " + errormsg + " , data : " + data);
        if (TextUtils.equals(returncode, "0")) {
            SearchLiveFragment.parseData(this.fragment, data);
            // The flag is true only when pageCount equals pageIndex. For example, pageCount 4 with
            // pageIndex 4 gives true, and any other pair gives false.
            if (this.fragment.pageCount == this.fragment.pageIndex) {
                this.fragment.adapter.setHasMore(true);
            } else {
                this.fragment.adapter.setHasMore(false);
            }
            if (this.fragment.programs.size() == 0) {
                this.fragment.showEmpty();
                this.fragment.loading = false;
                return;
            }
            // The results path leaves loading unchanged, while both empty paths reset it to false.
            this.fragment.showResults();
            return;
        }
        this.fragment.showEmpty();
        this.fragment.loading = false;
    }
}

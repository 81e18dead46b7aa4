/*
 * Handles a live search reply. On code "0" it parses the data into the fragment, sets the
 * adapter's has-more flag, and shows either the results or the empty view; any other code shows
 * the empty view.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

class LiveSearchCallback implements SearchManager.ReturnCodeCallback {
    final SearchLiveFragment fragment;

    LiveSearchCallback(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returncode, String errormsg, String data) {
        Logger.debug("SearchLiveFragment", "returncode : " + returncode + ", errormsg : " + errormsg + " , data : " + data);
        if (TextUtils.equals(returncode, "0")) {
            SearchLiveFragment.parseData(this.fragment, data);
            // The has-more flag is true only when pageCount equals pageIndex. For example,
            // pageCount 3 with pageIndex 3 gives true, while pageIndex 2 gives false.
            if (this.fragment.pageCount == this.fragment.pageIndex) {
                this.fragment.adapter.setHasMore(true);
            } else {
                this.fragment.adapter.setHasMore(false);
            }
            // An empty list after parsing shows the empty view and clears loading, the same as a
            // failed reply.
            if (this.fragment.programs.size() == 0) {
                this.fragment.showEmpty();
                this.fragment.loading = false;
                return;
            }
            // Unlike the two empty paths, this path leaves loading as it is.
            this.fragment.showResults();
            return;
        }
        this.fragment.showEmpty();
        this.fragment.loading = false;
    }
}

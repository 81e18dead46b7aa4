/*
 * Pages the search result list. onScroll marks when the last item becomes visible, and
 * onScrollStateChanged mirrors the scroll state into the owner's loadingMore flag. Once the list
 * is idle at the end and no request is running, it calls queryEpgServer.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.AbsListView;

import com.talletia.androidsdk.log.Logger;

class SearchVodScrollListener implements AbsListView.OnScrollListener {
    /**
     * Set by onScroll when the end is reached, and cleared after the idle check whether or not a
     * query was sent.
     */
    boolean pendingLoad;
    final SearchVodFragmentHD owner;

    {
        pendingLoad = false;
    }

    SearchVodScrollListener(SearchVodFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                owner.loadingMore = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                owner.loadingMore = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                owner.loadingMore = true;
                break;

        }

        // Load the next page once scrolling has stopped at the end of the list
        if (!owner.loadingMore && pendingLoad && !owner.requesting) {
            // A currentPage of 0 sends no query, but pendingLoad is still cleared below.
            if (0 != owner.currentPage) {
                Logger.debug("SearchVodFragmentHD", "miCurrentPage=" + owner.currentPage);
                owner.queryEpgServer();
            }
            pendingLoad = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Example: first item 10 with 8 visible and a total of 18 gives 18 == 18, so the end
        // counts as reached; an empty list (total 0) never sets it.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            pendingLoad = true;
        }
    }
}

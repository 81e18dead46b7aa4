/*
 * Pages the column video grid. onScroll sets the owner's atListEnd when the last item is visible,
 * and onScrollStateChanged mirrors the scroll state into the scrolling flag. Once the grid is idle
 * at the end with no request running, it asks queryVideosByColumn for the current column code,
 * pageIndex and filter params.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.AbsListView;

class VideoScrollListener implements AbsListView.OnScrollListener {
    final VideoNewFragmentHD owner;

    VideoScrollListener(VideoNewFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                owner.scrolling = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                owner.scrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                owner.scrolling = true;
                break;

        }

        // Load the next page once scrolling has stopped at the end of the list
        if (!owner.scrolling && owner.atListEnd && !owner.requesting) {
            // A pageIndex of -1 stops paging, and at least two columns with matching name and code
            // counts are needed. Either way atListEnd is cleared, so a fresh scroll to the end is
            // required.
            if (-1 != owner.pageIndex
                    && owner.columnCodes != null && owner.columnNames != null
                    && owner.columnCodes.size() == owner.columnNames.size() && owner.columnNames.size() > 1) {
                owner.queryVideosByColumn(owner.columnCodes.get(owner.columnIndex), owner.pageIndex, owner.filterParams);
            }
            owner.atListEnd = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Example: first item 12 with 6 visible and a total of 18 sets the flag; an empty grid
        // never does.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            owner.atListEnd = true;
        }
    }
}

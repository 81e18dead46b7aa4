/*
 * Loads episode pages on demand as the horizontal list scrolls. onScroll keeps the fragment's
 * firstVisibleItem and visibleItemCount current. When scrolling stops, onScrollStateChanged turns
 * that visible range into page numbers of pageSize items and calls queryPage only for pages that
 * needsQuery reports as still needed. The touch-scroll and fling states only log.
 */
package com.talletia.iptvclient.android.fragments;

import it.sephiroth.android.library.widget.AbsHListView;

import com.talletia.androidsdk.log.Logger;

class SeriesScrollListener implements AbsHListView.OnScrollListener {

    final DetailSeriesInfoFragment fragment;

    SeriesScrollListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsHListView view, int scrollState) {
        int queryPageNo;
        switch (scrollState) {
            // State 0 is the idle state, entered when scrolling stops.
            case 0:
                Logger.debug("DetailSeriesInfoFragment", "scrollState\u505c\u6b62");
                // queryPageNo starts as the 1-based number of the first visible item and
                // lastVisibleItem is the 1-based number of the last one, so first 0 and count 5
                // give 1 and 5.
                queryPageNo = this.fragment.firstVisibleItem + 1;
                int lastVisibleItem = this.fragment.firstVisibleItem + this.fragment.visibleItemCount;
                // A range that ends before pageSize lies inside page 1, which this listener never
                // requests.
                if (queryPageNo < this.fragment.pageSize && lastVisibleItem < this.fragment.pageSize) {
                    Logger.debug("DetailSeriesInfoFragment", "\u53ef\u4ee5\u67e5\u8be2\u7b2c@@@\u9875");
                    return;
                } else if (lastVisibleItem > this.fragment.pageSize && queryPageNo < this.fragment.pageSize) {
                    Logger.debug("DetailSeriesInfoFragment", "\u53ef\u4ee5\u67e5\u8be2\u7b2c@@2\u9875");
                    if (DetailSeriesInfoFragment.needsQuery(this.fragment, lastVisibleItem)) {
                        DetailSeriesInfoFragment.queryPage(this.fragment, 2);
                    }
                    return;
                } else {
                    // Pages come from integer division on 0-based positions. For example, with
                    // pageSize 20, first 25 and count 10: 25/20 + 1 = 2 and 34/20 + 1 = 2, so
                    // page 2 is requested.
                    int startPageNo = (queryPageNo - 1) / this.fragment.pageSize + 1;
                    int endPageNo = (lastVisibleItem - 1) / this.fragment.pageSize + 1;
                    // startOffset is 0 only when the first visible number is a multiple of
                    // pageSize. For example, with pageSize 20 and first number 40, the start page
                    // is 39/20 + 1 = 2, and the check then uses that first item instead of the
                    // last.
                    int startOffset = queryPageNo % this.fragment.pageSize;
                    // A range that crosses a page boundary checks each end's page against its own
                    // item number and fetches the two pages separately.
                    if (startPageNo != endPageNo) {
                        if (DetailSeriesInfoFragment.needsQuery(this.fragment, queryPageNo)) {
                            DetailSeriesInfoFragment.queryPage(this.fragment, startPageNo);
                        }
                        if (DetailSeriesInfoFragment.needsQuery(this.fragment, lastVisibleItem)) {
                            DetailSeriesInfoFragment.queryPage(this.fragment, endPageNo);
                        }
                        Logger.debug("DetailSeriesInfoFragment", "\u53ef\u4ee5\u67e5\u8be2\u7b2c@@" + startPageNo + "\u9875and" + endPageNo + "\u9875");
                        return;
                    } else if (startOffset > 0) {
                        queryPageNo = startPageNo;
                        if (DetailSeriesInfoFragment.needsQuery(this.fragment, lastVisibleItem)) {
                            DetailSeriesInfoFragment.queryPage(this.fragment, queryPageNo);
                        }
                        Logger.debug("DetailSeriesInfoFragment", "\u53ef\u4ee5\u67e5\u8be2\u7b2c@@" + queryPageNo + "\u9875");
                        return;
                    } else {
                        if (DetailSeriesInfoFragment.needsQuery(this.fragment, queryPageNo)) {
                            DetailSeriesInfoFragment.queryPage(this.fragment, startPageNo);
                        }
                        Logger.debug("DetailSeriesInfoFragment", "\u53ef\u4ee5\u67e5\u8be2\u7b2c@@" + startPageNo + "\u9875");
                        return;
                    }
                }
            case 1:
                Logger.debug("DetailSeriesInfoFragment", "scrollState\u6ed1\u52a8\u4e2d");
                return;
            case 2:
                Logger.debug("DetailSeriesInfoFragment", "scrollState\u60ef\u6027\u79fb\u52a8\u4e2d");
                return;
            default:
                return;
        }
    }

    @Override
    public void onScroll(AbsHListView view, int firstItem, int visibleItems, int totalItems) {
        // These stored values are what onScrollStateChanged reads when scrolling stops.
        this.fragment.firstVisibleItem = firstItem;
        this.fragment.visibleItemCount = visibleItems;
    }
}

/*
 * Scroll listener for the live fragment's program list that loads the next page when scrolling
 * stops at the bottom. onScroll sets atBottom once the last row is visible, and
 * onScrollStateChanged tracks isScrolling. On reaching idle with atBottom set and no load running,
 * it requests the current page of 100 for the selected date, then clears atBottom.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.AbsListView;

import com.talletia.androidsdk.log.Logger;

class ProgramScrollListener implements AbsListView.OnScrollListener {

    private final TvLiveFragment fragment;

    ProgramScrollListener(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                fragment.isScrolling = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                fragment.isScrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                fragment.isScrolling = true;
                break;
            default:
                break;
        }

        if (!fragment.isScrolling) {
            if (fragment.atBottom && !fragment.isLoading) {
                // A page of -1 means the last page was already loaded, so no request follows.
                if (fragment.page != -1 && fragment.dates != null) {
                    Logger.info("query","at" + fragment.page + "query");
                    // The day selector picks the date, else the category selector. With neither no
                    // request is sent, but atBottom is still cleared.
                    if (null != fragment.dayAdapter) {
                        fragment.loadPrograms(fragment.dates.get(fragment.dayAdapter.getSelectedPosition()), fragment.page, 100);
                    } else if (null != fragment.categoryAdapter) {
                        fragment.loadPrograms(fragment.dates.get(fragment.categoryAdapter.getSelectedPosition()), fragment.page, 100);
                    }
                }
                fragment.atBottom = false;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, 40 first plus 10 visible with 50 total means the last row is on screen. An
        // empty list never sets atBottom, and this method never clears it.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0) {
            fragment.atBottom = true;
        }
    }
}

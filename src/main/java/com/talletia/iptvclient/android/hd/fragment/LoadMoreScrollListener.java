/*
 * Drives paging of the EPG grid by splitting the trigger across two callbacks. onScroll arms
 * pendingLoad whenever the last item is visible, and onScrollStateChanged fires queryEpgPage only
 * once scrolling has stopped and no load is running. The fragment's isScrolling flag is kept in
 * step with the scroll state here.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.AbsListView;

/**
 * GridView 底部加载更多：
 * <ul>
 * <li>滚到底时设置 {@code pendingLoad=true}，由滚动停止事件触发实际加载；</li>
 * <li>滚动停止 + pendingLoad + 非加载中 → 当前页非 0 时调用 queryEpgPage。</li>
 * </ul>
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private final SearchTVFragmentHD fragment;
    /**
     * Cleared after each check that passes, even when the current page is 0, so the end of the
     * grid must be reached again to re-arm it.
     */
    private boolean pendingLoad = false;

    LoadMoreScrollListener(SearchTVFragmentHD fragment) {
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
        if (!fragment.isScrolling && pendingLoad && !fragment.isLoading) {
            if (fragment.miCurrentPage != 0) {
                fragment.queryEpgPage();
            }
            pendingLoad = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible 20 with 8 visible and 28 total means the last row is showing;
        // the totalItemCount > 0 test keeps an empty grid from arming a load.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            pendingLoad = true;
        }
    }
}

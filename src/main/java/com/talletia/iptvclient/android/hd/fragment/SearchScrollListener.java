/*
 * Hides the keyboard when the user drags or flings the list. hintEnabled works as a scratch flag:
 * it is false only for the touch-scroll and fling states, which triggers hideKeyboard. It is set
 * back to true at the end of every state change, so it reads true between calls.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.AbsListView;

/**
 * 列表滚动监听：用户发起滚动时收起键盘。
 */
class SearchScrollListener implements AbsListView.OnScrollListener {
    private final SearchFragmentHD fragment;

    SearchScrollListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                fragment.hintEnabled = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                fragment.hintEnabled = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                fragment.hintEnabled = false;
                break;
            default:
                break;
        }
        if (!fragment.hintEnabled) {
            fragment.hideKeyboard(fragment.searchEditText);
        }
        fragment.hintEnabled = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reaching the bottom also sets the flag true, e.g. items 10 to 19 visible out of 20.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            fragment.hintEnabled = true;
        }
    }
}

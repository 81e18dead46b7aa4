/*
 * Keeps the channel list's page loading and its auto-hide in step with scrolling. onScroll records
 * the last visible row, and when scrolling stops the page of 20 holding that row is loaded if it
 * is still unloaded.
 */
package com.talletia.iptvclient.android.voplayer;

import android.widget.AbsListView;

class ChannelListScrollListener implements AbsListView.OnScrollListener {

    final VOPlayerFragment fragment;

    ChannelListScrollListener(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // A finger drag cancels the pending message 3, which hides the channel list, so
                // the list stays open while in use.
                fragment.uiHandler.removeMessages(3);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Load the page of 20 channels holding the last visible item if not loaded yet
                fragment.currentPage = fragment.lastVisibleIndex / 20;
                // A zero entry marks an unloaded page; for example, last visible row 45 maps to
                // page 45 / 20 = 2.
                if (fragment.pageLoaded[fragment.currentPage] == 0) {
                    fragment.loadChannelPage();
                }
                // Restarts the 10-second auto-hide once the list comes to rest.
                fragment.uiHandler.sendEmptyMessageDelayed(3, 10000L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        fragment.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}

/*
 * Runnable that reselects the fragment's current tab by calling selectTab with scrollPosition each
 * time it runs.
 */
package com.talletia.iptvclient.android.fragments;

/**
 * 节目单刷新任务
 */
class TvChannelsRefreshRunnable implements Runnable {
    final TvChannelsFragment fragment;

    TvChannelsRefreshRunnable(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public void run() {
        fragment.selectTab(fragment.scrollPosition);
    }
}

/*
 * Runs on the refresh view's queue after the delay and marks the pull refresh complete through the
 * owner's fragment.
 */
package com.talletia.iptvclient.android.fragments;

/**
 * Delay task that completes the pull refresh.
 */
class FavoriteRefreshDelayTask implements Runnable {
    private final FavoritePullRefreshListener owner;

    FavoriteRefreshDelayTask(FavoritePullRefreshListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.fragment.refreshView.onRefreshComplete();
    }
}

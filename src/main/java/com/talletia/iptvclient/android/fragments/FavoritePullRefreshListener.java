/*
 * Responds to a pull on the favorites list by posting FavoriteRefreshDelayTask to the refresh view
 * one second later. That task only completes the refresh; no data is requested here.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull to refresh listener with delay.
 */
class FavoritePullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Package-private so FavoriteRefreshDelayTask can reach the fragment through this listener.
     */
    final FavoriteNewFragment fragment;

    FavoritePullRefreshListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.refreshView.postDelayed(new FavoriteRefreshDelayTask(this), 1000L);
    }
}

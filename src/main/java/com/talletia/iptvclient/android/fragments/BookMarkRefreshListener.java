/*
 * Pull-to-refresh listener for the bookmark list. Each pull posts a BookMarkRefreshRunnable on
 * listView with a 1000 ms delay, which ends the refresh indicator; this listener issues no query
 * itself.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BookMarkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final BookMarkNewFragment fragment;

    BookMarkRefreshListener(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.listView.postDelayed(new BookMarkRefreshRunnable(this), 1000);
    }
}

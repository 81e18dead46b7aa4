/*
 * Passes each pull-to-refresh gesture to the fragment's refreshList, ignoring which view triggered
 * it.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WatchRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
  final WatchRecordFragment fragment;

  WatchRecordRefreshListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.refreshList();
  }
}

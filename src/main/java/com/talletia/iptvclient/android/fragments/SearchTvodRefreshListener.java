/*
 * Pull-to-refresh handler that hands the whole decision to SearchTvodFragment.refreshIfNeeded();
 * the layout argument is not used here.
 */
package com.talletia.iptvclient.android.fragments;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SearchTvodRefreshListener implements com.scwang.smartrefresh.layout.c.c {
  final SearchTvodFragment fragment;
  
  SearchTvodRefreshListener(SearchTvodFragment searchTvodFragment) {
    this.fragment = searchTvodFragment;
  }
  
  @Override
  public void a_(RefreshLayout refreshLayout) {
    this.fragment.refreshIfNeeded();
  }
}

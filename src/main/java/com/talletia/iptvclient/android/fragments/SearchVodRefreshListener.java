package com.talletia.iptvclient.android.fragments;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Refresh goes through searchIfIdle rather than starting a search directly.
 */
class SearchVodRefreshListener implements com.scwang.smartrefresh.layout.c.c {
  final SearchVodFragment fragment;
  
  SearchVodRefreshListener(SearchVodFragment searchVodFragment) {
    this.fragment = searchVodFragment;
  }
  
  @Override
  public void a_(RefreshLayout refreshLayout) {
    this.fragment.searchIfIdle();
  }
}

package com.talletia.iptvclient.android.fragments;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Refresh goes through searchIfIdle rather than starting a search directly.
 */
class SearchVodRefreshListener implements com.scwang.smartrefresh.layout.c.c {
  final SearchVodFragment fragment;
  
  SearchVodRefreshListener(SearchVodFragment paramSearchVodFragment) {
    this.fragment = paramSearchVodFragment;
  }
  
  @Override
  public void a_(RefreshLayout paramRefreshLayout) {
    this.fragment.searchIfIdle();
  }
}

/*
 * Load-more handler for SearchVodFragment that ignores requests while loading is set; otherwise it
 * advances pageNo and searches that page, through searchVod when serverIp is non-empty and
 * searchDefault otherwise.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SearchVodLoadMoreListener implements com.scwang.smartrefresh.layout.c.a_2 {
  final SearchVodFragment fragment;
  
  SearchVodLoadMoreListener(SearchVodFragment searchVodFragment) {
    this.fragment = searchVodFragment;
  }
  
  @Override
  public void a(RefreshLayout refreshLayout) {
    if (!this.fragment.loading) {
      this.fragment.pageNo = this.fragment.pageNo + 1;
      // A pageNo past totalPages ends paging with c(true) on the layout.
      if (this.fragment.totalPages >= this.fragment.pageNo) {
        if (!TextUtils.isEmpty(this.fragment.serverIp)) {
          this.fragment.searchVod();
        } else {
          this.fragment.searchDefault();
        } 
      } else {
        refreshLayout.c(true);
      } 
    } 
  }
}

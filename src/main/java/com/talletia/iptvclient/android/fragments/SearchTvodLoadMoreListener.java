/*
 * Load-more handler for SearchTvodFragment: while no load is running it advances pageNo and
 * fetches that page, using searchWithServer when a keyword is set and searchWithoutServer
 * otherwise.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SearchTvodLoadMoreListener implements com.scwang.smartrefresh.layout.c.a_2 {
  final SearchTvodFragment fragment;
  
  SearchTvodLoadMoreListener(SearchTvodFragment searchTvodFragment) {
    this.fragment = searchTvodFragment;
  }
  
  @Override
  public void a(RefreshLayout refreshLayout) {
    if (!this.fragment.isLoading) {
      this.fragment.pageNo = this.fragment.pageNo + 1;
      // With totalPages 3, pageNo 2 becomes 3 and is fetched; from 3 it becomes 4, which is past
      // the end, so the layout gets c(true) instead.
      if (this.fragment.totalPages >= this.fragment.pageNo) {
        if (!TextUtils.isEmpty(this.fragment.keyword)) {
          this.fragment.searchWithServer();
        } else {
          this.fragment.searchWithoutServer();
        } 
      } else {
        refreshLayout.c(true);
      } 
    } 
  }
}

/*
 * Handles a search response for SearchVodFragment: on return code "0" it parses the results and
 * tells the refresh layout through b whether pageNo has reached totalPages.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

class SearchVodLoadCallback implements SearchManager.ResultCallback2 {
  final SearchVodFragment fragment;
  
  SearchVodLoadCallback(SearchVodFragment searchVodFragment) {
    this.fragment = searchVodFragment;
  }
  
  @Override
  public void onResult(String returnCode, String errorMsg, String data) {
    Logger.info(SearchVodFragment.TAG, "returncode : " + returnCode + ", errormsg : " + errorMsg + " , data : " + data);
    if (TextUtils.equals(returnCode, "0")) {
      this.fragment.parseResults(data);
      if (this.fragment.totalPages == this.fragment.pageNo) {
        this.fragment.refreshLayout.b(true);
      } else {
        this.fragment.refreshLayout.b(false);
      } 
    } 
    // Runs whatever the return code, ending the refresh and clearing loading so that
    // SearchVodLoadMoreListener accepts the next page request.
    this.fragment.refreshComplete();
    this.fragment.loading = false;
  }
}

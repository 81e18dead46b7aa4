/*
 * Handles the other search callback type the same way as SearchVodLoadCallback: a "0" return code
 * parses the results and sets the layout's b flag from pageNo == totalPages.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

class SearchVodResultCallback implements SearchManager.ReturnCodeCallback {
  final SearchVodFragment fragment;
  
  SearchVodResultCallback(SearchVodFragment searchVodFragment) {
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
    // Runs on failure too: a non-"0" code skips parsing but still calls refreshComplete and resets
    // loading to false.
    this.fragment.refreshComplete();
    this.fragment.loading = false;
  }
}

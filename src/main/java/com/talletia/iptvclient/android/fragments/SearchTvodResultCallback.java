/*
 * Handles a search response for SearchTvodFragment; on return code "0" it parses the data and
 * calls b on the refresh layout with whether the page just loaded is the last one.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

class SearchTvodResultCallback implements SearchManager.ReturnCodeCallback {
  final SearchTvodFragment fragment;
  
  SearchTvodResultCallback(SearchTvodFragment searchTvodFragment) {
    this.fragment = searchTvodFragment;
  }
  
  @Override
  public void onResult(String returnCode, String errorMsg, String data) {
    Logger.info("SearchTvodFragment", "returncode : " + returnCode + ", errormsg : " + errorMsg + " , data : " + data);
    if (TextUtils.equals(returnCode, "0")) {
      this.fragment.parseResponse(data);
      // With totalPages 5, pageNo 5 passes true and pageNo 2 passes false; a failed code leaves
      // the layout flag untouched but still ends the load.
      if (this.fragment.totalPages == this.fragment.pageNo) {
        this.fragment.refreshLayout.b(true);
      } else {
        this.fragment.refreshLayout.b(false);
      } 
    } 
    this.fragment.finishLoad();
    this.fragment.isLoading = false;
  }
}

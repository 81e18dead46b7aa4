/*
 * Receives a search response for SearchTvodFragment: it logs the response, parses the data only
 * when the return code is "0", then always ends the load and clears isLoading.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

class SearchTvodLoadCallback implements SearchManager.ResultCallback2 {
  final SearchTvodFragment fragment;
  
  SearchTvodLoadCallback(SearchTvodFragment searchTvodFragment) {
    this.fragment = searchTvodFragment;
  }
  
  @Override
  public void onResult(String returnCode, String errorMsg, String data) {
    Logger.info("SearchTvodFragment", "returncode : " + returnCode + ", errormsg : " + errorMsg + " , data : " + data);
    if (TextUtils.equals(returnCode, "0"))
      this.fragment.parseResponse(data); 
    // Runs for failures too, so the loading indicator stops and isLoading doesn't block the next
    // load-more or refresh.
    this.fragment.finishLoad();
    this.fragment.isLoading = false;
  }
}

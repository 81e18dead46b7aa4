package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

/**
 * Parses the data only when the return code is "0". Unlike the result callbacks, it never compares
 * pageNo with totalPages.
 */
class SearchTvodLoadCallback implements SearchManager.ResultCallback2 {
  final SearchTvodFragment fragment;
  
  SearchTvodLoadCallback(SearchTvodFragment paramSearchTvodFragment) {
    this.fragment = paramSearchTvodFragment;
  }
  
  @Override
  public void onResult(String paramString1, String paramString2, String paramString3) {
    Logger.info("SearchTvodFragment", "returncode : " + paramString1 + ", errormsg : " + paramString2 + " , data : " + paramString3);
    if (TextUtils.equals(paramString1, "0"))
      this.fragment.parseResponse(paramString3); 
    // Runs for any return code, so loading is reset even when the search fails.
    this.fragment.finishLoad();
    this.fragment.isLoading = false;
  }
}

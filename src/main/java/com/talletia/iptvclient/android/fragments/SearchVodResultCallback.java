package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

/**
 * Handles the VOD search reply. Return code "0" parses the data and sets b from pageNo against
 * totalPages. Every code ends the refresh and clears loading.
 */
class SearchVodResultCallback implements SearchManager.ReturnCodeCallback {
  final SearchVodFragment fragment;
  
  SearchVodResultCallback(SearchVodFragment paramSearchVodFragment) {
    this.fragment = paramSearchVodFragment;
  }
  
  @Override
  public void onResult(String paramString1, String paramString2, String paramString3) {
    Logger.info(SearchVodFragment.TAG, "returncode : " + paramString1 + ", errormsg : " + paramString2 + " , data : " + paramString3);
    if (TextUtils.equals(paramString1, "0")) {
      this.fragment.parseResults(paramString3);
      if (this.fragment.totalPages == this.fragment.pageNo) {
        this.fragment.refreshLayout.b(true);
      } else {
        this.fragment.refreshLayout.b(false);
      } 
    } 
    // Runs after failures too, so loading never stays set after a reply arrives.
    this.fragment.refreshComplete();
    this.fragment.loading = false;
  }
}

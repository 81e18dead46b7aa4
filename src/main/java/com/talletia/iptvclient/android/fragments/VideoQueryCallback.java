/*
 * Handles a video page reply for the query string given at construction. On success the JSON goes
 * to onProgramsLoaded, but only if the query is non-empty. On failure refreshIfReady(false) runs.
 * loading is cleared in both cases, which lets the scroll listener ask for the next page.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.program.ProgramService;

import org.json.JSONObject;

class VideoQueryCallback implements ProgramService.VideoListCallback {
  final VideoFragment fragment;
  final String query;

  VideoQueryCallback(VideoFragment fragment, String query) {
    this.fragment = fragment;
    this.query = query;
  }

  @Override
  public void onVideoListReturn(String returnCode, String result, String data) {
    Logger.debug("VideoFragment", "returncode : " + returnCode + ",errormsg : " + result + ",data : " + data);
    if (TextUtils.equals(returnCode, "0")) {
      try {
        JSONObject json = new JSONObject(data);
        if (!TextUtils.isEmpty(query)) {
          fragment.onProgramsLoaded(json);
        }
      } catch (Exception e) {
        Logger.debug("VideoFragment", "sdkQueryVideoByColumnCode exception = " + e.getMessage());
      }
      // loading is cleared even when parsing throws, so a bad reply does not block later page
      // loads.
      fragment.loading = false;
    } else {
      Logger.debug("VideoFragment", "sdkQueryVideoByColumnCode  onFailReturn,arg0= " + returnCode + " ,arg1=" + result);
      fragment.loading = false;
      fragment.refreshIfReady(false);
    }
  }
}

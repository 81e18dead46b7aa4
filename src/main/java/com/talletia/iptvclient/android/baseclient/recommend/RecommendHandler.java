/*
 * Handles the recommendation service's reply for one RecommendLoader by parsing the returned
 * programs into that loader's shared results list, then notifying the loader's listener. A return
 * code of "0" leads to parsing and a list result. Any other code gives the listener null.
 */
package com.talletia.iptvclient.android.baseclient.recommend;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.recommend.RecommendRequest;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 节目推荐结果回调类
 */
class RecommendHandler implements RecommendRequest.ResponseCallback {
  final RecommendLoader loader;

  RecommendHandler(RecommendLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onResponse(String returnCode, String errorMsg, String data) {
    Logger.debug(RecommendLoader.TAG, "returncode : " + returnCode
        + ", errormsg : " + errorMsg + ", data : " + data);
    // recommendations loaded
    if (TextUtils.equals(returnCode, "0")) {
      // parse recommendations

      try {
        // The reply must be a JSON object whose "data" key holds an array of program objects; an
        // exception at any element ends the loop but keeps the programs already added.
        JSONObject jsonData = new JSONObject(data);
        JSONArray array = jsonData.getJSONArray("data");
        for (int i = 0, count = array.length(); i < count; i++) {
          JSONObject object = array.getJSONObject(i);
          ProgramDetail program = ProgramDetail.fromJson(object);
          // results is never null here, because loadRecommendations creates or clears it before
          // sending the request.
          loader.results.add(program);
        }
      } catch (Exception e) {
        Logger.error(RecommendLoader.TAG, e.getMessage());
      }

      // This runs even after a parse exception, so a success code with bad data yields an empty or
      // partial list rather than null.
      if (loader.listener != null) {
        loader.listener.onResult(loader.results);
      }
    } else {
      // recommendations not loaded
      if (loader.listener != null) {
        // null tells the listener the request failed, unlike an empty list, which means success
        // with nothing parsed.
        loader.listener.onResult(null);
      }
    }

  }
}

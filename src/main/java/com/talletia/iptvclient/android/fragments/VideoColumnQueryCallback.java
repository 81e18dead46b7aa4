/*
 * Parses the column list reply into ColumnInfo entries. The reply must carry return code "0" both
 * in the callback and inside its JSON. The list is then reversed and published to
 * ColumnListManager, after which the fragment builds its column navigation and resets paging, in
 * that order.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.column.ColumnService;
import com.talletia.iptvclient.android.account.ColumnListManager;
import com.talletia.iptvclient.android.model.ColumnInfo;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoColumnQueryCallback implements ColumnService.ColumnListCallback {
  final VideoFragment fragment;

  VideoColumnQueryCallback(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onColumnListReturn(String returnCode, String errorMsg, String data) {
    Logger.debug("VideoFragment", data);
    if ("0".equals(returnCode)) {
      try {
        JSONObject jsonObject = new JSONObject(data);
        if (TextUtils.equals("0", jsonObject.optString("returncode"))) {
          fragment.columns.clear();
          int totalcount = jsonObject.optInt("totalcount");
          JSONArray jsonArray = jsonObject.optJSONArray("data");
          ColumnListManager.getInstance().clearColumns();
          // Reads up to totalcount entries, and no more than data holds.
          for (int i = 0; i < totalcount && i < jsonArray.length(); i++) {
            JSONObject dataJo = jsonArray.getJSONObject(i);
            ColumnInfo info = ColumnInfo.fromJson(dataJo);
            fragment.columns.add(info);
          }
          // Reversing happens before setColumns and initColumnNav, so both see the reversed order.
          // For entries A, B, C, column 0 becomes C.
          Collections.reverse(fragment.columns);
          ColumnListManager.getInstance().setColumns(fragment.columns);
          fragment.initColumnNav();
          fragment.resetPaging();
        }
      } catch (JSONException e) {
        // Only JSONException is caught here, and such an error skips the navigation rebuild and
        // the paging reset.
        e.printStackTrace();
        Logger.warn("VideoFragment", "get getcolumn error");
      }
    }
  }
}

/*
 * Handles the reply to deleting watch records. Only when the reply's returncode is 0 are the
 * records given at construction removed from the fragment's items. The adapter then drops its
 * selection, takes the updated list and refreshes. The selected count and delete button follow the
 * adapter's selection, and edit mode ends.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class WatchRecordDeleteCallback implements HttpRequest.DataCallback {
  final WatchRecordFragment fragment;
  final ArrayList items;

  WatchRecordDeleteCallback(WatchRecordFragment fragment, ArrayList items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override
  public void onDataReturn(String data) {
    // 解析删除返回数据
    Logger.debug("WatchRecordFragment", "Dell History result" + data);
    try {
      JSONObject jo = new JSONObject(data);
      // optInt gives 0 when returncode is absent, so a reply without that field counts as success.
      int resultCode = jo.optInt("returncode");
      if (resultCode == 0) {
        fragment.items.removeAll(items);
        // clear check
        fragment.adapter.clearSelection();
        // reload data
        fragment.adapter.setRecords(fragment.items);
        fragment.adapter.notifyDataSetChanged();
        fragment.updateSelectedCount(fragment.adapter.getSelectedRecords().size());
        fragment.updateDeleteButton(fragment.adapter.getSelectedRecords().size());
        fragment.editing = false;
        fragment.updateEditMode();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailReturn(int returnCode, String errorMsg) {
    Logger.debug("WatchRecordFragment", "dell History resule" + returnCode + "," + errorMsg);
  }
}

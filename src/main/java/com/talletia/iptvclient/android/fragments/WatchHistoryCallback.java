/*
 * Fills the watch record list from the watch history reply. Success and failure both make the edit
 * layout clickable again and end the pull-to-refresh. On success it first clears items, then adds
 * one BookmarkItem per non-null parsed map. The first success creates and attaches the adapter,
 * and later replies only notify it.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.WatchRecordAdapter;
import com.talletia.iptvclient.common.program.BookmarkItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WatchHistoryCallback implements HttpRequest.DataCallback {
  final WatchRecordFragment fragment;

  WatchHistoryCallback(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDataReturn(String data) {
    Logger.debug("WatchRecordFragment", "onDataReturn: queryWatchHistoryList returndata=" + data);
    // items is cleared before parsing, so a reply with no entries leaves an empty list.
    fragment.items.clear();
    fragment.editLayout.setClickable(true);
    fragment.refreshing = true;
    fragment.refreshComplete = true;
    fragment.finishRefresh(fragment.refreshing);

    // parseList fills this list in place, and null entries are skipped below.
    List<Map<String, Object>> returnMap = new ArrayList<Map<String, Object>>();
    BookmarkItem.parseList(data, returnMap);

    if (returnMap != null) {
      Logger.debug("WatchRecordFragment", "returnMap size=" + returnMap.size());
      for (int i = 0; i < returnMap.size(); i++) {
        if (returnMap.get(i) != null) {
          BookmarkItem item = new BookmarkItem(returnMap.get(i));
          fragment.items.add(item);
        }
      }
    }

    if (fragment.adapter == null) {
      fragment.adapter = new WatchRecordAdapter(fragment, fragment.items);
      fragment.listView.setAdapter(fragment.adapter);
    } else {
      fragment.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onFailReturn(int returnCode, String errorMsg) {
    fragment.editLayout.setClickable(true);
    fragment.refreshing = true;
    fragment.refreshComplete = true;
    fragment.finishRefresh(fragment.refreshing);
    // On failure items keep their old contents, and the adapter exists only if an earlier reply
    // created it.
    if (fragment.adapter != null) {
      fragment.adapter.notifyDataSetChanged();
    }
    Logger.debug("WatchRecordFragment", "onDataReturn: queryWatchHistoryList returnCode="
            + returnCode + "errorMsg" + errorMsg);
  }
}

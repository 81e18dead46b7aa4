/*
 * Clears all filter selections and the shown filter summary, empties the video list, then reloads
 * page 1 of the selected column with an empty filter map.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import java.util.HashMap;

class VideoClearClickListener implements View.OnClickListener {
  final VideoFragment fragment;

  VideoClearClickListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.contentLoader.clearSelections();
    fragment.filterResult.setText("");
    fragment.filterResultLayout.setVisibility(View.GONE);
    fragment.videoList.clear();
    fragment.adapter.notifyDataSetChanged();
    // With no columns loaded there is nothing to reload, so the list just stays empty.
    if (fragment.columns.size() > 0) {
      fragment.pageNo = 1;
      HashMap map = new HashMap<>();
      fragment.loadPage(fragment.columns.get(fragment.selectedColumn).getColumnCode(), fragment.pageNo, map);
    }
  }
}

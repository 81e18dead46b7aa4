/*
 * Switches to the tapped column. It stores the column's index, hides the filter summary, empties
 * the video list and resets paging from page 1.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.ui.NormalHorizontalScrollView;

class VideoColumnSelectListener implements NormalHorizontalScrollView.OnColumnSelectedListener {
  final VideoFragment fragment;

  VideoColumnSelectListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onColumnSelected(int index) {
    fragment.selectedColumn = index;
    fragment.filterResult.setText("");
    fragment.filterResultLayout.setVisibility(View.GONE);
    fragment.videoList.clear();
    fragment.adapter.notifyDataSetChanged();
    // pageNo is set to 1 before resetPaging, which then runs with the new selectedColumn.
    fragment.pageNo = 1;
    fragment.resetPaging();
  }
}

/*
 * Loads the next page of programs when the list comes to rest at its bottom. onScroll sets
 * refreshing once the last row is visible in a non-empty list. onScrollStateChanged sets pending
 * while the list is dragged or flung. Once the list is idle with refreshing set and dataLoaded
 * false, it requests the next page for the selected day.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.AbsListView;

import com.talletia.androidsdk.log.Logger;

class TvonDemandScrollListener implements AbsListView.OnScrollListener {
  final TvonDemandFragment fragment;

  TvonDemandScrollListener(TvonDemandFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    switch (scrollState) {
      case SCROLL_STATE_FLING:
        // 滚动
        fragment.pending = true;
        break;
      case SCROLL_STATE_IDLE:
        // 停止
        fragment.pending = false;
        break;
      case SCROLL_STATE_TOUCH_SCROLL:
        // 拖动
        fragment.pending = true;
        break;
      default:
        break;
    }
    // refreshing is cleared after each idle check, so one reach of the bottom triggers at most one
    // request.
    if (!fragment.pending && fragment.refreshing && !fragment.dataLoaded) {
      // pageNo -1 means the last page has already been received.
      if (fragment.pageNo != -1 && (fragment.dayLabels != null && fragment.dayLabels.get(fragment.dayIndex) != null && fragment.dayLabels.get(fragment.dayAdapter.getSelectedPosition()) != null)) {
        Logger.debug("query", "at" + fragment.pageNo + "query");
        if (fragment.dayAdapter.getSelectedPosition() == 0) {
          fragment.todayFlag = "1";
        } else {
          fragment.todayFlag = "0";
        }
        fragment.requestPrograms(fragment.dayLabels.get(fragment.dayAdapter.getSelectedPosition()), fragment.pageNo, 100);
      }
      fragment.refreshing = false;
    }
  }

  @Override
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
      if (totalItemCount > 0) {
        fragment.refreshing = true;
      }
    }
  }
}

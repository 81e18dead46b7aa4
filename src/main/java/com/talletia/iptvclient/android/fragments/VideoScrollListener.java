/*
 * Loads the next video page when scrolling stops at the bottom. onScroll sets atBottom once the
 * last row is visible in a non-empty list. When the scroll state turns idle and no load is
 * running, it requests the next page of the selected column with the current filter and resets
 * atBottom.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.AbsListView;

class VideoScrollListener implements AbsListView.OnScrollListener {
  final VideoFragment fragment;

  VideoScrollListener(VideoFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        // 滚动
        fragment.refreshing = true;
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        // 停止
        fragment.refreshing = false;
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        // 拖动
        fragment.refreshing = true;
        break;
      default:
        break;
    }
    if (!fragment.refreshing) {
      if (fragment.atBottom && !fragment.loading) {
        // pageNo -1 means there are no more pages, and an empty column list leaves no column to
        // index.
        if (fragment.pageNo != -1 && fragment.columns.size() > 0) {
          fragment.loadPage(fragment.columns.get(fragment.selectedColumn).getColumnCode(), fragment.pageNo, fragment.pageFilter);
        }
        fragment.atBottom = false;
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
      if (totalItemCount > 0) {
        fragment.atBottom = true;
      }
    }
  }
}

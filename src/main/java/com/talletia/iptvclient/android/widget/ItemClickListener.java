/*
 * Handles clicks on one tab item. Clicking the current tab reports a reselect to the bar's
 * listener. Clicking a different tab reports selected and unselected, then moves the selected
 * state and currentPosition from the old tab to this one.
 */
package com.talletia.iptvclient.android.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
  final BottomBar bar;
  final TabItemView item;

  ItemClickListener(BottomBar bar, TabItemView item) {
    this.bar = bar;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    if (bar.tabSelectedListener != null) {
      int position = item.getPosition();
      if (bar.currentPosition == position) {
        bar.tabSelectedListener.onTabReselected(position);
      } else {
        bar.tabSelectedListener.onTabSelected(position, bar.currentPosition);
        item.setSelected(true);
        // 设置上一个被点击的Item选中状态为不被选中
        bar.tabSelectedListener.onTabUnselected(bar.currentPosition);
        // This must run before currentPosition is overwritten, or it would deselect the new tab
        // instead of the old one.
        bar.tabContainer.getChildAt(bar.currentPosition).setSelected(false);
        bar.currentPosition = position;
      }
    }
  }
}

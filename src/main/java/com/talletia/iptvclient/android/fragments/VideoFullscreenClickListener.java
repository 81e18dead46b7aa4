/*
 * Opens the filter popup when one exists. Its confirm button is highlighted only while the filter
 * summary is visible, then the popup is shown at the bottom and the window is dimmed to alpha 0.5.
 * Without a popup, the selected column's code is queried instead.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

class VideoFullscreenClickListener implements View.OnClickListener {
  final VideoFragment fragment;

  VideoFullscreenClickListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.contentLoader != null) {
      if (fragment.filterResultLayout.getVisibility() == View.VISIBLE) {
        fragment.contentLoader.setConfirmButtonHighlighted(true);
      } else {
        fragment.contentLoader.setConfirmButtonHighlighted(false);
      }
    }
    if (fragment.contentLoader == null) {
      // The bounds check keeps get from throwing while columns is empty.
      if (fragment.selectedColumn < fragment.columns.size()) {
        String columnCode = fragment.columns.get(fragment.selectedColumn).getColumnCode();
        if (!TextUtils.isEmpty(columnCode)) {
          fragment.queryColumn(columnCode);
        }
      }
    } else {
      fragment.contentLoader.showAtBottom(fragment.getView());
      WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
      lp.alpha = 0.5f;
      fragment.getActivity().getWindow().setAttributes(lp);
    }
  }
}

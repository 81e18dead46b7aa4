/*
 * Asks for delete confirmation only when an adapter exists and at least one record is selected;
 * otherwise the click does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class WatchRecordDeleteClickListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordDeleteClickListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.adapter != null && fragment.adapter.getSelectedRecords().size() != 0) {
      fragment.confirmDelete();
    }
  }
}

/*
 * Leaves edit mode on cancel. It clears editing, updates the edit UI and, when an adapter exists,
 * calls clearRecords on it.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class WatchRecordCancelSelectListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordCancelSelectListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.editing = false;
    fragment.updateEditMode();
    if (fragment.adapter != null) {
      fragment.adapter.clearRecords();
    }
  }
}

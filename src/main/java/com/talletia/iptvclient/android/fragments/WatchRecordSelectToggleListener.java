/*
 * Flips allSelected on each click. When it becomes true, the label shows the select-none text and
 * the adapter reloads its records. When it becomes false, the label returns to select-all and the
 * adapter clears them. The delete button follows the new selection count, and the label changes
 * even with no adapter.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class WatchRecordSelectToggleListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordSelectToggleListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.allSelected = !fragment.allSelected;
    if (fragment.allSelected) {
      fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_null));
      if (fragment.adapter != null) {
        fragment.adapter.reloadRecords();
        fragment.updateDeleteButton(fragment.adapter.getSelectedRecords().size());
      }
    } else {
      fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_all));
      if (fragment.adapter != null) {
        fragment.adapter.clearRecords();
        fragment.updateDeleteButton(fragment.adapter.getSelectedRecords().size());
      }
    }
  }
}

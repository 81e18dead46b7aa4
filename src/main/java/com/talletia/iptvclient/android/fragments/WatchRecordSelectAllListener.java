/*
 * With a non-empty record list, enters edit mode, sets allSelected to false with the select-all
 * label, clears the adapter's records and updates the delete button from the selection count. A
 * null or empty list makes the click do nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class WatchRecordSelectAllListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordSelectAllListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.items != null && fragment.items.size() > 0) {
      fragment.editing = true;
      fragment.updateEditMode();

      fragment.allSelected = false;
      fragment.selectAllText.setText(fragment.getResources().getString(R.string.favorite_select_all));

      if (fragment.adapter != null) {
        fragment.adapter.clearRecords();
        fragment.updateDeleteButton(fragment.adapter.getSelectedRecords().size());
      }
    }
  }
}

/*
 * Toggles edit mode on each click, then refreshes the edit UI to match the new state.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class WatchRecordEditClickListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordEditClickListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.editing = !fragment.editing; fragment.updateEditMode();
  }
}

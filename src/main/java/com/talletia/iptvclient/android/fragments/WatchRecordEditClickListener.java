package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Side-menu button of the title bar: opens the host's side menu.
 */
class WatchRecordEditClickListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordEditClickListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.activity.openMenu();
  }
}

package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Opens the terms page unless isOperateLimited returns true.
 */
class SettingDownloadClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingDownloadClickListener(SettingFragment paramSettingFragment) {
    this.fragment = paramSettingFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    if (!fragment.isOperateLimited())
      fragment.openTc(); 
  }
}

package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingExpandClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingExpandClickListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public void onClick(View view) {
    // When the size text is hidden, the clear row is disabled instead of showing
    // the dialog.
    if (fragment.cacheSizeText.getVisibility() == View.GONE) {
      fragment.clearStorageLayout.setEnabled(false);
    } else {
      fragment.showClearCacheDialog();
    } 
  }
}

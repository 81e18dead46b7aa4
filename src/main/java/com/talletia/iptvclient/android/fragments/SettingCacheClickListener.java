package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Opens the FAQ page unless isOperateLimited returns true.
 */
class SettingCacheClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingCacheClickListener(SettingFragment paramSettingFragment) {
    this.fragment = paramSettingFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    if (!fragment.isOperateLimited())
      fragment.openFaq(); 
  }
}

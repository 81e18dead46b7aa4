package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Opens the about page unless isOperateLimited returns true.
 */
class SettingClearClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingClearClickListener(SettingFragment paramSettingFragment) {
    this.fragment = paramSettingFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    if (!fragment.isOperateLimited())
      fragment.openAbout(); 
  }
}

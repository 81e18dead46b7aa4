package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Opens version update with "AboutFragmentHD" unless isOperateLimited returns true.
 */
class SettingAboutClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingAboutClickListener(SettingFragment paramSettingFragment) {
    this.fragment = paramSettingFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    if (!fragment.isOperateLimited())
      fragment.openVersionUpdate("AboutFragmentHD"); 
  }
}

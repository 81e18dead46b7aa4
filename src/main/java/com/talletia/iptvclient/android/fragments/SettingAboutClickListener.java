/*
 * On click, opens version-update content for "AboutFragmentHD" through SettingFragment, unless
 * fragment.isOperateLimited() returns true.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingAboutClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingAboutClickListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (!fragment.isOperateLimited())
      fragment.openVersionUpdate("AboutFragmentHD"); 
  }
}

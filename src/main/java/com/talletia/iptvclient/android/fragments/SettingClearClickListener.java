/*
 * Click handler that calls SettingFragment.openAbout(), skipping the click when
 * fragment.isOperateLimited() returns true.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingClearClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingClearClickListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (!fragment.isOperateLimited())
      fragment.openAbout(); 
  }
}

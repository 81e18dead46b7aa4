/*
 * Click handler that calls SettingFragment.openFaq(), skipping the click when
 * fragment.isOperateLimited() returns true.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingCacheClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingCacheClickListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (!fragment.isOperateLimited())
      fragment.openFaq(); 
  }
}

/*
 * Click handler that calls SettingFragment.openTc(), skipping the click when
 * fragment.isOperateLimited() returns true.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingDownloadClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingDownloadClickListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (!fragment.isOperateLimited())
      fragment.openTc(); 
  }
}

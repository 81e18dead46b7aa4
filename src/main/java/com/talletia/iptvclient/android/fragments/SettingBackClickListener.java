/*
 * Sends every click straight to SettingFragment.goBack(), with no isOperateLimited check.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingBackClickListener(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public void onClick(View view) {
    fragment.goBack();
  }
}

package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Back button. It calls goBack unconditionally.
 */
class SettingBackClickListener implements View.OnClickListener {
  final SettingFragment fragment;
  
  SettingBackClickListener(SettingFragment paramSettingFragment) {
    this.fragment = paramSettingFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    fragment.goBack();
  }
}

package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Back button. It calls goBack unconditionally.
 */
class SettingsBackClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  SettingsBackClickListener(SettingsFragment paramSettingsFragment) {
    this.fragment = paramSettingsFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    fragment.goBack();
  }
}

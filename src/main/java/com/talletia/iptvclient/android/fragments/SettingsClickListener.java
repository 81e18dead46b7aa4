package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Any click opens page 1 through openPage.
 */
class SettingsClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  SettingsClickListener(SettingsFragment paramSettingsFragment) {
    this.fragment = paramSettingsFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    fragment.openPage(1);
  }
}

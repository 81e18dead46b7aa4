/*
 * Opens page 1 through SettingsFragment.openPage on every click.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  SettingsClickListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onClick(View view) {
    fragment.openPage(1);
  }
}

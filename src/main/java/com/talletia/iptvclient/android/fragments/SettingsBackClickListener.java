/*
 * Sends each click straight to SettingsFragment.goBack(), with no throttling or state checks.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  SettingsBackClickListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onClick(View view) {
    fragment.goBack();
  }
}

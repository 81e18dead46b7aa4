/*
 * Flips the enabled flag of fragment.config on click, keeps toggleView's checked state equal to
 * it, then reports the new value to fragment.listener when one is set.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SettingsCheckToggleListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  SettingsCheckToggleListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onClick(View view) {
    // config, not the view, decides the direction: enabled true leads to false, and false leads to
    // true.
    if (fragment.config.isEnabled()) {
      fragment.toggleView.setChecked(false);
      fragment.config.setEnabled(false);
      if (fragment.listener != null)
        fragment.listener.onStateChanged(false); 
    } else {
      fragment.toggleView.setChecked(true);
      fragment.config.setEnabled(true);
      if (fragment.listener != null)
        fragment.listener.onStateChanged(true); 
    } 
  }
}

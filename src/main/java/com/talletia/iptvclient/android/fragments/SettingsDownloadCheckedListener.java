/*
 * Stores the download check box in DownloadSettings with an inverted code, 0 when checked and 1
 * when unchecked, matching the auto-download listener's mapping.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.CompoundButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class SettingsDownloadCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment fragment;
  
  SettingsDownloadCheckedListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      DownloadSettings.getInstance().setDownloadEnabled(0);
    } else {
      DownloadSettings.getInstance().setDownloadEnabled(1);
    } 
  }
}

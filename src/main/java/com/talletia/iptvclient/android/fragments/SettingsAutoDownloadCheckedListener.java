/*
 * Writes the auto-download check box into DownloadSettings with an inverted code: checked stores 0
 * and unchecked stores 1, the same 0-means-ticked pairing the 2G/3G check box uses.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.CompoundButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class SettingsAutoDownloadCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsFragment fragment;
  
  SettingsAutoDownloadCheckedListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      DownloadSettings.getInstance().setAutoDownloadEnabled(0);
    } else {
      DownloadSettings.getInstance().setAutoDownloadEnabled(1);
    } 
  }
}

/*
 * Positive-button handler that stores storage path 0 and then asks the settings fragment to
 * refreshStoragePath; the write comes first, before the refresh.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class SettingsStoragePathInternalConfirmListener implements DialogInterface.OnClickListener {
  final SettingsStoragePathClickListener clickListener;
  
  SettingsStoragePathInternalConfirmListener(SettingsStoragePathClickListener settingsStoragePathClickListener) {
    this.clickListener = settingsStoragePathClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DownloadSettings.getInstance().setStoragePath(0);
    clickListener.fragment.refreshStoragePath();
  }
}

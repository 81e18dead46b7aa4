/*
 * Positive-button handler that stores storage path 1 and then calls refreshStoragePath on the
 * settings fragment, so the setting is written before the screen is refreshed.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class SettingsStoragePathExternalConfirmListener implements DialogInterface.OnClickListener {
  final SettingsStoragePathExternalClickListener clickListener;
  
  SettingsStoragePathExternalConfirmListener(SettingsStoragePathExternalClickListener settingsStoragePathExternalClickListener) {
    this.clickListener = settingsStoragePathExternalClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DownloadSettings.getInstance().setStoragePath(1);
    clickListener.fragment.refreshStoragePath();
  }
}

/*
 * Asks for confirmation before switching the download storage path to 0 from the settings screen;
 * when the stored path is already 0, the click does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class SettingsStoragePathClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  SettingsStoragePathClickListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (DownloadSettings.getInstance().getStoragePath() != 0) {
      AlertDialog.Builder builder = (new AlertDialog.Builder(fragment.getActivity())).setTitle(R.string.change_confirm).setMessage(R.string.switch_storage_path_confirm).setIcon(com.talletia.androidsdk.ui.R.drawable.ic_launcher);
      builder = builder.setPositiveButton(R.string.confirm, new SettingsStoragePathInternalConfirmListener(this));
      // Cancel has no listener, so backing out leaves the path and the screen as they were; only
      // SettingsStoragePathInternalConfirmListener writes path 0.
      builder.setNegativeButton(R.string.common_cancel, null).create().show();
    } 
  }
}

/*
 * On SettingStoragePathFragment, asks for confirmation before moving downloads to storage path 1;
 * nothing happens when path 1 is already stored.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class StoragePathExternalClickListener implements View.OnClickListener {
  final SettingStoragePathFragment fragment;
  
  StoragePathExternalClickListener(SettingStoragePathFragment settingStoragePathFragment) {
    this.fragment = settingStoragePathFragment;
  }
  
  @Override
  public void onClick(View view) {
    if (DownloadSettings.getInstance().getStoragePath() != 1) {
      AlertDialog.Builder builder = (new AlertDialog.Builder(fragment.getActivity())).setTitle(R.string.change_confirm).setMessage(R.string.switch_storage_path_confirm).setIcon(com.talletia.androidsdk.ui.R.drawable.ic_launcher);
      // Cancel passes a null listener, so only confirming writes the path, through
      // StoragePathExternalConfirmListener, which also refreshes the selected icon.
      builder = builder.setPositiveButton(R.string.confirm, new StoragePathExternalConfirmListener(this));
      builder.setNegativeButton(R.string.common_cancel, null).create().show();
    } 
  }
}

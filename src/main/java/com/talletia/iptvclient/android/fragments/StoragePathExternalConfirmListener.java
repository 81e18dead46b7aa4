/*
 * Confirm handler for the storage path screen: it stores path 1 in DownloadSettings, then calls
 * refreshSelectedIcon so the highlighted option follows the stored value.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class StoragePathExternalConfirmListener implements DialogInterface.OnClickListener {
  final StoragePathExternalClickListener clickListener;
  
  StoragePathExternalConfirmListener(StoragePathExternalClickListener storagePathExternalClickListener) {
    this.clickListener = storagePathExternalClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DownloadSettings.getInstance().setStoragePath(1);
    clickListener.fragment.refreshSelectedIcon();
  }
}

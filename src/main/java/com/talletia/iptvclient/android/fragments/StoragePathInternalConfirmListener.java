/*
 * Confirm handler for the storage path screen: it stores path 0 in DownloadSettings, then calls
 * refreshSelectedIcon, keeping the shown choice in step with the stored one.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class StoragePathInternalConfirmListener implements DialogInterface.OnClickListener {
  final StoragePathInternalClickListener clickListener;
  
  StoragePathInternalConfirmListener(StoragePathInternalClickListener storagePathInternalClickListener) {
    this.clickListener = storagePathInternalClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DownloadSettings.getInstance().setStoragePath(0);
    clickListener.fragment.refreshSelectedIcon();
  }
}

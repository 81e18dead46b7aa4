/*
 * Confirm handler that stores storage path 3 in DownloadSettings and then refreshes the selected
 * icon on the storage path screen.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class StoragePathUsbConfirmListener implements DialogInterface.OnClickListener {
  final StoragePathUsbClickListener clickListener;
  
  StoragePathUsbConfirmListener(StoragePathUsbClickListener storagePathUsbClickListener) {
    this.clickListener = storagePathUsbClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DownloadSettings.getInstance().setStoragePath(3);
    clickListener.fragment.refreshSelectedIcon();
  }
}

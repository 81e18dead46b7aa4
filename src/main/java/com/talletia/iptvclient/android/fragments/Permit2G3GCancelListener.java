/*
 * Negative-button handler for the confirmation dialog raised by Permit2G3GClickListener: it
 * unticks the fragment's permit check box and stores network permit 1 in DownloadSettings.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class Permit2G3GCancelListener implements DialogInterface.OnClickListener {
  final Permit2G3GClickListener clickListener;
  
  Permit2G3GCancelListener(Permit2G3GClickListener permit2G3GClickListener) {
    this.clickListener = permit2G3GClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    clickListener.fragment.permitCheckBox.setChecked(false);
    DownloadSettings.getInstance().setNetworkPermit(1);
  }
}

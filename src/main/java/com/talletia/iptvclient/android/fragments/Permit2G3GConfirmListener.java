/*
 * Positive-button handler for that dialog: it ticks the permit check box and stores network permit
 * 0, the value Permit2G3GClickListener treats as the ticked state on its next click.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class Permit2G3GConfirmListener implements DialogInterface.OnClickListener {
  final Permit2G3GClickListener clickListener;
  
  Permit2G3GConfirmListener(Permit2G3GClickListener permit2G3GClickListener) {
    this.clickListener = permit2G3GClickListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    clickListener.fragment.permitCheckBox.setChecked(true);
    DownloadSettings.getInstance().setNetworkPermit(0);
  }
}

/*
 * Positive-button handler for the same dialog: it leaves the switch off and stores network permit
 * 0, so on this screen 0 pairs with an unchecked switch and 1 with a checked one.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class Permit2G3GSwitchConfirmListener implements DialogInterface.OnClickListener {
  final Permit2G3GSwitchListener clickListener;
  
  Permit2G3GSwitchConfirmListener(Permit2G3GSwitchListener permit2G3GSwitchListener) {
    this.clickListener = permit2G3GSwitchListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    clickListener.fragment.permitSwitch.setChecked(false);
    DownloadSettings.getInstance().setNetworkPermit(0);
  }
}

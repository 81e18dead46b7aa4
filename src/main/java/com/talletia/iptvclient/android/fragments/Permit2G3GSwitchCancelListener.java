/*
 * Negative-button handler for the dialog shown when the 2G/3G switch is turned off: it flips the
 * switch back on and keeps network permit 1, undoing the user's change.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class Permit2G3GSwitchCancelListener implements DialogInterface.OnClickListener {
  final Permit2G3GSwitchListener clickListener;
  
  Permit2G3GSwitchCancelListener(Permit2G3GSwitchListener permit2G3GSwitchListener) {
    this.clickListener = permit2G3GSwitchListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    clickListener.fragment.permitSwitch.setChecked(true);
    DownloadSettings.getInstance().setNetworkPermit(1);
  }
}

/*
 * Handles clicks on the settings check box for downloading over 2G/3G, and decides by
 * DownloadSettings' network permit rather than by the box's own state.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class Permit2G3GClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  
  Permit2G3GClickListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onClick(View view) {
    // Permit 0 is turned off at once, with no dialog: the box is unticked and the permit becomes
    // 1.
    if (DownloadSettings.getInstance().getNetworkPermit() == 0) {
      fragment.permitCheckBox.setChecked(false);
      DownloadSettings.getInstance().setNetworkPermit(1);
    } else {
      // Any other permit value asks first; the listener of the chosen button, not this method,
      // writes the new state.
      AlertDialog.Builder builder = (new AlertDialog.Builder(fragment.getActivity())).setTitle(R.string.change_confirm).setMessage(R.string.permit_2G_3G_network_download_confirm).setIcon(com.talletia.androidsdk.ui.R.drawable.ic_launcher);
      builder = builder.setPositiveButton(R.string.confirm, new Permit2G3GConfirmListener(this));
      builder = builder.setNegativeButton(R.string.common_cancel, new Permit2G3GCancelListener(this));
      builder.create().show();
    } 
  }
}

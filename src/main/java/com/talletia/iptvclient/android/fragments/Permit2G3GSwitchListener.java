/*
 * Reacts to the settings screen's ShSwitchView for 2G/3G downloads: turning it on writes permit 1
 * at once, while turning it off only opens a confirmation dialog whose two listeners decide the
 * final switch state and permit.
 */
package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.ui.ShSwitchView;

class Permit2G3GSwitchListener implements ShSwitchView.SwitchListener {
  final SettingsFragment fragment;
  
  Permit2G3GSwitchListener(SettingsFragment settingsFragment) {
    this.fragment = settingsFragment;
  }
  
  @Override
  public void onSwitchChanged(boolean isChecked) {
    if (isChecked) {
      DownloadSettings.getInstance().setNetworkPermit(1);
    } else {
      CommonDialog commonDialog = new CommonDialog(fragment.getActivity());
      // The dialog can't be dismissed by touching outside or by pressing back, so the user must
      // pick one of the two buttons, and each of them sets both the switch and the permit.
      commonDialog.setCanceledOnTouchOutside(false);
      commonDialog.setCancelable(false);
      commonDialog.setTitle(R.string.change_confirm);
      commonDialog.setMessageId(R.string.permit_2G_3G_network_download_confirm);
      commonDialog.setPositiveButton(R.string.confirm, new Permit2G3GSwitchConfirmListener(this));
      commonDialog.setNegativeButton(R.string.common_cancel, new Permit2G3GSwitchCancelListener(this));
      commonDialog.show();
    } 
  }
}

/*
 * Click handler for the network-download switch in the download settings fragment. It toggles the
 * DownloadSettings network mode between 0, shown with the switch checked, and 1, shown with it
 * unchecked. Turning it off happens at once, while turning it on goes through a confirmation
 * dialog.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class NetworkSwitchClickListener implements View.OnClickListener {
    final DownloadSetFragmentHD fragment;

    NetworkSwitchClickListener(DownloadSetFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (DownloadSettings.getInstance().getNetworkMode() == 0) {
            fragment.netSwitch.setChecked(false);
            DownloadSettings.getInstance().setNetworkMode(1);
        } else {
            // Until one of the dialog buttons is pressed, neither the switch nor the stored mode
            // is changed. The two button listeners share this instance to reach the fragment.
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.change_confirm)
                    .setMessage(R.string.permit_2G_3G_network_download_confirm)
                    .setIcon(com.talletia.androidsdk.ui.R.drawable.ic_launcher)
                    .setPositiveButton(R.string.confirm, new NetworkConfirmListener(this))
                    .setNegativeButton(R.string.common_cancel, new NetworkCancelListener(this))
                    .create().show();
        }
    }
}

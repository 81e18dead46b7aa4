/*
 * Negative-button handler for the mobile-network download confirmation. It unchecks the network
 * switch and stores network mode 1, the same state a click produces when the mode is 0.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class NetworkCancelListener implements DialogInterface.OnClickListener {
    final NetworkSwitchClickListener owner;

    NetworkCancelListener(NetworkSwitchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.netSwitch.setChecked(false);
        DownloadSettings.getInstance().setNetworkMode(1);
    }
}

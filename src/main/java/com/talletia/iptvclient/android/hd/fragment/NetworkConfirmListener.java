/*
 * Positive-button handler for the mobile-network download confirmation. It checks the network
 * switch and stores network mode 0, so the next switch click turns it off without asking.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class NetworkConfirmListener implements DialogInterface.OnClickListener {
    final NetworkSwitchClickListener owner;

    NetworkConfirmListener(NetworkSwitchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.netSwitch.setChecked(true);
        DownloadSettings.getInstance().setNetworkMode(0);
    }
}

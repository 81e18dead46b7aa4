/*
 * Positive-button handler for the dialog that CellularDownloadSwitchListener shows when its switch
 * is turned off, and it accepts that change.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class CellularConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final CellularDownloadSwitchListener parent;

    CellularConfirmListener(CellularDownloadSwitchListener cellularDownloadSwitchListener)
    {
        parent = cellularDownloadSwitchListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Keeps the switch off and stores 0, the only place in these files that stores 0 for
        // mobile network download.
        parent.fragment.floatViewSwitch.setOn(false);
        DownloadSettings.getInstance().setMobileNetworkDownload(0);
    }
}

/*
 * Negative-button handler for the dialog that CellularDownloadSwitchListener shows when its switch
 * is turned off, and it undoes that change.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class CellularCancelListener implements android.content.DialogInterface.OnClickListener
{
    final CellularDownloadSwitchListener parent;

    CellularCancelListener(CellularDownloadSwitchListener cellularDownloadSwitchListener)
    {
        parent = cellularDownloadSwitchListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Turns the switch back on and stores mobile network download as 1. That is the same value
        // the switch listener stores when the switch is opened, so the switch and the setting stay
        // in step.
        parent.fragment.floatViewSwitch.setOn(true);
        DownloadSettings.getInstance().setMobileNetworkDownload(1);
    }
}

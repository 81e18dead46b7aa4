/*
 * Confirm-button handler for the dialog from ExternalStorageSwitchClickListener. It reaches the
 * storage fragment's two path indicators through parent.fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ExternalStorageSwitchConfirmListener implements android.content.DialogInterface.OnClickListener
{
    /**
     * Held only to reach parent.fragment when the button is pressed.
     */
    final ExternalStorageSwitchClickListener parent;

    ExternalStorageSwitchConfirmListener(ExternalStorageSwitchClickListener externalStorageSwitchClickListener)
    {
        parent = externalStorageSwitchClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Stores path 1 and swaps the indicators. The hidden indicator is INVISIBLE, so it keeps
        // its layout space.
        DownloadSettings.getInstance().setStoragePath(1);
        parent.fragment.internalPathIndicator.setVisibility(View.INVISIBLE);
        parent.fragment.externalPathIndicator.setVisibility(View.VISIBLE);
    }
}

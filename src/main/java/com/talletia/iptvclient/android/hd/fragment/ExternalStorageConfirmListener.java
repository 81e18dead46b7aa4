/*
 * Positive-button handler for the AlertDialog from ExternalStoragePathClickListener. It stores
 * storage path 1, then has DownloadSetFragmentHD redraw its settings.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ExternalStorageConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final ExternalStoragePathClickListener parent;

    ExternalStorageConfirmListener(ExternalStoragePathClickListener externalStoragePathClickListener)
    {
        parent = externalStoragePathClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        DownloadSettings.getInstance().setStoragePath(1);
        // Runs after the store, so refreshSettingState sees the new path.
        parent.fragment.refreshSettingState();
    }
}

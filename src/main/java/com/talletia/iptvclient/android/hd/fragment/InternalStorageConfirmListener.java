/*
 * Positive-button handler for the AlertDialog from InternalStoragePathClickListener. It stores
 * storage path 0, then has DownloadSetFragmentHD redraw its settings.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class InternalStorageConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final InternalStoragePathClickListener parent;

    InternalStorageConfirmListener(InternalStoragePathClickListener internalStoragePathClickListener)
    {
        parent = internalStoragePathClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        DownloadSettings.getInstance().setStoragePath(0);
        // Runs after the store, so refreshSettingState sees the new path.
        parent.fragment.refreshSettingState();
    }
}

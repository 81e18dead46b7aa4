package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class InternalStorageSwitchConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final InternalStorageSwitchClickListener parent;

    InternalStorageSwitchConfirmListener(InternalStorageSwitchClickListener internalStorageSwitchClickListener)
    {
        parent = internalStorageSwitchClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Stores path 0 and sets the indicators directly. The hidden indicator is INVISIBLE, so
        // it keeps its layout space.
        DownloadSettings.getInstance().setStoragePath(0);
        parent.fragment.internalPathIndicator.setVisibility(View.VISIBLE);
        parent.fragment.externalPathIndicator.setVisibility(View.INVISIBLE);
    }

}

package com.talletia.iptvclient.android;

import android.view.View;

class RemoteCtrlShowInputListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteCtrlShowInputListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    /**
     * Number mode, mirroring the panel listener; the four views must stay consistent with each
     * other.
     */
    public void onClick( View v )
    {
        this.activity.keyModeButton.setVisibility( View.VISIBLE );
        this.activity.numModeButton.setVisibility( View.GONE );
        this.activity.keyModeLayout.setVisibility( View.GONE );
        this.activity.numModeLayout.setVisibility( View.VISIBLE );
    }
}

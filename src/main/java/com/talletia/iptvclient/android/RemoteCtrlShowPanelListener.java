package com.talletia.iptvclient.android;

import android.view.View;

/**
 * 展示按键面板监听
 */
class RemoteCtrlShowPanelListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteCtrlShowPanelListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    /**
     * Key mode: the number-mode button and key layout show, and the other two hide. The input
     * animation listeners read these buttons to know the mode.
     */
    public void onClick( View v )
    {
        this.activity.keyModeButton.setVisibility( View.GONE );
        this.activity.numModeButton.setVisibility( View.VISIBLE );
        this.activity.keyModeLayout.setVisibility( View.VISIBLE );
        this.activity.numModeLayout.setVisibility( View.GONE );
    }
}

package com.talletia.iptvclient.android;

class RemoteCtrlRetryRunnable implements Runnable
{
    final RemoteCtrlNewActivity activity;

    RemoteCtrlRetryRunnable( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void run()
    {
        // Rebinds only when the controller is not already showing.
        if ( !this.activity.controller.isShowing() )
            this.activity.rebindController();
    }
}

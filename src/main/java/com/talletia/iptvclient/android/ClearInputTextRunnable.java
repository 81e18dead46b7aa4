/*
 * Runnable that empties the remote control activity's number display text when a handler or thread
 * runs it.
 */
package com.talletia.iptvclient.android;

class ClearInputTextRunnable implements Runnable
{
    final RemoteCtrlNewActivity activity;

    ClearInputTextRunnable( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void run()
    {
        this.activity.numShowText.setText( "" );
    }
}

/*
 * Timer task that stops the capture activity's timers and, if a decoder exists, posts a preview
 * restart to the UI thread.
 */
package com.talletia.iptvclient.android;

import java.util.TimerTask;

class CaptureScanTimerTask extends TimerTask
{
    final CaptureActivity activity;

    CaptureScanTimerTask( CaptureActivity activity )
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.cancelTimers();
        if ( this.activity.decoder != null )
            this.activity.runOnUiThread( new RestartPreviewRunnable( this ) );
    }
}

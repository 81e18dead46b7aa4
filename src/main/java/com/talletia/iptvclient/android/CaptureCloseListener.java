/*
 * Click handler that closes the capture screen by finishing its activity when the attached view is
 * tapped.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class CaptureCloseListener implements View.OnClickListener
{
    final CaptureActivity activity;

    CaptureCloseListener( CaptureActivity captureActivity )
    {
        this.activity = captureActivity;
    }
    
    public void onClick( View view )
    {
        this.activity.finish();
    }
}

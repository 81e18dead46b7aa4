package com.talletia.iptvclient.android;

import android.os.Handler;
import android.view.View;

/**
 * 
 * 堆窗底部按钮点击事件监听
 */
class DelayedDismissClickListener implements View.OnClickListener
{
    final DeviceChooserDialog host;

    DelayedDismissClickListener( DeviceChooserDialog chooserDialog )
    {
        this.host = chooserDialog;
    }

    /**
     * Dismissal is posted 100 ms later on this thread's looper, not done inside the click.
     */
    public void onClick( View v )
    {
        new Handler().postDelayed( new DelayedDismissTask( this ), 100L );
    }
}

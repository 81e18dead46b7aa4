package com.talletia.iptvclient.android;

import android.os.Handler;
import android.os.Message;

class SplashStartHandler extends Handler
{
    final Splashscreen activity;

    SplashStartHandler( Splashscreen splashscreen )
    {
        this.activity = splashscreen;
    }

    /**
     * Any message starts the next activity and closes the splash, whatever its code.
     */
    public void handleMessage( Message message )
    {
        super.handleMessage( message );
        this.activity.startActivity( this.activity.nextIntent );
        this.activity.finish();
    }
}

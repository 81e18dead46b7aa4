package com.talletia.iptvclient.android;

import android.os.Handler;
import android.os.Message;

class DeviceChooserHandler extends Handler
{
    final DeviceChooserDialog host;

    DeviceChooserHandler( DeviceChooserDialog chooserDialog )
    {
        this.host = chooserDialog;
    }

    public void handleMessage( Message message )
    {
        // No message code is handled here; every message goes to the base Handler.
        switch ( message.what )
        {
        default:
            super.handleMessage( message );
            return;
        }
    }
}

package com.talletia.iptvclient.android;

import android.os.Handler;
import android.os.Message;

class DeviceChooserHandler extends Handler
{
    final DeviceChooserDialog host;

    DeviceChooserHandler( DeviceChooserDialog paramDeviceChooserDialog )
    {
        this.host = paramDeviceChooserDialog;
    }

    public void handleMessage( Message paramMessage )
    {
        // No message code is handled here; every message goes to the base Handler.
        switch ( paramMessage.what )
        {
        default:
            super.handleMessage( paramMessage );
            return;
        }
    }
}

package com.talletia.iptvclient.android;

import android.os.Message;

class DeviceListRefreshTask implements Runnable
{
    final DlnaDeviceEventListener listener;

    DeviceListRefreshTask( DlnaDeviceEventListener eventListener )
    {
        this.listener = eventListener;
    }

    /**
     * Sends message code 1 to the dialog's message handler, then tells the adapter the list
     * changed.
     */
    public void run()
    {
        Message message = new Message();
        message.what = 1;
        listener.host.messageHandler.sendMessage( message );
        this.listener.host.deviceAdapter.notifyDataSetChanged();
    }
}

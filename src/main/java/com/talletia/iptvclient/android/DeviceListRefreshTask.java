package com.talletia.iptvclient.android;

import android.os.Message;

class DeviceListRefreshTask implements Runnable
{
    final DlnaDeviceEventListener listener;

    DeviceListRefreshTask( DlnaDeviceEventListener paramDlnaDeviceEventListener )
    {
        this.listener = paramDlnaDeviceEventListener;
    }

    /**
     * Sends message code 1 to the dialog's message handler, then tells the adapter the list
     * changed.
     */
    public void run()
    {
        Message localMessage = new Message();
        localMessage.what = 1;
        listener.host.messageHandler.sendMessage( localMessage );
        this.listener.host.deviceAdapter.notifyDataSetChanged();
    }
}

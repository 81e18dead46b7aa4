package com.talletia.iptvclient.android;

import java.util.Iterator;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 
 * 发现新设备事件
 */
class DlnaDeviceEventListener implements DeviceManager.DeviceListener
{
    final DeviceChooserDialog host;

    DlnaDeviceEventListener( DeviceChooserDialog paramDeviceChooserDialog )
    {
        this.host = paramDeviceChooserDialog;
    }

    public void onDlnaEvent( DLNAEvent paramDLNAEvent )
    {
        // Any non-null event ends searching and stops the search timer, even events other than
        // online or offline.
        if ( paramDLNAEvent != null )
        {
            this.host.isSearching = false;
            if ( this.host.searchTimer != null )
            {
                this.host.searchTimer.cancel();
                this.host.searchTimer.purge();
                this.host.searchTimer = null;
            }
            Logger.debug( this.host.tag, "dlna event [" + paramDLNAEvent.getEvent() + "]" );
            String str = paramDLNAEvent.getEvent();
            if ( ( "dlna.device.online".equals( str ) ) || ( "dlna.device.offline".equals( str ) ) )
            {
                // The list is rebuilt from DeviceManager on each online or offline event, skipping
                // null devices.
                this.host.deviceList.clear();
                Iterator<Device> localIterator = DeviceManager.getInstance().getDevices().iterator();
                while ( localIterator.hasNext() )
                {
                    Device localDevice = localIterator.next();
                    if ( localDevice == null )
                        continue;
                    this.host.deviceList.add( localDevice );
                }
                if ( DeviceChooserDialog.deviceChangeListener != null )
                {
                    DeviceChooserDialog.deviceChangeListener.onDeviceChanged();
                }
                // The adapter refresh runs 500 ms later on the dialog's handler, after listeners
                // are told.
                this.host.handler.postDelayed( new DeviceListRefreshTask( this ), 500L );
            }
        }
    }
}

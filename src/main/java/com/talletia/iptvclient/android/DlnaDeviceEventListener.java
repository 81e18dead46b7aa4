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

    DlnaDeviceEventListener( DeviceChooserDialog chooserDialog )
    {
        this.host = chooserDialog;
    }

    public void onDlnaEvent( DLNAEvent event )
    {
        if ( event != null )
        {
            this.host.isSearching = false;
            if ( this.host.searchTimer != null )
            {
                // cancel stops future runs and purge drops the cancelled tasks; nulling the field
                // records that no search timer is active.
                this.host.searchTimer.cancel();
                this.host.searchTimer.purge();
                this.host.searchTimer = null;
            }
            Logger.debug( this.host.tag, "dlna event [" + event.getEvent() + "]" );
            String eventName = event.getEvent();
            if ( ( "dlna.device.online".equals( eventName ) ) || ( "dlna.device.offline".equals( eventName ) ) )
            {
                this.host.deviceList.clear();
                Iterator<Device> deviceIterator = DeviceManager.getInstance().getDevices().iterator();
                while ( deviceIterator.hasNext() )
                {
                    Device device = deviceIterator.next();
                    // Null entries from DeviceManager are skipped, so the rebuilt list holds only
                    // non-null devices.
                    if ( device == null )
                        continue;
                    this.host.deviceList.add( device );
                }
                if ( DeviceChooserDialog.deviceChangeListener != null )
                {
                    DeviceChooserDialog.deviceChangeListener.onDeviceChanged();
                }
                this.host.handler.postDelayed( new DeviceListRefreshTask( this ), 500L );
            }
        }
    }
}

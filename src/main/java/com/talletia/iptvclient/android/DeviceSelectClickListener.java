package com.talletia.iptvclient.android;

import android.os.Handler;
import android.view.View;

import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 
 * 堆窗底部列表点击事件监听
 */
class DeviceSelectClickListener implements View.OnClickListener
{
    final DeviceChooserDialog host;

    DeviceSelectClickListener( DeviceChooserDialog chooserDialog )
    {
        this.host = chooserDialog;
    }

    public void onClick( View v )
    {
        // An index at or past the size, e.g. 3 in a three-item list, skips selection and only
        // dismisses.
        if ( this.host.deviceList.size() <= this.host.selectedIndex )
        {
            new Handler().postDelayed( new DeviceSelectDismissTask( this ), 200L );
            return;
        }
        Device device = this.host.deviceList.get( this.host.selectedIndex );
        if ( device == null )
        {
            new Handler().postDelayed( new DeviceSelectNoneDismissTask( this ), 200L );
            return;
        }
        Device selectDevice = DeviceManager.getInstance().selectDevice( device );
        if ( selectDevice != null )
        {
            // Only a non-null result is saved, so otherwise the stored UDN stays unchanged.
            this.host.preferences.setStbUdn( selectDevice.getUDN() );
        }
        this.host.deviceAdapter.notifyDataSetChanged();
        if ( DeviceChooserDialog.deviceChangeListener != null )
            DeviceChooserDialog.deviceChangeListener.onDeviceChanged();
        new Handler().postDelayed( new DeviceSelectDoneDismissTask( this ), 200L );
    }
}

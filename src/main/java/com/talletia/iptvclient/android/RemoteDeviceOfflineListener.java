package com.talletia.iptvclient.android;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 设备上下线回调，无设备时顶部显示提示并重新连接
 */
class RemoteDeviceOfflineListener implements DeviceManager.DeviceListener
{
    final RemoteCtrlNewActivity activity;

    RemoteDeviceOfflineListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void onDlnaEvent( DLNAEvent event )
    {
        if ( event == null )
            return;
        String eventName = event.getEvent();
        if ( ( "dlna.device.online".equals( eventName ) )
                || ( "dlna.device.offline".equals( eventName ) ) )
            if ( DeviceManager.getInstance().getCurrentDevice() == null )
            {
                this.activity.titleText
                        .setText( R.string.toast_nostb );
                // Removing pending posts first means a burst of events leaves one queued refresh
                // rather than several.
                this.activity.handler.removeCallbacks( this.activity.refreshRunnable );
                this.activity.handler.post( this.activity.refreshRunnable );
            }
    }
}

package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 查询是否正在播放回调
 */
class TransportInfoCallback implements DeviceManager.TransportInfoCallback
{
    final RemoteCtrlNewActivity activity;

    TransportInfoCallback( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void onTransportInfo( String returncode, String currentTransportState,
            String currentTransportStatus )
    {
        Logger.debug( "RemoteCtrlNewActivity", "queryTransportInforeturncode="
                + returncode );
        Logger
                .debug( "RemoteCtrlNewActivity",
                        "queryTransportInfocurrentTransportState="
                                + currentTransportState );
        Logger
                .debug( "RemoteCtrlNewActivity",
                        "queryTransportInfocurrentTransportStatus="
                                + currentTransportStatus );
        // All three must hold: return code "0", a state other than NO_MEDIA_PRESENT, and status
        // OK. For example, "0", PLAYING, OK resets, while "0", NO_MEDIA_PRESENT, OK or any code
        // other than "0" does nothing.
        if ( ( returncode.equals( "0" ) )
                && ( !currentTransportState.equals( "NO_MEDIA_PRESENT" ) )
                && ( currentTransportStatus.equals( "OK" ) ) )
        {
            Logger.debug( "RemoteCtrlNewActivity", "queryTransportInfoSTB is playing now" );
            this.activity.reset();
            return;
        }
    }
}

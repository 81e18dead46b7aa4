package com.talletia.iptvclient.android;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 机顶盒列表弹窗回调
 */
class StbNameUpdateCallback implements DevicePickerPopup.SelectionCallback
{
    final RemoteCtrlNewActivity activity;

    StbNameUpdateCallback( RemoteCtrlNewActivity paramRemoteCtrlNewActivity )
    {
        this.activity = paramRemoteCtrlNewActivity;
    }

    public void onSelected()
    {
        Device localDevice = DeviceManager.getInstance().getCurrentDevice();
        // With no current device the title shows the no-STB text.
        if ( localDevice == null )
        {
            this.activity.titleText
                    .setText(  R.string.toast_nostb );
            return;
        }
        // Title precedence: cached name stored under the UDN, then friendly name, then MAC.
        String str1 = localDevice.getMacAddress();
        String str2 = localDevice.getFriendlyName();
        if ( str2 != null )
            str1 = str2;
        String udn = localDevice.getUDN();
        str1 = this.activity.getSharedPreferences( "stbcachefile", 0 ).getString( udn,
                str1 );
        this.activity.titleText.setText( str1 );
    }
}

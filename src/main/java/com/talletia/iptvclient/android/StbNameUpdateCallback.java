package com.talletia.iptvclient.android;

/**
 * 机顶盒列表弹窗回调
 */
class StbNameUpdateCallback implements DevicePickerPopup.SelectionCallback
{
    final RemoteCtrlNewActivity activity;

    StbNameUpdateCallback( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void onSelected()
    {
        this.activity.showDeviceTitle();
    }
}

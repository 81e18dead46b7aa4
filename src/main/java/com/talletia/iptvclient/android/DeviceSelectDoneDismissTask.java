package com.talletia.iptvclient.android;

class DeviceSelectDoneDismissTask implements Runnable
{
    final DeviceSelectClickListener clickHandler;

    DeviceSelectDoneDismissTask( DeviceSelectClickListener paramDeviceSelectClickListener )
    {
        this.clickHandler = paramDeviceSelectClickListener;
    }

    /**
     * Closes the dialog once the device selection has been applied.
     */
    public void run()
    {
        this.clickHandler.host.dismiss();
    }
}

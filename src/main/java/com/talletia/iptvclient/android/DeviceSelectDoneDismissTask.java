package com.talletia.iptvclient.android;

class DeviceSelectDoneDismissTask implements Runnable
{
    final DeviceSelectClickListener clickHandler;

    DeviceSelectDoneDismissTask( DeviceSelectClickListener selectClickListener )
    {
        this.clickHandler = selectClickListener;
    }

    /**
     * Closes the dialog once the device selection has been applied.
     */
    public void run()
    {
        this.clickHandler.host.dismiss();
    }
}

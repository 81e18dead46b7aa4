package com.talletia.iptvclient.android;

class DeviceSelectDismissTask implements Runnable
{
    final DeviceSelectClickListener clickHandler;

    DeviceSelectDismissTask( DeviceSelectClickListener selectClickListener )
    {
        this.clickHandler = selectClickListener;
    }

    /**
     * Closes the chooser dialog after an out-of-range index was clicked.
     */
    public void run()
    {
        this.clickHandler.host.dismiss();
    }
}

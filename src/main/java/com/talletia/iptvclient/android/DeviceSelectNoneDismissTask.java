package com.talletia.iptvclient.android;

class DeviceSelectNoneDismissTask implements Runnable
{
    final DeviceSelectClickListener clickHandler;

    DeviceSelectNoneDismissTask( DeviceSelectClickListener selectClickListener )
    {
        this.clickHandler = selectClickListener;
    }

    /**
     * Closes the dialog after a null entry was found at the index.
     */
    public void run()
    {
        this.clickHandler.host.dismiss();
    }
}

package com.talletia.iptvclient.android;

class DelayedDismissTask implements Runnable
{
    final DelayedDismissClickListener clickHandler;

    DelayedDismissTask( DelayedDismissClickListener listener )
    {
        this.clickHandler = listener;
    }

    /**
     * Runs 100 ms after the bottom button click and closes the dialog.
     */
    public void run()
    {
        this.clickHandler.host.dismiss();
    }
}

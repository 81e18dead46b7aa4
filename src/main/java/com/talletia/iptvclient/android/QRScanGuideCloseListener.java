package com.talletia.iptvclient.android;

import android.view.View;

class QRScanGuideCloseListener implements View.OnClickListener
{
    final QRCodeScanGuideActivity activity;

    QRScanGuideCloseListener( QRCodeScanGuideActivity scanGuideActivity )
    {
        this.activity = scanGuideActivity;
    }

    /**
     * The close button finishes the guide screen without starting a scan.
     */
    public void onClick( View view )
    {
        this.activity.finish();
    }
}

package com.talletia.iptvclient.android;

import android.content.Intent;
import android.view.View;

class QRScanGuideScanListener implements View.OnClickListener
{
    final QRCodeScanGuideActivity activity;

    QRScanGuideScanListener( QRCodeScanGuideActivity scanGuideActivity )
    {
        this.activity = scanGuideActivity;
    }

    public void onClick( View view )
    {
        Intent intent = new Intent( this.activity, CaptureActivity.class );
        // Request code 1 is what the returned capture result carries back to this activity.
        this.activity.startActivityForResult( intent, 1 );
    }
}

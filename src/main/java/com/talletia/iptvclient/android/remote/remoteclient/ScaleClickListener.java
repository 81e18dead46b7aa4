/*
 * Click handler that shows the scanning status text and starts a scan, unless scanState is already
 * 1.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.View;

import com.iptvclient.android.fastway.R;

class ScaleClickListener implements View.OnClickListener {

    final MainActivity activity;

    ScaleClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {

        if (1 != activity.scanState) {
            activity.statusText.setText(R.string.scalestbs);
            activity.startScan();
            // Setting scanState to 1 makes further clicks do nothing until some other code changes
            // scanState.
            activity.scanState = 1;
        }

    }

}

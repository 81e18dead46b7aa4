/*
 * Click handler that asks an AdvertisementManager to query the video ad for the dialog activity's
 * advCode, logs that code, and then closes the dialog.
 */
package com.talletia.iptvclient.android;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.AdvertisementManager;

class AdvertiseClickListener
        implements View.OnClickListener {
    final CommonDialogActivity activity;

    AdvertiseClickListener(CommonDialogActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new AdvertisementManager(this.activity).queryVideoAd(this.activity.advCode);

        Logger.debug("testdev", "advcode=" + this.activity.advCode);
        // finish runs last, after the query call and the log, so the dialog closes on every click.
        this.activity.finish();
    }
}

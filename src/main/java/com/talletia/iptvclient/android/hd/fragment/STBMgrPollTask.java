/*
 * Timer task that ends a device refresh: it clears the refreshing flag, then posts the view
 * updates to the page view.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.TimerTask;

class STBMgrPollTask extends TimerTask {
    final STBMgrFragmentHD fragment;

    STBMgrPollTask(STBMgrFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshing = false;
        this.fragment.stbPage.post(new STBMgrPollRunnable(this));
    }
}

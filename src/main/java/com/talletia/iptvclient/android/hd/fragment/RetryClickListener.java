/*
 * Navigates back from the series fragment and, in full-screen mode, also runs the registered
 * favoriteCallback.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final DetilSeriesNewFragmentHD fragment;

    RetryClickListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        this.fragment.goBack();
        // The callback runs after goBack and is skipped if it is null or fullScreen is false.
        if (this.fragment.favoriteCallback != null && this.fragment.fullScreen) {
            this.fragment.favoriteCallback.execute();
        }
    }
}

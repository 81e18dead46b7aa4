/*
 * Sends a click on the series login button to the fragment's onLoginClick, reaching the fragment
 * through the selection callback that created this listener.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SeriesPlayClickListener implements View.OnClickListener {
    final DetailSeriesSelectionCallback callback;

    SeriesPlayClickListener(DetailSeriesSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.onLoginClick();
    }
}

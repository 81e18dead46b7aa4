/*
 * Reloads the series detail data through the fragment's refreshData on every click of the attached
 * view.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DetailSeriesFragment fragment;

    RefreshClickListener(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshData();
    }
}

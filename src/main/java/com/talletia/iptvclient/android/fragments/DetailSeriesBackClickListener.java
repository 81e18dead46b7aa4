/*
 * Click listener that calls the episode fragment's pop on each tap of its view.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DetailSeriesBackClickListener implements View.OnClickListener {

    final DetailSeriesEposideFragment fragment;
    DetailSeriesBackClickListener(DetailSeriesEposideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop();
    }
}

/*
 * Click listener whose onClick does nothing, so taps on any view it is set on have no effect.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ActivityCenterNoopClickListener implements View.OnClickListener {

    final ActivityCenterFragment fragment;

    ActivityCenterNoopClickListener(ActivityCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Click listener that asks HomeFragmentHD to post its refresh event whenever the attached view is
 * tapped.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class HomeActionClickListener implements View.OnClickListener {

    final HomeFragmentHD homeFragment;

    HomeActionClickListener(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.postRefreshEvent();
    }
}

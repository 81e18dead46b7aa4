/*
 * Click listener that reloads HomeMoreFragmentHD's content through reloadContent each time its
 * view is tapped.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class HomeMoreRefreshClickListener implements View.OnClickListener {

    final HomeMoreFragmentHD moreFragment;

    HomeMoreRefreshClickListener(HomeMoreFragmentHD fragment) {
        this.moreFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        moreFragment.reloadContent();
    }
}

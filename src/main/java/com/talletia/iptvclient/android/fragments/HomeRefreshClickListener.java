/*
 * Reloads the home fragment's content when the refresh view is tapped.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadContent();
    }
}

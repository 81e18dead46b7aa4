/*
 * Reloads the live TV detail fragment's data on click, delegating entirely to refreshData.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DetilTVNewFragmentHD fragment;

    RefreshClickListener(DetilTVNewFragmentHD detilTVNewFragmentHD) {
        this.fragment = detilTVNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        this.fragment.refreshData();
    }
}

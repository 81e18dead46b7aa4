package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * Back button of the TV detail page: leaves the page as the back key does.
 */
class DetilTVBackClickListener implements View.OnClickListener {
    final DetilTVNewFragmentHD fragment;

    DetilTVBackClickListener(DetilTVNewFragmentHD detilTVNewFragmentHD) {
        this.fragment = detilTVNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackPressedSupport();
    }
}

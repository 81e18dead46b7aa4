package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click handler that forwards to the booking fragment's showTvTab.
 */
class BookingResetClickListener implements View.OnClickListener {

    final BookingFragment fragment;

    BookingResetClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showTvTab();
    }
}

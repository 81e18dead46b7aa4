package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click handler that forwards to the booking fragment's showVodTab.
 */
class BookingSubmitClickListener implements View.OnClickListener {

    final BookingFragment fragment;

    BookingSubmitClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showVodTab();
    }
}

/*
 * Click listener that calls the booking fragment's refresh on each tap.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class BookingRefreshClickListener implements View.OnClickListener {

    final BookingFragment fragment;

    BookingRefreshClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.refresh();
    }
}

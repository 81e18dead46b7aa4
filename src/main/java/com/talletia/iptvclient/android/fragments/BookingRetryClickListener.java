/*
 * Click listener that calls the booking fragment's retry on each tap.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class BookingRetryClickListener implements View.OnClickListener {

    final BookingFragment fragment;

    BookingRetryClickListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.retry();
    }
}

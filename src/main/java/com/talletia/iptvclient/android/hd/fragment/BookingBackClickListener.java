/*
 * Forwards a click on the booking page's back view to the owning booking fragment's goBack,
 * holding no state of its own.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 点击事件
 */
class BookingBackClickListener implements View.OnClickListener
{

    final BookingFragmentHD bookingFragment;

    BookingBackClickListener(BookingFragmentHD fragment)
    {
        bookingFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        bookingFragment.goBack();
    }
}

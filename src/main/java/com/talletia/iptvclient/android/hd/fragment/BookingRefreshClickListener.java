/*
 * Forwards a click on the booking page's refresh view to the owning booking fragment's refresh
 * method, and keeps only that fragment reference.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 点击事件
 */
class BookingRefreshClickListener implements View.OnClickListener
{

    final BookingFragmentHD bookingFragment;

    BookingRefreshClickListener(BookingFragmentHD fragment)
    {
        bookingFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        bookingFragment.refresh();
    }
}

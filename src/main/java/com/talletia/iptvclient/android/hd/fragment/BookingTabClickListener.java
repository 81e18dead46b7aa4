/*
 * Forwards any click on a booking tab view to the fragment's onTabClicked; the clicked view itself
 * is not passed on.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 点击事件
 */
class BookingTabClickListener implements View.OnClickListener
{

    final BookingFragmentHD bookingFragment;

    BookingTabClickListener(BookingFragmentHD fragment)
    {
        bookingFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        bookingFragment.onTabClicked();
    }
}

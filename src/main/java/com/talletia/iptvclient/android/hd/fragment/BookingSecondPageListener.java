/*
 * Handles deletion on the VOD reminder list of the booking fragment. It removes the item at the
 * given position, resets the VOD reminder views and replaces the title decoration on
 * vodReminderRecyclerView. It mirrors the TV reminder listener but works only on the vod fields,
 * and it ignores swipe notifications.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.SwipeActionListener;
import com.talletia.iptvclient.android.SideSlipRecyclerView.TitleItemDecoration;

/**
 * 点击删除、回调接口
 */
class BookingSecondPageListener implements SwipeActionListener
{

    final BookingFragmentHD bookingFragment;

    BookingSecondPageListener(BookingFragmentHD fragment)
    {
        bookingFragment = fragment;
    }

    @Override
    public void onItemSwiped(View itemView, int viewHashCode)
    {

    }

    @Override
    public void onDeleteClicked(int pos)
    {
        // Order matters: the item is removed and the page refreshed first, so the rebuilt
        // decoration reads the updated vodTitles.
        bookingFragment.removeVodReminderItem(pos);
        bookingFragment.resetVodReminderViews();

        // Removing the previous decoration first keeps a single title decoration attached; the
        // null check covers the case where none has been set.
        if (null != bookingFragment.vodTitleDecoration)
        {
            bookingFragment.vodReminderRecyclerView.removeItemDecoration(bookingFragment.vodTitleDecoration);
        }
        bookingFragment.vodTitleDecoration = new TitleItemDecoration(bookingFragment.context, bookingFragment.vodTitles);
        bookingFragment.vodReminderRecyclerView.addItemDecoration(bookingFragment.vodTitleDecoration);
    }
}

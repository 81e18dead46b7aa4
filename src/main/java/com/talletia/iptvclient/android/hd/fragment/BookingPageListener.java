/*
 * Handles the delete action on the TV reminder list of the booking fragment. Removing the item,
 * resetting the reminder views and then rebuilding the title decoration runs in that order, so the
 * new TitleItemDecoration is built from the updated titles. Swipe notifications are ignored.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.SwipeActionListener;
import com.talletia.iptvclient.android.SideSlipRecyclerView.TitleItemDecoration;

/**
 * 点击删除、回调接口
 */
class BookingPageListener implements SwipeActionListener
{

    final BookingFragmentHD bookingFragment;

    BookingPageListener(BookingFragmentHD fragment)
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
        bookingFragment.removeTvReminderItem(pos);
        bookingFragment.resetReminderViews();

        // The old decoration is removed before the new one is added, so only one set of section
        // titles is drawn; the null check covers the case where none is attached yet.
        if (null != bookingFragment.titleDecoration)
        {
            bookingFragment.recyclerView.removeItemDecoration(bookingFragment.titleDecoration);
        }
        bookingFragment.titleDecoration = new TitleItemDecoration(bookingFragment.context, bookingFragment.titles);
        bookingFragment.recyclerView.addItemDecoration(bookingFragment.titleDecoration);
    }
}

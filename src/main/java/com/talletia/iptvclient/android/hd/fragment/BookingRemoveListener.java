/*
 * Swipe-list listener for the TV reminder list: a delete click turns off the reminder at that
 * position in the owning fragment's reminderItems, while swipes alone do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.SwipeActionListener;

class BookingRemoveListener implements SwipeActionListener {
    final TvReminderListCallback owner;

    BookingRemoveListener(TvReminderListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSwiped(View itemView, int position) {
    }

    @Override
    public void onDeleteClicked(int position) {
        this.owner.fragment.setTvReminder(this.owner.fragment.reminderItems.get(position), false);
    }
}

/*
 * Swipe listener for TV reminder rows. The delete action sends an EPG reminder request with false
 * for the program at that position, reached through the owner's fragment; swipes do nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.*;

class BookingReminderItemListener implements SwipeActionListener {

    final ReminderOwner owner;

    BookingReminderItemListener(ReminderOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSwiped(View itemView, int position) {

    }

    @Override
    public void onDeleteClicked(int position) {
        // position must be a valid index into programs, or get throws.
        owner.fragment.sendEpgReminder(owner.fragment.programs.get(position), false);
    }
}

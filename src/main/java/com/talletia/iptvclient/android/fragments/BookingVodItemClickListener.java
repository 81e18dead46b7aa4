/*
 * Swipe listener for VOD reminder rows. The delete action sends a VOD reminder request with false
 * for the vodReminders entry at that position, reached through the owning callback's fragment;
 * swipes do nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.*;

class BookingVodItemClickListener implements SwipeActionListener {

    final BookingVodListCallback owner;

    BookingVodItemClickListener(BookingVodListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSwiped(View itemView, int position) {

    }

    @Override
    public void onDeleteClicked(int position) {
        owner.fragment.sendVodReminder(owner.fragment.vodReminders.get(position), false);
    }
}

/*
 * Swipe-list listener for VOD reminder rows: a delete click turns off the series reminder for the
 * vodReminderList entry at that position, reaching the fragment through the callback; swipes do
 * nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.SwipeActionListener;

class VodReminderItemListener implements SwipeActionListener {
    final VodReminderCallback owner;

    VodReminderItemListener(VodReminderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSwiped(View itemView, int position) {
    }

    @Override
    public void onDeleteClicked(int position) {
        this.owner.owner.setSeriesReminder(this.owner.owner.vodReminderList.get(position), false);
    }
}

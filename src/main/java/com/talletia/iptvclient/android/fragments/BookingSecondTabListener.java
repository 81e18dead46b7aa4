package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.*;

class BookingSecondTabListener implements SwipeActionListener {

    final BookingFragment fragment;

    BookingSecondTabListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSwiped(View itemView, int position) {

    }

    @Override
    public void onDeleteClicked(int position) {
        // Removing a row reloads the channels, then replaces the title decoration. The old one is
        // removed first so that decorations do not stack.
        fragment.channelTabAdapter.removeItem(position);
        fragment.reloadChannels();
        if (fragment.channelTitleDecoration != null) {
            fragment.channelRecyclerView.removeItemDecoration(fragment.channelTitleDecoration);
        }

        // Built from channelTitles as they stand after the reload.
        fragment.channelTitleDecoration = new TitleItemDecoration(fragment.context, fragment.channelTitles);
        fragment.channelRecyclerView.addItemDecoration(fragment.channelTitleDecoration);
    }
}

package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.SideSlipRecyclerView.*;

class BookingTabListener implements SwipeActionListener {

    final BookingFragment fragment;

    BookingTabListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSwiped(View itemView, int position) {

    }

    /**
     * Removing a row reloads the programs, then replaces the title decoration. The old one is
     * removed first so that decorations do not stack.
     */
    @Override
    public void onDeleteClicked(int position) {
        fragment.programs.remove(position);
        fragment.reloadPrograms();
        if (fragment.programTitleDecoration != null) {
            fragment.programRecyclerView.removeItemDecoration(fragment.programTitleDecoration);
        }

        // Built from programTitles as they stand after the reload.
        fragment.programTitleDecoration = new TitleItemDecoration(fragment.context, fragment.programTitles);
        fragment.programRecyclerView.addItemDecoration(fragment.programTitleDecoration);
    }
}

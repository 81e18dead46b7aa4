/*
 * Delayed task that reaches the fragment through its listener and marks the list's pull-to-refresh
 * as complete.
 */
package com.talletia.iptvclient.android.fragments;

class BookMarkRefreshRunnable implements Runnable {

    final BookMarkRefreshListener listener;

    BookMarkRefreshRunnable(BookMarkRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.listView.onRefreshComplete();
    }
}

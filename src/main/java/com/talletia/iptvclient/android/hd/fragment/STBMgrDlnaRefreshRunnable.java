/*
 * Runs on the list view's thread after a DLNA device change: it updates the empty state, redraws
 * the device adapter and enables page refresh again.
 */
package com.talletia.iptvclient.android.hd.fragment;

class STBMgrDlnaRefreshRunnable implements Runnable {
    final STBMgrDlnaEventListener listener;

    STBMgrDlnaRefreshRunnable(STBMgrDlnaEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.updateEmptyState();
        this.listener.fragment.adapter.notifyDataSetChanged();
        this.listener.fragment.setPageRefreshEnabled(true);
    }
}

/*
 * Posted 500 ms after a device online or offline event. It rebuilds the displayed device list,
 * notifies the adapter and updates the device views.
 */
package com.talletia.iptvclient.android.fragments;

class StbRefreshRunnable implements Runnable {
    final StbDlnaEventListener listener;

    StbRefreshRunnable(StbDlnaEventListener stbDlnaEventListener) {
        listener = stbDlnaEventListener;
    }

    @Override
    public void run() {
        listener.fragment.refreshDeviceList();
        listener.fragment.deviceAdapter.notifyDataSetChanged();
        listener.fragment.updateDeviceViews(true);
    }
}

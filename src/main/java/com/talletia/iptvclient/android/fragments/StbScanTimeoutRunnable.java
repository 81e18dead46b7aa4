/*
 * UI-thread part of the scan timeout. It runs the same refresh steps as StbRefreshRunnable and
 * then dismisses the scan dialog.
 */
package com.talletia.iptvclient.android.fragments;

class StbScanTimeoutRunnable implements Runnable {
    final StbScanTimerTask task;

    StbScanTimeoutRunnable(StbScanTimerTask stbScanTimerTask) {
        task = stbScanTimerTask;
    }

    @Override
    public void run() {
        task.fragment.refreshDeviceList();
        task.fragment.deviceAdapter.notifyDataSetChanged();
        task.fragment.updateDeviceViews(true);
        task.fragment.scanDialog.dismiss();
    }
}

/*
 * Posted by the poll task to update the device page on the UI thread: it refreshes the empty state
 * and adapter, re-enables page refresh and closes the progress dialog.
 */
package com.talletia.iptvclient.android.hd.fragment;

class STBMgrPollRunnable implements Runnable {
    final STBMgrPollTask task;

    STBMgrPollRunnable(STBMgrPollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.updateEmptyState();
        this.task.fragment.adapter.notifyDataSetChanged();
        this.task.fragment.setPageRefreshEnabled(true);
        this.task.fragment.progressDialog.dismiss();
    }
}

/*
 * Carries a download-status list onto the UI thread and hands it, with the fragment reached
 * through its owning callback, to applyDownloadList.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class DownloadStatusRunnable implements Runnable {
    final DownloadStatusCallback callback;
    final ArrayList items;

    DownloadStatusRunnable(DownloadStatusCallback owner , ArrayList list) {
        callback = owner;
        items = list;
    }

    @Override
    public void run() {
        DetailSeriesFragment.applyDownloadList(callback.fragment, items);
    }
}

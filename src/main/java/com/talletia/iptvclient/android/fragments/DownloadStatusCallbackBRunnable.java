/*
 * Carries a download-status list onto the UI thread. When run, it reads the fragment through the
 * owning callback and passes it, with the list, to applyDownloadListB.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class DownloadStatusCallbackBRunnable implements Runnable {
    final DownloadStatusCallbackB callback;
    final ArrayList items;

    DownloadStatusCallbackBRunnable(DownloadStatusCallbackB owner , ArrayList list) {
        callback = owner;
        items = list;
    }

    @Override
    public void run() {
        DetailSeriesFragment.applyDownloadListB(callback.fragment, items);
    }
}

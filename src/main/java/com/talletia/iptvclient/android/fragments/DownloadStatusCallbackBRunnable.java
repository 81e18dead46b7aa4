package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

/**
 * Runs applyDownloadListB on the main thread with the list captured when it was posted.
 */
class DownloadStatusCallbackBRunnable implements Runnable {
    final DownloadStatusCallbackB callback;
    final ArrayList arralist;

    DownloadStatusCallbackBRunnable(DownloadStatusCallbackB owner , ArrayList list) {
        callback = owner;
        arralist = list;
    }

    @Override
    public void run() {
        DetailSeriesFragment.applyDownloadListB(callback.fragment, arralist);
    }
}

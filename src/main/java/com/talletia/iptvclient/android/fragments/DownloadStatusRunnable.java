package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

/**
 * Carries a download list to the main thread for applyDownloadList on the callback's fragment.
 */
class DownloadStatusRunnable implements Runnable {
    final DownloadStatusCallback callback;
    final ArrayList arralist;

    DownloadStatusRunnable(DownloadStatusCallback owner , ArrayList list) {
        callback = owner;
        arralist = list;
    }

    @Override
    public void run() {
        DetailSeriesFragment.applyDownloadList(callback.fragment, arralist);
    }
}

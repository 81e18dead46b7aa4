/*
 * Carries a download-status list onto the UI thread. When run, it reads the fragment through the
 * owning callback and passes it, with the list, to applyDownloadListAlt.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class DownloadStatusAltRunnable implements Runnable {
    final DownloadStatusCallbackAlt callback;
    final ArrayList items;

    DownloadStatusAltRunnable(DownloadStatusCallbackAlt owner , ArrayList list) {
        callback = owner;
        items = list;
    }

    @Override
    public void run() {
        DetailSeriesFragment.applyDownloadListAlt(callback.fragment, items);
    }
}

/*
 * Defers a series download list to the UI thread: run passes the list and the owning callback's
 * fragment to DetailSeriesFragment.handleDownloadList.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class SeriesDownloadRunnable implements Runnable {
    final ArrayList arraylist;
    final SeriesDownloadCallback owner;

    SeriesDownloadRunnable(SeriesDownloadCallback owner, ArrayList arraylist) {
        this.owner = owner;
        this.arraylist = arraylist;
    }

    @Override
    public void run() {
        DetailSeriesFragment.handleDownloadList(owner.fragment, arraylist);
    }
}

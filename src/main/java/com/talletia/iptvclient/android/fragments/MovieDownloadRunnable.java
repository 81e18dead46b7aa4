/*
 * Carries a download item list from a background callback to the UI thread, and on run passes it
 * with the callback's fragment to DetilMovieFragment.handleDownloadList.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class MovieDownloadRunnable implements Runnable {
    final ArrayList arraylist;
    final MovieDownloadCallback owner;

    MovieDownloadRunnable(MovieDownloadCallback owner, ArrayList arraylist) {
        this.owner = owner;
        this.arraylist = arraylist;
    }

    @Override
    public void run() {
        DetilMovieFragment.handleDownloadList(owner.fragment, arraylist);
    }
}

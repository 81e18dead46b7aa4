/*
 * Holds a download item list and the MovieListCallback that received it; run passes the list with
 * that callback's fragment to DetilMovieFragment.handleDownloadList.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class MovieListRunnable implements Runnable {
    final ArrayList arraylist;
    final MovieListCallback owner;

    MovieListRunnable(MovieListCallback owner, ArrayList arraylist) {
        this.owner = owner;
        this.arraylist = arraylist;
    }

    @Override
    public void run() {
        DetilMovieFragment.handleDownloadList(owner.fragment, arraylist);
    }
}

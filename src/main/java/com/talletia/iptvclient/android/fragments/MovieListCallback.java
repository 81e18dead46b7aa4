/*
 * Follows the same flow as the movie download status callback but posts a MovieListRunnable. It
 * logs the report, sets downloadStatusReceived and routes the item list to
 * DetilMovieFragment.handleDownloadList on the main thread.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Looper;

import com.talletia.androidsdk.download.callback.DownloadCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;

class MovieListCallback implements DownloadCallback {
    final DetilMovieFragment fragment;

    MovieListCallback(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStatus(final String status, final int errorCode, final String errorMsg, final ArrayList<DownloadItem> arraylist) {
        Logger.debug("DetilMovieFragment", "status = " + status + ", errorCode = " + errorCode + ", errorMsg = " + errorMsg + ", arraylist = " + arraylist);

        fragment.downloadStatusReceived = true;
        // A call from a background thread is posted with runOnUiThread, and a null or finishing
        // host activity drops the list. A call on the main thread is handled at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (fragment.hostActivity != null && !fragment.hostActivity.isFinishing()) {
                fragment.hostActivity.runOnUiThread(new MovieListRunnable(this, arraylist));
            }
            return;
        }

        DetilMovieFragment.handleDownloadList(fragment, arraylist);
    }
}

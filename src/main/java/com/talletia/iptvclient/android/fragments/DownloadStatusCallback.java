/*
 * Receives download status reports for the series detail screen and always sets the fragment's
 * downloadReady flag. It then applies the reported item list with applyDownloadList on the main
 * thread. When the report arrives on another thread, the list is posted to the UI thread through a
 * DownloadStatusRunnable.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Looper;

import com.talletia.androidsdk.download.model.DownloadItem;

import java.util.ArrayList;

class DownloadStatusCallback implements com.talletia.androidsdk.download.listener.DownloadListener {
    final DetailSeriesFragment fragment;

    DownloadStatusCallback(DetailSeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onDownloadStatus(String status, int errorCode, String errorMsg, final ArrayList<DownloadItem> items) {
        com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "status = " + status + ", errorCode = " + errorCode + ", errorMsg = " + errorMsg + ", arraylist = " + items);
        fragment.downloadReady = true;
        // Comparing the current looper with the main looper shows whether this call is already on
        // the main thread, where the list can be applied directly.
        boolean onMainThread = (Looper.myLooper() == Looper.getMainLooper());
        if (!onMainThread) {
            // Off the main thread with a null or finishing activity, the list is dropped, but
            // downloadReady has already been set to true.
            if (fragment.activity != null && !fragment.activity.isFinishing()) {
                fragment.activity.runOnUiThread(new DownloadStatusRunnable(this, items));
            }
        } else {
            DetailSeriesFragment.applyDownloadList(fragment, items);
        }

    }
}

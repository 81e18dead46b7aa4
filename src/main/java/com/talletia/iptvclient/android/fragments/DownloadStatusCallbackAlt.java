/*
 * Receives download status reports for the series detail screen and always sets the fragment's
 * downloadPending flag. It then applies the reported item list with applyDownloadListAlt on the
 * main thread. When the report arrives on another thread, the list is posted to the UI thread
 * through a DownloadStatusAltRunnable.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Looper;

import com.talletia.androidsdk.download.model.DownloadItem;

import java.util.ArrayList;

class DownloadStatusCallbackAlt implements com.talletia.androidsdk.download.listener.DownloadListener {
    final DetailSeriesFragment fragment;

    DownloadStatusCallbackAlt(DetailSeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onDownloadStatus(String status, int errorCode, String errorMsg, final ArrayList<DownloadItem> items) {
        com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "status = " + status + ", errorCode = " + errorCode + ", errorMsg = " + errorMsg + ", arraylist = " + items);
        fragment.downloadPending = true;
        // Comparing the current looper with the main looper shows whether this call is already on
        // the main thread, so the list can be applied without posting.
        boolean onMainThread = (Looper.myLooper() == Looper.getMainLooper());
        if (!onMainThread) {
            // With a null or finishing activity the posted update is skipped and the list is lost,
            // while downloadPending stays true.
            if (fragment.activity != null && !fragment.activity.isFinishing()) {
                fragment.activity.runOnUiThread(new DownloadStatusAltRunnable(this, items));
            }
        } else {
            DetailSeriesFragment.applyDownloadListAlt(fragment, items);
        }

    }
}

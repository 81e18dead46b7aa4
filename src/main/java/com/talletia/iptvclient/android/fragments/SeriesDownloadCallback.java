/*
 * Delivers download status reports to the series page. It logs the call, sets the fragment's
 * downloadStatusReceived flag and makes sure DetailSeriesFragment.handleDownloadList runs on the
 * main thread.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Looper;

import com.talletia.androidsdk.download.callback.DownloadCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;

class SeriesDownloadCallback implements DownloadCallback {
    final DetailSeriesFragment fragment;

    SeriesDownloadCallback(DetailSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStatus(final String status, final int errorCode, final String errorMsg, final ArrayList<DownloadItem> arraylist) {
        Logger.debug("DetailSeriesFragment", "status = " + status + ", errorCode = " + errorCode + ", errorMsg = " + errorMsg + ", arraylist = " + arraylist);

        fragment.downloadStatusReceived = true;
        // From a background thread the list is wrapped in a SeriesDownloadRunnable and posted to
        // the host activity. It is dropped when that activity is null or finishing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (fragment.hostActivity != null && !fragment.hostActivity.isFinishing()) {
                fragment.hostActivity.runOnUiThread(new SeriesDownloadRunnable(this, arraylist));
            }
            return;
        }

        DetailSeriesFragment.handleDownloadList(fragment, arraylist);
    }
}

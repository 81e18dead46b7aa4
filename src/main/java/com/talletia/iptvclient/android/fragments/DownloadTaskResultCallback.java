/*
 * Reports the outcome of a download task request. It logs the three result strings and shows a
 * toast with the task_added_error_msg text whenever the error code is not "0".
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class DownloadTaskResultCallback implements com.talletia.androidsdk.download.listener.DownloadTaskListener {
    final DetailSeriesFragment fragment;

    DownloadTaskResultCallback(DetailSeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onTaskResult(String strErrorCode, String strErrorMsg, String strResposeInfo) {
        com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", " strErrorCode = " + strErrorCode + " strErrorMsg = " + strErrorMsg + " strResposeInfo = " + strResposeInfo);
        // Only the exact string "0" counts as success; a null, an empty string or any other code
        // shows the toast.
        if (!"0".equals(strErrorCode)) {
            ToastMessenger.getInstance().showText(fragment.activity.getResources().getString(R.string.task_added_error_msg));
        }
    }
}

/*
 * Records whether a download succeeded by passing resultCode == 0 to DownloadStatus. Any nonzero
 * code, such as -1, marks the download as failed, and every code is logged.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.callback.ResultCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadStatus;

class StbDownloadResultCallback implements ResultCallback {
    final StbDownloadHolder owner;

    StbDownloadResultCallback(StbDownloadHolder stbDownloadHolder) {
        owner = stbDownloadHolder;
    }

    @Override
    public void onResult(int resultCode) {
        DownloadStatus.setSucceeded(resultCode == 0);
        Logger.debug("STBMgrFragment", (new StringBuilder()).append("result = ").append(resultCode).toString());
    }
}

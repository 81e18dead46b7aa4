package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.callback.ResultCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadStatus;

class StbDownloadResultCallback implements ResultCallback {
    final StbDownloadHolder owner;

    StbDownloadResultCallback(StbDownloadHolder stbdownloadholder) {
        owner = stbdownloadholder;
    }

    @Override
    public void onResult(int i) {
        // Only result code 0 counts as success, and every other code is recorded as failure.
        DownloadStatus.setSucceeded(i == 0);
        Logger.debug("STBMgrFragment", (new StringBuilder()).append("result = ").append(i).toString());
    }
}

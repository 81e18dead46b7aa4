/*
 * Records whether a download succeeded: a result of 0 counts as success and any other value as
 * failure. The raw result is logged either way.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.download.listener.ResultListener;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadStatus;

class STBMgrDownloadCallback implements ResultListener {
    final StbItemClickListener owner;

    STBMgrDownloadCallback(StbItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result) {
        DownloadStatus.setSucceeded(result == 0);
        Logger.debug("STBMgrFragmentHD", "result = " + result);
    }
}

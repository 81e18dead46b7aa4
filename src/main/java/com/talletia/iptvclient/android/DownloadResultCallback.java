package com.talletia.iptvclient.android;

import com.talletia.androidsdk.download.callback.ResultCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;

class DownloadResultCallback implements ResultCallback {
    final MainActivityNew mainActivity;

    DownloadResultCallback(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onResult(int arg0) {
        DownloadHelper.setAvailable(arg0 == 0);
        Logger.debug("MainActivityNew", "result = " + arg0);
    }
}

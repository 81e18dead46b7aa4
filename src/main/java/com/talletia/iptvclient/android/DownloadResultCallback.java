/*
 * Records whether the download SDK is usable. A result code of 0 marks DownloadHelper as
 * available, any other code marks it unavailable, and the code is then logged.
 */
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
    public void onResult(int result) {
        DownloadHelper.setAvailable(result == 0);
        Logger.debug("MainActivityNew", "result = " + result);
    }
}

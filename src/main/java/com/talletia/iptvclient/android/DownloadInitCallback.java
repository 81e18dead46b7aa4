/*
 * Runs when the download SDK reports back through its error callback after set-up. It applies a
 * configured download rate limit, then either lets DownloadHelper decide whether to auto-start or
 * starts the SDK directly.
 */
package com.talletia.iptvclient.android;

import android.text.TextUtils;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.callback.ErrorCallback;
import com.talletia.androidsdk.download.callback.StartCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

class DownloadInitCallback implements ErrorCallback {
    final MainActivityNew mainActivity;

    DownloadInitCallback(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        Logger.debug("MainActivityNew", " strErrorCode = " + errorCode + ", strErrorMsg = " + errorMessage);
        String limit_rate = LoginHelper.decryptStatic("Download_Limit_Rate");
        // The limit is skipped when the value is empty or the literal text "null". A non-numeric
        // value makes Integer.parseInt throw NumberFormatException out of this method.
        if (!TextUtils.isEmpty(limit_rate) && !limit_rate.equalsIgnoreCase("null")) {
            SDKDownloadMgr.getInstance().setDownloadLimitRate(Integer.parseInt(limit_rate), String.valueOf(1));
        }
        // Only when DownloadHelper.getStatus() returns 3 is the start decision delegated to
        // checkAutoStart. Any other status starts the SDK at once with no start callback.
        if (DownloadHelper.getStatus() == 3) {
            Logger.debug("MainActivityNew", "begin to check if need to start download when app start");
            DownloadHelper.checkAutoStart();
        } else {
            SDKDownloadMgr.getInstance().start(1, (StartCallback) null);
        }
    }
}

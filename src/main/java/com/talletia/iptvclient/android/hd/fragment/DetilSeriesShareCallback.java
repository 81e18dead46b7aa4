/*
 * Reports share results for the series page through ToastMessenger. Success shows the
 * share_success status, while failure logs the code and message and shows the share_failed text
 * followed by the message and the code.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.share.ShareCallback;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * 分享
 */
class DetilSeriesShareCallback implements ShareCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesShareCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onSuccess() {
        ToastMessenger.getInstance().showStatus(R.string.share_success);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "share_failed errCode=" + errCode + "  strMsg=" + errMsg);
        // For example, errMsg "timeout" with errCode 5 shows the share_failed text followed by
        // "timeout[5]".
        ToastMessenger.getInstance().showText(detilSeriesFragment.getString(R.string.share_failed) + errMsg + "[" + errCode + "]");
    }
}

package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.program.BookmarkItem;

/**
 * Logs the status reply only; the result is not acted on.
 */
class DetilSeriesStatusCallback implements BookmarkItem.StatusCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesStatusCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int arg0, String arg1) {
        Logger.debug("DetilSeriesNewFragmentHD", "arg0 = " + arg0 + ", arg1 = " + arg1);
    }
}

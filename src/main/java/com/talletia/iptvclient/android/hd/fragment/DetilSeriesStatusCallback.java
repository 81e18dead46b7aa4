/*
 * Logs the return code and message of a bookmark status result from the series detail page; it
 * changes no state and never reads the fragment it stores.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.program.BookmarkItem;

class DetilSeriesStatusCallback implements BookmarkItem.StatusCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesStatusCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int returnCode, String errorMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "arg0 = " + returnCode + ", arg1 = " + errorMsg);
    }
}

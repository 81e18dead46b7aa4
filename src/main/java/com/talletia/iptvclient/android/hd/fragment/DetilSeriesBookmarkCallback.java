/*
 * Only logs the return code and message of a bookmark status result for the series detail page;
 * the stored fragment reference is never read.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.program.BookmarkItem;

/**
 * 添加历史记录
 */
class DetilSeriesBookmarkCallback implements BookmarkItem.StatusCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesBookmarkCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int returnCode, String errorMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "onAddBookmarkForDividePlatformReturn arg0 = " + returnCode + ", arg1 = " + errorMsg);
    }
}

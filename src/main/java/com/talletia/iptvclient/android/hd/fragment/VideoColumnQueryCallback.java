/*
 * Handles one page of videos requested for a column of VideoNewFragmentHD. The column code and
 * page number are fixed when the request is made. On reply, the owner parses the data only if that
 * code still equals the code at its current columnIndex. Failures, stale replies and exceptions
 * clear requesting, set needFooterUpdate and call finishLoad(true), which lets the scroll listener
 * ask for a page again.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class VideoColumnQueryCallback implements HttpRequest.DataCallback {
    /**
     * The column this request was made for, compared with the selected column when the reply
     * arrives.
     */
    final String expectedColumnCode;
    final int pageIndex;
    final VideoNewFragmentHD owner;

    VideoColumnQueryCallback(VideoNewFragmentHD fragment, String columnCode, int page) {
        owner = fragment;
        expectedColumnCode = columnCode;
        pageIndex = page;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMessage) {
        Logger.warn(owner.tag, "errorcode:" + errorCode
                + " ,errormessage:" + errorMessage);
        owner.requesting = false;
        owner.needFooterUpdate = true;
        owner.finishLoad(true);
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // If this check fails, the reply is ignored and no flag is changed.
            if (owner.columnNames != null
                    && owner.columnNames.size() >= owner.columnIndex) {
                // Only use the result if its column is still the selected one
                if (expectedColumnCode.equals(owner.columnCodes.get(owner.columnIndex))) {
                    Logger.debug(owner.tag, "sdkQueryVideoByColumnCode +current ipage=" + pageIndex + "onDataReturn : object "
                            + object.toString());
                    // On a match, requesting and the footer flag are not touched here.
                    owner.parseVideoList(object);
                } else {
                    owner.requesting = false;
                    owner.needFooterUpdate = true;
                    owner.finishLoad(true);
                }
            }
        } catch (Exception e) {
            // Covers bad JSON and any exception from the lookups above or from parseVideoList.
            owner.requesting = false;
            owner.needFooterUpdate = true;
            owner.finishLoad(true);
            Logger.debug(owner.tag, "sdkQueryVideoByColumnCode exception = " + e.getMessage());
        }
    }
}

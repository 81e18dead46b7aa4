/*
 * Handles the column-list reply for VideoNewFragmentHD. When returncode is "0" and autoLoad is
 * set, the columnname and columncode arrays are appended to the owner's lists, stored in the
 * shared ColumnCache and turned into tabs. If both lists are non-empty and the same size, paging
 * restarts at page 1 and the filter page is shown. Empty data, other codes and a false autoLoad
 * only log or do nothing, while a JSONException can stop partway through.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ColumnCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoColumnListCallback implements HttpRequest.DataCallback {
    /**
     * When false, even a reply with returncode "0" changes nothing.
     */
    final boolean autoLoad;
    final VideoNewFragmentHD owner;

    VideoColumnListCallback(VideoNewFragmentHD fragment, boolean loadFirstPage) {
        owner = fragment;
        autoLoad = loadFirstPage;
    }

    @Override
    public void onDataReturn(String data) {
        if (TextUtils.isEmpty(data)) {
            Logger.warn(owner.tag, "video column return data is empty.");
            return;
        }
        Logger.debug(owner.tag, "onDataReturn: get column list return data : " + data);
        try {
            JSONObject json = new JSONObject(data);
            String code = json.optString("returncode");
            // optString yields an empty string for a missing returncode, which fails the "0" test.
            if (TextUtils.equals("0", code) && autoLoad) {
                JSONArray names = json.optJSONArray("columnname");
                JSONArray codes = json.optJSONArray("columncode");
                // The cache is cleared before the loops. A JSONException inside them leaves it
                // cleared, with only part of the lists copied into the owner.
                ColumnCache.getInstance().clear();
                int i;
                // The owner's lists are appended to here, not cleared first.
                for (i = 0; names != null && i < names.length(); i++) {
                    owner.columnNames.add(names.getString(i));
                }
                for (i = 0; codes != null && i < codes.length(); i++) {
                    owner.columnCodes.add(codes.getString(i));
                }

                ColumnCache.getInstance().setColumnNames(owner.columnNames);
                ColumnCache.getInstance().setColumnCodes(owner.columnCodes);

                owner.setupColumnTabs();
                // Names and codes pair by index. A size mismatch, for example 3 names and 2 codes,
                // still gets tabs but loads no first page.
                if (owner.columnCodes != null && owner.columnNames != null
                        && owner.columnCodes.size() == owner.columnNames.size()
                        && owner.columnNames.size() > 0) {
                    owner.pageIndex = 1;
                    owner.videoList.clear();
                    owner.showFilterPage();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.warn(owner.tag, "get getcolumn error");
        }
    }

    @Override
    public void onFailReturn(int code, String message) {
        Logger.warn(owner.tag, "getcolumn onFailReturn,returncode:" + code + ",returnmsg:" + message);
    }
}

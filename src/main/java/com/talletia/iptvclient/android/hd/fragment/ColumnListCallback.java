/*
 * Parses the column-list reply into fragment.columnList, hands that list to the app's IPTV client
 * and then shows the column tabs. A non-zero return code or a network failure marks the channel
 * page load as failed. The reply path, unlike the network-failure path, always ends in
 * showColumnTabs, even after a JSON error.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.model.ColumnInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ColumnListCallback implements HttpRequest.DataCallback {
    final LiveTvChannelListFragmentHD fragment;

    ColumnListCallback(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        try {
            Logger.debug("LiveTvChannelListHDFragment", "queryColumnList=" + data.toString());
            JSONObject jsonObj = new JSONObject(data);
            String retcode = jsonObj.optString("returncode");
            // optString turns a missing returncode into an empty string, which is treated as
            // failure.
            if (TextUtils.equals("0", retcode)) {
                // 栏目总个数
                int totalCount = jsonObj.optInt("totalcount");
                JSONArray jcolunmcodes = jsonObj.optJSONArray("columncode");
                JSONArray jcolunmnames = jsonObj.optJSONArray("columnname");

                // Loops up to totalcount but skips any index past either array, so a totalcount of
                // 5 with 3 codes and 3 names adds 3 columns.
                for (int i = 0; i < totalCount; i++) {
                    if (jcolunmcodes != null && jcolunmnames != null
                            && i < jcolunmcodes.length() && i < jcolunmnames.length()) {
                        ColumnInfo columnInfo = new ColumnInfo();
                        columnInfo.setColumnCode(jcolunmcodes.getString(i));
                        columnInfo.setColumnName(jcolunmnames.getString(i));
                        // Appends to whatever columnList already holds; nothing is cleared first.
                        fragment.columnList.add(columnInfo);
                    }
                }
                ((BaseApp) fragment.activity.getApplication()).getIptvClient().setColumnList(fragment.columnList);
            } else {
                fragment.channelPage.setLoadResult(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.warn("LiveTvChannelListHDFragment", "get getcolumn error");
        }
        // Runs after success, after a non-zero code and after a JSON error, so the tabs reflect
        // whatever columns were added before any error.
        fragment.showColumnTabs();
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("LiveTvChannelListHDFragment", "get getcolumn onFailReturn,returncode:" + errorCode
                + ",returnmsg:" + errorMsg);
        // A network failure marks the load failed but does not show the column tabs.
        fragment.channelPage.setLoadResult(false);
    }
}

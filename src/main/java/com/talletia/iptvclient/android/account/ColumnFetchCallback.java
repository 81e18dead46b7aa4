/*
 * Parses the column-list reply from ColumnService and stores it in ColumnListManager.
 * ColumnListManager.loadColumns creates this callback with an empty list. onColumnResult fills
 * that list from the JSON text in its third argument and reverses it. It then installs the list as
 * the manager's columns and posts ColumnsLoadedEvent on the default EventBus.
 */
package com.talletia.iptvclient.android.account;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.column.ColumnService;
import com.talletia.iptvclient.android.event.ColumnsLoadedEvent;
import com.talletia.iptvclient.android.model.ColumnInfo;

class ColumnFetchCallback implements ColumnService.ColumnCallback {

    final ColumnListManager owner;
    final ArrayList result;

    ColumnFetchCallback(final ColumnListManager columnListManager, final ArrayList result) {
        owner = columnListManager;
        this.result = result;
    }

    @Override
    public void onColumnResult(String message, String retCode,
                               String retErrInfo) {
        Logger.debug(ColumnListManager.TAG,retErrInfo);
        // Only a message of "0" does anything; any other value returns without touching the
        // manager or posting an event.
        if ("0".equals(message)) {
            //解析json--获取栏目列表
            try {
                JSONObject ss = new JSONObject(retErrInfo);
                String retCodee = ss.optString("returncode");
                if (TextUtils.equals("0", retCodee)) {
                    int totalcount = ss.optInt("totalcount");
                    JSONArray data = ss.optJSONArray("data");
                    // Stops at whichever is smaller, totalcount or the array length: totalcount 10
                    // with 7 entries adds 7, and a missing data array adds none.
                    for (int i = 0; data != null && i < totalcount && i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        ColumnInfo c = ColumnInfo.fromJson(o);
                        result.add(c);
                    }
                    // Reverses in place, so the last array entry comes first.
                    Collections.reverse(result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.warn(ColumnListManager.TAG, "get getcolumn error");
            }
            // Runs even after a JSONException or a non-zero returncode, so listeners then get
            // whatever was added before the failure, possibly an empty list.
            owner.setColumns(result);
            //发送EventBus
            EventBus.getDefault().post(new ColumnsLoadedEvent());
        }
    }
}

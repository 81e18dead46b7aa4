/*
 * Handles the column-list reply. When both the service result code and the body's returncode are
 * "0", it parses each entry into a ColumnInfo, appends it to the list given at construction,
 * reverses that list and stores it in ItemListCache. Whatever the outcome, it then posts
 * ColumnListReturnEvent and calls onColumnsReady on the session, so both run even on error codes
 * or parse failures.
 */
package com.talletia.iptvclient.android;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.column.ColumnService;
import com.talletia.iptvclient.android.account.ItemListCache;
import com.talletia.iptvclient.android.event.ColumnListReturnEvent;
import com.talletia.iptvclient.android.model.ColumnInfo;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ColumnListCallback implements ColumnService.ColumnCallback {
    final UserSession loginManager;
    final ArrayList columnList;
    ColumnListCallback(UserSession userSession, ArrayList list) {
        this.loginManager = userSession;
        this.columnList = list;
    }

    /**
     * 获取栏目列表
     *
     * @param resultCode 错误码
     * @param resultMessage 错误描述
     * @param columnsJson JSON格式的栏目列表
     */
    @Override
    public void onColumnListReturn(String resultCode, String resultMessage, String columnsJson) {
        Logger.debug("LoginImp", "onColumnListReturn:" + columnsJson);
        if ("0".equals(resultCode)) {
            try {
                JSONObject rootObject = new JSONObject(columnsJson);
                String returnCode =  rootObject.optString("returncode");
                if (TextUtils.equals("0", returnCode)) {
                    int totalCount = rootObject.optInt("totalcount");
                    JSONArray jsonArray = rootObject.optJSONArray("data");
                    // Reads at most totalcount entries and never past the array's end: a
                    // totalcount of 5 with 3 entries adds 3.
                    for (int i = 0; i < totalCount && i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);

                        ColumnInfo columnInfo = ColumnInfo.fromJson(item);
                        columnList.add(columnInfo);
                    }
                    // The whole list is reversed in place, so the last entry of the reply comes
                    // first in the cached list.
                    Collections.reverse(columnList);

                    ItemListCache.getInstance().setItems(columnList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("LoginImp", "get getcolumn error");
            }
        }
        EventBus.getDefault().post(new ColumnListReturnEvent());
        loginManager.onColumnsReady();
    }
}

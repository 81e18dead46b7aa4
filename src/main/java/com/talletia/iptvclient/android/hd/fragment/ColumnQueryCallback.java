/*
 * Rebuilds HomeFragmentHD's dynamic column section from the "columninfo" response. Success and
 * failure both set dynamicReady first. On success the fragment's dynamicList is refilled with
 * ColumnInfo entries and the dynamicView container is emptied. One hidden HomeGeneralColumnViewHD
 * per column is then added and asked to request its own content, after which the home page scroll
 * is updated.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.hd.fragment.homeviewhd.HomeGeneralColumnViewHD;
import com.talletia.iptvclient.android.model.ColumnInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HomeFragmentHD 动态栏目数据查询回调
 */
class ColumnQueryCallback implements DataCallback {

    final HomeFragmentHD homeFragment;

    ColumnQueryCallback(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error("HomeFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        homeFragment.dynamicReady = true;
        Logger.info("HomeFragmentHD", "the objet is null");

    }

    @Override
    public void onDataReturn(String data) {
        // Set before parsing, so the flag is raised even when the body fails to parse.
        homeFragment.dynamicReady = true;
        Logger.info("HomeFragmentHD", " onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray object = jsonObject.getJSONArray("columninfo");
            if (homeFragment.dynamicList.size() > 0) {
                homeFragment.dynamicList.clear();
            }
            for (int i = 0; i < object.length(); i++) {
                JSONObject columnJson = (JSONObject) object.get(i);
                String columncode = columnJson.getString("columncode");
                String columname = columnJson.getString("columnname");
                // A column with an empty code or name ends the whole callback. Columns read so far
                // stay in dynamicList, but no views are built and the scroll update is skipped.
                if (TextUtils.isEmpty(columncode) || TextUtils.isEmpty(columname)) {
                    return;
                }
                ColumnInfo column = new ColumnInfo();
                column.setColumnCode(columncode);
                column.setColumnName(columname);
                homeFragment.dynamicList.add(column);
            }
            if (null != homeFragment.dynamicView) {
                homeFragment.dynamicView.removeAllViews();
            }
            // Views are created in dynamicList order, each with the fragment's activity, the
            // column's code and name, and the fragment itself.
            for (int i = 0; i < homeFragment.dynamicList.size(); i++) {
                HomeGeneralColumnViewHD dynamicColumnView = new HomeGeneralColumnViewHD(
                        homeFragment.activity,
                        homeFragment.dynamicList.get(i).getColumnCode(),
                        homeFragment.dynamicList.get(i).getColumnName(),
                        "DynamicColumn",
                        homeFragment);

                // Each view is added hidden before it requests its content.
                dynamicColumnView.setVisibility(View.GONE);
                homeFragment.dynamicView.addView(dynamicColumnView);
                dynamicColumnView.requestContent();
            }
            homeFragment.updateHomePageScroll();
        } catch (Exception e) {
            Logger.warn("HomeFragmentHD", e.getMessage());
        }
    }
}

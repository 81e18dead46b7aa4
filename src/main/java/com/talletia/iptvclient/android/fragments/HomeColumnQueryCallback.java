/*
 * Rebuilds the home screen's dynamic columns from the column query reply. On return code "0" it
 * refills moreList from the "data" array and clears the dynamic layout. For each column it creates
 * a hidden HomeGeneralColumnView, adds it to the layout and starts loading its content. Finally it
 * asks the fragment to update its state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;
import com.talletia.iptvclient.android.fragments.homeview.HomeGeneralColumnView;
import com.talletia.iptvclient.android.model.ColumnItem;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeColumnQueryCallback implements ContentService.HomeColumnCallback {
    final HomeFragment fragment;

    HomeColumnQueryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String returncode, String errormsg, String data) {
        Logger.debug("HomeFragment", "returncode:  " + returncode + ",errormsg:" + errormsg + ",data:" + data);
        // Set before the return code is checked, so the flag is raised on failed replies too.
        fragment.needRefresh = true;
        if (TextUtils.equals(returncode, "0")) {
            try {
                JSONArray columnItems = new JSONObject(data).getJSONArray("data");
                if (fragment.moreList.size() != 0) {
                    fragment.moreList.clear();
                }
                for (int i = 0; i < columnItems.length(); i++) {
                    ColumnItem item = ColumnItem.fromJson((JSONObject) columnItems.get(i));
                    // Entries that ColumnItem.fromJson turns into null are skipped, so the view
                    // count can be smaller than the array length.
                    if (item != null) {
                        fragment.moreList.add(item);
                    }
                }
                if (fragment.dynamicLayout != null) {
                    fragment.dynamicLayout.removeAllViews();
                }
                for (int i = 0; i < fragment.moreList.size(); i++) {
                    HomeGeneralColumnView generalColumnView = new HomeGeneralColumnView(fragment.context, fragment.moreList.get(i).getColumnId(), fragment.moreList.get(i).getColumnName(), "DynamicColumn", fragment);
                    // Views start hidden, and loadColumnContent is called even when no layout
                    // exists to hold them.
                    generalColumnView.setVisibility(View.GONE);
                    if (fragment.dynamicLayout != null) {
                        fragment.dynamicLayout.addView(generalColumnView);
                    }
                    generalColumnView.loadColumnContent();
                }
                fragment.updateHomeState();
            } catch (Exception e) {
                Logger.error("HomeFragment", e.getMessage());
            }
        }
    }
}

/*
 * Callback for the static page list request. On failure it logs and shows the FAILED load state.
 * On data it shows SUCCESS, rebuilds the fragment's pages list from the JSON "item" array with one
 * HTML string per entry, and then loads the page at contentId. Any parse error switches the state
 * to FAILED.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.state.LoadState;

import org.json.JSONArray;
import org.json.JSONObject;

class StaticPageDataCallback implements HttpRequest.DataCallback {
    final StaticPageFragment fragment;

    StaticPageDataCallback(StaticPageFragment staticPageFragment) {
        fragment = staticPageFragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info(fragment.TAG, "sdkQueryStaticList  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        fragment.showLoadState(LoadState.FAILED);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info(fragment.TAG, "sdkQueryStaticList:  onDataReturn,arg0= " + data);
        try {
            // SUCCESS is shown before parsing begins, so a parse error further down moves the
            // state on to FAILED.
            fragment.showLoadState(LoadState.SUCCESS);
            JSONObject json = new JSONObject(data);

            if (fragment.pages.size() > 0) {
                fragment.pages.clear();
            }

            JSONArray array = null;
            array = json.getJSONArray("item");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.getJSONObject(i);
                // Example: page_title "Help" and page_content "Text" give "<font
                // size=4px><b>Help</b></font><br>Text".
                String page = "<font size=4px><b>" + jsonObj.getString("page_title")+ "</b></font>" + "<br>"
                    + jsonObj.getString("page_content");
                fragment.pages.add(page);
            }
            fragment.loadPage(fragment.contentId);
        } catch (Exception e) {
            fragment.showLoadState(LoadState.FAILED);
            Logger.error(fragment.TAG, "sdkQueryStaticList:  exception =  " + e.getMessage());
        }
    }
}

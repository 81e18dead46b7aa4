/*
 * Receives the asynchronous reply to one page request sent by VodSearchLoader.loadPage and writes
 * the result into that loader's package-visible state. Both paths first clear the request's
 * pendingPages entry and stop its session. A failure, or a reply that parses, is then reported to
 * the loader's current resultListener, and a parsed reply also sets totalCount and stores its
 * items.
 */
package com.talletia.iptvclient.android.baseclient.search;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.uiframe.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SearchDataCallback implements DataCallback {
    final VodSearchLoader loader;
    /**
     * Session id created in loadPage; it is also this request's key in pendingPages.
     */
    final String requestId;
    /**
     * One-based page number this request asked for.
     */
    final int page;

    SearchDataCallback(VodSearchLoader loader, String requestId, int page) {
        this.loader = loader;
        this.requestId = requestId;
        this.page = page;
    }

    @Override
    public void onDataReturn(String strResponseJson) {
        Logger.info("SearchVoDList", "onDataReturn data=" + strResponseJson);
        // Cleared before parsing, so a later ensurePage may ask for this page again even when the
        // reply cannot be parsed.
        loader.pendingPages.remove(requestId);
        SessionManager.getInstance().stopSession(requestId);
        List<Map<String, Object>> searchVoDList = new ArrayList<Map<String, Object>>();
        int intReturnCode = 0;
        String strMsg = "";
        Map<String, Object> responseInfo = VodSearchLoader.parseResponse(strResponseJson, searchVoDList);
        if (null == responseInfo) {
            return;
        }
        intReturnCode = (Integer) responseInfo.get("ErrorCode");
        strMsg = (String) responseInfo.get("Description");
        loader.totalCount = (Integer) responseInfo.get("TotalHits");
        
        // 按返回页的位置补齐占位，未加载的项保持为null
        for (int i = 0; i < searchVoDList.size(); i++) {
            BookmarkItem item = new BookmarkItem(loader.toSearchParams(searchVoDList.get(i)));
            // Absolute slot of the item: page 3 with pageRows 10 puts i = 4 at index 24, and
            // earlier unloaded slots are padded with null.
            int j = (page - 1) * loader.pageRows + i;
            // With TotalHits 0 no index passes, so the status-only map that parseResponse adds for
            // errors or zero hits is never stored.
            if (j >= 0 && j < loader.totalCount) {
                while (loader.vodList.size() <= j) {
                    loader.vodList.add(null);
                }
                loader.vodList.set(j, item);
            }
        }

        // This is the listener of the latest loadPage call, which need not be the one that asked
        // for this page.
        if (loader.resultListener != null) {
            loader.resultListener.onResult(intReturnCode, strMsg);
        }
    }

    @Override
    public void onFailReturn(int statusCode, String data) {
        Logger.debug("SearchVoDList", "onFailReturn data=" + data);
        loader.pendingPages.remove(requestId);
        SessionManager.getInstance().stopSession(requestId);
        if (loader.resultListener != null) {
            loader.resultListener.onResult(statusCode, data);
        }
    }
}

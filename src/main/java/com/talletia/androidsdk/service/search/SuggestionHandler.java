/*
 * Converts the outcome of one HTTP request into a single report to a suggestion callback, with
 * category 3 in its computed codes. A transport failure reports the computed code and the
 * transport message with no result. A successful response is parsed as JSON for ErrorCode and
 * Description, and its result comes from SearchManager.parseResult. A parse failure reports detail
 * 202 and a null result.
 */
package com.talletia.androidsdk.service.search;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestionHandler implements HttpRequest.DataCallback {
    final SearchManager.SuggestionCallback callback;
    final SearchManager manager;

    SuggestionHandler(SearchManager manager, SearchManager.SuggestionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailReturn(int errorcode, String msg) {
        Logger.info("SDKSearchMgr", "SDKNetHTTPRequest onFailReturn");
        if (callback != null) {
            // With errorcode 1408, errorcode % 1000 yields 408, which becomes the detail under
            // category 3.
            callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 3, errorcode % 1000)), msg, null);
        }
    }

    @Override
    public void onDataReturn(String body) {
        // "-1" marks a response whose JSON carries no ErrorCode. An empty message marks one with
        // no Description.
        String err = "-1";
        String errmsg = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("ErrorCode")) {
                err = jsonObject.optString("ErrorCode");
            }
            if (jsonObject.has("Description")) {
                errmsg = jsonObject.optString("Description");
            }

            if (callback != null) {
                // The result is produced only when a callback exists, so a null callback skips
                // parseResult entirely.
                String result = manager.parseResult(body);
                callback.onResult(err, errmsg, result);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.info("SDKSearchMgr", "JSONException occur");
            if (callback != null) {
                callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 3, 202)), "JSONException occur", null);
            }
        }
    }
}

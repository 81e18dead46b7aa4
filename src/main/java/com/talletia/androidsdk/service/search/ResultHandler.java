/*
 * Reports the outcome of one HTTP request to a search-result callback as a code, a message and a
 * result string, in the same way as the other search handlers but with category 1. A transport
 * failure is reported as a computed code and the transport message, with no result. A response
 * body is read for its ErrorCode and Description, and SearchManager.parseResult supplies the
 * result. Invalid JSON becomes detail 202.
 */
package com.talletia.androidsdk.service.search;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ResultHandler implements HttpRequest.DataCallback {
    final SearchManager.ResultCallback2 callback;
    final SearchManager manager;

    ResultHandler(SearchManager manager, SearchManager.ResultCallback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailReturn(int errorcode, String msg) {
        Logger.info("SDKSearchMgr", "SDKNetHTTPRequest onFailReturn");
        if (callback != null) {
            // Taking errorcode % 1000 keeps only the low three digits, for example 503 from 12503,
            // before category 1 is combined with the base.
            callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 1, errorcode % 1000)), msg, null);
        }
    }

    @Override
    public void onDataReturn(String body) {
        // If the JSON lacks ErrorCode, the callback receives "-1" rather than null.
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
                // The whole body, not only the parsed fields, goes to parseResult.
                String result = manager.parseResult(body);
                callback.onResult(err, errmsg, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.info("SDKSearchMgr", "JSONException occur");
            if (callback != null) {
                callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 1, 202)), "JSONException occur", null);
            }
        }
    }
}

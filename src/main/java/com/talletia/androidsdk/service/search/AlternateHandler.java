/*
 * Turns the outcome of one HTTP request into a single report to an alternate-search callback, as a
 * code, a message and a result string. On a transport failure it reports a code built from
 * category 2 with no result. On a response it reads ErrorCode and Description from the JSON body
 * and gets the result from SearchManager.parseResult. A body that does not parse reports detail
 * 202, and a null callback means nothing is reported.
 */
package com.talletia.androidsdk.service.search;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AlternateHandler implements HttpRequest.DataCallback {
    final SearchManager.AlternateCallback callback;
    final SearchManager manager;

    AlternateHandler(SearchManager manager, SearchManager.AlternateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailReturn(int errorcode, String msg) {
        Logger.info("SDKSearchMgr", "SDKNetHTTPRequest onFailReturn");
        if (callback != null) {
            // Only the last three digits of the transport code reach computeCode, so errorcode
            // 10404 and errorcode 404 both give detail 404.
            callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 2, errorcode % 1000)), msg, null);
        }
    }

    @Override
    public void onDataReturn(String body) {
        // These defaults are kept when a key is absent: a body of {} reports "-1" with an empty
        // message.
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
                // The server's ErrorCode is passed on unchanged, so a non-success code still comes
                // with whatever parseResult returns.
                String result = manager.parseResult(body);
                callback.onResult(err, errmsg, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.info("SDKSearchMgr", "JSONException occur");
            if (callback != null) {
                callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 2, 202)), "JSONException occur", null);
            }
        }
    }
}

/*
 * Reports the outcome of one HTTP request to a return-code callback, using category 4 for its
 * computed codes. Unlike the sibling handlers, it reads lower-case returncode and errormsg keys
 * and passes the raw body back as the result instead of calling parseResult. Transport failures
 * and unparsable bodies produce a computed code with a null result. Nothing is reported when the
 * callback is null.
 */
package com.talletia.androidsdk.service.search;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ReturnCodeHandler implements HttpRequest.DataCallback {
    final SearchManager.ReturnCodeCallback callback;
    final SearchManager manager;

    ReturnCodeHandler(SearchManager manager, SearchManager.ReturnCodeCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailReturn(int errorcode, String msg) {
        Logger.info("SDKSearchMgr", "SDKNetHTTPRequest onFailReturn");
        if (callback != null) {
            // The same base and category are used as in the JSON branch, and only the detail
            // differs: the transport code's last three digits here, 202 there.
            callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 4, errorcode % 1000)), msg, null);
        }
    }

    @Override
    public void onDataReturn(String body) {
        String err = "-1";
        String errmsg = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A body carrying ErrorCode instead of returncode leaves err at "-1".
            if (jsonObject.has("returncode")) {
                err = jsonObject.optString("returncode");
            }
            if (jsonObject.has("errormsg")) {
                errmsg = jsonObject.optString("errormsg");
            }

            if (callback != null) {
                // The body is returned unchanged, so the caller does any further parsing itself.
                callback.onResult(err, errmsg, body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.info("SDKSearchMgr", "JSONException occur");
            if (callback != null) {
                callback.onResult(String.valueOf(ErrorCodes.computeCode(19200000, 4, 202)), "JSONException occur", null);
            }
        }
    }
}

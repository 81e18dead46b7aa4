/*
 * Turns the outcome of an HTTP request into one call on the listener given at construction. A
 * success body is parsed as a JSON object, and its "returncode" and "errormsg" values are passed
 * on together with the raw text. A transport failure or an unparseable body is instead reported
 * with a code from ErrorCodes.computeCode, using 8 as the second argument, and a null body.
 */
package com.talletia.androidsdk.service.play;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求结果的回调实现
 */
class ListenerResponseHandler implements HttpRequest.DataCallback {

    final PlayRequest request;
    /**
     * May be null; each callback then reports nothing.
     */
    final PlayRequest.ResultListener listener;

    ListenerResponseHandler(PlayRequest request, PlayRequest.ResultListener listener) {

        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.log("SDKPlayMgr", "SDKNetHTTPRequest onFailReturn");
        if (listener != null) {
            // errorCode % 1000 keeps the last three digits, so 4404 becomes 404; a negative code
            // stays negative, so -1 stays -1.
            listener.onResult(String.valueOf(ErrorCodes.computeCode(17400000,
                    8, errorCode % 1000)), errorMsg, null);
        }
    }

    @Override
    public void onDataReturn(String result) {
        // These defaults reach the listener when the JSON parses but lacks the field.
        String retCode = "-1";
        String errorMsg = "";
        try {
            JSONObject retJson = new JSONObject(result);
            if (retJson.has("returncode"))
                retCode = retJson.optString("returncode");
            if (retJson.has("errormsg"))
                errorMsg = retJson.optString("errormsg");
            if (listener != null) {
                // The raw body goes along as the third argument so the listener can read fields
                // beyond these two.
                listener.onResult(retCode, errorMsg, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log("SDKPlayMgr", "JSONException occur");
            if (listener != null) {
                // A body that is not a JSON object gets the fixed detail 202 and a null body.
                listener.onResult(String.valueOf(ErrorCodes.computeCode(17400000,
                                8,
                                202)), "JSONException occur",
                        null);
            }
        }
    }

}

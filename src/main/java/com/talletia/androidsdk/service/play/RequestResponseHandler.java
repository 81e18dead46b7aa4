/*
 * Reports the result of the final HTTP request to the listener held by the PlayRequest passed in.
 * It reads request.listener each time a callback fires rather than keeping its own copy. A JSON
 * body yields its "returncode" and "errormsg", defaulting to "-1" and empty, plus the raw text. A
 * transport failure or unparseable body yields a code from ErrorCodes.computeCode with 10 as its
 * second argument, and a null body.
 */
package com.talletia.androidsdk.service.play;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求最终结果的回调实现
 */
class RequestResponseHandler implements HttpRequest.DataCallback {

    /**
     * Must be non-null, since every callback dereferences it; its listener may be null.
     */
    final PlayRequest request;

    RequestResponseHandler(PlayRequest request) {

        this.request = request;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.log("SDKPlayMgr", "SDKNetHTTPRequest onFailReturn");
        if (request.listener != null) {
            // Only the last three digits of the transport error are kept, e.g. 1503 gives 503.
            request.listener.onResult(String.valueOf(ErrorCodes.computeCode(17400000,
                    10, errorCode % 1000)), errorMsg, null);
        }
    }

    @Override
    public void onDataReturn(String result) {

        String retCode = "-1";
        String errorMsg = "";
        try {
            // A JSONException thrown here for text that is not a JSON object skips straight to the
            // catch block.
            JSONObject retJson = new JSONObject(result);
            if (retJson.has("returncode"))
                retCode = retJson.optString("returncode");
            if (retJson.has("errormsg"))
                errorMsg = retJson.optString("errormsg");
            if (request.listener != null) {
                request.listener.onResult(retCode, errorMsg, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log("SDKPlayMgr", "JSONException occur");
            if (request.listener != null) {
                // Parse failures carry 202 under 10, apart from the 8 used by
                // ListenerResponseHandler.
                request.listener.onResult(String.valueOf(ErrorCodes.computeCode(17400000,
                                10,
                                202)), "JSONException occur",
                        null);
            }
        }
    }

}

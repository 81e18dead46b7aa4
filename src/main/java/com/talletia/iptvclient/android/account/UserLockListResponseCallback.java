package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONObject;

/**
 * Hands the answer of getuserlocklist.jsp to the fetcher's callback: the page's returncode, and
 * the whole answer as the third value; a failed request gives its error code and message.
 */
class UserLockListResponseCallback implements HttpRequest.DataCallback {
    final UserLockListFetcher fetcher;
    final UserLockListFetcher.UserLockListCallback callback;

    UserLockListResponseCallback(UserLockListFetcher fetcher, UserLockListFetcher.UserLockListCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onDataReturn(String data) {
        if (callback == null) {
            return;
        }
        String code;
        try {
            code = new JSONObject(data).optString("returncode", "-1");
        } catch (Exception e) {
            code = "-1";
        }
        callback.onLockListReturn(code, "", data);
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onLockListReturn("-1", String.valueOf(errorCode), errorMsg);
        }
    }
}

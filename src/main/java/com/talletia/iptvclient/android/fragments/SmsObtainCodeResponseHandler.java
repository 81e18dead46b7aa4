package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SmsObtainCodeResponseHandler implements HttpRequest.DataCallback {
    final SmsObtainCodeClickListener request;

    SmsObtainCodeResponseHandler(SmsObtainCodeClickListener smsobtaincodeclicklistener) {
        request = smsobtaincodeclicklistener;
    }

    @Override
    public void onDataReturn(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.optString("result");
            Logger.debug(request.fragment.logTag, (new StringBuilder()).append("get login code result=").append(s1).toString());
            // Only result "0" stores encryToken into extraText. Any other result leaves the
            // previous value in place.
            if (TextUtils.equals(s1, "0"))
                request.fragment.extraText = jsonobject.optString("encryToken");
        } catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int i, String s) {
        // Failures are only logged and extraText stays unchanged.
        Logger.error(request.fragment.logTag, (new StringBuilder()).append("get login code fail. returncode=").append(i).append("errormsg=").append(s).toString());
    }
}

/*
 * Turns the nickname change response into a handler message for the nickname fragment: 0 for
 * success and 1 for any failure. The progress dialog is dismissed first on both paths.
 */
package com.talletia.iptvclient.android.hd.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * 昵称更改回调类
 */
class NicknameChangeCallback implements HttpRequest.DataCallback {

    final AccountChangeNicknameFragmentHD nicknameFragment;

    NicknameChangeCallback(AccountChangeNicknameFragmentHD nicknameFragment) {
        this.nicknameFragment = nicknameFragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("AccountChangeNicknameFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        nicknameFragment.progressDialog.dismiss();
        // A transport failure is reported the same way as a rejected change, with message 1.
        nicknameFragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("AccountChangeNicknameFragmentHD", "sdkChangeNickName  onDataReturn,arg0= " + data);
        nicknameFragment.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(data);
            // Success requires returncode to be exactly the string 0. An empty code, any other
            // value, or a missing key (which getString turns into a JSONException) all send 1.
            if (!StringUtils.isEmpty(object.getString("returncode"))) {
                if ("0".equals(object.getString("returncode"))) {//返回结果正确
                    nicknameFragment.handler.sendEmptyMessage(0);
                } else {//返回错误
                    nicknameFragment.handler.sendEmptyMessage(1);
                }
            } else {
                nicknameFragment.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            nicknameFragment.handler.sendEmptyMessage(1);
        }
    }
}

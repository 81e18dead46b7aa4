/*
 * Receives the nickname query reply for AccountPersonDetailInfoFragment. On success it shows the
 * nickname in the fragment's nicknameSetting view and saves it in userInfoStore; failures are only
 * logged.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class NicknameQueryCallback implements HttpRequest.DataCallback {
    final AccountPersonDetailInfoFragment fragment;

    NicknameQueryCallback(AccountPersonDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("AccountPersonDetailInfoFragment", "sdkQueryNickname  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }

    public void onDataReturn(String content) {
        Logger.debug("AccountPersonDetailInfoFragment", "sdkQueryNickname content:  onDataReturn,arg0= " + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            // getString throws when nickname is absent, and the catch below logs it, leaving both
            // the view and the stored nickname unchanged.
            String nickname = jsonObject.getString("nickname");
            fragment.nicknameSetting.setText(nickname);
            fragment.userInfoStore.setNickname(nickname);
        } catch (Exception e) {
            Logger.error("AccountPersonDetailInfoFragment", "sdkQueryNickname Exception :" + e.getMessage());
        }
    }
}

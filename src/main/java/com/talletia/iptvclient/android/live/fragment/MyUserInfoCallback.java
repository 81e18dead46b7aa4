/*
 * Handles the user-info request: non-empty data is parsed into the fragment's currentUser and
 * shown, and a failure is only logged.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * 我的用户信息的监听
 */
class MyUserInfoCallback implements HttpRequest.DataCallback {
    final ITVLiveMyfragment fragment;

    MyUserInfoCallback(ITVLiveMyfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("ITVLiveMyfragment", "getUserDataFromNetWork returned");
        // Empty or null data leaves currentUser and the displayed user unchanged.
        if (!TextUtils.isEmpty(data)) {
            fragment.currentUser = fragment.parseUser(data);
            fragment.showUser(fragment.currentUser);
        }
    }

    @Override
    public void onFailReturn(int returncode, String returndesc) {
        Logger.error("ITVLiveMyfragment", "[cast_error] LiveGetUserInfo failed,errorcode:" + returncode + ",errormsg:" + returndesc);
    }
}

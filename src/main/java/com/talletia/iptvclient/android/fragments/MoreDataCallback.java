package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.program.ProgramService;

import org.json.JSONObject;

class MoreDataCallback implements ProgramService.ProgramCallback {
    final HomeMoreFragment fragment;

    MoreDataCallback(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String s, String s1, String s2) {
        Logger.debug(fragment.TAG, "data : " + s2);
        if (TextUtils.equals(s, "0")) {
            try {
                JSONObject jsonObject = new JSONObject(s2);
                fragment.parseData(jsonObject);
            } catch (Exception e) {
                Logger.error(fragment.TAG, e.getMessage());
            }
        }
        fragment.stopRefresh();
        fragment.isLoading = false;
    }
}

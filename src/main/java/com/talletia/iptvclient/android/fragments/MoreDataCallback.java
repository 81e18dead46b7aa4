/*
 * Handles a program page reply for the "more" grid. On return code "0" it parses the data through
 * parseData, logging any parse error. On every reply, success or not, it stops the refresh
 * indicator and clears isLoading so another load can start.
 */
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
    public void onResponse(String returnCode, String errorMsg, String data) {
        Logger.debug(fragment.TAG, "data : " + data);
        if (TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                fragment.parseData(jsonObject);
            } catch (Exception e) {
                Logger.error(fragment.TAG, e.getMessage());
            }
        }
        fragment.stopRefresh();
        fragment.isLoading = false;
    }
}

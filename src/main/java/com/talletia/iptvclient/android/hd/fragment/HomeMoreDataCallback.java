/*
 * Hands the column response for HomeMoreFragmentHD to its parseColumnResponse. A request failure,
 * or any exception while parsing, clears isLoading, marks requestDone and calls
 * updateLoadState(true), so the fragment leaves the loading state either way. On success this
 * callback does not touch those fields.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class HomeMoreDataCallback implements DataCallback {

    final HomeMoreFragmentHD moreFragment;

    HomeMoreDataCallback(HomeMoreFragmentHD fragment) {
        this.moreFragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error(moreFragment.TAG, "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        moreFragment.isLoading = false;
        moreFragment.requestDone = true;
        moreFragment.updateLoadState(true);

    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            Logger.info(moreFragment.TAG, " onDataReturn : object " + jsonObject.toString());
            moreFragment.parseColumnResponse(jsonObject);
        } catch (Exception e) {
            moreFragment.isLoading = false;
            moreFragment.requestDone = true;
            moreFragment.updateLoadState(true);
            Logger.info(moreFragment.TAG, " exception = " + e.getMessage());
        }
    }
}

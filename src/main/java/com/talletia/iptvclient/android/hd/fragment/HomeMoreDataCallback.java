package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

/**
 * Loads the HomeMoreFragmentHD data. A failure, or any exception while parsing, clears isLoading,
 * sets requestDone and calls updateLoadState(true).
 */
class HomeMoreDataCallback implements DataCallback {

    final HomeMoreFragmentHD moreFragment;

    HomeMoreDataCallback(HomeMoreFragmentHD fragment) {
        this.moreFragment = fragment;
    }

    @Override
    public void onFailReturn(int arg0, String arg1) {
        Logger.error(moreFragment.TAG, "errorcode:" + arg0 + " ,errormessage:" + arg1);
        moreFragment.isLoading = false;
        moreFragment.requestDone = true;
        moreFragment.updateLoadState(true);

    }

    @Override
    public void onDataReturn(String arg0) {
        try {
            JSONObject jsonObject = new JSONObject(arg0);
            Logger.info(moreFragment.TAG, " onDataReturn : object " + jsonObject.toString());
            // Exceptions thrown inside parseColumnResponse are handled the same way as an
            // unparsable reply.
            moreFragment.parseColumnResponse(jsonObject);
        } catch (Exception e) {
            moreFragment.isLoading = false;
            moreFragment.requestDone = true;
            moreFragment.updateLoadState(true);
            Logger.info(moreFragment.TAG, " exception = " + e.getMessage());
        }
    }
}

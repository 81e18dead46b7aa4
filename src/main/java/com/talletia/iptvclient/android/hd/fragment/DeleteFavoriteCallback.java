/*
 * Handles the server reply to a delete-favorite request for a movie detail fragment. A success
 * code restores the icon via showLoginConfirm, clears favorited and shows a cancel toast. Any
 * other code, a parse error or a transport failure leaves the state unchanged and is only logged
 * or ignored.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import org.json.JSONObject;

class DeleteFavoriteCallback implements HttpRequest.DataCallback {
    final BaseDetilMovieFragmentHD fragment;

    DeleteFavoriteCallback(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD) {
        this.fragment = baseDetilMovieFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BaseDetilMovieFragmentHD", "sdkDelFavorite:  onDataReturn,arg0= " + data);
        try {
            // Only returncode is read; a missing key or a non-JSON reply throws into the catch and
            // is logged.
            int returnCode = new JSONObject(data).getInt("returncode");
            switch (returnCode) {
                // All three codes count as a successful delete. Clearing favorited makes the next
                // favorite click take the other branch.
                case 0:
                case 70116906:
                case 80118904:
                    Logger.debug("BaseDetilMovieFragmentHD", "delete favorite successfully");
                    this.fragment.showLoginConfirm();
                    this.fragment.favorited = false;
                    ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.cancel_favorite));
                    return;
                // Other codes are dropped silently, so favorited stays true and a later click
                // tries the delete again.
                default:
                    return;
            }
        } catch (Exception e) {
            Logger.debug("BaseDetilMovieFragmentHD", "exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("BaseDetilMovieFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
    }
}

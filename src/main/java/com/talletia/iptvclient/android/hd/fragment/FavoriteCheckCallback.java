/*
 * Handles the reply to a check of whether the current movie is already favorited. The data path
 * and the failure path both set isFavorite and call onDownloadChanged first, which lets
 * FavoriteClickListener2 act on clicks. Only a returncode of "0" then marks favorited and shows
 * the icon.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class FavoriteCheckCallback implements HttpRequest.DataCallback {
    final BaseDetilMovieFragmentHD fragment;

    FavoriteCheckCallback(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD) {
        this.fragment = baseDetilMovieFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        // Set before parsing so the favorite button responds even when the reply cannot be read.
        this.fragment.isFavorite = true;
        this.fragment.onDownloadChanged();
        Logger.debug("BaseDetilMovieFragmentHD", "sdkCheckIsFavorited :  onDataReturn,arg0= " + data);
        // A reply that is not JSON, or has no returncode, is only logged and leaves favorited
        // unchanged.
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only a returncode of "0" marks favorited and shows the favorited icon.
            if ("0".equals(jsonObject.getString("returncode"))) {
                Logger.debug("BaseDetilMovieFragmentHD", "isFavorited is true");
                this.fragment.favorited = true;
                this.fragment.showFavorited();
            }
        } catch (Exception e) {
            Logger.debug("BaseDetilMovieFragmentHD", "sdkCheckIsFavorited :  exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed check still enables the button and leaves favorited at its prior value; if that
        // value was false, the next click adds rather than deletes.
        this.fragment.isFavorite = true;
        this.fragment.onDownloadChanged();
        Logger.warn("BaseDetilMovieFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
    }
}

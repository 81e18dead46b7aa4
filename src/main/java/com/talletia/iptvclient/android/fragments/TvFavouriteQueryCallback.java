/*
 * Sets the TV page's favourite state from a query result. Return code "0" selects the icon and
 * sets the flag true; any other code, null included, deselects it and sets the flag false.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.service.favorite.FavoriteService;

class TvFavouriteQueryCallback implements FavoriteService.FavoriteQueryCallback {
    final DetilTvFragment host;

    TvFavouriteQueryCallback(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onResponse(String returnCode, String errormsg, String msg) {
        if (!TextUtils.equals(returnCode, "0")){
            host.filterImage.setSelected(false);
            host.isFavorite = false;
        } else {
            host.filterImage.setSelected(true);
            host.isFavorite = true;
            // The icon is made visible only on success, so a failing query leaves its visibility
            // unchanged.
            host.filterImage.setVisibility(View.VISIBLE);
        }
    }
}

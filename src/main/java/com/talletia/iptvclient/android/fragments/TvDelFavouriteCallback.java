/*
 * Handles the delete-favourite response for a TV detail page, reversing the add callback. On code
 * "0" it deselects the icon, clears the host's favourite flag and posts a FavoriteChangedEvent.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;

import org.greenrobot.eventbus.EventBus;

class TvDelFavouriteCallback implements FavoriteService.FavoriteDeleteCallback {
    final DetilTvFragment host;

    TvDelFavouriteCallback(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onResponse(String returnCode, String errormsg) {
        if (!TextUtils.equals(returnCode, "0")) {
            // The failure toast joins the localized message and the server's error text with a
            // space; a null errormsg appears as "null".
            ToastMessenger.getInstance().showText(host.context.getString(R.string.del_favourite_msg) + " "  + errormsg);
        } else {
            host.filterImage.setSelected(false);
            host.isFavorite = false;
            EventBus.getDefault().post(new FavoriteChangedEvent());
        }
    }
}

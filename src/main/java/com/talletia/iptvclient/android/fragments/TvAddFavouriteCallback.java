/*
 * Handles the add-favourite response for a TV detail page. A non-zero code shows a status toast.
 * Code "0" selects the favourite icon, sets the host's favourite flag and posts a
 * FavoriteChangedEvent on the default EventBus for other subscribers.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;

import org.greenrobot.eventbus.EventBus;

class TvAddFavouriteCallback implements FavoriteService.FavoriteAddCallback {
    final DetilTvFragment host;

    TvAddFavouriteCallback(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onResponse(String returnCode, String errormsg) {
        // A null code counts as failure, since TextUtils.equals matches only the exact string "0".
        if (!TextUtils.equals(returnCode, "0")) {
            ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg5);
        } else {
            Logger.debug("favorite", "add favourite success");
            host.filterImage.setSelected(true);
            host.isFavorite = true;
            EventBus.getDefault().post(new FavoriteChangedEvent());
        }
    }
}

/*
 * Handles the reply to removing a live search item from favourites, mirroring
 * AddFavouriteCallback. Failure logs and shows a toast with the server message appended. Success
 * resets the item's subscriber id, swaps the icon back to the normal drawable and posts a
 * FavoriteChangedEvent.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.widget.ImageView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;

import org.greenrobot.eventbus.EventBus;

class DelFavouriteCallback implements FavoriteService.DelCallback {
    final SearchLiveFragment fragment;
    final ImageView icon;
    final SessionConfig item;

    DelFavouriteCallback(SearchLiveFragment fragment, SessionConfig sessionConfig, ImageView imageView) {
        this.fragment = fragment;
        this.item = sessionConfig;
        this.icon = imageView;
    }

    @Override
    public void onResult(String returnCode, String msg) {
        Logger.debug("BaseDAO", msg);
        // Any code other than "0", including null, is treated as a failed removal and leaves the
        // item and icon unchanged.
        if (!TextUtils.equals(returnCode, "0")) {
            Logger.warn("BaseDAO", msg);
            // The toast joins the localized prefix, a space and the raw msg from the reply.
            ToastMessenger.getInstance().showText(this.fragment.context.getString(R.string.del_favourite_msg) + " " + msg);
            return;
        }
        // Setting "0" makes LiveItemClickListener take the add branch on the next tap.
        this.item.setSubscriberId("0");
        this.icon.setImageDrawable(this.fragment.context.getResources().getDrawable(com.iptvclient.android.fastway.R.drawable.tv_fav_normal));
        EventBus.getDefault().post(new FavoriteChangedEvent());
    }
}

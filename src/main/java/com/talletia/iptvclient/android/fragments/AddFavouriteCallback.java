/*
 * Handles the reply to adding a live search item to favourites. On failure it logs the message and
 * shows a status toast. On success it marks the item, swaps the row's icon to the added drawable,
 * and posts a FavoriteChangedEvent on the default EventBus.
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

class AddFavouriteCallback implements FavoriteService.AddCallback {
    final SearchLiveFragment fragment;
    final ImageView icon;
    final SessionConfig item;

    AddFavouriteCallback(SearchLiveFragment fragment, SessionConfig sessionConfig, ImageView imageView) {
        this.fragment = fragment;
        this.item = sessionConfig;
        this.icon = imageView;
    }

    @Override
    public void onResult(String returnCode, String msg) {
        Logger.debug("BaseDAO", msg);
        // Only return code "0" counts as success; a null code also fails, because TextUtils.equals
        // treats null as unequal to "0".
        if (!TextUtils.equals(returnCode, "0")) {
            Logger.warn("BaseDAO", msg);
            ToastMessenger.getInstance().showStatus(R.string.add_favourite_msg5);
            return;
        }
        // LiveItemClickListener reads subscriber id "1" to decide that the next tap removes the
        // favourite rather than adding it.
        this.item.setSubscriberId("1");
        this.icon.setImageDrawable(this.fragment.getResources().getDrawable(com.iptvclient.android.fastway.R.drawable.tv_fav_added));
        EventBus.getDefault().post(new FavoriteChangedEvent());
    }
}

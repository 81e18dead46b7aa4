/*
 * Click handler for a live row's favourite icon. It sends logged-out users to a login prompt. It
 * does nothing when SearchLiveFragment.isRapidClick reports a rapid click for the 1000 threshold.
 * Otherwise it toggles the favourite, removing it when the item's subscriber id is "1" and adding
 * it in any other case.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.SessionConfig;

class LiveItemClickListener implements View.OnClickListener {
    final SearchLiveFragment.LiveAdapter adapter;
    final SearchLiveFragment.LiveViewHolder holder;
    final SessionConfig item;

    LiveItemClickListener(SearchLiveFragment.LiveAdapter adapter, SessionConfig sessionConfig, SearchLiveFragment.LiveViewHolder liveViewHolder) {
        this.adapter = adapter;
        this.item = sessionConfig;
        this.holder = liveViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(this.adapter.fragment.context, false);
        } else if (!SearchLiveFragment.isRapidClick(this.adapter.fragment, 1000)) {
            // AddFavouriteCallback sets the subscriber id to "1" and DelFavouriteCallback sets it
            // to "0". Null or any other value is treated as not a favourite.
            if (TextUtils.equals(this.item.getSubscriberId(), "1")) {
                this.adapter.fragment.delFavourite(this.item, this.holder.favIcon);
            } else {
                SearchLiveFragment.addFavourite(this.adapter.fragment, this.item, this.holder.favIcon);
            }
        }
    }
}

/*
 * Toggles the TV page's favourite on a click. A user who is not logged in gets a login prompt
 * instead. Otherwise the host cancels or adds the favourite according to its current isFavorite
 * flag.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.account.LoginPromptHelper;

class TvPlayClickListener implements View.OnClickListener {
    final DetilTvFragment host;

    TvPlayClickListener(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(host.context, false);
        } else {
            if (host.isFavorite)
                host.cancelFavorites();//已经收藏，显示取消收藏
            else
                host.addFavorite();
        }
    }
}

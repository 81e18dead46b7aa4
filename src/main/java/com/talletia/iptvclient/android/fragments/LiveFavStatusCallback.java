/*
 * Records a favourite-status reply for one row of the fragment's program list. When the return
 * code is "0", it marks that row's SessionConfig with subscriber id "1".
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;

class LiveFavStatusCallback implements FavoriteService.StatusCallback {
    final SearchLiveFragment fragment;
    final int position;

    LiveFavStatusCallback(SearchLiveFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(String returnCode, String errorMsg, String data) {
        Logger.debug("SearchLiveFragment", " returncode : " + returnCode + " , errormsg : " + errorMsg + " , data :" + data);
        // The list may have changed size since the request went out, so the stored position is
        // checked against the current size before get is called.
        if (this.fragment.programs.size() > this.position) {
            if ("0".equals(returnCode)) {
                this.fragment.programs.get(this.position).setSubscriberId("1");
            }
            if (this.position == this.fragment.programs.size() - 1) {
            }
        }
    }
}

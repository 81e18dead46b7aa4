/*
 * Purchase callback that discards its result, so nothing in the player changes whatever the
 * outcome.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;

class PlayerEmptyCallback implements PurchaseHelper.PurchaseCallback {

    final VOPlayerFragment fragment;

    PlayerEmptyCallback(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseResult(boolean isPurchased) {

    }
}

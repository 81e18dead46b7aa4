package com.talletia.iptvclient.android.baseclient.callback;

import android.view.View;

/**
 * Owner of positioned item views: their clicks go to its item handler.
 */
class BroadBandHandlerCallback {
    interface ItemHandler {
        void onItemClick(int position, View view);
    }

    final ItemHandler itemHandler;

    BroadBandHandlerCallback(ItemHandler itemHandler) {
        this.itemHandler = itemHandler;
    }
}

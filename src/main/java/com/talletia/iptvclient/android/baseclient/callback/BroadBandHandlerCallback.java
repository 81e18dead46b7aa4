package com.talletia.iptvclient.android.baseclient.callback;

import android.view.View;

/**
 * Owner of positioned item views: their clicks go to its item callback.
 */
public class BroadBandHandlerCallback {
    public interface ItemCallback {
        void onItemClick(int position, View view);
    }

    final ItemCallback itemHandler;

    BroadBandHandlerCallback(ItemCallback itemHandler) {
        this.itemHandler = itemHandler;
    }
}

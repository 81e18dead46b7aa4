/*
 * Handler callback for the TV channels fragment: message code 82 calls deleteEmotion and any other
 * code is ignored. True is returned for every message, so the Handler's own handleMessage never
 * runs.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Handler;
import android.os.Message;

class TvChannelsMessageHandler implements Handler.Callback {

    final TvChannelsFragment fragment;

    TvChannelsMessageHandler(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 82:
                fragment.deleteEmotion();
                break;
            default:
                break;
        }
        return true;
    }
}

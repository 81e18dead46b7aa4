/*
 * Touch listener that acts only on ACTION_DOWN and returns false for every event, so the view's
 * own touch handling still runs.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时隐藏表情栏
 */
class TvChannelsTouchListener implements View.OnTouchListener {
    final TvChannelsFragment fragment;

    TvChannelsTouchListener(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.emotionBar.setVisibility(View.GONE);
        }
        return false;
    }
}

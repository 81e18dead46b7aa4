/*
 * Sends every touch on the player view to the fragment's handleTouch, whose return value decides
 * whether the event is consumed.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {

    final VOPlayerFragment fragment;

    PlayerTouchListener(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.handleTouch(event);
    }

}

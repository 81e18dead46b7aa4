/*
 * Touch listener that never consumes a touch: onTouch returns false, so the view's own touch
 * handling and any click listeners still run.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final AccountChangePasswordClickListener owner;

    NoOpTouchListener(AccountChangePasswordClickListener outer) {
        owner = outer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}

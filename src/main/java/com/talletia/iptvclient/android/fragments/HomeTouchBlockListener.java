/*
 * Consumes every touch event on the view it is attached to by returning true, so the view's own
 * touch handling never runs.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchBlockListener implements View.OnTouchListener {
    final HomeFragment fragment;

    HomeTouchBlockListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

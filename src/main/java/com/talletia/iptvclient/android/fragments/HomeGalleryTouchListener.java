package com.talletia.iptvclient.android.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * The banner does not turn by itself while a finger is on it; 5 s after the finger leaves it goes
 * on turning.
 */
class HomeGalleryTouchListener implements View.OnTouchListener {
    final HomeFragment fragment;

    HomeGalleryTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.handler.removeCallbacks(fragment.autoScrollTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.handler.removeCallbacks(fragment.autoScrollTask);
                fragment.handler.postDelayed(fragment.autoScrollTask, 5000);
                break;
            default:
                break;
        }
        return false;
    }
}

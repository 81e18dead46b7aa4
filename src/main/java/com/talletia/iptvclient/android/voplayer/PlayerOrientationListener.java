/*
 * Follows the device sensor to move the player in and out of full screen. Each sensor angle is
 * mapped to a screen orientation, and only a change from the last recorded one acts. Landscape
 * either way enters full screen, pins the activity to that orientation and shows the full-screen
 * bar. Portrait leaves full screen only when in it.
 */
package com.talletia.iptvclient.android.voplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.View;

class PlayerOrientationListener extends OrientationEventListener {

    final VOPlayerFragment fragment;

    PlayerOrientationListener(VOPlayerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int newO;
        // An unknown angle, as when the device lies flat, records nothing.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        newO = fragment.toScreenOrientation(orientation);

        if (newO != fragment.currentOrientation) {

            // The new value is recorded before acting, so a portrait reading outside full screen,
            // or any other orientation, is stored and not handled again.
            fragment.currentOrientation = newO;
            if (fragment.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || fragment.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 横屏模式
                fragment.enterFullScreen(fragment.currentOrientation);

                fragment.activity.setRequestedOrientation(fragment.currentOrientation);

                fragment.fullScreenBar.setVisibility(View.VISIBLE);

            } else {
                if (fragment.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && fragment.isFullScreen) {

                    fragment.exitFullScreen();
                    fragment.activity.setRequestedOrientation(fragment.currentOrientation);

                    fragment.fullScreenBar.setVisibility(View.INVISIBLE);
                }

            }

        }
    }

}

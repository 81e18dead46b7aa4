/*
 * Lets the user drag the keyboard layout up and down. Touch down records the start point, and each
 * move shifts the layout through moveY by the vertical distance from that point. Lifting the
 * finger calls hideKeyboard.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.MotionEvent;
import android.view.View;

import com.talletia.androidsdk.log.Logger;

class KeyboardTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    KeyboardTouchListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.debug("MainActivity", "layoutKeyboard on touch");

        // for the moving
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.touchDownX = event.getX();
            activity.touchDownY = event.getY();

        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            activity.touchLastX = event.getX();
            activity.touchLastY = event.getY();
            // The offset is measured from the down point, not from the previous move, and added to
            // the layout's current Y. For example, down at y=100, a move to y=130 and a layout Y
            // of 400 give moveY(430).
            activity.moveY(
                    (int) (activity.keyboardLayout.getY() + (activity.touchLastY - activity.touchDownY))
            );

        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            activity.touchLastX = event.getX();
            activity.touchLastY = event.getY();
            // Any lift hides the keyboard, even one with no movement.
            activity.hideKeyboard();

        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}

/*
 * Pre-draw listener that parks the keyboard layout just below the visible window. It acts on the
 * first frame drawn while the keyboard is hidden and the activity's ready flag is set. It records
 * the display height as keyboardBaseTop and the layout's height as keyboardLastTop, then clears
 * ready so later frames skip the work.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talletia.androidsdk.log.Logger;

class HeightLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final MainActivity activity;

    HeightLayoutListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onPreDraw() {

        if (false == activity.keyboardShown) {
            if (true == activity.ready) {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) activity.keyboardLayout
                                .getLayoutParams();

                activity.keyboardBaseTop = activity.getWindowManager()
                        .getDefaultDisplay().getHeight();
                Logger.debug("MainActivity", "window_height: "
                        + activity.keyboardBaseTop + "; height: "
                        + activity.keyboardLayout.getHeight());
                // keyboardLastTop holds the layout's own height here, not a top position.
                activity.keyboardLastTop = activity.keyboardLayout.getHeight();

                // place the keyboard just below the visible window
                layoutParams.topMargin = activity.keyboardBaseTop;
                // The negative bottom margin equals the layout height; for example, a 300 px tall
                // layout gets -300.
                layoutParams.bottomMargin = 0 - activity.keyboardLayout.getHeight();

                // Clearing ready makes this a one-shot step until something sets ready to true
                // again.
                activity.ready = false;
            }
        }
        // Returning true lets the current frame draw.
        return true;
    }

}

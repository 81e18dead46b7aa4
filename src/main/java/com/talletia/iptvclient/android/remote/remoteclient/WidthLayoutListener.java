/*
 * Pre-draw listener that does its work once, while layoutMeasured is false. It sets the right
 * layout's width to the full display width and stores that width as maxLeftMargin. It also stores
 * the left panel's current width as slideLimit.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talletia.androidsdk.log.Logger;

class WidthLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final MainActivity activity;

    WidthLayoutListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onPreDraw() {

        if (activity.layoutMeasured == false) {
            activity.maxLeftMargin = activity.getWindowManager()
                    .getDefaultDisplay().getWidth();

            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) activity.rightLayout
                            .getLayoutParams();
            layoutParams.width = activity.maxLeftMargin;
            activity.rightLayout.setLayoutParams(layoutParams);
            // Pre-draw runs after layout, so leftPanel's width is its measured value here.
            activity.slideLimit = activity.leftPanel.getWidth();
            Logger.debug("MainActivity", "MAX_WIDTH="
                    + activity.slideLimit + "width=" + activity.maxLeftMargin);

            // Setting the flag keeps later frames from setting the layout params again, since
            // setLayoutParams requests a new layout each time.
            activity.layoutMeasured = true;
        }
        return true;
    }

}

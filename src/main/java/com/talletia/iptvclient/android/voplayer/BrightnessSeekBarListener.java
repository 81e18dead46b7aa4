/*
 * Applies a vertical bar's position as the window's screen brightness and stores the raw value on
 * the control fragment. At the start and end of each drag it resets the fragment's idle counter
 * and sets or clears its tracking flag.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.WindowManager;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

class BrightnessSeekBarListener implements VerticalSeekBarNew.VerticalSeekBarListener {

    final VOPlayControlFragment fragment;

    BrightnessSeekBarListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(VerticalSeekBarNew seekBar, int progress, boolean b) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
        // The raw bar value is stored here, not the derived brightness.
        fragment.brightness = progress;
        WindowManager.LayoutParams lp = fragment.activity.getWindow().getAttributes();
        // The offset of 30 keeps the lowest position above zero: progress 0 gives 30/255 ≈ 0.12,
        // and progress 225 reaches 1.0.
        lp.screenBrightness = (progress + 30f) / 255f;
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStopTrackingTouch " + lp.screenBrightness);
        // The edited attributes only take effect once they are set back on the window.
        fragment.activity.getWindow().setAttributes(lp);

    }

    @Override
    public void onStartTracking(VerticalSeekBarNew seekBar) {
        fragment.idleTime = 0;
        fragment.isTracking = true;
    }

    @Override
    public void onStopTracking(VerticalSeekBarNew seekBar) {
        fragment.idleTime = 0;
        fragment.isTracking = false;
    }

}

/*
 * Pauses the control fragment's auto-hide while a vertical bar is dragged. A drag start cancels
 * the pending hides of the controls and the volume panel, and the drag's end schedules both again
 * 2 seconds later.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.VerticalSeekBar;

class VerticalSeekBarTrackingListener implements VerticalSeekBar.OnTrackingListener {

    final VOPlayControlFragment fragment;

    VerticalSeekBarTrackingListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTracking(VerticalSeekBar seekBar) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStartTrackingTouch");
        fragment.idleTime = 0;
        fragment.isTracking = true;
        fragment.handler.removeCallbacks(fragment.hideControlsRunnable);
        fragment.handler.removeCallbacks(fragment.hideVolumeRunnable);
    }

    @Override
    public void onStopTracking(VerticalSeekBar seekBar) {
        fragment.idleTime = 0;
        fragment.isTracking = false;
        // Both runnables were removed when the drag started, so each drag leaves one pending hide
        // of each rather than piling them up.
        fragment.handler.postDelayed(fragment.hideControlsRunnable, 2000L);
        fragment.handler.postDelayed(fragment.hideVolumeRunnable, 2000L);
    }

}

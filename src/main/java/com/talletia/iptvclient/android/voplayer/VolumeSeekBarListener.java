/*
 * Sets the media stream volume from a vertical bar during a drag. It also pauses the control and
 * volume-panel auto-hide for the length of the drag, as the other vertical bar listener does.
 */
package com.talletia.iptvclient.android.voplayer;

import android.media.AudioManager;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

class VolumeSeekBarListener implements VerticalSeekBarNew.VerticalSeekBarListener {

    final VOPlayControlFragment fragment;

    VolumeSeekBarListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(VerticalSeekBarNew seekBar, int progress, boolean progressByUser) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener Seekbar Change. "
                + progress);
        // isTracking is set only between a drag's start and end, so progress changes outside a
        // drag leave the system volume alone.
        if (fragment.isTracking) {
            fragment.onVolumeAdjust();
            // Progress is used directly as the stream volume index, so the bar's range must match
            // the stream's volume range; flag 0 shows no system volume UI.
            fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    progress, 0);

        }

    }

    @Override
    public void onStartTracking(VerticalSeekBarNew seekBar) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStartTrackingTouch");
        fragment.idleTime = 0;
        fragment.isTracking = true;
        fragment.handler.removeCallbacks(fragment.hideControlsRunnable);
        fragment.handler.removeCallbacks(fragment.hideVolumeRunnable);
    }

    @Override
    public void onStopTracking(VerticalSeekBarNew seekBar) {
        fragment.idleTime = 0;
        fragment.isTracking = false;
        fragment.handler.postDelayed(fragment.hideControlsRunnable, 2000L);
        fragment.handler.postDelayed(fragment.hideVolumeRunnable, 2000L);
    }
}

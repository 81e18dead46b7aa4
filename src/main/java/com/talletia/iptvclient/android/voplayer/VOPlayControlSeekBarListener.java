/*
 * Drives seeking from the play control's progress bar. A drag starts only when a player exists,
 * and while it lasts the bar previews the target time. On release the position goes to the player
 * as an absolute seek or a time-shift offset, or is kept as a pending position while time shift
 * starts.
 */
package com.talletia.iptvclient.android.voplayer;

import android.widget.SeekBar;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.ServerTime;

class VOPlayControlSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final VOPlayControlFragment fragment;

    VOPlayControlSeekBarListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onProgressChanged. " + progress);
        fragment.progressSeekBar = seekBar;
        // Only a user drag updates the preview; progress set during playback returns here.
        if (!fragment.isTouchingProgress) {
            Logger.debug("VOPlayControlFragment", "not touching. ");
            return;
        }
        if (fragment.isTimeShift) {
            // In time shift the preview shows the distance from the live end: max 3600 and
            // progress 3000 give 600.
            fragment.showTimeShiftOffset(seekBar.getMax() - progress);
        } else {
            // Progress is divided by 1000 in int arithmetic before the cast, so 65432 shows as 65.
            fragment.showSeekTime(fragment.formatTime((long) (progress / 1000)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Until the player's page hands it a player (the pay tip or the PIN holds it back), or
        // once that player is released, the bar does nothing.
        if (fragment.player == null) {
            return;
        }
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStartTrackingTouch");
        fragment.idleTime = 0;
        fragment.isTracking = true;
        fragment.isTouchingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no player the drag start also returned early, so the tracking flags were never
        // raised.
        if (fragment.player == null) {
            return;
        }
        float current = seekBar.getProgress();
        float max = seekBar.getMax();
        Logger.debug("VOPlayControlFragment", "mSeekbarPlayProgressListener onStopTrackingTouch == Current  " + current);
        Logger.debug("VOPlayControlFragment", "mSeekbarPlayProgressListener onStopTrackingTouch == max" + max);
        if (fragment.isLive && fragment.isTimeShift) {
            if (fragment.isInTimeShift || fragment.isInCatchUp) {
                Logger.debug("VOPlayControlFragment", "mSeekbarPlayProgressListener mPlayer.seek");
                // The offset is relative to the live end and never positive: current 3000 with max
                // 3600 seeks -600 from the server time.
                fragment.player.seek((long) (current - max),
                        ServerTime.getInstance().getTime());
                fragment.isSeeking = true;

            } else {
                // Outside time shift, the dragged position is kept until startTimeShift has begun.
                fragment.pendingSeekPosition = (int) current;
                fragment.startTimeShift();
            }
        } else {

            Logger.debug("VOPlayControlFragment", "mSeekbarPlayProgressListener mPlayer.seek");
            fragment.player.seek((long) current);
            fragment.isSeeking = true;
        }
        fragment.idleTime = 0;
        fragment.isTracking = false;
        fragment.isTouchingProgress = false;

        fragment.updateProgress(seekBar.getProgress(), seekBar.getMax());
    }

}

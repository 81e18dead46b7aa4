/*
 * Toggles playback on the fragment's player when the play/pause button is clicked. For a live
 * channel with time shift that is not yet playing from the time-shift buffer, pausing records the
 * server time of the pause. The next press turns the time elapsed since then into a seek offset in
 * mSeekWhenPrepared and starts time-shift playback. Once in time shift, and for all other content,
 * the button just pauses or resumes depending on isPlaying.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.log.Logger;

class PlayPauseClickListener implements View.OnClickListener
{
    final VOPlayControlFragment fragment;
    PlayPauseClickListener(VOPlayControlFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Until the player's page hands it a player (the pay tip or the PIN holds it back), or
        // once that player is released, the button does nothing.
        if (fragment.player == null)
        {
            return;
        }
        Logger.debug("VOPlayControlFragment", "onClick: mbIsLiveTv=" + fragment.isLive);
        if (fragment.isLive && fragment.isTimeShift)
        {

            // Already playing from the time-shift buffer, so a plain pause or resume is enough.
            if (fragment.isInTimeShift)
            {
                if (fragment.player.isPlaying())
                {
                    fragment.pausePlay();
                }
                else
                {
                    fragment.resumePlay();
                }
                return;
            }
            if (fragment.player.isPlaying())
            {
                fragment.mbIsLivePaused = true;
                // Server time is stored here so that the resume branch measures the elapsed time
                // against the same clock.
                fragment.mLastPauseTime = ServerTime.getDate().getTime();
                Logger.debug("VOPlayControlFragment", "onClick: lastPauseTime=" + fragment.mLastPauseTime);
                fragment.pausePlay();
            }
            else
            {

                fragment.mbIsLivePaused = false;
                // time passed since the live stream was paused decides how far back to seek
                long duration = ServerTime.getDate().getTime() - fragment.mLastPauseTime;
                // Example with mDefaultTimeShift 30000 and the milliseconds that getTime
                // differences give: resumed 10000 ms after the pause gives a seek of 20000,
                // resumed 40000 ms after gives 0. The int cast is reached only when duration is at
                // most mDefaultTimeShift.
                if (duration > fragment.mDefaultTimeShift)
                {
                    fragment.mSeekWhenPrepared = 0;
                }
                else
                {
                    fragment.mSeekWhenPrepared = fragment.mDefaultTimeShift - (int) duration;
                }
                Logger.debug("VOPlayControlFragment", "onClick: DEFAULT_TIME_SHIFT=" + fragment.mDefaultTimeShift);
                Logger.debug("VOPlayControlFragment", "onClick: duration=" + duration);
                Logger.debug("VOPlayControlFragment", "onClick: mSeekWhenPrepared=" + fragment.mSeekWhenPrepared);
                // The seek offset and the cleared pause flag are set before time-shift playback is
                // started.
                fragment.startTimeShiftPlay();
            }
        }
        else
        {
            // Not live, or live without time shift: the play state alone decides the action.
            if (fragment.player.isPlaying())
            {
                fragment.pausePlay();
            }
            else
            {
                fragment.resumePlay();
            }
        }
    }
}

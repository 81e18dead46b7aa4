/*
 * Shows a countdown on timerButton, then hides the timer tag and the cover layout once the timer
 * finishes.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.os.CountDownTimer;
import android.view.View;

class OnAirCountdownTimer extends CountDownTimer {
    final ITVLivingOnAirFragment fragment;
    int secondsLeft;

    OnAirCountdownTimer(ITVLivingOnAirFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;

        // The count starts at 3 whatever millisInFuture is; each tick shows the value and then
        // decrements, so ticks read 3, 2, 1.
        secondsLeft = 3;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.timerButton != null) {
            fragment.timerButton.setText(String.valueOf(secondsLeft));
        }
        secondsLeft--;
    }

    @Override
    public void onFinish() {
        if (fragment.timerTagLayout != null) {
            fragment.timerTagLayout.setVisibility(View.GONE);
        }
        fragment.coverLayout.setVisibility(View.GONE);
    }
}

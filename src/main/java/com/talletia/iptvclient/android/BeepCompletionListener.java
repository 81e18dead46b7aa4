/*
 * Rewinds a finished MediaPlayer to the start so the same sound can play again; the held capture
 * activity is never read.
 */
package com.talletia.iptvclient.android;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    BeepCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}

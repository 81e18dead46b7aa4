/*
 * Runs the same three-message scheme for the VR player. Open (1) waits on surfaceReady, while
 * resume (3) waits for the surface holder's surface to be valid; both re-post every 200 ms. Resume
 * reports a finished open as state 2, or otherwise restarts playback and rendering, and then
 * starts the one-second position poll (2).
 */
package com.talletia.iptvclient.android.iptvclient.player;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.iptvclient.player.common.Log2;

// Message 1 opens the media once the surface is ready, 2 polls the position every second, 3 resumes playback.
class ZTEVrPlayerHandler extends Handler
{
    final ZTEVrPlayer vrPlayer;

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what) {
            default:
            Log2.e("ZTEVRPlayer", "unkown msg");
            break;

            case 1:
                if (!this.vrPlayer.surfaceReady) {
                    Log2.d("ZTEVRPlayer", "MSG_OPEN 2");
                    sendEmptyMessageDelayed(1, 200L);
                } else {
                    Log2.d("ZTEVRPlayer", "MSG_OPEN 1");
                    Log2.d("ZTEVRPlayer", "ZTEPlayer open, misPlayerRelease is " + this.vrPlayer.released);

                    // When released is true the open is dropped and no retry is posted.
                    if (!this.vrPlayer.released) {
                        this.vrPlayer.openMedia();
                    }
                }
                break;

            case 3:
                // Resume checks the holder's surface directly rather than the surfaceReady flag
                // that open uses.
                if (!this.vrPlayer.surfaceHolder.getSurface().isValid()) {
                    Log2.d("ZTEVRPlayer", "MSG_RESUME 3");
                    sendEmptyMessageDelayed(3, 200L);
                } else {
                    Log2.d("ZTEVRPlayer", "MSG_RESUME 1");
                    if (this.vrPlayer.suspended) {
                        Log2.d("ZTEVRPlayer", "MSG_RESUME 2");
                        Log2.d("ZTEVRPlayer", "ZTEPlayer resume, the view is " + this.vrPlayer.glSurfaceView);

                        if (this.vrPlayer.vrPlayer != null) {
                            // A finished open is reported as state 2 and the flag is cleared, with
                            // no start call.
                            if (this.vrPlayer.openFinished) {
                                Log2.d("ZTEVRPlayer", "open finished");
                                this.vrPlayer.playerCallback.onStateChanged(2);
                                this.vrPlayer.playState = 2;
                                this.vrPlayer.openFinished = false;
                            } else {
                                // playingWhenSuspended is not consulted here, so playback restarts
                                // even if it was paused at suspend; the flag is only cleared
                                // below.
                                this.vrPlayer.vrPlayer.start();
                                this.vrPlayer.vrPlayer.resumeRendering();
                            }
                            // Polling restarts through the player's handler field.
                            this.vrPlayer.handler.sendEmptyMessage(2);
                        }
                        // Cleared even when the player is null, so later resume messages do
                        // nothing.
                        this.vrPlayer.suspended = false;
                        this.vrPlayer.playingWhenSuspended = false;
                    }
                }
                break;

            case 2:
                this.vrPlayer.reportPosition();
                // Reschedules itself, repeating every second while queued.
                sendEmptyMessageDelayed(2, 1000L);
        }
    }

    ZTEVrPlayerHandler(ZTEVrPlayer aZTEVrPlayer)
    {
        super();
        this.vrPlayer = aZTEVrPlayer;
    }
}

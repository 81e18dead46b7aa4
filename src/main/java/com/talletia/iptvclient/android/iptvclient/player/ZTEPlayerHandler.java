/*
 * Drives a player's open, resume and position reporting on this handler's thread through three
 * message codes, with all state kept in fields of the player given to the constructor. Open (1)
 * and resume (3) wait until either the surface holder has a valid surface or the texture view is
 * available, re-posting themselves every 200 ms until then. Resume either reports a finished open
 * as state 2 or restarts playback that was running when suspended. It then starts the position
 * poll (2), which reports the position and reschedules itself every second.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.iptvclient.player.common.Log2;

// Message 1 opens the media once a surface is usable, 2 polls the position every second, 3 resumes playback.
class ZTEPlayerHandler extends Handler
{
    /**
     * Player whose fields this handler reads and writes; set once in the constructor and never
     * replaced.
     */
    final ZTEPlayer player;

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what) {
            default:
            Log2.e("ZTEPlayer", "unkown msg");
            break;

            case 1:
            {
                // Waits only when both outputs are unusable, so a null holder with an available
                // texture view still proceeds to open.
                if (((this.player.mSurfaceHolder == null) || (this.player.mSurfaceHolder.getSurface() == null) || (!this.player.mSurfaceHolder.getSurface().isValid())) &&
                   ((this.player.mTextureView == null) || (!this.player.mTextureView.isAvailable()))) {
                    Log2.d("ZTEPlayer", "MSG_OPEN 2");
                    sendEmptyMessageDelayed(1, 200L);
                } else {
                    Log2.d("ZTEPlayer", "MSG_OPEN 1");
                    Log2.d("ZTEPlayer", "ZTEPlayer open, misPlayerRelease is " + this.player.mReleaseTo);

                    // When mReleaseTo is true the open is dropped and no retry is posted.
                    if (!this.player.mReleaseTo) {
                        this.player.openMedia();
                    }
                }
                break;
            }

            case 3:
            {
                if (((this.player.mSurfaceHolder == null) || (this.player.mSurfaceHolder.getSurface() == null) || (!this.player.mSurfaceHolder.getSurface().isValid())) &&
                   ((this.player.mTextureView == null) || (!this.player.mTextureView.isAvailable()))) {
                    Log2.d("ZTEPlayer", "MSG_RESUME 3");
                    sendEmptyMessageDelayed(3, 200L);
                } else {
                    Log2.d("ZTEPlayer", "MSG_RESUME 1");
                    // Does nothing unless mbSuspended is set, so a second resume message after a
                    // completed resume is a no-op.
                    if (this.player.mbSuspended) {
                        Log2.d("ZTEPlayer", "MSG_RESUME 2");
                        Log2.d("ZTEPlayer", "ZTEPlayer resume");

                        if (this.player.mMediaPlayer != null) {
                            // A pending open takes precedence: it reports state 2 and clears
                            // mOpenTo without calling start.
                            if (this.player.mOpenTo) {
                                Log2.d("ZTEPlayer", "open finished");
                                this.player.mOnEventListener.onStateChanged(2);
                                this.player.mCurrentPlayerStatus = 2;
                                this.player.mOpenTo = false;
                            } else if (this.player.mbPlayingWhenSuspend) {
                                this.player.mMediaPlayer.start();
                            }
                            // Position polling restarts through the player's mhandler whether or
                            // not playback was restarted.
                            this.player.mhandler.sendEmptyMessage(2);
                        }
                        // Both flags are cleared even when mMediaPlayer is null, so a later resume
                        // message will not act again.
                        this.player.mbSuspended = false;
                        this.player.mbPlayingWhenSuspend = false;
                    }
                }
                break;
            }

            case 2:
            {
                this.player.notifyPosition();
                // The poll repeats every 1000 ms for as long as message 2 stays queued.
                sendEmptyMessageDelayed(2, 1000L);
                break;
            }
        }
    }

    ZTEPlayerHandler(ZTEPlayer aZTEPlayer)
    {
        // The no-argument Handler constructor binds to the Looper of the thread creating this
        // object.
        super();
        this.player = aZTEPlayer;
    }
}

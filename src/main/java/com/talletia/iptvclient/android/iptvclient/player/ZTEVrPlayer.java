/*
 * Wraps an SDK media player with VR rendering behind the BasePlayer interface. The constructor
 * builds the SDK and VR player, initView adds a GLSurfaceView and hooks rendering into it, and
 * openUrl posts a handler message that later leads to openMedia loading the URL asynchronously.
 * SDK events come in through a weakly held listener, which turns them into numeric playerCallback
 * events and sets shared flags (mediaReady, errorOccurred, openFinished) that gate position
 * reports and track queries. suspend3 and restart use mediaRunning, suspended and
 * playingWhenSuspended to pause and later resume only what was playing. release3 frees the SDK and
 * detaches the surface callback.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vr.mediaplayer.ZTEVRPlayer;
import com.talletia.ZtePlayerSDK.LogMgr;
import com.talletia.ZtePlayerSDK.Media;
import com.talletia.ZtePlayerSDK.MediaPlayer;
import com.talletia.ZtePlayerSDK.ZTEEvent;
import com.talletia.ZtePlayerSDK.ZTEPlayerSDK;
import com.talletia.ZtePlayerSDK.ZTEVout;
import com.talletia.iptvclient.android.iptvclient.player.common.AssetStatus;
import com.talletia.iptvclient.android.iptvclient.player.common.AssetType;
import com.talletia.iptvclient.android.iptvclient.player.common.DisplayMode;
import com.talletia.iptvclient.android.iptvclient.player.common.Log2;
import com.talletia.iptvclient.android.iptvclient.player.common.PerfTimer;
import com.talletia.iptvclient.android.iptvclient.player.common.PlaybackOption;
import com.talletia.iptvclient.android.iptvclient.player.common.PlaybackValue;
import com.talletia.iptvclient.android.iptvclient.player.common.PlayerType;
import com.talletia.iptvclient.android.iptvclient.player.common.VideoSurface;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the hardware-acceleration error interface so createPlayer can register this instance
 * with the SDK; the callback method itself does nothing.
 */
public class ZTEVrPlayer extends BasePlayer implements ZTEPlayerSDK.HardwareAccelerationError {
    private static final String TAG = "ZTEVRPlayer";

    /**
     * Null after construction; on the path where the VR player is already ready, attachCallback
     * passes it to the video output together with surfaceHolder.
     */
    Surface videoSurface;
    private String mediaUrl;

    private Context context;
    private ZTEPlayerSDK playerSdk;
    protected ZTEVRPlayer vrPlayer;
    protected Handler handler;
    protected AudioManager audioManager;
    GLSurfaceView glSurfaceView;
    SurfaceHolder surfaceHolder; // container for the surface
    /**
     * Written only by SurfaceCallback: true after the output surfaces are created, false after
     * they are destroyed.
     */
    boolean surfaceReady;
    /**
     * Set when the open-end event arrives while suspended, because handleEvent does not forward
     * that event to playerCallback in that case.
     */
    boolean openFinished;
    protected boolean playingWhenSuspended;
    boolean suspended;
    /**
     * True from openMedia until stop3; suspend3 only pauses and records state while this is true.
     */
    private boolean mediaRunning;
    /**
     * While true, reportPosition sends nothing. It is set by a license failure, by error code 4
     * and by stop3, and cleared by a stop-buffering event.
     */
    private boolean errorOccurred;
    /**
     * Set by the Playing event and cleared by stop3; until it is set, the track queries return -1
     * or add nothing.
     */
    private boolean mediaReady;
    boolean released; // False until the player has been released
    private LogMgr logManager;
    private LogMgr.LOG_LEVEL logLevel;
    ZTEVout.Callback surfaceCallback;
    /**
     * Last known state. The open-end event sets it to 2 and getPlayState overwrites it from the
     * SDK state; if the SDK state matches no branch, or there is no player, the old value is
     * returned.
     */
    int playState;

    /** The activity */
    private Activity activity;
    private MediaPlayer.EventListener eventListener;
    VideoPlayer.PlayerCallback playerCallback;

    /** Here is where we handle events and messages. */
    private static class PlayerEventListener implements MediaPlayer.EventListener {
        /**
         * A weak reference, so the listener held by the SDK does not keep the player alive; once
         * the player is collected, events are dropped at the null check below.
         */
        private WeakReference<ZTEVrPlayer> playerRef;
        public PlayerEventListener(ZTEVrPlayer player) {
            playerRef = new WeakReference<ZTEVrPlayer>(player);
        }

        @Override
        public void onEvent(ZTEEvent event) {
            // Assumes the SDK delivers MediaPlayer.Event instances; any other ZTEEvent subtype
            // would fail this cast.
            handleEvent((MediaPlayer.Event)event);
        }

        public void handleEvent(MediaPlayer.Event event) {
            ZTEVrPlayer player = playerRef.get();

            Log2.debug(TAG, "MediaPlayer.Event is " + event.type);

            // Events that arrive before setPlayerCallback, or after the player is gone, are logged
            // and ignored.
            if (null == player || null == player.playerCallback) {
                Log2.error(TAG, "null == player || null == player.mOnEventListener");
                return;
            }

            switch (event.type) {
                case 292: // open end
                    Log2.debug(TAG, "OpenEnd");
                    // While suspended, open-end is held back as openFinished instead of being
                    // reported, so the caller is not told the media opened while the app is in the
                    // background.
                    if (!player.suspended) {
                        player.playerCallback.onPlayerEvent(2);
                        player.playState = 2;
                    } else {
                        player.openFinished = true;
                    }
                    break;
                case 261: // paused
                    Log2.debug(TAG, "media player event: Paused");
                    player.playerCallback.onPlayerEvent(4);
                    break;
                case 262: // stopped
                    Log2.debug(TAG, "media player event: Stopped");
                    player.playerCallback.onPlayerEvent(6);
                    break;
                case 260: // playing
                    Log2.debug(TAG, "media player event: Playing");
                    player.playerCallback.onPlayerEvent(12);
                    // Clears every pending handler message before posting message 2, so at most
                    // one message 2 from this event sits in the queue.
                    player.handler.removeCallbacksAndMessages(null);
                    player.handler.sendEmptyMessage(2);
                    player.mediaReady = true;
                    break;
                case 287: // start buffering
                    Log2.debug(TAG, "media player event: StartBuffing");
                    player.playerCallback.onPlayerEvent(7);
                    break;
                case 288: // stop buffering
                    Log2.debug(TAG, "media player event: StopBuffing");
                    // End of buffering clears the error flag, so reportPosition starts reporting
                    // again after a recoverable stall.
                    player.errorOccurred = false;
                    player.playerCallback.onPlayerEvent(9);
                    break;
                case 290: // license check failed
                    Log2.warn(TAG, "media player event: LicenseCheckFail");
                    player.errorOccurred = true;
                    player.playerCallback.onError(String.valueOf(event.type),
                            PlayerType.PLAYER_TYPE_ZTEPLAYER.toString());
                    break;
                case 265: // end reached
                    Log2.debug(TAG, "MediaPlayerEndReached");
                    player.playerCallback.onPlayerEvent(5);
                    break;
                case 291: // encountered error
                    Log2.warn(TAG, "media player encounteredError, error code is == " + event.getErrorCode());
                    // Only error code 4 is forwarded to onError and marks the error flag; every
                    // other code is only logged.
                    if (4L == event.getErrorCode()) {
                        player.errorOccurred = true;
                        player.playerCallback.onError(String.valueOf(event.getErrorCode()),
                                PlayerType.PLAYER_TYPE_ZTEPLAYER.toString());
                    }
                    break;
                case 286: // seek end
                    Log2.debug(TAG, "media player event: SeekEnd");
                    player.playerCallback.onPlayerEvent(11);
                    break;
                case 289: // entered time-shift protect window
                    Log2.debug(TAG, "media player event: EnterTSProtectWindow");
                    player.playerCallback.onPlayerEvent(13);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-static so it can write surfaceReady on the enclosing player; attachCallback registers it
     * with the video output when the VR player is already ready.
     */
    private class SurfaceCallback implements ZTEVout.Callback {

        @Override
        public void onSurfacesCreated(ZTEVout vout) {
            Log2.debug(TAG, "Surface Created");
            surfaceReady = true;
        }

        @Override
        public void onSurfacesDestroyed(ZTEVout vout) {
            Log2.debug(TAG, "Surface Destroyed");
            surfaceReady = false;
        }

        /**
         * Layout and aspect-ratio changes from the video output are ignored.
         */
        @Override
        public void onNewLayout(ZTEVout vout, int width, int height, int visibleWidth, int visibleHeight,
                                int sarNum, int sarDen) {

        }
    }

    /**
     * Resets every state flag and then builds the SDK player at once, so vrPlayer is usable (or
     * still null after a failure) as soon as the constructor returns.
     */
    public ZTEVrPlayer(Context appContext, Activity appActivity) {
        super();
        // The handler is created before anything else because openUrl, the event listener and
        // release3 all post to it or clear it.
        handler = new ZTEVrPlayerHandler(this);
        vrPlayer = null;
        // We need to know which media to play
        mediaUrl = null;
        // VLC state
        mediaRunning = false;
        errorOccurred = false;
        mediaReady = false;
        released = false;
        glSurfaceView = null;
        surfaceHolder = null;
        surfaceReady = false;
        // Created once and reattached to the VR player by each openMedia call, since stop3
        // detaches it.
        eventListener = new PlayerEventListener(this);
        videoSurface = null;
        playerCallback = null;
        playingWhenSuspended = false;
        suspended = false;
        logLevel = LogMgr.LOG_LEVEL.LOG_LEVEL_DEBUG;
        logManager = null;
        surfaceCallback = null;
        openFinished = false;
        errorOccurred = false;
        playState = 0;

        // Context
        context = appContext;
        // Both context and activity must be assigned before createPlayer runs: the builder takes
        // the activity, and reading the license assets uses the context.
        activity = appActivity;
        // Build ZTEPlayer
        createPlayer();
    }

    /**
     * Skipped while errorOccurred is set. Otherwise it reads the current time from the VR player,
     * logs the length, and passes only the time to onPositionChanged.
     */
    final void reportPosition() {
        if (errorOccurred)
            return;
        if (null != vrPlayer) {
            long currentPositon = vrPlayer.getTime();
            Log2.debug(TAG, "currentPositon is " + currentPositon);
            Log2.debug(TAG, "Duration is " + vrPlayer.getLength());
            if (null != playerCallback) {
                playerCallback.onPositionChanged(currentPositon);
            }
        }
    }

    /** Create the VLC player */
    private void createPlayer() {
        Log2.debug(TAG, "Create new instance of ZTEVrPlayer");
        // Any exception during setup is logged and swallowed. If it happens before build()
        // returns, vrPlayer stays null and most public methods reduce to no-ops through their null
        // checks.
        try {
            // These option strings are passed unchanged to the SDK constructor.
            ArrayList<String> options = new ArrayList<String>();
            options.add("--aout=opensles");
            options.add("--audio-time-stretch");
            options.add("-vvv");
            playerSdk = new ZTEPlayerSDK(options);
            // Registers this instance with the SDK; eventHardwareAccelerationError below is empty,
            // so such errors have no effect.
            playerSdk.setOnHardwareAccelerationError(this);
            Log2.debug(TAG, "Before Create new instance of ZTEVrPlayer");
            // The VR player is built around the activity and the SDK instance created just above,
            // so both share one SDK.
            vrPlayer = ZTEVRPlayer.createBuilder(activity).setPlayerType(1).setGyroEnabled(false)
                    .setDisplayType(101).setLensType(1)
                    .setPlayerSdk(playerSdk).build();
            Log2.debug(TAG, "In createPlayer Before getFromAssets license");
            String licData = readAsset("license.data");
            final String secondLic = TextUtils.isEmpty(licData) ? licData : readAsset("mutilsdk.lic");
            vrPlayer.checkLicense(context, secondLic);
        } catch (Exception e) {
            Log2.error(TAG, "creat player failed");
            e.printStackTrace();
        }

    }

    /**
     * Joins all lines of the asset with the line breaks removed; for example, "ab\ncd" becomes
     * "abcd". An empty asset gives "", and a missing asset or read error gives null.
     * Try-with-resources closes both readers.
     */
    private String readAsset(String assetName) {
        try (InputStreamReader is = new InputStreamReader(context.getResources().getAssets().open(assetName));
             BufferedReader reader = new BufferedReader(is)) {
            String line;
            String license = "";
            while ((line = reader.readLine()) != null) {
                license += line;
            }

            return license;
        } catch (Exception e) {
            e.printStackTrace();
            Log2.debug(TAG, "Read license file fail...");
            return null;
        }
    }

    @Override
    public void setVideoRect(VideoSurface videoSurface, Rect rect) {
    }

    /**
     * Needs the constructor to have built vrPlayer first. The GLSurfaceView must exist before
     * attachCallback, which reads its holder.
     */
    @Override
    public void initView(RelativeLayout playerView) {
        Log2.debug(TAG, "start init");
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log2.debug(TAG, "init surfaceview");
        glSurfaceView = new GLSurfaceView(activity);
        glSurfaceView.setBackgroundColor(android.R.color.background_dark);
        // MATCH_PARENT in both directions makes the GL view fill the whole player layout.
        ViewGroup.LayoutParams vlpVideoView = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        glSurfaceView.setLayoutParams(vlpVideoView);
        // 把videoView放到顶端
        playerView.addView(glSurfaceView);

        attachCallback();
        Log2.debug(TAG, " init end");
    }

    /**
     * Guarded by surfaceCallback, which is set on both paths, so a second call does nothing until
     * detachCallback clears it.
     */
    private void attachCallback() {
        if((null != surfaceCallback) || (null == vrPlayer))
            return;
        Log2.debug(TAG, "add  Callback");
        surfaceCallback = new SurfaceCallback();
        surfaceHolder = glSurfaceView.getHolder();
        // The holder format is set before rendering or attaching views, so the surface is created
        // as RGBA_8888.
        surfaceHolder.setFormat(PixelFormat.RGBA_8888);
        // A VR player that is not ready yet starts rendering into the GL view with its own surface
        // listener; a ready one gets the surface and callback attached to its video output
        // instead.
        if(!vrPlayer.isReady()) {
            vrPlayer.startRendering(glSurfaceView, new ZTEVrSurfaceListener(this));
        }
        else {
            vrPlayer.getZTEVout().setVideoSurface(videoSurface, surfaceHolder);
            vrPlayer.getZTEVout().addCallback(surfaceCallback);
            vrPlayer.getZTEVout().attachViews();
        }
    }

    /**
     * Reverses attachCallback and clears surfaceCallback, which lets attachCallback run again
     * later.
     */
    private void detachCallback() {
        if((null == surfaceCallback) || (null == vrPlayer))
            return;
        Log2.debug(TAG, "remove Callback");
        ZTEVout zteVout = vrPlayer.getZTEVout();
        zteVout.removeCallback(surfaceCallback);
        zteVout.detachViews();
        surfaceCallback = null;
    }

    @Override
    public void release3() {
        Log2.debug(TAG, "ZTEPlayer release().");
        if (null != playerSdk) {
            Log2.debug(TAG, "ztePlayerSdk.release  begin");
            playerSdk.release();
            Log2.debug(TAG, "ztePlayerSdk.release  end");
            playerSdk = null;
            released = true;
            handler.removeCallbacksAndMessages(null);
        }
        // Detaching runs even if the SDK was already released, and returns early if no callback is
        // attached.
        detachCallback();
        glSurfaceView = null;

    }

    @Override
    public void onMessage(String what, String extra) {

    }

    /** Play a media */
    @Override
    public void openUrl(String url) {
        // Only stores the URL; the actual open happens when the handler handles message 1.
        Log2.debug(TAG, "ZTEPlayer open.");
        mediaUrl = url;
        // A null or empty URL is reported as event -1 and nothing is opened.
        if (TextUtils.isEmpty(mediaUrl)) {
            Log2.error(TAG, "player url is null");
            if (null != playerCallback)
                playerCallback.onPlayerEvent(-1);
        } else {
            if (null != vrPlayer)
                handler.sendEmptyMessage(1); // open the media on the handler
        }
    }

    /**
     * Requires mediaUrl to be non-null; openUrl posts message 1 only after checking that.
     */
    final void openMedia() {
        Log2.debug(TAG, "mPath is " + mediaUrl);
        Media media;
        // Any URL starting with "http" (including "https") is parsed as a Uri; anything else, such
        // as a file path, goes to the string constructor.
        if (mediaUrl.startsWith("http")) {
            media = new Media(playerSdk, Uri.parse(mediaUrl));
        }
        else
        {
            media = new Media(playerSdk, mediaUrl);
        }
        // Hardware decoding is turned on for every media this method builds.
        media.setHWDecoderEnabled(true, true);
        // Set this media as "current" media to rock
        vrPlayer.setMedia(media);
        // attach the event listener
        vrPlayer.setEventListener(eventListener);
        // Call open_async to begin the asyn loading of media
        vrPlayer.open_async();
        // Set right after the asynchronous open is requested, not when it finishes, so suspend3
        // acts even while loading is still under way.
        mediaRunning = true;
    }

    @Override
    public void start3() {
        Log2.debug(TAG, "ZTEPlayer start().");
        if (null != vrPlayer) {
            PerfTimer.begin(PerfTimer.TimeType.RUN_TIME);
            vrPlayer.start();
            vrPlayer.resumeRendering();
            PerfTimer.end(PerfTimer.TimeType.RUN_TIME);
        }

    }

    @Override
    public void setPlayerCallback(VideoPlayer.PlayerCallback callback) {
        playerCallback = callback;
    }

    @Override
    public void pause3() {
        Log2.debug(TAG, "ZTEPlayer pause().");
        if (null != vrPlayer) {
            // Pauses only when the SDK reports state 3 (playing); in any other state the call does
            // nothing.
            int mPlayingStatus = vrPlayer.getPlayerState();
            Log2.debug(TAG, "The player playing status is " + mPlayingStatus);
            if (mPlayingStatus == 3) { // playing
                PerfTimer.begin(PerfTimer.TimeType.PAUSE_TIME);
                vrPlayer.pause();
                vrPlayer.pauseRendering();
                PerfTimer.end(PerfTimer.TimeType.PAUSE_TIME);
            }
        }
    }

    @Override
    public void resume3() {
        if (null != vrPlayer) {
            Log2.debug(TAG, "ZTEPlayer resume().");
            int mPlayingStatus = vrPlayer.getPlayerState();
            Log2.debug(TAG, "The player playing status is " + mPlayingStatus);
            // Resumes only from SDK state 4 (paused); playback and rendering restart together.
            if (mPlayingStatus == 4) { // paused
                PerfTimer.begin(PerfTimer.TimeType.RUN_TIME);
                vrPlayer.start();
                vrPlayer.resumeRendering();
                PerfTimer.end(PerfTimer.TimeType.RUN_TIME);
            }
        }
    }

    @Override
    public void suspend3() {
        // Without a player, or when no media has been opened, suspending changes nothing.
        if (null == vrPlayer) {
            return;
        }
        Log2.debug(TAG, "ZTEPlayer suspend()");
        Log2.debug(TAG, "ZTEPlayer -------- misPlayerRun is " + mediaRunning);

        if (mediaRunning) { // If we are suspended while the media is running, we pause and save that state.
            suspended = true;
            // Stores whether the media was playing, so restart can tell a user pause apart from a
            // pause caused by the suspend.
            playingWhenSuspended = vrPlayer.isPlaying();
            Log2.debug(TAG, "ZTEPlayer -------- mIsPlayingWhenSuspend is " + playingWhenSuspended);
            if (playingWhenSuspended) {
                playingWhenSuspended = true;
                vrPlayer.pause();
                vrPlayer.pauseRendering();
            }

            // Stop the timer, otherwise it uses resources for nothing
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Restarts when the player was not suspended or was playing when suspended. Media that was
     * paused before the suspend stays paused, and suspended is cleared in every case.
     */
    @Override
    public void restart() {
        // If this player was suspended and restarted
        if (null != vrPlayer) {
            Log2.debug(TAG, "ZTEPlayer resume, the view is " + glSurfaceView);
            if (!suspended || playingWhenSuspended) {
                vrPlayer.start();
                vrPlayer.resumeRendering();
            }
            suspended = false;
        }
    }

    @Override
    public void stop3() {
        if (null != vrPlayer) {
            Log2.debug(TAG, "ZTEPlayer stop()");
            // The listener is removed before stopping, so the stop produces no callbacks;
            // openMedia reattaches it.
            vrPlayer.setEventListener(null);
            vrPlayer.stop();
            vrPlayer.stopRendering();
            Media media = vrPlayer.getMedia();
            if (null != media) {
                media.release();
            }
            // errorOccurred blocks position reports, mediaRunning stops suspend3 from acting, and
            // mediaReady blocks track queries until the next Playing event.
            errorOccurred = true;
            mediaRunning = false;
            mediaReady = false;
        }
    }

    @Override
    public void seekTo(long duration) {
        if (null != vrPlayer) {
            Log2.debug(TAG, "ZTEPlayer seek to ---  " + duration);
            PerfTimer.begin(PerfTimer.TimeType.SEEK_TIME);
            vrPlayer.setTime(duration);
            PerfTimer.end(PerfTimer.TimeType.SEEK_TIME);
            if (null != playerCallback) {
                playerCallback.onPlayerEvent(10);
            }
        }
    }

    @Override
    public void seekToUtc(long utcParam, long timeShiftBegin) {
        Log2.debug(TAG, "ZTEPlayer seek to ---  " + utcParam);
        Log2.debug(TAG, "ZTEPlayer currentTime is ---  " + timeShiftBegin);
        // A zero base means "now": the current wall-clock time in milliseconds is used. This
        // happens before the player null check.
        if (0 == timeShiftBegin) {
            timeShiftBegin = new Date().getTime();
        }

        if (null != vrPlayer) {
            // The target is the base plus the offset; for example, a base of 1,000,000 and
            // utcParam of 30,000 seek to 1,030,000.
            long utcPosition = timeShiftBegin + utcParam;
            Log2.debug(TAG, "UTCPosition:   " + utcPosition);
            PerfTimer.begin(PerfTimer.TimeType.SEEK_TIME);
            vrPlayer.setUTCTime(utcPosition);
            PerfTimer.end(PerfTimer.TimeType.SEEK_TIME);
            if (null != playerCallback) {
                playerCallback.onPlayerEvent(10);
            }
        }
    }

    @Override
    public long getPosition() {
        // 0 is returned when there is no player.
        long currentPosition = 0;
        if (null != vrPlayer) {
            currentPosition = vrPlayer.getTime();
            Log2.debug(TAG, "ZTEPlayer Position  is  " + currentPosition);
        }
        return currentPosition;
    }

    @Override
    public long getUtcPosition() {
        long currentPosition = 0;
        if (null != vrPlayer) {
            currentPosition = vrPlayer.getUTCTime();
            Log2.debug(TAG, "ZTEPlayer UTCPosition  is  " + currentPosition);
        }
        return currentPosition;
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (null != vrPlayer) {
            isPlaying = vrPlayer.isPlaying();
            Log2.debug(TAG, "ZTEPlayer status  is  " + isPlaying);
        }

        return isPlaying;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        if (null != vrPlayer) {
            duration = vrPlayer.getLength();
            Log2.debug(TAG, "ZTEPlayer duration  is  " + duration);
            // A negative length from the SDK is reported as 0; for example, -1 becomes 0.
            if (0 > duration)
                duration = 0;
        }

        return duration;
    }

    @Override
    public int getPlayState() {
        if (null != vrPlayer) {
            // Maps SDK states to this player's values: 1→2, 4→4, 3→3, 5→6, 6→5, 2→7, 7→-1, 0→0.
            // For example, SDK state 5 returns 6. Any other status keeps the cached playState.
            int status = vrPlayer.getPlayerState();
            Log2.debug(TAG, "ZTEPlayer status  is  " + status);
            // map the SDK player state to this player's state values
            if (1 == status) {
                playState = 2;
            }
            else if (4 == status) {
                playState = 4;
            }
            else if (3 == status) {
                playState = 3;
            }
            else if (5 == status) {
                playState = 6;
            }
            else if (6 == status) {
                playState = 5;
            }
            else if (2 == status) {
                playState = 7;
            }
            else if (7 == status) {
                playState = -1;
            }
            else if (0 == status) {
                playState = 0;
            }
        }
        return playState;
    }

    @Override
    public void setAudioMuted(boolean b) {

    }

    @Override
    public void setPlayerOption(PlaybackOption playbackOption, PlaybackValue playbackValue) {

    }

    @Override
    public void enableCardboard(boolean paraEnable) {
        // Without a player the request is only logged.
        if (vrPlayer == null) {
            Log2.debug(TAG, "enableCardBoardVideo  " + paraEnable);
            return;
        }

        // true selects render mode 102 and false selects 101.
        if (paraEnable) {
            vrPlayer.setRenderMode(102);
        } else {
            vrPlayer.setRenderMode(101);
        }
    }

    @Override
    public void setSubtitlesVisible(boolean b) {

    }

    @Override
    public int getTrackIndex(AssetType assetType, AssetStatus assetStatus) {

        Log2.debug(TAG, "AssetType is " + assetType + " ," +
                "AssetStatus is " + assetStatus);
        // -1 is returned when there is no player, before the first Playing event, or for an asset
        // type matched by none of the branches below.
        int assetIndex = -1;
        if ((null == vrPlayer) || (false == mediaReady))
            return assetIndex;
        if (AssetType.Asset_Video == assetType) {
            assetIndex = vrPlayer.getVideoTrack();
        }

        if (AssetType.Asset_Audio == assetType) {
            assetIndex = vrPlayer.getAudioTrack();
        }

        if (AssetType.Asset_Subtitle == assetType) {
            assetIndex = vrPlayer.getSubtitleTrack();
        }

        Log2.debug(TAG, "AssetType is " + assetType + " ," +
                "assetIndex is " + assetIndex);

        return assetIndex;
    }

    @Override
    public void collectAudioTracks(ArrayList<String> AudioTracks) {
        // Appends to the caller's list without clearing it, so calling twice lists each track
        // twice.
        if ((null == AudioTracks) || (null == vrPlayer) || (false == mediaReady))
            return;
        int audio_count = vrPlayer.getAudioTracksCount();
        Log2.debug(TAG, "audio_count is " + audio_count);
        if (0 < audio_count) {
            MediaPlayer.TrackDescription[] Audiotracks = vrPlayer.getAudioTracks();
            if (null == Audiotracks)
                return;
            String trackName = null;
            // The loop count comes from getAudioTracksCount, so the returned array must hold at
            // least that many entries. A null name is added as the string "null".
            for (int i = 0; i < audio_count; i++) {
                trackName = String.valueOf(Audiotracks[i].name);
                Log2.debug(TAG, "Audiotracks[" + i + "] is " + trackName);
                AudioTracks.add(trackName);
            }
        }
    }

    @Override
    public void collectVideoTracks(ArrayList<String> VideoTracks) {
        // Same rules as collectAudioTracks: names are appended, and nothing is added before
        // mediaReady.
        if ((null == VideoTracks) || (null == vrPlayer) || (false == mediaReady))
            return;
        int video_count = vrPlayer.getVideoTracksCount();
        Log2.debug(TAG, "video_count is " + video_count);
        if (0 < video_count) {
            MediaPlayer.TrackDescription[] Videotracks = vrPlayer.getVideoTracks();
            if (null == Videotracks)
                return;
            String trackName = null;
            for (int i = 0; i < video_count; i++) {
                trackName = String.valueOf(Videotracks[i].name);
                Log2.debug(TAG, "Videotracks[" + i + "] is " + trackName);
                VideoTracks.add(trackName);
            }
        }
    }

    @Override
    public boolean selectAudioTrack(int index) {
        Log2.debug(TAG, "+++ selectAudioByIndex +++, index is " + index);
        // false without a player; otherwise the SDK's result is returned.
        boolean result = false;
        if (null != vrPlayer) {
            result = vrPlayer.setAudioTrack(index);
        }
        return result;
    }

    @Override
    public boolean selectVideoTrack(int index) {
        Log2.debug(TAG, "+++ selectVideoByIndex +++, index is " + index);
        // false without a player; otherwise the SDK's result is returned.
        boolean result = false;
        if (null != vrPlayer) {
            result = vrPlayer.setVideoTrack(index);
        }
        return result;
    }

    @Override
    public boolean selectSubtitleTrack(int index) {
        Log2.debug(TAG, "+++ selectSubtitleByIndex +++, index is " + index);
        // false without a player; otherwise the SDK's result is returned.
        boolean result = false;
        if (null != vrPlayer) {
            result = vrPlayer.setSubtitleTrack(index);
        }
        return result;
    }

    @Override
    public void eventHardwareAccelerationError() {

    }

    @Override
    public void onVideoStateChanged() {

    }

    @Override
    public void onTrackChanged() {

    }

    @Override
    public void onDisplayChanged(DisplayMode from, DisplayMode to) {

    }

    @Override
    public void setParameter(String value) {

    }

    @Override
    public void startLogging() {
        // Logs are written to files; the level is the debug level set in the constructor.
        final LogMgr.SAVE_MODE mLogSaveMode = LogMgr.SAVE_MODE.SAVE_MODE_FILE;
        // The shared LogMgr instance is fetched lazily and kept for later calls.
        if (null == logManager)
            logManager = LogMgr.getInstance();
        logManager.stop();  //避免多次调用此方法
        Log2.debug(TAG, " mLogMgr.stop().");

        String mLogOutputDir = getLogDirectory();
        Log2.debug(TAG, "mLogOutputDir=" + mLogOutputDir);
        // If no directory is available, logging stays stopped from the call above.
        if (TextUtils.isEmpty(mLogOutputDir)) {
            return;
        }

        // 9 * 1024 * 1024 = 9,437,184 bytes per log file, with no backup files kept.
        int maxFileLength = 1024 * 1024 *9; // 9M
        int backupFileCount = 0;
        String filefix = "ZTEPlayer";

        // For example, ".../exceptions/" becomes ".../exceptions/ZTEPlayer/".
        String outputDirWithName = mLogOutputDir + filefix + "/";

        Log2.debug(TAG, "before setLogPorfile");
        Log2.debug(TAG, "mLogLevel=" + logLevel.toString());
        Log2.debug(TAG, "mLogSaveMode=" + mLogSaveMode.toString());

        int ret = logManager.setLogProfile(logLevel, mLogSaveMode,
                outputDirWithName, filefix,
                maxFileLength, backupFileCount, context);

        Log2.debug(TAG, "after setLogPorfile");
        Log2.debug(TAG, "mLogLevel=" + logLevel.toString());
        Log2.debug(TAG, "mLogSaveMode=" + mLogSaveMode.toString());

        // Logging starts only when setLogProfile returns 0; any other result leaves it stopped.
        if (ret == 0) {
            logManager.start();
            Log2.debug(TAG, "mLogMgr.start().");

        } else {
            logManager.stop();
            Log2.debug(TAG, " mLogMgr.stop().");
        }
    }

    /**
     * Returns a path ending in "exceptions/": under a "zxct" folder on mounted external storage,
     * otherwise under the app's files directory. The path is built by concatenation, so it is
     * never empty.
     */
    public String getLogDirectory() {
        String sdcardCachePath;

        // 有sdcard <情况1>
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdcardCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zxct/";
        }
        //无sdcard <情况2>
        else {
            sdcardCachePath = context.getFilesDir().getAbsolutePath() + "/";

        }
        Log2.info(TAG, "sdcardCachePath=" + sdcardCachePath);

        String strFilePath = sdcardCachePath + "exceptions/";
        Log2.info(TAG, "strFilePath=" + strFilePath);

        File curFile = new File(strFilePath);

        // The directory is created if missing; the result of mkdirs is not checked, so the path is
        // returned even if creation failed.
        if (!curFile.exists()) {
            curFile.mkdirs();
        }

        return strFilePath;
    }
}

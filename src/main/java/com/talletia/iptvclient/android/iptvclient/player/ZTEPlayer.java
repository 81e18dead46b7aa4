/*
 * Wraps the player SDK's MediaPlayer behind the BasePlayer interface. The constructor builds the
 * SDK and player and checks the license; initView creates a SurfaceView and attaches the video
 * output to it. open stores the URL and posts message 1 to mhandler, and openMedia builds the
 * Media, registers WeakEventListener and opens asynchronously. SDK events come back through
 * WeakEventListener, which turns numeric event types into listener callbacks and updates shared
 * flags (prepared, mbPlayerError, mCurrentPlayerStatus, mOpenTo). Control methods forward to
 * MediaPlayer behind null checks, and suspend2 and resumeInBackground save the playing state and
 * detach or reattach the video output.
 */
package com.talletia.iptvclient.android.iptvclient.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.talletia.iptvclient.android.iptvclient.player.common.VideoSurface;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

/**
 * The hardware-acceleration error callback is registered in initPlayer, but its handler in this
 * class does nothing.
 */
public class ZTEPlayer extends BasePlayer implements
		ZTEPlayerSDK.HardwareAccelerationError {

	private ZTEPlayerSDK mZtePlayerSdk;
	protected MediaPlayer mMediaPlayer = null;
	TextureView mTextureView;
	protected AudioManager mAudioManager;
	private Context mContext = null;
	/**
	 * Starts false; resumeInBackground reattaches a TextureView only when this is true, while a
	 * SurfaceView is reattached regardless.
	 */
	private boolean mbAttachedVout = false;
	private ZTEVout.Callback mVoutCallback = null;

	private String mPath = null;
	private SurfaceView mSurfaceView = null;
	SurfaceHolder mSurfaceHolder = null;
	/**
	 * Set by suspend2; while it is true, the OpenEnd event records mOpenTo instead of reporting
	 * state 2.
	 */
	boolean mbSuspended = false;
	protected boolean mbPlayingWhenSuspend = false;
	/**
	 * True from openMedia until stop2; suspend2 only saves and pauses playback when it is set, and
	 * resumeInBackground only posts message 3 when it is set.
	 */
	private boolean misPlayerOpened = false;
	boolean mReleaseTo = false;
	/**
	 * Set by error code 4, a license failure and stop2, and cleared by the StopBuffing event;
	 * notifyPosition reports nothing while it is true.
	 */
	private boolean mbPlayerError = false;
	/**
	 * Last mapped state code; getState returns it unchanged when the SDK reports an unmapped value
	 * or there is no player.
	 */
	int mCurrentPlayerStatus = 0;
	IPlayer.PlayerListener mOnEventListener;
	/**
	 * Handler constructed with this player; open posts message 1, the Playing event posts 2 and
	 * resumeInBackground posts 3.
	 */
	protected Handler mhandler = new ZTEPlayerHandler(this);
	boolean mOpenTo;
	LogMgr.LOG_LEVEL mLogLevel = LogMgr.LOG_LEVEL.LOG_LEVEL_DEBUG;
	private LogMgr mLogMgr;
	/**
	 * Holds the player only weakly, so the SDK's reference to this listener does not keep
	 * ZTEPlayer reachable.
	 */
	private MediaPlayer.EventListener mEventListener = new WeakEventListener(this);
	/**
	 * Set by the first Playing event and cleared by stop2; the track queries return nothing while
	 * it is false.
	 */
	private boolean prepared;

	/**
	 * Receives SDK events and maps each handled type to a state code or error on the owning
	 * player's listener.
	 */
	private static class WeakEventListener
			implements MediaPlayer.EventListener {

		private WeakReference<ZTEPlayer> player;

		@Override
		public void onEvent(ZTEEvent event) {
			handleEvent((MediaPlayer.Event) event);
		}

		public WeakEventListener(ZTEPlayer player) {
			this.player = new WeakReference<ZTEPlayer>(player);
		}

		public void handleEvent(MediaPlayer.Event event) {
			ZTEPlayer refPlayer = player.get();
			Log2.info("ZTEPlayer", "MediaPlayer.Event is "+String.valueOf(event.type));

			// Events arriving after the player is collected, or before setListener, are dropped
			// whole, so none of the flags below change either.
			if (null == refPlayer || null == refPlayer.mOnEventListener) {
				Log2.warn("ZTEPlayer", "null == player || "
						+ "null == player.mOnEventListener");
				return;
			}
			switch (event.type) {
			case 260:
				Log2.info("ZTEPlayer", "media player event: Playing");
				refPlayer.mOnEventListener.onStateChanged(12);
				// Clears any pending handler messages before posting 2, so at most one message 2
				// is left queued after each Playing event.
				refPlayer.mhandler.removeCallbacksAndMessages(null);
				refPlayer.mhandler.sendEmptyMessage(2);
				refPlayer.prepared = true;
				break;
			case 261:
				Log2.info("ZTEPlayer", "media player event: Paused");
				refPlayer.mOnEventListener.onStateChanged(4);
				break;
			case 262:
				Log2.info("ZTEPlayer", "media player event: Stopped");
				refPlayer.mOnEventListener.onStateChanged(6);
				break;
			case 265:
				Log2.info("ZTEPlayer", "MediaPlayerEndReached");
				refPlayer.mOnEventListener.onStateChanged(5);
				break;
			case 291:
				Log2.error("ZTEPlayer",
						"[player_error]media player encounteredError,errorcode is == "
								+ String.valueOf(event.getErrorCode()));
				// Only error code 4 marks the player as failed and reaches the listener; any other
				// code is just logged.
				if (4L == event.getErrorCode()) {
					refPlayer.mbPlayerError = true;
					refPlayer.mOnEventListener.onErrorEvent(
							String.valueOf(event.getErrorCode()),
							"[player_error]media player encounteredError");
				}
				break;
			case 286:
				Log2.info("ZTEPlayer", "media player event: SeekEnd");
				refPlayer.mOnEventListener.onStateChanged(11);
				break;
			case 292:
				Log2.info("ZTEPlayer", "OpenEnd");
				// If the open completes while suspended, state 2 is not reported and
				// mCurrentPlayerStatus is left as it was.
				if (!refPlayer.mbSuspended) {
					refPlayer.mOnEventListener.onStateChanged(2);
					refPlayer.mCurrentPlayerStatus = 2;
				} else {
					refPlayer.mOpenTo = true;
				}
				break;

			case 287:
				Log2.info("ZTEPlayer", "media player event: StartBuffing");
				refPlayer.mOnEventListener.onStateChanged(7);
				break;

			case 288:
				Log2.info("ZTEPlayer", "media player event: StopBuffing");
				// Clearing the flag here lets notifyPosition report positions again after an error
				// or a stop.
				refPlayer.mbPlayerError = false;
				refPlayer.mOnEventListener.onStateChanged(9);
				break;
			case 289:
				Log2.info("ZTEPlayer",
						"media player event: EnterTSProtectWindow");
				refPlayer.mOnEventListener.onStateChanged(13);
				break;
			case 290:
				Log2.error("ZTEPlayer",
						"[player_error]media player event: LicenseCheckFail");
				refPlayer.mbPlayerError = true;
				// The error number passed here is the event type (290), not event.getErrorCode().
				refPlayer.mOnEventListener.onErrorEvent(
						String.valueOf(event.type),
						"[player_error]media player event: LicenseCheckFail");
				break;
			default:
				break;
			}

		}

	}

	public ZTEPlayer(Context context) {
		mContext = context;
		initPlayer();
	}

	/**
	 * Any exception is caught and logged, so mMediaPlayer can stay null; that is why every public
	 * method checks it.
	 */
	private void initPlayer() {
		Log2.info("ZTEPlayer", "Create new instance of ZTEPlayer");
		try {
			ArrayList<String> options = new ArrayList<String>();
			options.add("--aout=opensles");
			options.add("--audio-time-stretch");
			options.add("-vvv");

			mZtePlayerSdk = new ZTEPlayerSDK(options);
			// Registers this instance for hardware-acceleration errors before the MediaPlayer is
			// created from the SDK.
			mZtePlayerSdk.setOnHardwareAccelerationError(this);
			mMediaPlayer = new MediaPlayer(mZtePlayerSdk);
			// fall back to the second license file when the first one is missing or empty
			String licenseString = readAssetText("license.data");
			if(TextUtils.isEmpty(licenseString)) {
				licenseString = readAssetText("mutilsdk.lic");
			}
			// licenseString is null here when neither asset could be read, because readAssetText
			// returns null on failure.
			mMediaPlayer.checkLicense(mContext, licenseString);
		} catch (Exception e) {
			Log2.warn("ZTEPlayer", "creat player failed");
			e.printStackTrace();
		}

	}

	/**
	 * Concatenates the asset's lines with the line breaks removed, so lines "ab" and "cd" give
	 * "abcd". An empty asset yields "", and a missing or unreadable one yields null.
	 */
	private String readAssetText(String fileName) {
		String result = null;
		try (InputStreamReader inputReader = new InputStreamReader(
					mContext.getResources().getAssets().open(fileName));
				BufferedReader bufReader = new BufferedReader(inputReader)) {
			String line = "";
			result = "";
			while ((line = bufReader.readLine()) != null)
				result += line;
		} catch (Exception e) {
			e.printStackTrace();
			Log2.info("ZTEPlayer", "Read license file fail...");
			result = null;
		}
		return result;
	}

	@Override
	public void initView(RelativeLayout parent) {
		Log2.info("ZTEPlayer", "start init");
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		Log2.info("ZTEPlayer", "init surfaceview");
		mSurfaceView = new SurfaceView(mContext);
		mSurfaceView.setBackgroundColor(android.R.color.background_dark);
		ViewGroup.LayoutParams aViewGroupLayoutParams = new ViewGroup.LayoutParams(
				-1, -1);
		mSurfaceView.setLayoutParams(aViewGroupLayoutParams);

		parent.addView(mSurfaceView);
		attachVout();
		Log2.info("ZTEPlayer", " init end");
	}

	/**
	 * A non-null mVoutCallback marks the output as attached, so repeated calls do not register a
	 * second callback. A SurfaceView takes precedence over a TextureView, and a TextureView is
	 * only used once its SurfaceTexture exists. With neither available, the callback is still
	 * added and attachViews still runs.
	 */
	private void attachVout() {
		if (null == mVoutCallback && null != mMediaPlayer) {
			Log2.info("ZTEPlayer", "add  Callback");
			mVoutCallback = new VoutCallback();
			ZTEVout vout = mMediaPlayer.getZTEVout();
			if (null != mSurfaceView) {
				mSurfaceHolder = mSurfaceView.getHolder();
				mSurfaceHolder.setFormat(PixelFormat.RGBA_8888);
				vout.setVideoView(mSurfaceView);
			} else if (null != mTextureView
					&& mTextureView.getSurfaceTexture() != null) {
				vout.setVideoSurface(mTextureView.getSurfaceTexture());
			}

			vout.addCallback(mVoutCallback);
			vout.attachViews();
		}
	}

	/**
	 * Nulling the callback reopens the guard in attachVout, so a later resume can attach again.
	 */
	private void detachVout() {
		if (null != mVoutCallback && null != mMediaPlayer) {
			Log2.info("ZTEPlayer", "remove Callback");
			ZTEVout vout = mMediaPlayer.getZTEVout();
			vout.removeCallback(mVoutCallback);
			vout.detachViews();
			mVoutCallback = null;
		}
	}

	/**
	 * Only logs surface creation and destruction; the layout dimensions passed to onNewLayout are
	 * ignored.
	 */
	private class VoutCallback implements ZTEVout.Callback {

		@Override
		public void onSurfacesCreated(ZTEVout vout) {
			Log2.info("ZTEPlayer", "Surface Created");
		}

		@Override
		public void onSurfacesDestroyed(ZTEVout vout) {
			Log2.info("ZTEPlayer", "Surface Destroyed");
		}

		@Override
		public void onNewLayout(ZTEVout vout, int width, int height,
				int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
		}
	}

	@Override
	public int getTrackIndex(AssetType assetType, AssetStatus mediaStatus) {
		Log2.info("ZTEPlayer", "AssetType is "+assetType+" ,AssetStatus is "+mediaStatus);
		int assetIndex = -1;
		if (mMediaPlayer != null && prepared) {
			if(assetType == AssetType.Asset_Video) {
				assetIndex = mMediaPlayer.getVideoTrack();
			}
			if(assetType == AssetType.Asset_Audio) {
				assetIndex = mMediaPlayer.getAudioTrack();
			}
			if(assetType == AssetType.Asset_Subtitle) {
				assetIndex = mMediaPlayer.getSubtitleTrack();
			}
			Log2.info("ZTEPlayer", "AssetType is "+assetType+" ,assetIndex is "+assetIndex);
		}
		return assetIndex;
	}

	@Override
	public void collectAudioTracks(ArrayList<String> audio_list) {
		int i;
		if (null == audio_list) {
			return;
		}
		if (mMediaPlayer == null) {
			return;
		}
		if (!prepared) {
			return;
		}
		int audio_count = mMediaPlayer.getAudioTracksCount();
		Log2.info("ZTEPlayer", "audio_count is " + audio_count);
		if (audio_count > 0) {
			MediaPlayer.TrackDescription[] mAudiotracks = mMediaPlayer
					.getAudioTracks();
			if (null != mAudiotracks) {
				for (i = 0; i < audio_count; i++) {
					String audiotrack = String.valueOf(mAudiotracks[i].name);
					Log2.info("ZTEPlayer", "Audiotracks[" + i
									+ "] is " + audiotrack);
					audio_list.add(audiotrack);
				}
			}
		}
	}

	@Override
	public void collectVideoTracks(ArrayList<String> video_list) {
		int i;
		if (null == video_list) {
			return;
		}
		if (mMediaPlayer == null) {
			return;
		}
		if (!prepared) {
			return;
		}

		int video_count = mMediaPlayer.getVideoTracksCount();
		Log2.info("ZTEPlayer", "video_count is " + video_count);
		if (video_count > 0) {
			MediaPlayer.TrackDescription[] mVideotracks = mMediaPlayer
					.getVideoTracks();
			if (null != mVideotracks) {
				for (i = 0; i < video_count; i++) {
					String videotrack = String.valueOf(mVideotracks[i].name);
					Log2.info("ZTEPlayer", "Videotracks[" + i
									+ "] is " + videotrack);
					video_list.add(videotrack);
				}
			}
		}
	}

	@Override
	public boolean selectAudioTrack(int id) {
		Log2.info("ZTEPlayer", "+++ selectAudioByIndex +++, index is " + id);
		return mMediaPlayer != null? mMediaPlayer.setAudioTrack(id) : false;
	}

	@Override
	public boolean selectVideoTrack(int id) {
		Log2.info("ZTEPlayer", "+++ selectVideoByIndex +++, index is " + id);
		return mMediaPlayer != null? mMediaPlayer.setVideoTrack(id) : false;
	}

	@Override
	public boolean selectSubtitleTrack(int id) {
		Log2.info("ZTEPlayer", "+++ selectSubtitleByIndex +++, index is " + id);
		return mMediaPlayer != null? mMediaPlayer.setSubtitleTrack(id) : false;
	}

	/**
	 * These listener-style callbacks are empty in this class.
	 */
	@Override
	public void onPrepared() {

	}

	@Override
	public void onStateChanged(DisplayMode from, DisplayMode to) {

	}

	@Override
	public void onTitle(String title) {

	}

	@Override
	public void eventHardwareAccelerationError() {

	}

	@Override
	public void onErrorEvent(String errorNo, String errorMsg) {

	}

	@Override
	public void onDetached() {

	}

	@Override
	public void setListener(IPlayer.PlayerListener listener) {
		mOnEventListener = listener;
	}

	/**
	 * The current SDK time goes to the listener only while mbPlayerError is clear. After stop2
	 * nothing is reported until a StopBuffing event clears the flag. The duration is only logged.
	 */
	final void notifyPosition() {
		if (!mbPlayerError && mMediaPlayer != null) {
			long currentPositon = mMediaPlayer.getTime();
			Log2.info("ZTEPlayer", "currentPositon is " + currentPositon);
			Log2.info("ZTEPlayer", "Duration is " + mMediaPlayer.getLength());
			if (mOnEventListener != null) {
				mOnEventListener.onPositionChanged(currentPositon);
			}
		}

	}

	@Override
	public void open(String url) {
		Log2.info("ZTEPlayer","ZTEPlayer open.");
		mPath = url;
		if (TextUtils.isEmpty(mPath)) {
			Log2.warn("ZTEPlayer", "player url is null");
			if (null != mOnEventListener) {
				mOnEventListener.onStateChanged(-1);
			}
			return;
		}
		if (mMediaPlayer == null) {
			return;
		}
		// the media itself is opened from the handler
		mhandler.sendEmptyMessage(1);
	}

	final void openMedia() {
		Media media = null;
		Log2.info("ZTEPlayer", "mPath is " + mPath);
		if (mPath.startsWith("http") || mPath.startsWith("rtsp")
				|| mPath.startsWith("rtmp")) {
			media = new Media(mZtePlayerSdk, Uri.parse(mPath));
		} else {
			media = new Media(mZtePlayerSdk, mPath);
		}
		// Hardware decoding is turned off for every media opened here.
		media.setHWDecoderEnabled(false, false);
		mMediaPlayer.setMedia(media);

		mMediaPlayer.setEventListener(mEventListener);
		mMediaPlayer.open_async();
		misPlayerOpened = true;
	}

	@Override
	public void release2() {
		Log2.info("ZTEPlayer", "ZTEPlayer release().");
		if (null != mZtePlayerSdk) {
			Log2.info("ZTEPlayer","ztePlayerSdk.release  begin");
			mZtePlayerSdk.release();
			Log2.info("ZTEPlayer",
					"ztePlayerSdk.release  end");
			mZtePlayerSdk = null;
			 mReleaseTo = true;
			 mhandler.removeCallbacksAndMessages(null);
		}
		detachVout();
		mSurfaceView = null;
		mTextureView = null;
	}

	@Override
	public void stop2() {
		if (mMediaPlayer != null) {
			Log2.info("ZTEPlayer", "ZTEPlayer stop()");
			mMediaPlayer.setEventListener(null);
			mMediaPlayer.stop();
			Media media = mMediaPlayer.getMedia();
			if(media != null) {
				media.release();
			}
			mbPlayerError = true;
			misPlayerOpened = false;
			prepared = false;
		}
	}

	@Override
	public void start2() {
			Log2.info("ZTEPlayer", "ZTEPlayer start().");
			if (mMediaPlayer != null) {
				PerfTimer.start(PerfTimer.TimeType.RUN_TIME);
				mMediaPlayer.start();
				PerfTimer.stop(PerfTimer.TimeType.RUN_TIME);
			}
	}

	@Override
	public void pause2() {
			Log2.info("ZTEPlayer", "ZTEPlayer pause().");
			if (mMediaPlayer != null) {
				int pStatus = mMediaPlayer.getPlayerState();
				Log2.info("ZTEPlayer", "The player playing status is "
						+ pStatus);
				if (pStatus == 3) {
					PerfTimer.start(PerfTimer.TimeType.PAUSE_TIME);
					mMediaPlayer.pause();
					PerfTimer.stop(PerfTimer.TimeType.PAUSE_TIME);
				}
			}
	}

	@Override
	public void resume2() {
			if (mMediaPlayer != null) {
				Log2.info("ZTEPlayer", "ZTEPlayer resume().");
				int pStatus = mMediaPlayer.getPlayerState();
				Log2.info("ZTEPlayer", "The player playing status is "
						+ pStatus);
				if (pStatus == 4) {
					PerfTimer.start(PerfTimer.TimeType.RUN_TIME);
					mMediaPlayer.start();
					PerfTimer.stop(PerfTimer.TimeType.RUN_TIME);
				}
			}
	}

	@Override
	public void suspend2() {
			if (mMediaPlayer != null) {
				Log2.info("ZTEPlayer", "ZTEPlayer suspend()");
				Log2.info("ZTEPlayer",
						"ZTEPlayer -------- misPlayerRun is "
								+ misPlayerOpened);
				if (misPlayerOpened) {
					mbSuspended = true;
					mbPlayingWhenSuspend = mMediaPlayer.isPlaying();
					Log2.info(
							"ZTEPlayer",
							"ZTEPlayer -------- mIsPlayingWhenSuspend is "
									+ mbPlayingWhenSuspend);
					if (mbPlayingWhenSuspend) {
						mbPlayingWhenSuspend = true;
						mMediaPlayer.pause();
					}
					mhandler.removeCallbacksAndMessages(null);
				}
				detachVout();
			}
	}

	@Override
	public void resumeInBackground() {
		if (mMediaPlayer != null) {
			Log2.info("ZTEPlayer", "ZTEPlayer resume4bg");
			if (mSurfaceView != null || (mTextureView != null && mbAttachedVout)) {
				attachVout();
			}
			if (misPlayerOpened) {
				mhandler.sendEmptyMessage(3);
			}
		}
	}

	@Override
	public void seek(long timestamp) {
		if (mMediaPlayer != null) {
			Log2.info("ZTEPlayer", "ZTEPlayer seek to --- " + " " + timestamp);
			PerfTimer.start(PerfTimer.TimeType.SEEK_TIME);
			mMediaPlayer.setTime(timestamp);
			PerfTimer.stop(PerfTimer.TimeType.SEEK_TIME);
			if(null != mOnEventListener) {
				mOnEventListener.onStateChanged(10);
			}
		}
	}

	@Override
	public void seekUtc(long defaultContentPlpDuration, long currentTime) {
		Log2.info("ZTEPlayer", "ZTEPlayer seek to --- " + " "
				+ defaultContentPlpDuration);

		Log2.info("ZTEPlayer", "ZTEPlayer currentTime is --- " + " "
				+ currentTime);
		if (currentTime == 0) {
			currentTime = new Date().getTime();
		}
		if (mMediaPlayer != null) {
			long utc = currentTime + defaultContentPlpDuration;
			Log2.info("ZTEPlayer", "UTCPosition:   " + utc);
			PerfTimer.start(PerfTimer.TimeType.SEEK_TIME);
			mMediaPlayer.setUTCTime(utc);
			PerfTimer.stop(PerfTimer.TimeType.SEEK_TIME);
			if(null != mOnEventListener) {
				mOnEventListener.onStateChanged(10);
			}
		}
	}

	@Override
	public long getPosition() {
		long position = 0;
			if (mMediaPlayer != null) {
				position = mMediaPlayer.getTime();
				Log2.info("ZTEPlayer", "ZTEPlayer Position  is  "
						+ position);
			}
		return position;
	}

	@Override
	public boolean isPlaying() {
		boolean isPlaying = false;
			if (mMediaPlayer != null) {
				isPlaying = mMediaPlayer.isPlaying();
				Log2.info("ZTEPlayer", "ZTEPlayer status  is  "
						+ isPlaying);
			}
		return isPlaying;
	}

	@Override
	public long getUtcPosition() {
		long position = 0;
			if (mMediaPlayer != null) {
				position = mMediaPlayer.getUTCTime();
				Log2.info("ZTEPlayer", "ZTEPlayer UTCPosition  is  "
						+ position);
			}
		return position;
	}

	@Override
	public long getDuration() {
		long duration = 0;
			if (mMediaPlayer != null) {
				duration = mMediaPlayer.getLength();
				Log2.info("ZTEPlayer", "ZTEPlayer duration  is  "
						+ duration);
				duration = (duration < 0 ? 0 : duration);
			}
		return duration;
	}

	@Override
	public int getState() {
			// map the SDK player state to this player's state code
			if (mMediaPlayer != null) {
				int status = mMediaPlayer.getPlayerState();
				Log2.info("ZTEPlayer", "ZTEPlayer status  is  "
						+ status);
				if (status == 1) {
					mCurrentPlayerStatus = 2;
				} else if (status == 4) {
					mCurrentPlayerStatus = 4;
				} else if (status == 3) {
					mCurrentPlayerStatus = 3;
				} else if (status == 5) {
					mCurrentPlayerStatus = 6;
				} else if (status == 6) {
					mCurrentPlayerStatus = 5;
				} else if (status == 2) {
					mCurrentPlayerStatus = 7;
				} else if (status == 7) {
					mCurrentPlayerStatus = -1;
				} else if (status == 0) {
					mCurrentPlayerStatus = 0;
				}
			}
			return mCurrentPlayerStatus;
	}


	@Override
	public void startLogging() {
		LogMgr.SAVE_MODE mLogSaveMode = LogMgr.SAVE_MODE.SAVE_MODE_FILE;
    	if(mLogMgr == null) {
    		mLogMgr = LogMgr.getInstance();
    	}
    	// Any session already running is stopped before the profile is reconfigured.
    	mLogMgr.stop();
    	Log2.info("ZTEPlayer", " mLogMgr.stop().");

    	String mLogOutputDir = getLogDirectory();
		Log2.info("ZTEPlayer", "mLogOutputDir=" + mLogOutputDir);

		if (!TextUtils.isEmpty(mLogOutputDir)) {
			String mLogPath = mLogOutputDir + "ZTEPlayer/";
			String mPrefixFileName = "ZTEPlayer";
			// 9437184 equals 9 × 1024 × 1024.
			int mLogAutoFlushSize = 9437184;
			int mLogBufferSize = 0;
			Log2.info("ZTEPlayer", "before setLogPorfile");
			Log2.info("ZTEPlayer", "mLogLevel=" + mLogLevel.toString());
			Log2.info("ZTEPlayer", "mLogSaveMode=" + mLogSaveMode.toString());

			int set_log_Result = mLogMgr.setLogProfile(mLogLevel, mLogSaveMode, mLogPath, mPrefixFileName,
					mLogAutoFlushSize, mLogBufferSize, mContext);

			Log2.info("ZTEPlayer", "after setLogPorfile");
			Log2.info("ZTEPlayer", "mLogLevel=" + mLogLevel.toString());
			Log2.info("ZTEPlayer", "mLogSaveMode=" + mLogSaveMode.toString());
			// Start logging only if setting the log profile succeeded
			if (set_log_Result == 0) {
				mLogMgr.start();
				Log2.info("ZTEPlayer", "mLogMgr.start().");
			}else {
				mLogMgr.stop();
				Log2.info("ZTEPlayer", " mLogMgr.stop().");
			}

		}
    }

	/**
	 * Uses external storage plus "/zxct/exceptions/" when it is mounted, and otherwise the app's
	 * files directory plus "exceptions/". The directories are created if missing, and the result
	 * of mkdirs is not checked. The returned path is never empty, because it always ends in
	 * "exceptions/".
	 */
	public String getLogDirectory()
	{
		String sdcardCachePath;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			sdcardCachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/zxct/";
		} else {
			sdcardCachePath = mContext.getFilesDir().getAbsolutePath() + "/";
		}

		Log2.debug("ZTEPlayer", "sdcardCachePath=" + sdcardCachePath);
		String strFilePath = sdcardCachePath + "exceptions/";
		Log2.debug("ZTEPlayer", "strFilePath=" + strFilePath);
		File file = new File(strFilePath);

		if (!file.exists()) {
			file.mkdirs();
		}
		return strFilePath;
	}

	/**
	 * These setters ignore their arguments in this class.
	 */
	@Override
	public void setLooped(boolean looped) {

	}

	@Override
	public void setMuted(boolean muted) {

	}

	@Override
	public void setFullscreen(boolean fullscreen) {

	}

	@Override
	public void setPlaybackOption(PlaybackOption option, PlaybackValue value) {

	}

	@Override
	public void setVideoRect(VideoSurface videoSurface, Rect rect) {

	}
}

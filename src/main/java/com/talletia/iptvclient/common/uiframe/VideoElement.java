/*
 * A FrameLayout that plays a URI through its own MediaPlayer onto a child SurfaceView, tracking
 * integer states in currentState and targetState. start sets 3, pause sets 4, stop and reset set
 * 0, a failed open sets -1, and opening sets 1. While the view is attached, messages sent to
 * playerHandler run on a "mediaplayer" HandlerThread, and handleMessage maps codes 1 to 6 to
 * setVideoPath, start, stopPlayback, releasePlayer, pause and resume. openVideo needs both a URI
 * and a surfaceHolder; it builds a fresh player, wires helper listener objects, prepares
 * asynchronously and posts 1001 to uiHandler. Playback calls touch the player only in a playback
 * state and otherwise just record the target.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.talletia.androidsdk.log.Logger;

import java.io.IOException;
import java.util.Map;

public class VideoElement extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
    Handler.Callback, SurfaceHolder.Callback, MediaController.MediaPlayerControl {
  String logTag = "VideoElment";
  /**
   * currentState is what the player is in and targetState what was last requested;
   * isInPlaybackState treats -1, 0 and 1 as not playable.
   */
  int currentState = 0;
  int targetState = 0;
  SurfaceView surfaceView = null;
  SurfaceHolder surfaceHolder = null;
  FrameLayout container = null;
  MediaPlayer mediaPlayer = null;
  /**
   * The player's callbacks go to these helper objects; the listener methods this class implements
   * further down are empty.
   */
  Handler uiHandler = new VideoElementMainHandler(this);
  MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeChangedListener(this);
  MediaPlayer.OnPreparedListener internalPreparedListener = new VideoPreparedListener(this);
  private MediaPlayer.OnCompletionListener internalCompletionListener = new VideoCompletionListener(this);
  private MediaPlayer.OnErrorListener internalErrorListener = new VideoErrorListener(this);
  private MediaPlayer.OnBufferingUpdateListener bufferingListener = new VideoBufferingUpdateListener(this);
  int videoWidth;
  int videoHeight;
  int videoSarWidth;
  int videoSarHeight;
  private Uri videoUri;
  private Map<String, String> headers;
  private Context context;
  /**
   * -1 means unknown; getDuration fills this in on demand.
   */
  private int cachedDuration;
  private boolean pauseAllowed;
  private boolean seekBackAllowed;
  private boolean seekForwardAllowed;
  MediaController mediaController;
  MediaPlayer.OnCompletionListener completionListener;
  MediaPlayer.OnPreparedListener preparedListener;
  int bufferPercent;
  MediaPlayer.OnErrorListener errorListener;
  /**
   * Holds a seek requested while the player was not playable; setVideoUriWithHeaders clears it for
   * each new source.
   */
  int pendingSeekPosition;
  SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);
  private HandlerThread playerThread;
  private Handler playerHandler;
  private int resumeState;

  public VideoElement(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  public VideoElement(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    this.context = context;
  }

  private void initView() {
    Logger.debug(logTag, "initVideoView");
    videoHeight = 0;
    videoWidth = 0;
    setBackgroundColor(getContext().getResources().getColor(android.R.color.darker_gray));
    LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    setLayoutParams(lp);
    surfaceView = new SurfaceView(getContext());
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    addView(surfaceView, params);
    surfaceView.setVisibility(View.VISIBLE);
    surfaceView.getHolder().addCallback(surfaceCallback);
    // Push buffers are what older Android versions need to render video onto a SurfaceView; later
    // versions set this type automatically.
    surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    setFocusable(true);
    setFocusableInTouchMode(true);
    // Focus lets onKeyDown receive key presses for the controller and playback keys.
    requestFocus();

    currentState = 0;
    targetState = 0;
    context = getContext();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (playerThread == null) {
      // Created once per attachment; handleMessage runs on this thread for messages sent through
      // playerHandler.
      playerThread = new HandlerThread("mediaplayer", 1);
      playerThread.start();
      playerHandler = new Handler(playerThread.getLooper(), this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (playerThread != null) {
      // quit discards pending messages, and the handler is nulled so nothing more is queued
      // through it.
      playerThread.quit();
      playerThread = null;
      playerHandler = null;
    }
    super.onDetachedFromWindow();
  }

  /**
   * Returns true for every code; unknown codes are consumed and ignored.
   */
  public boolean handleMessage(Message msg) {
    Logger.debug("VideoElment", "msg what is " + msg.what);
    switch (msg.what) {
      case 1:
        setVideoPath((String) msg.obj);
        break;
      case 2:
        start();
        break;
      case 3:
        stopPlayback();
        break;
      case 4:
        releasePlayer();
        break;
      case 5:
        pause();
        break;
      case 6:
        resume();
    }

    return true;
  }

  public void setVideoPath(String path) {
    setVideoUri(Uri.parse(path));
  }

  public void setVideoUri(Uri uri) {
    setVideoUriWithHeaders(uri, null);
  }

  public void setVideoUriWithHeaders(Uri uri, Map<String, String> headers) {
    this.videoUri = uri;
    this.headers = headers;
    pendingSeekPosition = 0;
    openVideo();
  }

  public void stopPlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      currentState = 0;
      targetState = 0;
    }
  }

  public void releasePlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  final void openVideo() {
    // Without a URI or a surface the call returns quietly; videoUri and headers stay set for a
    // later call.
    if ((videoUri == null) || (surfaceHolder == null)) {
      return;
    }

    // Broadcasts the platform music service's pause command so other music playback stops before
    // this video starts.
    Intent i = new Intent("com.android.music.musicservicecommand");
    i.putExtra("command", "pause");
    if (context == null) {
      context = getContext();
    }
    context.sendBroadcast(i);

    // Passing false frees any previous player but keeps targetState, so a start or pause requested
    // earlier still stands.
    resetPlayer(false);
    try {
      mediaPlayer = new MediaPlayer();

      mediaPlayer.setOnPreparedListener(internalPreparedListener);
      mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);

      // The duration cache and buffer percentage restart for the new source.
      cachedDuration = -1;
      mediaPlayer.setOnCompletionListener(internalCompletionListener);
      mediaPlayer.setOnErrorListener(internalErrorListener);

      mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
      bufferPercent = 0;

      mediaPlayer.setDataSource(context, videoUri, headers);
      mediaPlayer.setDisplay(surfaceHolder);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

      mediaPlayer.setScreenOnWhilePlaying(true);
      mediaPlayer.prepareAsync();

      // State 1 keeps isInPlaybackState false, so start, pause and seekTo only record their
      // requests until the state moves on.
      currentState = 1;
      attachMediaController();
      Message msg = new Message();
      msg.what = 1001;
      uiHandler.sendMessage(msg);
    } catch (IOException ex) {
      ex.printStackTrace();
      Logger.error(logTag, "Unable to open content: " + videoUri);
      currentState = -1;
      targetState = -1;
      internalErrorListener.onError(mediaPlayer, 1, 0);
    } catch (IllegalArgumentException ex) {
      ex.printStackTrace();
      Logger.error(logTag, "Unable to open content: " + videoUri);
      currentState = -1;
      targetState = -1;
      internalErrorListener.onError(mediaPlayer, 1, 0);
    }
  }

  private void attachMediaController() {
    if ((mediaPlayer != null) && (mediaController != null)) {
      mediaController.setMediaPlayer(this);
      // The controller anchors to the parent view when there is one, otherwise to this view.
      View anchorView = (getParent() instanceof View) ? (View) getParent() : this;

      mediaController.setAnchorView(anchorView);
      mediaController.setEnabled(isInPlaybackState());
    }
  }

  public void onCompletion(MediaPlayer mp) {
  }

  public boolean onError(MediaPlayer mp, int what, int extra) {
    return false;
  }

  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    return false;
  }

  public void onPrepared(MediaPlayer mp) {
  }

  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
  }

  public void surfaceCreated(SurfaceHolder holder) {
  }

  public void surfaceDestroyed(SurfaceHolder holder) {
  }

  /**
   * Does nothing when there is no player; false keeps targetState so a pending request survives
   * reopening.
   */
  void resetPlayer(boolean cleartargetstate) {
    if (mediaPlayer != null) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
      currentState = 0;
      if (cleartargetstate) {
        targetState = 0;
      }
    }
  }

  public boolean onTouchEvent(MotionEvent ev) {
    if ((isInPlaybackState()) && (mediaController != null)) {
      toggleMediaController();
    }
    return false;
  }

  public boolean onTrackballEvent(MotionEvent ev) {
    if ((isInPlaybackState()) && (mediaController != null)) {
      toggleMediaController();
    }
    return false;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back, volume up and down, menu, call and end-call are left to the
    // default handling.
    boolean isKeyCodeSupported = (keyCode != KeyEvent.KEYCODE_BACK) && (keyCode != KeyEvent.KEYCODE_VOLUME_UP) && (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) && (keyCode != KeyEvent.KEYCODE_MENU)
        && (keyCode != KeyEvent.KEYCODE_CALL) && (keyCode != KeyEvent.KEYCODE_ENDCALL);

    if ((isInPlaybackState()) && (isKeyCodeSupported) && (mediaController != null)) {
      // Headset hook and media play/pause toggle playback and consume the key.
      if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
        if (mediaPlayer.isPlaying()) {
          pause();
          mediaController.show();
        } else {
          start();
          mediaController.hide();
        }
        return true;
      }
      // Media stop only pauses. Any other supported key toggles the controller and still
      // falls through to the default handler.
      if ((keyCode == KeyEvent.KEYCODE_MEDIA_STOP) && (mediaPlayer.isPlaying())) {
        pause();
        mediaController.show();
      } else {
        toggleMediaController();
      }
    }
    // Apart from the play/pause toggle, keys always continue to the default FrameLayout handling.
    return super.onKeyDown(keyCode, event);
  }

  private void toggleMediaController() {
    if (mediaController.isShowing())
      mediaController.hide();
    else
      mediaController.show();
  }

  /**
   * targetState is set even when not playable, so a start asked for during preparation is
   * remembered.
   */
  public void start() {
    if (isInPlaybackState()) {
      mediaPlayer.start();
      currentState = 3;
    }
    targetState = 3;
  }

  /**
   * Pausing a player that is not playing changes only targetState.
   */
  public void pause() {
    if ((isInPlaybackState()) && (mediaPlayer.isPlaying())) {
      mediaPlayer.pause();
      currentState = 4;
    }
    targetState = 4;
  }

  /**
   * In state 6 without a surface, only target 7 is recorded. In state 6 with a player, playback
   * restarts and resumeState goes into both states. In state 8 the video is reopened from
   * videoUri. Any other state does nothing.
   */
  public void resume() {
    if ((surfaceHolder == null) && (currentState == 6)) {
      targetState = 7;
    } else if ((mediaPlayer != null) && (currentState == 6)) {
      mediaPlayer.start();
      currentState = resumeState;
      targetState = resumeState;
    } else if (currentState == 8) {
      openVideo();
    }
  }

  /**
   * Only a positive duration is cached, so 0 or a negative value is queried again each call;
   * outside playback it returns -1 and clears the cache.
   */
  public int getDuration() {
    if (isInPlaybackState()) {
      if (cachedDuration > 0) {
        return cachedDuration;
      }
      cachedDuration = mediaPlayer.getDuration();
      return cachedDuration;
    }
    cachedDuration = -1;
    return cachedDuration;
  }

  public int getCurrentPosition() {
    if (isInPlaybackState()) {
      return mediaPlayer.getCurrentPosition();
    }
    return 0;
  }

  /**
   * Example: seekTo(5000) while preparing stores 5000 in pendingSeekPosition instead of seeking.
   */
  public void seekTo(int msec) {
    if (isInPlaybackState()) {
      mediaPlayer.seekTo(msec);
      pendingSeekPosition = 0;
    } else {
      pendingSeekPosition = msec;
    }
  }

  public boolean isPlaying() {
    return (isInPlaybackState()) && (mediaPlayer.isPlaying());
  }

  /**
   * bufferPercent is reset to 0 in openVideo; 0 is also returned when there is no player.
   */
  public int getBufferPercentage() {
    if (mediaPlayer != null) {
      return bufferPercent;
    }
    return 0;
  }

  private boolean isInPlaybackState() {
    return (mediaPlayer != null) && (currentState != -1) && (currentState != 0) && (currentState != 1);
  }

  public boolean canPause() {
    return pauseAllowed;
  }

  public boolean canSeekBackward() {
    return seekBackAllowed;
  }

  public boolean canSeekForward() {
    return seekForwardAllowed;
  }

  /**
   * Always 0 here.
   */
  public int getAudioSessionId() {
    return 0;
  }
}

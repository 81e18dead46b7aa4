package com.talletia.iptvclient.android.voplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;

import java.util.Locale;
import java.util.Timer;

/**
 * The player's control bar, and the listeners a page gives the player for full screen and
 * episode changes. Pages use different parts of each, so every method has a default.
 */
public class VOPlayControlFragment extends SupportFragment {

    /** Refreshes the shown play time once a second while playing. */
    static class PlayTimeUpdater {
        final VOPlayControlFragment fragment;

        PlayTimeUpdater(VOPlayControlFragment fragment) {
            this.fragment = fragment;
        }

        void post() {
            fragment.handler.post(new ControlFragmentRunnable(this));
        }
    }

    /** Controls hide after this long without a touch (ms). */
    static final long CONTROL_TIMEOUT = 5000L;

    VideoPlayer player;
    final Handler handler = new Handler();
    final Handler progressHandler = new Handler();
    Timer progressTimer;
    View controlView;
    ImageView playPauseButton;
    SeekBar progressSeekBar;
    TextView timeView;
    Activity activity;
    AudioManager audioManager;
    VerticalSeekBarNew volumeBar;
    VerticalSeekBarNew brightnessBar;
    int brightness;
    /** The poster or banner shown while nothing plays. */
    Bitmap displayBitmap;
    /** A drag on the side seek bar: how far it moved, and whether it is being dragged. */
    int seekDelta;
    boolean seekTracking;
    final Runnable hideVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (volumeBar != null) {
                volumeBar.setVisibility(View.INVISIBLE);
            }
        }
    };
    final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (controlView != null) {
                controlView.setVisibility(View.INVISIBLE);
            }
        }
    };

    /** Live TV, and whether it can be time-shifted. */
    boolean isLive;
    boolean isTimeShift;
    boolean isInTimeShift;
    boolean isInCatchUp;
    boolean liveMode;
    boolean mbIsLivePaused;
    long mLastPauseTime;
    /** How far behind live a time shift may go (ms). */
    int mDefaultTimeShift;
    /** How far behind live to play once time shift starts (ms). */
    int mSeekWhenPrepared;
    int pendingSeekPosition;
    boolean isSeeking;
    boolean isTracking;
    boolean isTouchingProgress;
    boolean progressVisible = true;
    int idleTime;

    public void setPlayer(VideoPlayer player) {
        this.player = player;
        if (isResumed()) {
            startProgressTimer();
        }
    }

    /** Once a second, while a player is set and the bar is shown. */
    private void startProgressTimer() {
        if (progressTimer == null && player != null) {
            progressTimer = new Timer("player-progress", true);
            progressTimer.schedule(new ProgressTimerTask(this), 1000L, 1000L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        LinearLayout bar = new LinearLayout(getActivity());
        brightnessBar = new VerticalSeekBarNew(activity);
        brightnessBar.setContentDescription("Brightness");
        brightnessBar.setListener(new BrightnessSeekBarListener(this));
        bar.addView(brightnessBar);
        playPauseButton = new ImageView(getActivity());
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        playPauseButton.setContentDescription("Play or pause");
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        bar.addView(playPauseButton);
        progressSeekBar = new SeekBar(getActivity());
        progressSeekBar.setOnSeekBarChangeListener(new VOPlayControlSeekBarListener(this));
        bar.addView(progressSeekBar, new LinearLayout.LayoutParams(0, -2, 1f));
        timeView = new TextView(getActivity());
        bar.addView(timeView);
        volumeBar = new VerticalSeekBarNew(activity);
        volumeBar.setContentDescription("Volume");
        volumeBar.setListener(new VolumeSeekBarListener(this));
        bar.addView(volumeBar);
        bar.setOnClickListener(new ControlClickListener(this));
        controlView = bar;
        return bar;
    }

    /** While the volume is dragged, the volume bar stays shown. */
    void onVolumeAdjust() {
        volumeBar.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideVolumeRunnable);
    }

    void onControlClick() {
        refreshControlTimer();
        showControlView();
    }

    void showControlView() {
        if (controlView != null) {
            controlView.setVisibility(View.VISIBLE);
        }
    }

    /** Any touch restarts the time after which the controls hide. */
    void refreshControlTimer() {
        idleTime = 0;
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, CONTROL_TIMEOUT);
    }

    void pausePlay() {
        if (player != null) {
            player.pause();
        }
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    }

    void resumePlay() {
        if (player != null) {
            player.resume();
        }
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /** Plays live TV mSeekWhenPrepared ms behind live (0: at live). */
    void startTimeShiftPlay() {
        isInTimeShift = mSeekWhenPrepared > 0;
        if (player != null) {
            player.seek(-mSeekWhenPrepared, ServerTime.getInstance().getTime());
            player.resume();
        }
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /** Starts time shift at the position the seek bar was dropped at. */
    void startTimeShift() {
        mSeekWhenPrepared = progressSeekBar.getMax() - pendingSeekPosition;
        startTimeShiftPlay();
    }

    void showTimeShiftOffset(int behindMs) {
        timeView.setText("-" + formatTime(behindMs / 1000));
    }

    void showSeekTime(String time) {
        timeView.setText(time);
    }

    /** h:mm:ss, or mm:ss under an hour. */
    String formatTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    void updateProgress(int progress, int max) {
        progressSeekBar.setMax(max);
        progressSeekBar.setProgress(progress);
    }

    void updateProgressBar() {
        if (player != null && !isTouchingProgress) {
            updateProgress((int) player.getPosition(), (int) player.getDuration());
        }
    }

    void updateTime() {
        if (player != null) {
            showSeekTime(formatTime(player.getPosition() / 1000));
        }
    }

    void updatePlayTime() {
        updateTime();
    }

    void updateLiveProgress() {
        updateProgressBar();
    }

    void updateVodProgress() {
        updateProgressBar();
        updateTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        startProgressTimer();
    }

    @Override
    public void onPause() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    public interface ControlCallback {
        default void onFullScreenChanged(boolean fullScreen) {
        }

        default void requestRecommendFromEpg() {
        }

        default void requestAddFavorite() {
        }

        default int requestDelFavorite() {
            return 0;
        }

        default int fillVideoInfo() {
            return 0;
        }
    }

    public interface OnEpisodeSwitchListener {
        default void playPrevious() {
        }

        default void playNext() {
        }
    }

    public interface OnScreenChangeListener {
        default void onEnterFullScreen(int screenHeight) {
        }

        default void onExitFullScreen() {
        }

        default int getPlayerTop() {
            return 0;
        }

        default int getPlayerHeight() {
            return 0;
        }
    }
}

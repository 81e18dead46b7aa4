/*
 * Shows a floating mini-player window over other apps and plays the start intent's stream in it
 * until the window is closed. Each start command tears down any earlier window and player, copies
 * the extras into playBundle, builds the overlay with its click listeners and receivers, then
 * starts playback. The listener helpers are handed the service and call back into its
 * package-private methods. removeFloatingWindow is the single teardown path, and floatingView acts
 * as the flag that a window, its player and both receivers are live.
 */
package com.talletia.iptvclient.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.iptvclient.player.PlayerBuilder;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.common.PlayerType;

/**
 * The floating mini-player: when the user leaves a player, it keeps playing the same bundle in a
 * small window over other screens. The window goes back to full screen (the main screen or the
 * player), back to the main screen, or stops; a tap shows or hides its controls. A mobile
 * network pauses it behind a tip; the broadcast "FloatWindowClose" closes it.
 *
 * The start intent's extras are the play bundle: URL, fromMainActivity, contentType ("2" is
 * catch-up, which starts where it was), startPosition (ms), isTimeShift, timeShiftStartTime and
 * timeShiftOffset (ms).
 */
public class PlayBackService extends Service {

    public static final String ACTION_CLOSE = "FloatWindowClose";

    VideoPlayer player;
    Bundle playBundle;
    boolean fromMainActivity;
    boolean isTimeShift;
    long timeShiftStartTime;
    long timeShiftOffset;
    String contentType = "";
    long startPosition;

    View floatingView;
    RelativeLayout videoView;
    View coverView;
    View controlLayout;
    private View loadingView;
    private View mobileNetTip;
    private ProgressBar progressBar;
    private TextView timeText;
    private WindowManager windowManager;
    private NetworkStateListener networkListener;

    /**
     * Removes the window before stopSelf, so when onDestroy follows, its own removeFloatingWindow
     * call finds floatingView null and returns early.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            removeFloatingWindow();
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted or empty start has nothing to play, so the service ends instead of showing
        // an empty window.
        if (intent == null || intent.getExtras() == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A second start while a window is up would otherwise add another overlay and register
        // both receivers twice.
        removeFloatingWindow();
        // The extras are copied because savePlayInfo later writes the played position into this
        // bundle.
        playBundle = new Bundle(intent.getExtras());
        fromMainActivity = playBundle.getBoolean("fromMainActivity");
        contentType = playBundle.getString("contentType", "");
        startPosition = playBundle.getLong("startPosition");
        isTimeShift = playBundle.getBoolean("isTimeShift");
        timeShiftStartTime = playBundle.getLong("timeShiftStartTime");
        timeShiftOffset = playBundle.getLong("timeShiftOffset");
        // startPlay returns early without a window and needs videoView as the player's container,
        // so the window must come first.
        showFloatingWindow();
        startPlay();
        return START_NOT_STICKY;
    }

    private void showFloatingWindow() {
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_player, null);
        videoView = (RelativeLayout) floatingView.findViewById(R.id.floating_video);
        coverView = floatingView.findViewById(R.id.floating_cover);
        controlLayout = floatingView.findViewById(R.id.floating_controls);
        loadingView = floatingView.findViewById(R.id.floating_loading);
        mobileNetTip = floatingView.findViewById(R.id.floating_mobile_tip);
        progressBar = (ProgressBar) floatingView.findViewById(R.id.floating_progress);
        timeText = (TextView) floatingView.findViewById(R.id.floating_time);
        floatingView.findViewById(R.id.floating_touch).setOnClickListener(new ToggleViewClickListener(this));
        floatingView.findViewById(R.id.floating_full_screen).setOnClickListener(new OpenPlayerClickListener(this));
        floatingView.findViewById(R.id.floating_return_main).setOnClickListener(new ReturnToMainClickListener(this));
        floatingView.findViewById(R.id.floating_stop).setOnClickListener(new StopClickListener(this));
        floatingView.findViewById(R.id.floating_retry).setOnClickListener(new RetryClickListener(this));

        // From Android O, overlays of other apps must use TYPE_APPLICATION_OVERLAY.
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the screen underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.floating_player_width),
                getResources().getDimensionPixelSize(R.dimen.floating_player_height),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        networkListener = new NetworkStateListener(this);
        // Both receivers registered here are unregistered only in removeFloatingWindow, which
        // keeps registering and unregistering paired.
        registerReceiver(networkListener, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE));
    }

    /** Opens the bundle's URL again from where it was. */
    void startPlay() {
        if (floatingView == null) {
            return;
        }
        // The player is built once per window and reused on later calls such as a retry. Only
        // removeFloatingWindow clears it.
        if (player == null) {
            player = new PlayerBuilder(getApplicationContext(), PlayerType.PLAYER_TYPE_ZTEPLAYER.getValue()).build();
            player.setContainer(videoView);
            player.setListener(new PlayerEventListener(this));
        }
        // The cover and the loading view are shown before every play. Nothing shown here hides
        // them, so the player's listener must do it.
        coverView.setVisibility(View.VISIBLE);
        showLoading();
        player.play(playBundle.getString("URL"));
    }

    void showMobileNetTip(boolean show) {
        if (mobileNetTip != null) {
            mobileNetTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /** Keeps the position played so far in the bundle, so the next player goes on from there. */
    void savePlayInfo() {
        if (player != null && playBundle != null) {
            // player.getPosition() is in ms, the same unit as the startPosition extra read at
            // start.
            playBundle.putLong("startPosition", player.getPosition());
        }
    }

    void updateProgress() {
        long duration = player.getDuration();
        // The progress is in thousandths of the duration, with the product taken as a long before
        // dividing. For example, a position of 30000 ms in 120000 ms gives 250. A zero or negative
        // duration gives 0 instead of dividing by it.
        progressBar.setProgress(duration > 0 ? (int) (player.getPosition() * 1000 / duration) : 0);
    }

    void updateTimeDisplay() {
        timeText.setText(format(player.getPosition()) + "/" + format(player.getDuration()));
    }

    private static String format(long ms) {
        // Negative times show as 00:00. Minutes do not wrap at an hour, so 3725000 ms gives 3725 s
        // and "62:05".
        long seconds = Math.max(0, ms) / 1000;
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Stops the player and takes the window away; nothing happens once it is gone. */
    void removeFloatingWindow() {
        if (floatingView == null) {
            return;
        }
        // The player is stopped and released before the view holding its container is removed.
        // Clearing the field makes the next startPlay build a fresh one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        unregisterReceiver(networkListener);
        unregisterReceiver(closeReceiver);
        windowManager.removeView(floatingView);
        // Cleared last so that a repeated call, as from the close receiver and then onDestroy,
        // does not unregister the receivers twice or remove the view twice.
        floatingView = null;
    }

    @Override
    public void onDestroy() {
        removeFloatingWindow();
        super.onDestroy();
    }
}

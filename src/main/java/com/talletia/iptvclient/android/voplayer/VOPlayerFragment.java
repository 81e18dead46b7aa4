package com.talletia.iptvclient.android.voplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;

import java.util.ArrayList;
import java.util.List;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * The player a page embeds (looked up by the tag "VOPlayerFragment"): plays the URL it is given,
 * goes full screen in landscape and back, and tells the page through its listeners.
 */
public class VOPlayerFragment extends BaseVOPlayerFragment {

    boolean isFullScreen;
    Activity activity;
    int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    OrientationEventListener orientationListener;
    /** The bar shown over the video in full screen, with the orientation lock. */
    View fullScreenBar;
    CompoundButton lockButton;
    CompoundButton lockSwitch;
    View tipView;
    PopupWindow channelPopup;
    PopupWindow detailPopup;
    PopupWindow infoPopup;
    final Handler uiHandler = new PlayerMessageHandler(this);
    final Handler handler = new Handler();
    /** Image ads, rotated every getAdInterval() seconds. */
    final List<View> adList = new ArrayList<View>();
    ViewPager adPager;
    final Runnable adRotateRunnable = new AdRotateTask(this);
    int adInterval = 5;
    /** The set-top box the video can be sent to, and whether a send waits for one to be picked. */
    TextView stbNameView;
    boolean stbNamePending;
    VOPlayControlFragment.ControlCallback controlCallback;
    VOPlayControlFragment.OnScreenChangeListener screenChangeListener;
    VOPlayControlFragment.OnEpisodeSwitchListener episodeSwitchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        FrameLayout root = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        videoContainer.setOnClickListener(new PlayerClickListener(this));
        videoContainer.setOnTouchListener(new PlayerTouchListener(this));
        adPager = new ViewPager(activity);
        adPager.setAdapter(new ViewPagerAdapter(this, adList));
        root.addView(adPager, new FrameLayout.LayoutParams(-1, -2));
        LinearLayout bar = new LinearLayout(activity);
        bar.setVisibility(View.INVISIBLE);
        bar.setOnTouchListener(new ConsumeTouchListener(this));
        lockButton = new CheckBox(activity);
        lockButton.setText("Lock");
        lockButton.setOnCheckedChangeListener(new OrientationLockToggleListener(this));
        bar.addView(lockButton);
        stbNameView = new TextView(activity);
        stbNameView.setText("TV");
        stbNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stbNamePending = true;
                StbSelectPopup picker = new StbSelectPopup(activity, -2, -2);
                picker.setSelectListener(new StbNameUpdater(VOPlayerFragment.this));
                picker.show(v, android.view.Gravity.CENTER, 0, 0);
            }
        });
        bar.addView(stbNameView);
        fullScreenBar = bar;
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2));
        // the same lock in the small player; the two stay in step
        lockSwitch = new CheckBox(activity);
        lockSwitch.setText("Lock");
        lockSwitch.setOnCheckedChangeListener(new OrientationLockCheckListener(this));
        root.addView(lockSwitch, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        tipView = new TextView(activity);
        tipView.setVisibility(View.GONE);
        root.addView(tipView);
        orientationListener = new PlayerOrientationListener(this, activity);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationListener.canDetectOrientation() && !lockButton.isChecked()) {
            orientationListener.enable();
        }
        if (!adList.isEmpty()) {
            handler.postDelayed(adRotateRunnable, getAdInterval() * 1000L);
        }
    }

    @Override
    public void onPause() {
        orientationListener.disable();
        handler.removeCallbacks(adRotateRunnable);
        uiHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /** The page asked whether to go on (for example on mobile data): yes plays on. */
    void handleConfirm() {
        if (playbackController != null) {
            playbackController.resume();
        }
    }

    void handleCancel() {
        releasePlayer();
    }

    /** A box was picked for the video: the page hears the play state again. */
    void refreshChannelInfo() {
        refreshPlayInfo();
    }

    int getAdInterval() {
        return adInterval;
    }

    /** The screen orientation a device angle (degrees, 0 upright, clockwise) stands for. */
    int toScreenOrientation(int degrees) {
        if (degrees >= 315 || degrees < 45) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        if (degrees < 135) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        if (degrees < 225) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    void hideChannelList() {
        if (channelPopup != null && channelPopup.isShowing()) {
            channelPopup.dismiss();
        }
    }

    /** Shows the full-screen bar for a while. */
    void showControlBar() {
        if (isFullScreen) {
            fullScreenBar.setVisibility(View.VISIBLE);
            uiHandler.removeMessages(0);
        }
    }

    /** A touch on the video only shows the controls; it is not consumed. */
    boolean handleTouch(MotionEvent event) {
        return false;
    }

    void refreshPlayInfo() {
        if (playbackController != null && playerCallback != null) {
            playerCallback.onPlayStateChanged(playbackController.isPlaying());
        }
    }

    public void setControlCallback(VOPlayControlFragment.ControlCallback callback) {
        controlCallback = callback;
    }

    public void setScreenChangeListener(VOPlayControlFragment.OnScreenChangeListener listener) {
        screenChangeListener = listener;
    }

    public void setEpisodeSwitchListener(VOPlayControlFragment.OnEpisodeSwitchListener listener) {
        episodeSwitchListener = listener;
    }

    /**
     * Plays what the play-URL query answered: the downloaded copy when there is one, else the
     * URL. A non-zero result code is a failed query and plays nothing.
     */
    public void startPlay(int resultCode, String url, String sdUrl, String sdhUrl, String hdUrl, String localPath,
            String dlnaUri, int authId, String cpCode, String description, String taskId) {
        if (resultCode != 0) {
            ToastMessenger.getInstance().showText(getResources().getString(R.string.play_activity_play_failed));
            return;
        }
        String source = !TextUtils.isEmpty(localPath) ? localPath : !TextUtils.isEmpty(url) ? url : sdUrl;
        if (!TextUtils.isEmpty(source)) {
            preparePlayer(source);
        }
    }

    public void stopPlay() {
        releasePlayer();
    }

    public void stop() {
        if (playbackController != null) {
            playbackController.stop();
        }
    }

    /** Pauses or resumes the video. */
    public void setPlayState(boolean playing) {
        if (playbackController == null) {
            return;
        }
        if (playing) {
            playbackController.resume();
        } else {
            playbackController.pause();
        }
    }

    /** Paid: the held playback may start. */
    public void onPaySuccess() {
        if (startGate != null) {
            startGate.open();
        }
        if (playUrl != null) {
            preparePlayer(playUrl);
        }
    }

    void enterFullScreen(int orientation) {
        isFullScreen = true;
        currentOrientation = orientation;
        getActivity().setRequestedOrientation(orientation);
        if (controlCallback != null) {
            controlCallback.onFullScreenChanged(true);
        }
        if (screenChangeListener != null) {
            screenChangeListener.onEnterFullScreen(getView() == null ? 0 : getView().getHeight());
        }
        if (playerCallback != null) {
            playerCallback.enterFullScreen(orientation);
        }
    }

    void exitFullScreen() {
        isFullScreen = false;
        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (controlCallback != null) {
            controlCallback.onFullScreenChanged(false);
        }
        if (screenChangeListener != null) {
            screenChangeListener.onExitFullScreen();
        }
        if (playerCallback != null) {
            playerCallback.exitFullScreen();
        }
    }

    /** Back leaves full screen first; returns whether it did. */
    public boolean handleBack() {
        if (isFullScreen) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    public boolean closePlayer() {
        return handleBack();
    }

    @Override
    void playNext() {
        super.playNext();
        if (episodeSwitchListener != null) {
            episodeSwitchListener.playNext();
        }
    }
}

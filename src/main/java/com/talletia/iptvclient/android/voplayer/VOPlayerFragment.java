package com.talletia.iptvclient.android.voplayer;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * The player a page embeds (looked up by the tag "VOPlayerFragment"): plays the URL it is given,
 * goes full screen in landscape and back, and tells the page through its listeners.
 */
public class VOPlayerFragment extends BaseVOPlayerFragment {

    boolean isFullScreen;
    VOPlayControlFragment.ControlCallback controlCallback;
    VOPlayControlFragment.OnScreenChangeListener screenChangeListener;
    VOPlayControlFragment.OnEpisodeSwitchListener episodeSwitchListener;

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

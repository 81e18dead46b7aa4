package com.talletia.iptvclient.android.voplayer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.iptvclient.player.PlayerBuilder;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.common.PlayerType;

/**
 * Plays one URL (argument "URL") in a view of its own: builds the player, opens the URL, starts
 * it once open (PlayerEventListener), shows loading while buffering and releases the player on
 * an error or when it goes away.
 */
public class BaseVOPlayerFragment extends SupportFragment {

    /**
     * What the page holding the player hears. Pages use different parts of it, so every method
     * has a default that does nothing.
     */
    public interface PlayerCallback {
        default void onComplete() {
            onPlayFinished();
        }

        default void onComplete2() {
        }

        default void onPlayFinished() {
        }

        default void onPlayStateChanged(boolean playing) {
        }

        default void startPurchase() {
        }

        default void enterFullScreen(int type) {
        }

        default void exitFullScreen() {
        }

        default void skipToFullScreen(int screenOrientation) {
        }

        default void skipToSmallScreen() {
        }

        default int getOriginalHeight() {
            return 0;
        }

        default int getLocationY() {
            return 0;
        }

        default int getSmallScreenHeight() {
            return 0;
        }

        default int getMiniPlayerY() {
            return 0;
        }
    }

    /** Holds playback back until it is opened (for example after a purchase check). */
    static final class StartGate {
        private boolean open;

        boolean isOpen() {
            return open;
        }

        void open() {
            open = true;
        }
    }

    Context playerContext;
    Handler messageHandler;
    VideoPlayer playbackController;
    String playUrl;
    StartGate startGate;
    boolean urlReady;
    boolean loading;
    boolean buffering;
    boolean seeking;
    boolean renderStarted;
    boolean keepPlayingOnBuffer;
    boolean timeShiftWhenTvFirstPlay;
    boolean timeShiftChanging;
    boolean timeShiftSeekDone;
    int seekRetryCount;
    PlayerCallback playerCallback;
    /** The engine (PlayerType's number, argument "type") and where the title resumes once open (ms). */
    int playerType = PlayerType.PLAYER_TYPE_ZTEPLAYER.getValue();
    long resumePosition;
    RelativeLayout videoContainer;
    View loadingView;

    public void setPlayerCallback(PlayerCallback callback) {
        playerCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerContext = getActivity().getApplicationContext();
        messageHandler = new FragmentMessageHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(android.graphics.Color.BLACK);
        videoContainer = new RelativeLayout(getActivity());
        root.addView(videoContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(getActivity());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            playerType = args.getInt("type", playerType);
            resumePosition = args.getInt("breakpoint") * 1000L;
        }
        if (args != null && args.getString("URL") != null) {
            preparePlayer(args.getString("URL"));
        }
    }

    /** Builds the player for a URL and starts opening it. */
    void preparePlayer(String url) {
        releasePlayer();
        playUrl = url;
        playbackController = new PlayerBuilder(getActivity(), playerType).build();
        playbackController.setContainer(videoContainer);
        playbackController.setListener(new PlayerEventListener(this));
        playbackController.setUrl(playUrl);
        urlReady = true;
        loading = true;
        renderStarted = false;
        messageHandler.post(new DelayedStartTask(this));
    }

    void doDelayedStart() {
        if (urlReady && playbackController != null) {
            showLoading();
            playbackController.play();
        }
    }

    void startPlayback() {
        if (resumePosition > 0) {
            playbackController.seek(resumePosition);
            resumePosition = 0;
        }
        if (playerCallback != null) {
            playerCallback.onPlayStateChanged(true);
        }
    }

    /** Live time shift: the stream is played behind live; the engine seeks once it is open. */
    void startTimeShift() {
        timeShiftChanging = true;
    }

    /** Back to the live channel after the time-shift protect window. */
    void startChannelPlay() {
        timeShiftChanging = false;
        if (playUrl != null) {
            preparePlayer(playUrl);
        }
    }

    void playNext() {
        releasePlayer();
        if (playerCallback != null) {
            playerCallback.onComplete();
        }
    }

    void updatePlayTime() {
    }

    void refreshProgressUi() {
    }

    void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    void releasePlayer() {
        hideLoading();
        if (playbackController != null) {
            Logger.debug("BaseVOPlayerFragment", "releasePlayer");
            VideoPlayer player = playbackController;
            playbackController = null;
            player.setListener(null);
            player.stop();
            player.release();
            if (playerCallback != null) {
                playerCallback.onPlayStateChanged(false);
            }
        }
        urlReady = false;
    }

    /** The video's view goes with the player. */
    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}

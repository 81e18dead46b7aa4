package com.talletia.iptvclient.android.voplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.service.bookmark.BookMarkRequest;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.common.AssetType;
import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.prevue.PrevueItem;
import com.talletia.iptvclient.common.program.BookmarkType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
    }

    /** A channel row of the list: what is on now and since when. */
    static class PrevueView {
        final TextView textView;
        final String channelName;
        String programName = "";
        String startTime = "";

        PrevueView(TextView textView, String channelName) {
            this.textView = textView;
            this.channelName = channelName;
        }

        void setProgramName(String programName) {
            this.programName = programName;
        }

        void setStartTime(String startTime) {
            this.startTime = startTime;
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
    /** How far behind live a time shift may go (ms): the live streams keep half an hour. */
    int mDefaultTimeShift = 30 * 60 * 1000;
    /** Where to play once time shift starts: a position (ms) in the time-shift window, whose end is live. */
    int mSeekWhenPrepared;
    int pendingSeekPosition;
    boolean isSeeking;
    boolean isTracking;
    boolean isTouchingProgress;
    boolean progressVisible = true;
    int idleTime;
    /** Channels (20 to a page; pageLoaded[i] is 1 once page i's programmes are in) and the programmes of the picked one. */
    final ArrayList<ChannelItem> channelList = new ArrayList<ChannelItem>();
    final ArrayList<PrevueView> prevueViews = new ArrayList<PrevueView>();
    final ArrayList<ProgramItem> programList = new ArrayList<ProgramItem>();
    int currentPage;
    int[] pageLoaded = new int[1];
    String selectedChannelId;
    /** The latest switch's channel request and programme request: only the answers of these, and the "now on" and programme request that its channel answer starts, are taken. */
    ChannelListCallback channelCallback;
    ProgramListCallback programCallback;
    String selectedProgramId;
    LinearLayout channelRows;
    TextView programView;
    /** The channel playing, the one played when the network last changed, and the data-use tip. */
    String currentChannel;
    String lastChannel = "";
    boolean onMobileData;
    boolean flowTipShown;
    boolean resumeOnWifi;
    TextView tipView;
    /** Hears the network change while the bar is shown. */
    final NetworkChangeListener networkListener = new NetworkChangeListener(this);

    /** The player to control; none (null) once the page released it, which stops the ticks. */
    public void setPlayer(VideoPlayer player) {
        this.player = player;
        if (player == null) {
            stopProgressTimer();
        } else if (isResumed()) {
            startProgressTimer();
        }
        if (player != null && isLive && selectedChannelId == null) {
            loadChannel(getParentFragment().getArguments().getString("contentcode"));
        }
    }

    /** Live TV: the playing channel (the player's "contentcode", or the one switched to), whose row and programmes the panel shows in place of those it held. */
    void loadChannel(String channelId) {
        selectedChannelId = channelId;
        for (PrevueView view : prevueViews) {
            channelRows.removeView(view.textView);
        }
        channelList.clear();
        prevueViews.clear();
        programList.clear();
        programCallback = null;
        if (programView != null) { // the first channel comes before the view
            programView.setText("");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelcode", selectedChannelId);
        final ChannelListCallback callback = channelCallback = new ChannelListCallback(this);
        new ChannelService().request(params, new ChannelService.ChannelCallback() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                if (callback == channelCallback) {
                    callback.onResult(returnCode, errorMsg, data);
                }
            }
        });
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
        brightnessBar.setMax(225);
        brightnessBar.setListener(new BrightnessSeekBarListener(this));
        bar.addView(brightnessBar);
        playPauseButton = new ImageView(getActivity());
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        playPauseButton.setContentDescription("Play or pause");
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        bar.addView(playPauseButton);
        progressSeekBar = new SeekBar(getActivity());
        progressSeekBar.setOnSeekBarChangeListener(new VOPlayControlSeekBarListener(this));
        bar.addView(progressSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        timeView = new TextView(getActivity());
        timeView.setTextColor(android.graphics.Color.WHITE);
        bar.addView(timeView);
        volumeBar = new VerticalSeekBarNew(activity);
        volumeBar.setContentDescription("Volume");
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setListener(new VolumeSeekBarListener(this));
        bar.addView(volumeBar);
        TextView audioButton = new TextView(activity);
        audioButton.setText(R.string.play_activity_audio);
        audioButton.setTextColor(android.graphics.Color.WHITE);
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAudioTracks(v);
            }
        });
        bar.addView(audioButton);
        bar.setOnClickListener(new ControlClickListener(this));
        controlView = bar;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        tipView = new TextView(activity);
        tipView.setTextColor(android.graphics.Color.WHITE);
        tipView.setVisibility(View.GONE);
        root.addView(tipView);
        channelRows = new LinearLayout(activity);
        channelRows.setOrientation(LinearLayout.VERTICAL);
        root.addView(channelRows);
        programView = new TextView(activity);
        programView.setTextColor(android.graphics.Color.WHITE);
        root.addView(programView);
        return root;
    }

    /** While the volume is dragged, the volume bar stays shown. */
    void onVolumeAdjust() {
        volumeBar.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideVolumeRunnable);
    }

    /** The playing title's audio tracks in a list under the bar: the one tapped plays (TrackItemClickListener). */
    void showAudioTracks(View anchor) {
        if (player == null) {
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.player_asset_list, null);
        ((TextView) content.findViewById(R.id.asset_title)).setText(R.string.play_activity_audio);
        ListView list = (ListView) content.findViewById(R.id.asset_list);
        TrackItemClickListener listener = new TrackItemClickListener();
        listener.owner = new TrackSelector(AssetType.Asset_Audio, player);
        list.setAdapter(listener.owner.audioAdapter);
        list.setOnItemClickListener(listener);
        new PopupWindow(content, -2, -2, true).showAsDropDown(anchor);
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
        refreshFlowTip();
    }

    /** Plays live TV from mSeekWhenPrepared in the time-shift window (its end: at live). */
    void startTimeShiftPlay() {
        int behindLive = mDefaultTimeShift - mSeekWhenPrepared;
        isInTimeShift = behindLive > 0;
        if (player != null) {
            player.seek(-behindLive, ServerTime.getInstance().getTime());
            player.resume();
        }
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        refreshFlowTip();
    }

    /** Starts time shift at the position the seek bar was dropped at (the bar's end is live). */
    void startTimeShift() {
        mSeekWhenPrepared = mDefaultTimeShift - (progressSeekBar.getMax() - pendingSeekPosition);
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

    /** Adds a row for each channel not listed yet, once (the EPG answers it once per definition); then asks what is on now on the page's channels, and the programmes. */
    void refreshChannelList() {
        for (int i = channelList.size() - 1; i > 0; i--) {
            if (TextUtils.equals(channelList.get(i).getChannelCode(), channelList.get(i - 1).getChannelCode())) {
                channelList.remove(i);
            }
        }
        for (int i = prevueViews.size(); i < channelList.size(); i++) {
            TextView row = new TextView(activity);
            row.setTextColor(android.graphics.Color.WHITE);
            channelRows.addView(row);
            prevueViews.add(new PrevueView(row, channelList.get(i).getChannelName()));
        }
        int pages = (channelList.size() + 19) / 20 + 1;
        if (pageLoaded.length < pages) {
            pageLoaded = java.util.Arrays.copyOf(pageLoaded, pages);
        }
        refreshPrevueUi();
        String codes = "";
        for (int i = currentPage * 20; i < channelList.size() && i < currentPage * 20 + 20; i++) {
            codes += (codes.isEmpty() ? "" : ",") + channelList.get(i).getChannelCode();
        }
        final ChannelListCallback switched = channelCallback;
        final PrevueInfoCallback callback = new PrevueInfoCallback(this);
        new PrevueBatchQuery(codes, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(ServerTime.now())).requestSchedules(new PrevueBatchQuery.PrevueBatchListener() {
            @Override
            public void onResult(int result, String errormsg, List<PrevueItem> items) {
                if (switched == channelCallback) {
                    callback.onResult(result, errormsg, items);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (switched == channelCallback) { // a switch that ran first asks for its programmes from its own channel answer
                    new ProgramRefreshTask(VOPlayControlFragment.this).run();
                }
            }
        });
    }

    void refreshPrevueUi() {
        for (PrevueView view : prevueViews) {
            view.textView.setText(view.channelName + "  " + view.startTime + " " + view.programName);
        }
    }

    /** One line per programme: its time and name. */
    void refreshProgramList() {
        StringBuilder text = new StringBuilder();
        for (ProgramItem item : programList) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(item.getDuration() == null ? "" : item.getDuration()).append(' ').append(item.getProgramName());
        }
        programView.setText(text);
    }

    /** Reads the programme list of a channel from the EPG. */
    void loadPrograms(String channelId) {
        if (channelId == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelcode", channelId);
        final ProgramListCallback callback = programCallback = new ProgramListCallback(this);
        new ChannelQuery().query(params, new ChannelQuery.QueryCallback() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                if (callback == programCallback) {
                    callback.onResult(returnCode, errorMsg, data);
                }
            }
        });
    }

    /** Shows the picked programme alone when it is in the list. */
    void loadProgramDetails(String programId) {
        for (ProgramItem item : programList) {
            if (TextUtils.equals(programId, item.getProgramId())) {
                programView.setText(item.getProgramName());
                return;
            }
        }
    }

    void updateNetworkState(boolean mobile) {
        onMobileData = mobile;
    }

    /** The player stops and its progress goes back to the start. */
    void resetPlayState() {
        if (player != null) {
            player.stop();
        }
        updateProgress(0, progressSeekBar.getMax());
    }

    /** Plays the channel of that id from the channel list. */
    void playChannel(String channelId) {
        for (ChannelItem channel : channelList) {
            if (TextUtils.equals(channelId, channel.getChannelId()) && player != null) {
                currentChannel = channelId;
                player.play(channel.getChannelUrl());
                return;
            }
        }
    }

    void refreshNetworkUi() {
        lastChannel = currentChannel == null ? "" : currentChannel;
        refreshFlowTip();
    }

    /** On mobile data the tip says so, unless the server turned the tip off. */
    void refreshFlowTip() {
        if (flowTipShown && onMobileData) {
            tipView.setText(R.string.current_network_is_cellular_network);
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startProgressTimer();
        activity.registerReceiver(networkListener, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Stops the ticks, and drops those already handed to the main thread. */
    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        activity.unregisterReceiver(networkListener);
        stopProgressTimer();
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /** Leaving the video: a title left before its end keeps a bookmark at the position. */
    @Override
    public void onDestroyView() {
        stopProgressTimer();
        saveBookmark(false);
        super.onDestroyView();
    }

    /**
     * The user's bookmark of the title the player's page gave ("contentcode"): where it was left
     * (seconds), or deleted once it ended. Live TV keeps none, nor a title whose page turned
     * bookmarks off ("bookmark" false); the player's title keeps one at most.
     */
    void saveBookmark(boolean ended) {
        Bundle args = getParentFragment() == null ? null : getParentFragment().getArguments();
        if (isLive || player == null || args == null || !args.getBoolean("bookmark", true) || TextUtils.isEmpty(args.getString("contentcode"))) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        String type = String.valueOf(BookmarkType.TYPE_BOOKMARK_PROGRAM.getValue());
        if (ended) {
            params.put("contentcodes", args.getString("contentcode"));
            params.put("columncodes", args.getString("columncode", ""));
            params.put("bookmarktypes", type);
            new BookMarkRequest().request(params, new BookmarkDeleteListener(this));
        } else {
            params.put("contentcode", args.getString("contentcode"));
            params.put("columncode", args.getString("columncode", ""));
            params.put("breakpoint", String.valueOf(player.getPosition() / 1000));
            params.put("bookmarktype", type);
            params.put("bookmarkname", args.getString("programname", ""));
            new BookMarkRequest().request(params, new BookmarkAddListener(this));
        }
        player = null;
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

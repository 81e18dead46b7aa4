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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.adapter.ChannelListAdapter2;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.callback.PlayerHint;
import com.talletia.iptvclient.android.baseclient.callback.StbSelectPopup;
import com.talletia.iptvclient.android.baseclient.callback.VideoSelectPopup;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.SubscribeChannel;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.database.WatchHistoryManager;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;
import com.talletia.iptvclient.android.event.WatchHistoryChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
    /** Containers of the image ads over the video: top, bottom, left and right. */
    FrameLayout adContainerTop;
    FrameLayout adContainerBottom;
    FrameLayout adContainerLeft;
    FrameLayout adContainerRight;
    /** Live channels, all read at once from the app's channel list; pageLoaded[i] is 1 once page i of 20 is in. */
    final ArrayList<ChannelItem> channelList = new ArrayList<ChannelItem>();
    ChannelListAdapter2 channelAdapter;
    ListView channelListView;
    VideoSelectPopup videoSelectPopup;
    /** The definitions the page gave an address for, by VideoSelectPopup's codes (1 SD, 2 SD high, 4 HD); the full-screen bar offers them. */
    final java.util.LinkedHashMap<String, String> definitions = new java.util.LinkedHashMap<String, String>();
    TextView definitionView;
    TextView channelNumberView;
    String currentChannel;
    String previousChannel;
    int currentPage;
    int lastVisibleIndex;
    int[] pageLoaded = new int[1];
    boolean timeShiftSwitched;
    /** A locked channel asks for the user's parental PIN when the user has set one. */
    boolean isParentalControlOn;
    UserSession config;
    CommonInputDialog pinDialog;
    /** The locked channel the player opened with waits for its PIN, the dialog cancelled or not. */
    boolean pinHeld;
    /** Products the content needs paying for; the pay tip shows while it is unpaid. */
    int contentCount;
    String productName;
    String productCode;
    /** What the pay tip's order reports to: a channel switched to has its own (SubscribeCallback). */
    PayCallback payCallback;
    TextView payTipView;
    /** Shown over the video when the page turned autoplay off: the player waits for its tap. */
    TextView playView;
    View bufferingView;
    /** The control bar over the video: play/pause, seek, volume and brightness. */
    VOPlayControlFragment controls;
    /** Opens the channel list over the video. */
    TextView channelsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A page hidden, a login or a title played from a dialog stops the player: it leaves full
     * screen, then its page (onPause stops the sensor, onDestroyView the engine), whose Play square shows again.
     */
    @Subscribe
    public void onEventMainThread(PlayerHint event) {
        if (event.hint == PlayerHint.HintType.STOPPLAYER) {
            handleBack();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        FrameLayout root = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        videoContainer.setOnClickListener(new PlayerClickListener(this));
        videoContainer.setOnTouchListener(new PlayerTouchListener(this));
        adPager = new ViewPager(activity);
        adPager.setAdapter(new ViewPagerAdapter(this, adList));
        root.addView(adPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(activity);
        bar.setVisibility(View.INVISIBLE);
        bar.setOnTouchListener(new ConsumeTouchListener(this));
        lockButton = new CheckBox(activity);
        lockButton.setText("Lock");
        lockButton.setTextColor(android.graphics.Color.WHITE);
        lockButton.setOnCheckedChangeListener(new OrientationLockToggleListener(this));
        bar.addView(lockButton);
        stbNameView = new TextView(activity);
        com.talletia.androidsdk.cast.bean.Device device = DeviceManager.getInstance().getCurrentDevice();
        stbNameView.setText(device == null ? "TV" : device.getSTBName());
        stbNameView.setTextColor(android.graphics.Color.WHITE);
        stbNameView.setPadding((int) (8 * activity.getResources().getDisplayMetrics().density), 0, 0, 0);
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
        definitionView = new TextView(activity);
        definitionView.setText(com.iptvclient.android.fastway.R.string.player_definition);
        definitionView.setTextColor(android.graphics.Color.WHITE);
        definitionView.setPadding(stbNameView.getPaddingLeft(), 0, 0, 0);
        definitionView.setVisibility(View.GONE);
        definitionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSelectPopup == null) {
                    videoSelectPopup = new VideoSelectPopup(activity);
                    videoSelectPopup.setListener(new ChannelChangeListener(VOPlayerFragment.this));
                }
                videoSelectPopup.show(new ArrayList<String>(definitions.keySet()), currentChannel, v, android.view.Gravity.CENTER, 0, 0);
            }
        });
        bar.addView(definitionView);
        fullScreenBar = bar;
        // at the bottom between Channels and the small player's Lock: the control bar takes the top
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        // the same lock in the small player; the two stay in step
        lockSwitch = new CheckBox(activity);
        lockSwitch.setText("Lock");
        lockSwitch.setTextColor(android.graphics.Color.WHITE);
        lockSwitch.setOnCheckedChangeListener(new OrientationLockCheckListener(this));
        root.addView(lockSwitch, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        channelsButton = new TextView(activity);
        channelsButton.setText(com.iptvclient.android.fastway.R.string.player_channels);
        channelsButton.setTextColor(android.graphics.Color.WHITE);
        channelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChannelList();
            }
        });
        root.addView(channelsButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.START));
        FrameLayout controlContainer = new FrameLayout(activity);
        controlContainer.setId(com.iptvclient.android.fastway.R.id.player_controls);
        root.addView(controlContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
        controls = new VOPlayControlFragment();
        getChildFragmentManager().beginTransaction().replace(controlContainer.getId(), controls).commitNow();
        tipView = new TextView(activity);
        ((TextView) tipView).setTextColor(android.graphics.Color.WHITE);
        tipView.setVisibility(View.GONE);
        root.addView(tipView);
        orientationListener = new PlayerOrientationListener(this, activity);
        adContainerTop = addAdContainer(root, android.view.Gravity.TOP);
        adContainerBottom = addAdContainer(root, android.view.Gravity.BOTTOM);
        adContainerLeft = addAdContainer(root, android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL);
        adContainerRight = addAdContainer(root, android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL);
        channelNumberView = new TextView(activity);
        channelNumberView.setTextColor(android.graphics.Color.WHITE);
        channelNumberView.setVisibility(View.GONE);
        root.addView(channelNumberView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        bufferingView = new TextView(activity);
        ((TextView) bufferingView).setTextColor(android.graphics.Color.WHITE);
        bufferingView.setVisibility(View.GONE);
        root.addView(bufferingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        payTipView = new TextView(activity);
        payTipView.setText(com.iptvclient.android.fastway.R.string.movie_info_order_needed);
        // white on a solid button colour (greyed while an order is out)
        payTipView.setTextColor(android.graphics.Color.WHITE);
        payTipView.setBackgroundResource(com.iptvclient.android.fastway.R.drawable.pay_tip_bg);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        payTipView.setPadding(2 * pad, pad, 2 * pad, pad);
        payTipView.setVisibility(View.GONE);
        payTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseHelper helper = new PurchaseHelper(activity, productName, productCode, payCallback != null
                        ? payCallback : new PaySubscribeCallback(VOPlayerFragment.this), new PlayerEmptyCallback(VOPlayerFragment.this));
                helper.setTriggerView(v);
                helper.purchase(null);
            }
        });
        FrameLayout.LayoutParams payTipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
        // below the play button that the TV tab centres over its player
        payTipParams.topMargin = 7 * pad;
        root.addView(payTipView, payTipParams);
        playView = new TextView(activity);
        playView.setText(com.iptvclient.android.fastway.R.string.player_play);
        playView.setTextColor(android.graphics.Color.WHITE);
        playView.setBackgroundResource(com.iptvclient.android.fastway.R.drawable.pay_tip_bg);
        playView.setPadding(2 * pad, pad, 2 * pad, pad);
        playView.setVisibility(View.GONE);
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playView.setVisibility(View.GONE);
                play();
            }
        });
        root.addView(playView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        channelListView = new ListView(activity);
        channelAdapter = new ChannelListAdapter2(activity, channelList, this) {
            @Override
            public View getView(int index, View inputView, ViewGroup parent) {
                // a row is chosen by its row click: its play button and star (LiveTvChannelListFragmentHD's) fall to the row
                View row = super.getView(index, inputView, parent);
                for (int id : new int[] {com.iptvclient.android.fastway.R.id.img_channel_play_button, com.iptvclient.android.fastway.R.id.ll_fav}) {
                    row.findViewById(id).setOnClickListener(null);
                    row.findViewById(id).setClickable(false);
                }
                return row;
            }
        };
        channelListView.setAdapter(channelAdapter);
        channelListView.setOnItemClickListener(new ChannelListItemClickListener(this));
        channelListView.setOnScrollListener(new ChannelListScrollListener(this));
        return root;
    }

    /**
     * Live TV (the page says whether it can be time-shifted) or a title; content the user has not
     * bought (a non-zero authid where the page asks for authorisation) shows the pay tip and plays
     * once paid; a locked channel asks the parental PIN as the channel list does, and the right PIN
     * plays it; with autoplay off it plays once the user taps the play view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            controls.isLive = args.containsKey("supportTimeShift");
            controls.isTimeShift = "1".equals(args.getString("supportTimeShift"));
            contentCount = 0; // a player re-added keeps its fields: its tip is worked out anew
            payCallback = null;
            if (args.getBoolean("needauth") && args.getInt("authid", 0) > 0) {
                showPayTip(args.getString("programname"), args.getString("contentcode"));
            }
            config = UserSession.getInstance();
            isParentalControlOn = !TextUtils.isEmpty(config.getLockPassword());
            pinHeld = isParentalControlOn && BlockChecker.isBlocked(args.getString("contentcode"));
            if (pinHeld) {
                loadChannelPage();
                int position = positionOf(args.getString("contentcode"));
                showParentalPasswordDialog(position < 0 ? args.getString("contentcode") : channelList.get(position).getChannelId(), position);
            }
            if (!args.getBoolean("autoplay", true)) {
                playView.setVisibility(View.VISIBLE);
            }
            fillDefinitions(args.getString("URL"), args.getString("url_sd"), args.getString("url_sd_h"), args.getString("url_hd"));
        }
        super.onActivityCreated(savedInstanceState);
        if (controls.isLive && contentCount == 0 && !isAskingPin()) {
            addWatchHistory(args.getString("contentcode"));
        }
    }

    /** A live channel starts playing: it goes into the user's watch history, which the TV tab hears of. */
    void addWatchHistory(String channelCode) {
        for (ChannelItem channel : ChannelDataManager.getInstance().getChannelList()) {
            if (TextUtils.equals(channelCode, channel.getCode())) {
                SubscribeChannel record = new SubscribeChannel();
                record.userName = UserSession.getInstance().getUserName();
                record.channelCode = channel.getCode();
                record.columnCode = channel.getColumnCode();
                new WatchHistoryManager(activity).addRecord(record);
                EventBus.getDefault().post(new WatchHistoryChangeEvent());
                return;
            }
        }
    }

    @Override
    void preparePlayer(String url) {
        if (isAskingPin()) {
            return; // the right PIN plays the channel
        }
        if (contentCount > 0 || playView.getVisibility() == View.VISIBLE) {
            playUrl = url;
            if (controls.isLive && controls.selectedChannelId == null) { // the panel shows the channel held
                controls.loadChannel(getArguments().getString("contentcode"));
            }
            return;
        }
        super.preparePlayer(url);
        controls.setPlayer(playbackController);
    }

    /**
     * The controls lose the player released (a switch of channel, an engine error); a
     * title stopped before its end keeps its bookmark where it stopped.
     */
    @Override
    void releasePlayer() {
        controls.saveBookmark(false);
        controls.setPlayer(null);
        super.releasePlayer();
    }

    private FrameLayout addAdContainer(FrameLayout root, int gravity) {
        FrameLayout adContainer = new FrameLayout(activity);
        root.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return adContainer;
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

    /** A box was picked for the video: the box plays the page's title ("playuri4dlna") unless the pay tip shows or the PIN is asked, and the page hears the play state again. */
    void refreshChannelInfo() {
        Bundle args = getArguments();
        if (contentCount == 0 && !isAskingPin() && args != null && !TextUtils.isEmpty(args.getString("playuri4dlna"))) {
            DeviceManager.getInstance().setUri(args.getString("playuri4dlna"));
        }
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

    /** Opens the channel list over the video, reading its first page if not read yet. */
    void showChannelList() {
        config = UserSession.getInstance();
        isParentalControlOn = !TextUtils.isEmpty(config.getLockPassword());
        if (pageLoaded[currentPage] == 0) {
            loadChannelPage();
        }
        if (channelPopup == null) {
            channelPopup = new PopupWindow(channelListView, -2, -1);
        }
        channelPopup.showAtLocation(getView(), android.view.Gravity.START, 0, 0);
        uiHandler.sendEmptyMessageDelayed(3, 10000L);
    }

    /**
     * Adds the channels of the app's channel list not in the list yet, each once:
     * the list holds a channel under its own column and again under the all-channels column.
     */
    void loadChannelPage() {
        ArrayList<ChannelItem> all = new ArrayList<ChannelItem>();
        java.util.Set<String> codes = new java.util.HashSet<String>();
        for (ChannelItem channel : ChannelDataManager.getInstance().getChannelList()) {
            if (codes.add(channel.getCode())) {
                all.add(channel);
            }
        }
        for (int i = channelList.size(); i < all.size(); i++) {
            channelList.add(all.get(i));
        }
        int pages = (all.size() + 19) / 20 + 1;
        if (pageLoaded.length < pages) {
            pageLoaded = java.util.Arrays.copyOf(pageLoaded, pages);
        }
        for (int i = 0; i <= currentPage && i < pageLoaded.length; i++) {
            pageLoaded[i] = 1;
        }
        // the channel the player opened with is the selected row; a locked one once its PIN passes
        String code = getArguments().getString("contentcode");
        if (channelAdapter.getSelectedIndex() < 0 && !(isParentalControlOn && BlockChecker.isBlocked(code))) {
            channelAdapter.setSelectedIndex(positionOf(code));
        }
        channelAdapter.notifyDataSetChanged();
    }

    /** The row of the channel of that code in the list, or -1. */
    int positionOf(String code) {
        int position = channelList.size() - 1;
        while (position >= 0 && !TextUtils.equals(code, channelList.get(position).getCode())) {
            position--;
        }
        return position;
    }

    /** Shows the number of the channel being switched to for a few seconds. */
    void showChannelNumber(String channelId) {
        channelNumberView.setText(channelId);
        channelNumberView.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                channelNumberView.setVisibility(View.GONE);
            }
        }, 3000L);
    }

    /**
     * The definitions given an address (SD, SD high, HD); the one playing is that of the address
     * played, else the first. Definition shows when there is one. Gives the first address, or null.
     */
    String fillDefinitions(String playing, String... urls) {
        definitions.clear();
        String[] codes = {"1", "2", "4"};
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                if (definitions.isEmpty() || urls[i].equals(playing)) {
                    currentChannel = codes[i];
                }
                definitions.put(codes[i], urls[i]);
            }
        }
        definitionView.setVisibility(definitions.isEmpty() ? View.GONE : View.VISIBLE);
        return definitions.isEmpty() ? null : definitions.values().iterator().next();
    }

    /** The right PIN for the channel the player opened with: it plays as if unlocked, with its definitions. */
    void playOpenedChannel() {
        pinHeld = false;
        preparePlayer(definitions.containsKey(currentChannel) ? definitions.get(currentChannel) : getArguments().getString("URL"));
        if (controls.isLive && contentCount == 0) {
            addWatchHistory(getArguments().getString("contentcode"));
        }
    }

    /** Another channel: the page's definitions are not its own; the bar's panel shows it. */
    void switchChannel(String channelId) {
        pinHeld = false;
        controls.loadChannel(channelId);
        fillDefinitions(null);
        previousChannel = currentChannel;
        currentChannel = channelId;
        showChannelNumber(channelId);
        playChannel(channelId);
    }

    /**
     * Plays the channel of that id from the channel list; an unknown id plays nothing. As on first
     * play, a channel not bought (a non-zero authid) shows the pay tip and is not opened. A
     * definition picked in VideoSelectPopup (ChannelChangeListener) plays its address.
     */
    void playChannel(String channelId) {
        if (definitions.containsKey(channelId)) {
            controls.isInTimeShift = false; // the picked address opens at live
            controls.mbIsLivePaused = false;
            preparePlayer(definitions.get(channelId));
            return;
        }
        for (ChannelItem channel : channelList) {
            if (TextUtils.equals(channelId, channel.getChannelId())) {
                if (!TextUtils.isEmpty(channel.getChannelUrl())) {
                    releasePlayer(); // the title playing keeps its bookmark under its own code
                    getArguments().putString("playuri4dlna", DlnaUri.build(channel.getDlnaCode(), channel.getTelecomCode(), channel.getContentCode()));
                    getArguments().putString("tsavailable", channel.getTsAvailable());
                    getArguments().putString("supportTimeShift", channel.getSupportTimeShift());
                    // a rebuilt player (a restore, a change of mode) replays the channel on screen, with its tip
                    getArguments().putString("URL", channel.getChannelUrl());
                    int authId = TextUtils.isEmpty(channel.getAuthId()) ? -1 : Integer.valueOf(channel.getAuthId());
                    getArguments().putInt("authid", authId);
                    getArguments().putBoolean("needauth", true); // a channel of the list, never a downloaded copy
                    getArguments().putString("contentcode", channel.getCode());
                    getArguments().putString("programname", channel.getName());
                    getArguments().remove("url_sd"); // and offers no definitions of the first channel
                    getArguments().remove("url_sd_h");
                    getArguments().remove("url_hd");
                    controls.isLive = true; // after a film, an episode or a downloaded copy too
                    controls.isTimeShift = "1".equals(channel.getSupportTimeShift());
                    controls.isInTimeShift = false;
                    controls.mbIsLivePaused = false;
                    hidePayTip();
                    if (authId > 0) {
                        showPayTip(channel.getName(), channel.getCode());
                        payCallback = new SubscribeCallback(this);
                    }
                    preparePlayer(channel.getChannelUrl());
                    if (contentCount == 0) {
                        addWatchHistory(channel.getCode());
                    }
                }
                return;
            }
        }
    }

    /** The page said the live channel may be played behind live ("tsavailable" "1"). */
    boolean isTimeShiftAvailable() {
        Bundle args = getArguments();
        return args != null && "1".equals(String.valueOf(args.get("tsavailable")));
    }

    void setTimeShift(boolean on) {
        if (on) {
            startTimeShift();
        } else {
            timeShiftChanging = false;
        }
    }

    /** Asks for the parental PIN before switching to a locked channel. */
    void showParentalPasswordDialog(String channelId, int position) {
        CommonInputDialog dialog = new CommonInputDialog(activity);
        dialog.setTitle(com.iptvclient.android.fastway.R.string.enter_passsword_check);
        EditText input = dialog.getPasswordInput();
        dialog.setPositiveButton(com.iptvclient.android.fastway.R.string.common_ok,
                new PasswordConfirmClickListener(this, input, dialog, channelId, position));
        dialog.setNegativeButton(com.iptvclient.android.fastway.R.string.common_cancel,
                new PasswordDialogCancelListener(this, input, dialog));
        dialog.setCancelable(false);
        dialog.show();
        pinDialog = dialog;
    }

    /** The parental PIN is asked and not yet given. */
    boolean isAskingPin() {
        return pinHeld || pinDialog != null && pinDialog.isShowing();
    }

    void hideKeyboard(EditText field, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    /** The content must be bought before it plays on: the pay tip shows and buys it when tapped. */
    public void showPayTip(String name, String code) {
        productName = name;
        productCode = code;
        contentCount = 1;
        payTipView.setVisibility(View.VISIBLE);
    }

    /** Nothing to buy holds the content. */
    void hidePayTip() {
        contentCount = 0;
        payTipView.setVisibility(View.GONE);
    }

    void onSubscribeSuccess() {
        hidePayTip();
        onPaySuccess();
    }

    void play() {
        if (playbackController != null) {
            playbackController.play();
        } else if (playUrl != null) {
            preparePlayer(playUrl);
        }
    }

    void stopVideo() {
        if (playbackController != null) {
            playbackController.stop();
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
     * first definition's address, else the URL; Definition offers those definitions. A non-zero
     * result code is a failed query and plays nothing. A non-empty dlnaUri is what a box picked
     * afterwards is told.
     */
    public void startPlay(int resultCode, String url, String sdUrl, String sdhUrl, String hdUrl, String localPath,
            String dlnaUri, int authId, String cpCode, String description, String taskId) {
        if (resultCode != 0) {
            ToastMessenger.getInstance().showText(getResources().getString(R.string.play_activity_play_failed));
            return;
        }
        hidePayTip(); // handed by the server: no tip of a channel played before holds it
        payCallback = null;
        pinHeld = false;
        if (!TextUtils.isEmpty(dlnaUri)) {
            getArguments().putString("playuri4dlna", dlnaUri);
        }
        String first = fillDefinitions(null, sdUrl, sdhUrl, hdUrl);
        String source = !TextUtils.isEmpty(localPath) ? localPath : first != null ? first : url;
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

    /** Goes on with the held or paused playback, as the page holding the player asks after an order. */
    public void resumePlayback() {
        if (startGate != null) {
            startGate.open();
        }
        play();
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
            playerCallback.skipToFullScreen(orientation);
        }
    }

    void exitFullScreen() {
        isFullScreen = false;
        // a tablet stays in landscape, as the splash screen keeps it; a phone turns back to portrait
        currentOrientation = ImageUrlUtils.isHdDevice(getActivity()) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        getActivity().setRequestedOrientation(currentOrientation);
        if (controlCallback != null) {
            controlCallback.onFullScreenChanged(false);
        }
        if (screenChangeListener != null) {
            screenChangeListener.onExitFullScreen();
        }
        if (playerCallback != null) {
            playerCallback.exitFullScreen();
            playerCallback.skipToSmallScreen();
        }
    }

    /**
     * Back leaves full screen first, and its bar and channel list with it; returns whether it did.
     * The sensed orientation stays, so full screen comes again only after the phone was upright.
     */
    public boolean handleBack() {
        if (isFullScreen) {
            int sensed = currentOrientation;
            exitFullScreen();
            currentOrientation = sensed;
            fullScreenBar.setVisibility(View.INVISIBLE);
            hideChannelList();
            return true;
        }
        return false;
    }

    public boolean closePlayer() {
        return handleBack();
    }

    /** Played to its end: the title's bookmark goes. */
    @Override
    void playNext() {
        controls.saveBookmark(true);
        super.playNext();
        if (episodeSwitchListener != null) {
            episodeSwitchListener.playNext();
        }
    }
}

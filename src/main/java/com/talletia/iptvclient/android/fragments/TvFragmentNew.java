/*
 * Runs the TV tab: it hosts a channel list child fragment and a mini player area, and handles
 * playing the chosen channel in that area. When a channel is picked with play requested,
 * requestChannelInfo clears programList and queries the channel through ChannelService; the reply
 * goes to ChannelListCallback2, which is given this fragment and the preview flag.
 * handleChannelPlay then either starts the small player, or shows the order hint if no preview is
 * allowed and the user is not logged in. startSmallScreenPlayer turns programList into a Bundle
 * for PlayerHelper, and the PlayerCallback methods switch the window between full screen and small
 * screen, announcing each switch with a FlagHolder on EventBus. The EventBus registration made in
 * onCreate is removed in onDestroy.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.event.MultiWindowExitEvent;
import com.talletia.iptvclient.android.baseclient.callback.Callback;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.callback.PlayerHint;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.model2.FlagHolder;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.NamedInfo;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvFragmentNew extends SupportFragment implements Callback, Listener,
        TvChannelsFragment.ChannelCallback, BaseVOPlayerFragment.PlayerCallback
{
    /**
     * Tag passed to most Logger calls in this fragment; some calls use a literal tag instead.
     */
    String logTag = "TvFragmentNew";

    /**
     * Created in addChannelsFragment with this fragment as its callback; onComplete asks it to
     * reload.
     */
    private TvChannelsFragment channelsFragment;

    /**
     * Player area that skipToFullScreen stretches to the whole parent and skipToSmallScreen
     * shrinks back; its global layout is watched by the listener added in bindViews and again in
     * onHiddenChanged.
     */
    LinearLayout miniPlayerContainer;
    private Button backButton;
    private RelativeLayout titleLayout;
    private TextView titleText;
    private ImageView searchImage, remoteImage, playImage;
    private LinearLayout playerContainer;
    /**
     * Width and height that skipToSmallScreen gives back to miniPlayerContainer; the height is
     * also reported to the player via getSmallScreenHeight. Both are 0 until assigned.
     */
    int smallScreenWidth, smallScreenHeight;
    private VOPlayerFragment playerFragment;
    /**
     * Set to false here and reset to false by onComplete.
     */
    private boolean isPlayerReady = false;
    private boolean isFullScreen = false;
    /**
     * Set to true only by onComplete.
     */
    private boolean isLoginPending = false;
    private ProgressDialog progressDialog;
    /**
     * Time in milliseconds of the last operation that isOperateLimited accepted; 0 means no
     * operation has been accepted yet.
     */
    private long lastClickTime = 0;
    private String channelCode = "";
    /**
     * Stays null until startSmallScreenPlayer creates it, so getPlayerHelper can return null and
     * callers must check.
     */
    private PlayerHelper playerHelper = null;
    /**
     * Updated by every selectChannel call, including calls that do not play.
     */
    String selectedChannelCode = "";

    private ArrayList<ProgramItem> channelItems = new ArrayList<ProgramItem>();
    /**
     * Entries of the last queried channel, one per stream definition. It is cleared at the start
     * of each requestChannelInfo, and both handleChannelPlay and startSmallScreenPlayer need it to
     * be non-empty.
     */
    ArrayList<ChannelItem> programList = new ArrayList<ChannelItem>();

    private LoginHelper uiFrame = new LoginHelper();

    /**
     * Built in onCreate from the host activity.
     */
    UserSession clientHelper;
    private TextView topTextView;
    /**
     * Order hint shown by handleChannelPlay to logged-out users when no preview is allowed; a
     * DetailHolder event with title "0" hides it again.
     */
    private LinearLayout orderHintLayout;
    private TextView orderHintText;
    private Button orderHintButton;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, "onCreate");

        // Registration must happen before any event arrives, and it is paired with the unregister
        // in onDestroy. Without that pairing, EventBus would keep delivering to, and holding, a
        // destroyed fragment.
        EventBus.getDefault().register(this);

        this.clientHelper = new UserSession(this.getActivity());

        // Stops the window from resizing for the soft keyboard while this tab is shown;
        // onHiddenChanged switches between this mode and ADJUST_PAN.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View contentView = inflater.inflate(R.layout.tv_fragment_new, null);

        bindViews(contentView);
        initListeners();

        // The channel list goes into R.id.list_channel_base_container as a child fragment, so its
        // lifecycle follows this fragment.
        addChannelsFragment();
        topTextView = (TextView) contentView.findViewById(android.support.design.R.id.top);
        // Spacer sized to the status bar height. A result of 0 or less falls back to 60, so a
        // reported 0 gives a 60 pixel spacer.
        int topHeight = ActivityRegistry.getStatusBarHeight();
        if (topHeight <= 0)
        {
            topHeight = 60;
        }
        topTextView.setHeight(topHeight);
        return contentView;
    }

    private void addChannelsFragment()
    {
        channelsFragment = new TvChannelsFragment();
        channelsFragment.setCallback(this);
        addChildFragment(R.id.list_channel_base_container,
                channelsFragment);
    }

    private void bindViews(View contentView)
    {
        backButton = (Button) contentView.findViewById(R.id.btn_back);
        // The back button is only forced visible here; when showBackButton is false it keeps the
        // visibility from the layout.
        if(showBackButton){
            backButton.setVisibility(View.VISIBLE);
        }
        titleLayout = (RelativeLayout) contentView.findViewById(R.id.title_rlayout);
        titleText = (TextView) contentView.findViewById(R.id.title_txt);
        searchImage = (ImageView) contentView.findViewById(R.id.btnSearch);
        searchImage.setVisibility(View.VISIBLE);
        remoteImage = (ImageView) contentView.findViewById(R.id.btnRemote);
        remoteImage.setVisibility(View.VISIBLE);
        miniPlayerContainer = (LinearLayout) contentView.findViewById(R.id.tv_detail_miniplaye_container);

        ViewStyler.adapt(miniPlayerContainer);

        miniPlayerContainer.setVisibility(View.VISIBLE);

        // Each global layout pass of the mini player container notifies a listener that holds this
        // fragment.
        ViewTreeObserver observer = miniPlayerContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new FragmentLayoutListener(this));

        playImage = (ImageView) contentView.findViewById(R.id.imgvew_play);
        playerContainer = (LinearLayout) contentView.findViewById(R.id.tv_llayout_player_container);

        ViewStyler.adapt(playImage);
        ViewStyler.adapt(playerContainer);

        ViewStyler.adapt(contentView.findViewById(R.id.logo_layout));
        ViewStyler.adapt(contentView.findViewById(R.id.logo_back));
        ViewStyler.adapt(contentView.findViewById(R.id.logo_line));

        ViewStyler.adapt(backButton);
        ViewStyler.adapt(titleText);
        ViewStyler.adapt(searchImage);
        ViewStyler.adapt(remoteImage);
        ViewStyler.adapt(contentView.findViewById(R.id.title_rlayout));
        ViewStyler.adapt(contentView.findViewById(R.id.gallery_title_rlayout));

        orderHintLayout = (LinearLayout) contentView.findViewById(R.id.llayout_small_screen_order_hint);
        orderHintText = (TextView) contentView.findViewById(R.id.txtvew_small_screen_order_hint);
        orderHintButton = (Button) contentView.findViewById(R.id.btn_small_screen_order_hint);

        ViewStyler.adapt(orderHintLayout);
        ViewStyler.adapt(orderHintText);
        ViewStyler.adapt(orderHintButton);


        // The dialog can be cancelled with the back key but not by tapping outside it. Code
        // elsewhere closes it through dismissProgress.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("请稍等...");
        progressDialog.setCancelable(true);
    }

    private void initListeners()
    {
        bindSearchClick();
        bindRemoteClick();
        bindPlayClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A null data intent is ignored entirely, whatever the request or result code.
        if (null != data) {
            // Request code 20 is the one that startSmallScreenPlayer sets on the player fragment,
            // so any result from the player with data leads to the login screen.
            if (20 == requestCode) {
                Logger.error(logTag, " skip to LoginFragment");
                gotoLogin();
            } else {
                /**
                 * 解析结果，根据requestCode判断需要处理的activity
                 */
                String result = data.getExtras().getString("result");
                // A non-empty "result" extra is handled by ImageUrlUtils. Only when it is empty
                // does the request and result code switch below run.
                if (!TextUtils.isEmpty(result)) {
                    ImageUrlUtils.handleResult(getActivity(), result);
                } else {
                    switch (requestCode) {
                        case 200:
                            // Only request 200 with result code 300 is acted on; in that case the
                            // "facepath" and "username" extras are passed to
                            // PlayerHelper.updateFace.
                            if (resultCode == 300) {
                                //刷脸登录请求结果
                                String fparam = data.getStringExtra("facepath");
                                String username = data.getStringExtra("username");
                                // The helper is null until a channel has been played, so before
                                // any playback this result is dropped. Exceptions from updateFace
                                // are logged and swallowed.
                                PlayerHelper slateHelper = getPlayerHelper();
                                if (slateHelper != null) {
                                    try {
                                        slateHelper.updateFace(fparam, username);
                                    } catch (Exception e) {
                                        Logger.warn(logTag, e.getMessage());
                                        e.printStackTrace();
                                    }
                                }

                            }
                            break;

                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so titleText and backButton are already bound.
        setTitleText();
        setBackListener();
    }

    private void setTitleText()
    {
        titleText.setText(R.string.tv);
    }

    private void setBackListener()
    {
        backButton.setOnClickListener(new FragmentClickListener(this));
    }

    @Override
    public void onComplete()
    {
        // Resets the playback flags and lets the channel list decide whether it needs to reload.
        isLoginPending = true;
        isPlayerReady = false;
        isFullScreen = false;

        if (channelsFragment != null)
        {
            channelsFragment.reloadIfNeeded();
        }
    }

    @Override
    public void onDestroy()
    {
        // The player is looked up by the tag "VOPlayerFragment" and stopped before this fragment
        // and its children are torn down.
        FragmentManager fm = getChildFragmentManager();
        VOPlayerFragment subFragmentA = (VOPlayerFragment) fm
                .findFragmentByTag("VOPlayerFragment");
        if (subFragmentA != null)
        {
            subFragmentA.stopPlay();
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailHolder event)
    {
        // Only the title "0" hides the hint. INVISIBLE keeps the hint's space in the layout, and
        // any other title leaves its visibility as it was.
        if (event.getTitle().equals("0")) {
            orderHintLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean handleBack() {
        // Back handling goes to the tagged player fragment. Returning false when there is none
        // lets the caller process the back press.
        FragmentManager fm = getChildFragmentManager();
        VOPlayerFragment subFragmentA = (VOPlayerFragment) fm
                .findFragmentByTag("VOPlayerFragment");
        if (subFragmentA != null) {
            return subFragmentA.handleBack();
        }
        return false;
    }

    final void requestChannelInfo(String tvcode, final boolean ispreview)
    {
        // Cleared before the query so that entries from a previously selected channel cannot mix
        // with the new result.
        if (programList != null)
        {
            programList.clear();
        }
        ChannelService channelService = new ChannelService();
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("channelcode", tvcode);

        // The preview flag is not used here; it is only passed on to the callback along with this
        // fragment.
        channelService.queryChannel(queryParams, new ChannelListCallback2(this, ispreview));
    }

    /**
     * Returns true when called within time_limit ms of the last accepted call. Rejected calls do
     * not move lastClickTime. With a limit of 1000 and an accepted call at 5000: a call at 5800 is
     * rejected, one at 6000 is also rejected (1000 ≤ 1000), and one at 6100 is accepted.
     */
    boolean isOperateLimited(long time_limit)
    {
        boolean isLimited = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime <= time_limit)
        {
            Logger.info("UseeTv", "Operate limit,less than " + time_limit
                    + "(ms)!");
            isLimited = true;
        }
        else
        {
            lastClickTime = curClickTime;
        }

        return isLimited;
    }

    void handleChannelPlay(boolean isFromSlection)
    {

        if (programList != null && !programList.isEmpty())
        {
            // When the first entry's authId is "0" and the request came from a selection, playback
            // starts at once. Otherwise the preview duration decides.
            if (programList.get(0).getAuthId().equals("0")
                    && isFromSlection)
            {
                startSmallScreenPlayer();
            } else
            {
                String strPreDuration = LoginHelper
                        .decryptStatic("TV_Preview_Duration");
                Logger.debug(logTag, "strPreDuration is " + " ===========  "
                        + strPreDuration);
                // A preview duration that is null, empty or "0" means no preview, so a logged-out
                // user gets the order hint instead of playback. Any other value plays straight
                // away.
                if ((strPreDuration == null || "".equals(strPreDuration) || "0"
                        .equals(strPreDuration)))
                {
                    if (!UserSession.isLoggedIn())
                    {
                        orderHintLayout.setVisibility(View.VISIBLE);
                        // The hint button's listener is replaced on each call, so repeated calls
                        // do not stack listeners.
                        orderHintButton.setOnClickListener(new FragmentActionClickListener(this));
                    }
                    else
                    {
                        startSmallScreenPlayer();
                    }
                } else
                {
                    startSmallScreenPlayer();
                }
            }
        }
        else
        {
            Logger.debug("TvFragmentNew", "channel is null");
        }
    }

    /**
     * 跳转到登录界面进行登录
     */
    final void gotoLogin()
    {
        // Opens login by posting a FragmentEvent that carries a LoginNewFragment with isSideMenu
        // set to false; whichever subscriber receives FragmentEvent is responsible for showing it.
        LoginNewFragment fragment = new LoginNewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSideMenu", false);
        fragment.setArguments(bundle);

        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);

        EventBus.getDefault().post(event);
    }

    private void startSmallScreenPlayer()
    {
        // This needs at least one ChannelItem. The first entry supplies the names, codes and
        // authId, and all entries supply the per-definition URLs.
        if (programList != null && !programList.isEmpty())
        {
            playerFragment = new VOPlayerFragment();
            playerFragment.setPlayerCallback(this);
            // Marks playback as active in DownloadSettings before the player is built.
            DownloadSettings.getInstance().setPlayingState(true);
            playerHelper = new PlayerHelper();
            Bundle playUrIs = new Bundle();

            // Names, codes, rating, poster and authId are taken only from the first entry; the
            // other entries add only their URLs below.
            ChannelItem program = programList.get(0);



            playUrIs.putString("programname", program.getProgramName());
            playUrIs.putString("isprotection", program.getIsProtection());
            playUrIs.putString("supportTimeShift", program.getSupportTimeShift());
            playUrIs.putString("tsavailable", program.getTsAvailable());
            // 传递到播放器的参数
            String url4dlna = DlnaUri.build(program.getDlnaCode(), program.getTelecomCode(), program.getContentCode());
            playUrIs.putString("playuri4dlna", url4dlna);
            playUrIs.putString("telecomcode", program.getTelecomCode());
            playUrIs.putString("poster_image", program.getPosterImage());
            // An empty authId becomes -1, and "12" becomes 12. A non-numeric value throws
            // NumberFormatException, which this method does not catch.
            playUrIs.putInt("authid", TextUtils.isEmpty(program.getAuthId()) ? -1 : Integer.valueOf(program.getAuthId()));
            playUrIs.putString("contentcode", program.getContentCode());
            playUrIs.putString("ratingid", program.getRatingId());
            playUrIs.putString("URL", program.getPlayUrl());
            Logger.debug(logTag, "play tv contentcode is " + program.getContentCode());
            // Definition "1" fills url_sd, "2" fills url_sd_h and "4" fills url_hd; a later entry
            // with the same definition overwrites an earlier one. Any other definition only adds
            // an empty url_sd if that key is still absent. For definitions "4", "3", "1" the
            // result is url_hd set, url_sd first set to "" and then replaced by the "1" URL.
            for (ChannelItem channel : programList)
            {
                String channelurl = channel.getPlayUrl();
                if (TextUtils.equals(channel.getDefinitions(), "1"))
                {
                    playUrIs.putString("url_sd",
                            TextUtils.isEmpty(channelurl) ? "" : channelurl);
                } else if (TextUtils.equals(channel.getDefinitions(), "2"))
                {
                    playUrIs.putString("url_sd_h",
                            TextUtils.isEmpty(channelurl) ? "" : channelurl);
                } else if (TextUtils.equals(channel.getDefinitions(), "4"))
                {
                    playUrIs.putString("url_hd",
                            TextUtils.isEmpty(channelurl) ? "" : channelurl);
                }
                else if (!playUrIs.containsKey("url_sd"))
                {
                    playUrIs.putString("url_sd", "");
                }
            }
            playUrIs.putBoolean("Is_Dash_URL", UrlParams.isDashUrl());

            playUrIs.putString("auth_contenttype",
                    String.valueOf(ContentType.TYPE_CONTENT_TV.getValue()));
            NamedInfo namedInfo = new NamedInfo();
            namedInfo.setChannelCode(program.getContentCode());
            namedInfo.setLabel(program.getChannelName());
            // A control value above 0 enables control; 0, a negative or a non-numeric value
            // disables it. An empty value leaves the helper's setting untouched.
            if (!TextUtils.isEmpty(program.getControlValue()))
            {
                try
                {
                    if (Integer.valueOf(program.getControlValue()) > 0)
                    {
                        playerHelper.setControlEnabled(true);
                    } else
                    {
                        playerHelper.setControlEnabled(false);
                    }
                } catch (Exception e)
                {
                    playerHelper.setControlEnabled(false);
                }
            }
            playerHelper.setFragment((Fragment) this);
            playerFragment.setPlayerCallback(this);
            // Request code 20 sends the player's results to the first branch of onActivityResult.
            playerFragment.setTargetFragment(this, 20);//此处设置此返回状态
            Logger.debug(logTag, "beginPlayTVInSmallScreen");
            FragmentManager fm = getChildFragmentManager();
            VOPlayerFragment subFragmentA = (VOPlayerFragment) fm.findFragmentByTag("VOPlayerFragment");
            int containerId = playerContainer.getId();
            // PlayerHelper gets the Bundle, the channel label and code, this fragment's child
            // manager and the player container id, so the player is placed inside playerContainer.
            playerHelper.playInSmallScreen(namedInfo, playUrIs, activity, getChildFragmentManager(), containerId, playerFragment);
        }
        else
        {
            Logger.debug("TvFragmentNew", "channel is null");
        }
    }

    @Override
    public void selectChannel(String channel_code, boolean play)
    {
        // The code is recorded even when play is false; the channel query runs only when play is
        // true.
        this.selectedChannelCode = channel_code;
        if (play)
        {
            requestChannelInfo(channel_code, true);
        }
    }

    final void dismissProgress()
    {
        // Does nothing when the dialog is absent or not showing.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refresh() {
        // Refresh reuses the back handling and discards its result.
        handleBack();
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public int getSmallScreenHeight() {
        return smallScreenHeight;
    }

    @Override
    public void skipToFullScreen(int screenOrientation) {
        // Hides the status bar spacer and the title bar, allows layout past the window limits,
        // applies the requested orientation and sets FLAG_FULLSCREEN, then stretches the player
        // container.
        topTextView.setVisibility(View.GONE);
        Logger.debug(logTag, "skipToFullScreen");
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        activity.setRequestedOrientation(screenOrientation);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        titleLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        miniPlayerContainer.setLayoutParams(params);

        FlagHolder flagHolder = new FlagHolder(true);
        // Posts true so subscribers know the player is now full screen; skipToSmallScreen posts
        // false.
        EventBus.getDefault().post(flagHolder);
    }

    @Override
    public void skipToSmallScreen() {
        topTextView.setVisibility(View.VISIBLE);
        Logger.debug(logTag, "skipToSmallScreen");
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Always returns to portrait, whatever orientation full screen used.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps the other window flags.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);

        titleLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                smallScreenWidth,
                smallScreenHeight);
        miniPlayerContainer.setLayoutParams(params);

        FlagHolder flagHolder = new FlagHolder(false);
        EventBus.getDefault().post(flagHolder);
    }

    @Override
    public int getMiniPlayerY() {
        int[] lpcoordinates = new int[2];
        // getLocationInWindow fills x at index 0 and y at index 1, so the top of the container is
        // returned in window coordinates.
        miniPlayerContainer.getLocationInWindow(lpcoordinates);
        return lpcoordinates[1];
    }

    public PlayerHelper getPlayerHelper(){
        return playerHelper;
    }
    @Override
    public void onHiddenChanged(boolean hidden){
        // When hidden, all players are released and the keyboard mode becomes ADJUST_PAN. When
        // shown again, ADJUST_NOTHING is restored, a new layout listener is attached and the play
        // button is shown.
        if(hidden){
            releaseAllPlayers();

            if (activity != null && activity.getWindow() != null){
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
        else  {
            if (activity != null && activity.getWindow() != null){
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }

            ViewTreeObserver observer = miniPlayerContainer.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new FragmentLayoutListener2(this));

            playImage.setVisibility(View.VISIBLE);
        }
    }

    private void releaseAllPlayers() {
        // Releasing is done only by posting events: a STOPPLAYER hint, then an exit event for all
        // multi-window players. Their subscribers do the stopping.
        PlayerHint playerHint = new PlayerHint(PlayerHint.HintType.STOPPLAYER);
        EventBus.getDefault().post(playerHint);

        MultiWindowExitEvent exitEvent = new MultiWindowExitEvent(MultiWindowExitEvent.ExitType.RELEASE_ALL_MULTI_WINDOW_PLAYER);
        EventBus.getDefault().post(exitEvent);
    }

    /**
     * 搜索
     */
    private void bindSearchClick()
    {
        // The listener holds this fragment, so it can act on this fragment's state when tapped.
        searchImage.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * 遥控器
     */
    private void bindRemoteClick()
    {
        remoteImage.setOnClickListener(new RemoteControlClickListener(this));
    }

    /**
     * 小窗口播放器播放
     */
    private void bindPlayClick()
    {
        // Taps on the play button go to a listener that is given this fragment.
        playImage.setOnClickListener(new ClickDebounceListener(this));
    }

}

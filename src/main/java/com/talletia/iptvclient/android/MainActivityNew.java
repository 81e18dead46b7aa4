package com.talletia.iptvclient.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.common.DeviceIdUtil;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.model2.FlagHolder;
import com.talletia.iptvclient.android.model2.KeyHolder;
import com.talletia.iptvclient.android.model2.TitleHolder;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportActivity;
import com.talletia.iptvclient.android.fragments.AccountNewFragment;
import com.talletia.iptvclient.android.fragments.HelpFeedBackFragment;
import com.talletia.iptvclient.android.fragments.MobileWebFragment;
import com.talletia.iptvclient.android.fragments.SettingFragment;
import com.talletia.iptvclient.android.fragments.ShareFragment;
import com.talletia.iptvclient.android.fragments.SubscriptionFragment;
import com.talletia.iptvclient.android.fragments.STBMgrFragment;
import com.talletia.iptvclient.android.fragments.ParentalControlFragment;
import com.talletia.iptvclient.android.fragments.FavoriteNewFragment;
import com.talletia.iptvclient.android.fragments.BookMarkNewFragment;
import com.talletia.iptvclient.android.fragments.WatchRecordFragment;
import com.talletia.iptvclient.android.fragments.BookingFragment;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.fragments.MainFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.service.PushMessageService;
import com.talletia.iptvclient.android.service.UpdateUsertokenService;
import com.talletia.iptvclient.android.service.VodReminderManager;
import com.talletia.iptvclient.android.ui.PopupDialog;
import com.talletia.iptvclient.android.upgrade.LoginService;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The phone's main screen: pages are shown in base_container, a side menu slides in from the
 * left. Pages ask for other pages by posting a FragmentEvent on EventBus; this screen shows the
 * page over the current one, and back returns to it.
 */
public class MainActivityNew extends SupportActivity {

    private static final String TAG = "MainActivityNew";

    public UserSession userSession;
    /** The page the side menu opened last, by name. */
    public String currentPageTag = "MainFragment";
    DrawerLayout drawerLayout;
    final Handler handler = new Handler();
    /** One for the app: it listens for reminder changes and sets their alarms. */
    static VodReminderManager vodReminders;
    View sideMenu;
    /** The channel asked for last, as ProgramListCallback reads it. */
    final ArrayList<ChannelItem> channelDataList = new ArrayList<ChannelItem>();
    /** The catch-up programme asked for last, as TvodQueryCallback reads it. */
    final ArrayList<ProgramItem> tvodList = new ArrayList<ProgramItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a phone stays upright, as the splash screen keeps it; the player's full screen turns it
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main_activity_new);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        sideMenu = findViewById(R.id.side_menu);
        // the side menu lists the pages of MenuRepository; a tap opens its page
        android.widget.ListView menuList = new android.widget.ListView(this);
        menuList.setAdapter(new com.talletia.iptvclient.android.adapter.SlideMenuAdapter(this));
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
        ((android.view.ViewGroup) sideMenu).addView(menuList, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        userSession = new UserSession(this);
        EventBus.getDefault().register(this);
        startService(new Intent(this, UpdateUsertokenService.class));
        startService(new Intent(this, PushMessageService.class));
        if (vodReminders == null) {
            vodReminders = new VodReminderManager(getApplicationContext());
        }
        // The tab page (Home, TV, VOD, Mine) is the main screen's first page.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.base_container, new MainFragment());
        }
        listenToDevicesAndAlarms();
        // The download engine was set up at the app's start (BaseApp.initDownloader): its
        // downloads start now, at the set rate.
        new DownloadInitCallback(this).onError("0", "download engine started");
        queryUserInfo();
        showReminder(getIntent());
    }

    /** The user's parental PIN and rating level (getuserprofile), kept by UserInfoCallback. */
    void queryUserInfo() {
        com.talletia.androidsdk.common.http.HttpRequest request = new com.talletia.androidsdk.common.http.HttpRequest();
        request.addHeader("Cookie", com.talletia.iptvclient.android.baseclient.epg.ServerConfig.getCookie());
        request.send(com.talletia.iptvclient.android.baseclient.epg.ServerConfig.getBaseUrl() + "getuserprofile.jsp", "GET", new UserInfoCallback(this));
    }

    /** Opened from a reminder's notification (Splashscreen's "Alert_reminder" or "reminder"): its popup. */
    void showReminder(Intent intent) {
        if (!intent.getBooleanExtra("Alert_reminder", false) && !intent.getBooleanExtra("reminder", false)) {
            return;
        }
        java.io.Serializable tv = intent.getSerializableExtra("tv_reminder");
        java.io.Serializable vod = intent.getSerializableExtra("vod_reminder");
        if (tv instanceof ProgramItem) {
            new PopupDialog(this, (ProgramItem) tv).show();
        } else if (vod instanceof com.talletia.iptvclient.android.model.OrderInfo) {
            new PopupDialog(this, (com.talletia.iptvclient.android.model.OrderInfo) vod).show();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        com.talletia.iptvclient.android.baseclient.epg.DeviceManager.getInstance().removeListener(dlnaListener);
        if (activeAlarmCallback == alarmCallback) {
            com.talletia.iptvclient.android.receiver.AlarmReceiver.setCallback(null);
            activeAlarmCallback = null;
        }
        stopService(new Intent(this, UpdateUsertokenService.class));
        super.onDestroy();
    }

    /** A login has succeeded (LoginManager's result "0"): the new user's profile, as at the start. */
    @Subscribe
    public void onEventMainThread(DetailHolder result) {
        if ("0".equals(result.getTitle())) {
            queryUserInfo();
        }
    }

    /** The TV tab's player went full screen (true) or back (TvFragmentNew's FlagHolder): the main page's tab bar hides or shows. */
    @Subscribe
    public void onEventMainThread(FlagHolder fullScreen) {
        findViewById(R.id.bottomBar).setVisibility(fullScreen.isEnabled() ? View.GONE : View.VISIBLE);
    }

    /** A page asked for another page. */
    @Subscribe
    public void onEventMainThread(FragmentEvent event) {
        showFragment(event);
    }

    public void showFragment(FragmentEvent event) {
        SupportFragment fragment = event.getFragment();
        if (fragment == null) {
            return;
        }
        Logger.debug(TAG, "showFragment " + fragment.getClass().getSimpleName());
        closeSideMenu();
        start(R.id.base_container, fragment);
    }

    /** A page asked to play a channel by its code: the channel from the EPG first. */
    @Subscribe
    public void onEventMainThread(TitleHolder event) {
        channelDataList.clear();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channelcode", event.getTitle());
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.play_activity_play_load_data));
        new ChannelService().query(params, new ProgramListCallback(this, dialog));
    }

    /** The channel asked for has come (channelDataList): it plays full screen, once ordered. */
    void onChannelDataLoaded() {
        if (channelDataList.isEmpty()) {
            ToastMessenger.getInstance().showStatus(R.string.no_program_available);
            return;
        }
        ChannelItem channel = channelDataList.get(0);
        Bundle args = new Bundle();
        args.putString("URL", channel.getPlayUrl());
        args.putString("programname", channel.getChannelName());
        args.putString("contentcode", channel.getContentCode());
        args.putString("playuri4dlna", DlnaUri.build(channel.getDlnaCode(), channel.getTelecomCode(), channel.getContentCode()));
        // one not ordered (an authid above 0) shows the player's pay tip, which orders it
        args.putInt("authid", TextUtils.isEmpty(channel.getAuthId()) ? -1 : Integer.valueOf(channel.getAuthId()));
        args.putString("supportTimeShift", channel.getSupportTimeShift());
        args.putString("tsavailable", channel.getTsAvailable());
        // each item's address under its definition: "1" SD, "2" SD high, "4" HD
        for (ChannelItem each : channelDataList) {
            if ("1".equals(each.getDefinitions())) {
                args.putString("url_sd", each.getPlayUrl());
            } else if ("2".equals(each.getDefinitions())) {
                args.putString("url_sd_h", each.getPlayUrl());
            } else if ("4".equals(each.getDefinitions())) {
                args.putString("url_hd", each.getPlayUrl());
            }
        }
        new PlayerHelper().play(channel, args, this);
    }

    /** A page asked to play a past programme by its key: the programme from the EPG first. */
    @Subscribe
    public void onEventMainThread(KeyHolder event) {
        tvodList.clear();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("prevuecode", event.getKey());
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.play_activity_play_load_data));
        new ChannelQuery().query(params, new TvodQueryCallback(this, dialog, true));
    }

    /** The programme asked for has come (tvodList): a recorded one plays from its catch-up stream. */
    void onTvodLoaded(boolean play) {
        if (!play) {
            return;
        }
        if (tvodList.isEmpty() || !"1".equals(tvodList.get(0).getPlaybackFlag())) {
            ToastMessenger.getInstance().showStatus(R.string.no_program_available);
            return;
        }
        TvodStreamCallback.query(this, tvodList.get(0));
    }

    /** Shows the login page (after the side menu has closed). */
    public void showLogin() {
        closeSideMenu();
        handler.post(new ShowLoginRunnable(this));
    }

    /** Opens a web page over the current page. */
    public void showWebPage(String url) {
        MobileWebFragment page = new MobileWebFragment();
        Bundle args = new Bundle();
        args.putString("FragmentType", "TermsFragment");
        args.putString("url", url);
        page.setArguments(args);
        showWebFragment(page);
    }

    private void showWebFragment(MobileWebFragment page) {
        closeSideMenu();
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, page, "webFragment")
                .hide(getTransactor().getTop()).addToBackStack(null).commitAllowingStateLoss();
    }

    public void showSetting() {
        showPage(new SettingFragment());
    }

    public void showSubscription() {
        showPage(new SubscriptionFragment());
    }

    public void showStbMgr() {
        showPage(new STBMgrFragment());
    }

    public void showParentalControl() {
        ParentalControlFragment page = findFragment(ParentalControlFragment.class);
        if (page != null && page.isAdded()) {
            getTransactor().popTo(ParentalControlFragment.class, false);
            closeSideMenu();
            return;
        }
        showPage(new ParentalControlFragment());
    }

    public void showFavorite() {
        showPage(new FavoriteNewFragment());
    }

    public void showBookmarks() {
        showPage(new BookMarkNewFragment());
    }

    public void showWatchRecord() {
        showPage(new WatchRecordFragment());
    }

    public void showBooking() {
        showPage(new BookingFragment());
    }

    public void showShare() {
        showPage(new ShareFragment());
    }

    /** True (and a hint shown) when the parental pages are not for this user: a guest. */
    public boolean checkParentalBlock() {
        if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(this, true);
            return true;
        }
        return false;
    }

    public String getLimitPassword() {
        return userSession.getLimitPassword();
    }

    /** The account page: account info (bind, password, log out) and the profile. */
    public void showAccount() {
        showPage(new AccountNewFragment());
    }

    /** The account page's scan for a box to bind (request 0) answers to this screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountNewFragment account = findFragment(AccountNewFragment.class);
        if (requestCode == 0 && resultCode == RESULT_OK && account != null) {
            account.handleActivityRequest(requestCode, data);
        }
    }

    /** The remote-control screen; sideMenu when the side menu opened it (it then shows the menu button). */
    public void showRemoteControl(boolean sideMenu) {
        startActivity(new Intent(this, RemoteCtrlNewActivity.class).putExtra("SideMenu", sideMenu));
    }

    public void showHelpFeedback() {
        showPage(new HelpFeedBackFragment());
    }

    private void showPage(SupportFragment page) {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(page);
        showFragment(event);
    }

    /** Back from the current page; from the first page the screen closes. */
    public void goBack() {
        onBackPressed();
    }

    /** Pops every page shown over the main page. */
    public void restoreMainView() {
        getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** The upgrade question: upgrade opens the app's download page and ends the app, later closes it. */
    public void askUpgrade(String version) {
        LoginService.askUpgrade(this, version, false, new DownloadAppClickListener(this), new EmptyDialogListener(this));
    }

    /** Starts the app again from the splash screen. */
    public void reloadApp() {
        Intent intent = new Intent(this, Splashscreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isRestart", true);
        startActivity(intent);
        finish();
    }

    public void openMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeSideMenu() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && editText != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeSideMenu();
            return;
        }
        super.onBackPressed();
    }

    /** The DLNA renderers on the network, kept by DlnaEventListener. */
    final java.util.List<com.talletia.androidsdk.cast.bean.Device> dlnaDevices =
            new java.util.ArrayList<com.talletia.androidsdk.cast.bean.Device>();
    private DlnaEventListener dlnaListener;
    /** The alarm callback that the receiver holds now, from the newest main screen. */
    private static AlarmWakeCallback activeAlarmCallback;
    private AlarmWakeCallback alarmCallback;

    private void listenToDevicesAndAlarms() {
        dlnaListener = new DlnaEventListener(this);
        com.talletia.iptvclient.android.baseclient.epg.DeviceManager.getInstance().addListener(dlnaListener);
        alarmCallback = new AlarmWakeCallback(this);
        activeAlarmCallback = alarmCallback;
        com.talletia.iptvclient.android.receiver.AlarmReceiver.setCallback(alarmCallback);
    }

    void onDlnaDeviceOnline() {
        Logger.debug(TAG, "DLNA renderers online: " + dlnaDevices.size());
        // The chosen box takes the downloads, as a tap on a box in the box manager hands them
        // (StbDownloadHolder).
        Device box = DeviceManager.getInstance().getCurrentDevice();
        if (box != null) {
            // the SDK's LoginManager: this package holds the app's own
            SDKDownloadMgr.getInstance().setStbDownload(box, com.talletia.androidsdk.login.LoginManager.getInstance().getUserName(),
                    DeviceIdUtil.getDeviceId(this), userSession.getUserToken(), new DownloadResultCallback(this));
        }
    }

    /** The downloads page (side menu). */
    public void showDownload() {
        showPage(new com.talletia.iptvclient.android.fragments.DownloadNewFragment());
    }

    /** The download settings page (side menu). */
    public void showSettings() {
        showPage(new com.talletia.iptvclient.android.fragments.SettingsFragment());
    }

    /** The device woke with a user logged in: the session is renewed with a new login. */
    void refreshOnWake() {
        LoginManager.getInstance().login(this);
    }
}

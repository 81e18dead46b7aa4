package com.talletia.iptvclient.android.hd;

import android.os.Bundle;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.EpgRequest;
import com.talletia.iptvclient.android.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportActivity;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.event.ShowLoginEvent;
import com.talletia.iptvclient.android.hd.fragment.LoginNewFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.MainFragmentHD;
import com.talletia.iptvclient.android.hd.fragment.MainTabsHook;
import com.talletia.iptvclient.android.hd.model.AccountSwitchEvent;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.model.LoginStateEvent;
import com.talletia.iptvclient.android.hd.model.LoginSuccessEvent;
import com.talletia.iptvclient.android.hd.model.StreamCountChangedEvent;
import com.talletia.iptvclient.android.hd.model.SwitchToMineTabEvent;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tablet's main screen. It holds MainFragmentHD (live TV, video, featured and the "mine" tab,
 * which this screen adds: MineFragmentHD with its side menu), shows every page that the tablet
 * screens post as a FragmentEvent over the current one, and logs in and out for them. Login
 * results arrive from the app's LoginManager as a DetailHolder (title "0" for success).
 */
public class MainActivityHD extends SupportActivity {

    private static final String TAG = "MainActivityHD";

    private boolean popupLogin = false;
    private boolean loginRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().setDeviceType(2);
        setContentView(R.layout.activity_main_hd);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new MainTabsHook(), true);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.hd_main_container, MainFragmentHD.newInstance());
        }
        EventBus.getDefault().register(this);
        // the start may have logged a saved account in already
        loadUserProfile();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Puts the posted page over the current one; position 1 replaces the current detail page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FragmentEvent event) {
        SupportFragment fragment = event.getFragment();
        if (fragment == null) {
            return;
        }
        if (event.getPosition() == 1) {
            pop();
        }
        start(R.id.hd_main_container, fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowLoginEvent event) {
        showLogin(true);
    }

    /**
     * The app's LoginManager reports each login here. The pages follow every login (the guest's
     * after the server ended a session too); a failure is told only for a login asked for here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailHolder result) {
        if (!loginRequested && !"0".equals(result.getTitle())) {
            return;
        }
        loginRequested = false;
        // an SMS login's code and token serve one login only
        ConfigStore.save("LoginValidateCode", "");
        ConfigStore.save("LoginToken", "");
        if ("0".equals(result.getTitle())) {
            Logger.debug(TAG, "login succeeded");
            if (popupLogin && getTopFragment() instanceof LoginNewFragmentHD) {
                pop();
            }
            popupLogin = false;
            loadUserProfile();
            EventBus.getDefault().post(new LoginSuccessEvent());
            EventBus.getDefault().post(new LoginStateEvent());
            EventBus.getDefault().post(new AccountSwitchEvent());
            // the session's frame and token are the new user's: home reloads with them
            EventBus.getDefault().post(new StreamCountChangedEvent());
        } else {
            Logger.debug(TAG, "login failed " + result.getTitle() + " " + result.getUrl());
            Toast.makeText(this, getString(R.string.login_failed_hd, result.getUrl()), Toast.LENGTH_LONG).show();
        }
    }

    /** The user's parental level and lock password, which the lock and parental pages check. */
    private void loadUserProfile() {
        EpgRequest.get(EpgRequest.frameUrl("getuserprofile.jsp"), null, new EpgRequest.Answer() {
            @Override
            public void onAnswer(String returnCode, String errorMsg, String body) {
                if (!"0".equals(returnCode)) {
                    Logger.debug(TAG, "user profile not read: " + returnCode + " " + errorMsg);
                    return;
                }
                try {
                    JSONObject profile = new JSONObject(body);
                    UserSession session = new UserSession(MainActivityHD.this);
                    session.setLimitPassword(profile.optString("limitpwd"));
                    if (profile.optString("limitlevel").matches("\\d+")) {
                        session.setLimitLevel(Integer.parseInt(profile.optString("limitlevel")));
                    }
                } catch (JSONException e) {
                    Logger.error(TAG, "user profile: " + e.getMessage());
                }
            }
        });
    }

    /** Opens the login page; as a pop-up it closes itself after a successful login. */
    public void showLogin(boolean popup) {
        Bundle args = new Bundle();
        args.putBoolean("IsInitLogin", false);
        args.putBoolean("isPopLogin", popup);
        LoginNewFragmentHD login = new LoginNewFragmentHD();
        login.setArguments(args);
        start(R.id.hd_main_container, login);
    }

    public void requestLogin(String user, String password) {
        loginRequested = true;
        LoginManager.getInstance().init(this);
        LoginManager.getInstance().login(user, password);
    }

    /**
     * Keeps what an SMS login needs: the remember choice, the typed code and the token the
     * login server gave for the phone number. The login then sends them instead of a password.
     */
    public void saveLoginInfo(boolean remember, String validateCode, String token) {
        UserSession session = new UserSession(this);
        session.setRememberAccount(remember);
        ConfigStore.save("LoginValidateCode", validateCode);
        ConfigStore.save("LoginToken", token);
    }

    public void setPopupLogin(boolean popup) {
        popupLogin = popup;
    }

    public void setAutoLogin(boolean autoLogin) {
        new UserSession(this).setAutoLogin(autoLogin);
    }

    /** Logs out of the user's account: the saved login is forgotten and the guest logs in. */
    public void enterGuestMode() {
        UserSession session = new UserSession(this);
        session.setPassword("");
        session.setLoginFlag(false);
        session.setAutoLogin(false);
        requestLogin(ConfigStore.getValue("GuestName", ""), ConfigStore.getValue("GuestPassword", ""));
    }

    /** Back key of a page: the page that was shown before comes back. */
    public void goBack() {
        pop();
    }

    /** Returns from the pages to the main screen with the "mine" side menu. */
    public void showMenu() {
        while (pop()) {
            // every page over the main screen goes
        }
        EventBus.getDefault().post(new SwitchToMineTabEvent());
    }

    /** The help and feedback page's side-menu button: back to the "mine" side menu (it has no help or feedback row). */
    public void openFeedback() {
        showMenu();
    }
}

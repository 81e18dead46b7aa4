package com.talletia.iptvclient.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.EpgRequest;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.column.ColumnService;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.event.QueryAllChannelListOverEvent;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.MsgService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's login: the automatic login of the saved account (else the guest account from the
 * configuration) at start, and the login screens' login(user, password), through the SDK's
 * LoginManager. After the SDK logs in it tells the EPG the client's media services and language
 * and reads the user's locks; then the result is posted on the EventBus as a DetailHolder
 * (title = result code, "0" for success; url = message). ActivityCollector's login status is
 * 1 while logging in, 2 for a user, 5 for the guest, 0 with no session; a failed login leaves
 * the session held before it.
 */
public class LoginManager implements com.talletia.androidsdk.login.LoginManager.LoginListener {

    private static final String TAG = "LoginImp";

    private static LoginManager instance;

    private final com.talletia.androidsdk.login.LoginManager sdk = com.talletia.androidsdk.login.LoginManager.getInstance();

    private Context context;

    private boolean loginInProgress = false;

    private boolean initialized = false;

    private String pendingUser;

    private String pendingPassword;

    private String queuedUser;

    private String queuedPassword;

    private String resultMessage = "";

    volatile boolean mediaServicesReturned = false;

    volatile boolean languageReturned = false;

    /** Message 0: one of the after-login answers arrived; the result is posted once both have. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && mediaServicesReturned && languageReturned) {
                mediaServicesReturned = false;
                languageReturned = false;
                postResult("0", resultMessage);
            }
        }
    };

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Listens to the SDK's login results. */
    public void initialize() {
        sdk.addListener(this);
        initialized = true;
    }

    /** Sets up the SDK for login; 0 when ready. */
    public int init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        initialize();
        return sdk.init(context);
    }

    public int initLogin(Context ctx) {
        return init(ctx);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The start's login: the saved account when it may log in by itself (it logged in before, or
     * it was kept to be remembered, as a registration keeps the new account), else the guest.
     */
    public void login(Context ctx) {
        if (init(ctx) != 0) {
            Logger.error(TAG, "login sdk init failed");
            return;
        }
        UserSession saved = new UserSession(context);
        String guestName = ConfigStore.getValue("GuestName", "");
        if (saved.isAutoLogin() && (saved.hasSavedLogin() || saved.isRememberAccount()) && saved.getPassword().length() > 0
                && !saved.getUserName().equals(guestName)) {
            Logger.debug(TAG, "auto login of " + saved.getUserName());
            login(saved.getUserName(), saved.getPassword());
        } else {
            Logger.debug(TAG, "guest login");
            login(guestName, ConfigStore.getValue("GuestPassword", ""));
        }
    }

    /**
     * Logs in; the result arrives on the EventBus as a DetailHolder. Asked for while another login
     * runs, it is sent once that one has answered, and only its own result is posted.
     */
    public void login(String user, String password) {
        if (loginInProgress) {
            Logger.debug(TAG, "login sent once the login in progress has answered");
            queuedUser = user;
            queuedPassword = password;
            return;
        }
        if (!initialized) {
            initialize();
        }
        loginInProgress = true;
        pendingUser = user;
        pendingPassword = password;
        ActivityCollector.getInstance().setLoginStatus(1);
        sdk.login(user, password);
    }

    public void setLoginInProgress(boolean inProgress) {
        loginInProgress = inProgress;
    }

    /** Logs in again with the last account, e.g. when the network is back. */
    public void resumeLogin() {
        if (pendingUser != null) {
            loginInProgress = false;
            login(pendingUser, pendingPassword);
        }
    }

    @Override
    public void onLoginSuccess(String status, String desc) {
        boolean guest = pendingUser != null && pendingUser.equals(ConfigStore.getValue("GuestName", ""));
        ActivityCollector.getInstance().setLoginStatus(guest ? 5 : 2);
        if (context != null) {
            UserSession saved = new UserSession(context);
            saved.setUserName(pendingUser);
            saved.setPassword(saved.isRememberPassword() || !guest ? pendingPassword : "");
            saved.setLoginFlag(!guest);
            // the heartbeat service runs while there is a session; the session's logout ends it
            context.startService(new Intent(context, MsgService.class));
            com.talletia.iptvclient.android.UserSession.getInstance().uploadCrashLogs();
        }
        resultMessage = desc;
        mediaServicesReturned = false;
        languageReturned = false;
        UserMgr userMgr = new UserMgr();
        userMgr.setUserMediaServices(ConfigStore.getValue("MediaServices", "2"), new UserMediaServicesCallback(this));
        new UserMgr().setUserLanguage(ConfigStore.getValue("LanguageType", "eng"), new UserLanguageCallback(this));
        new LockService().getUserLockList(new LockListCallback(this));
        loadLiveTv();
    }

    /**
     * The live TV's columns (the TV tab's tabs) and its channels, for the channel list: the
     * columns go to ItemListCache, the channels to ChannelDataManager, then the list is told.
     */
    private void loadLiveTv() {
        String tvColumn = LoginHelper.decryptStatic("TV_Column_All");
        HashMap<String, String> columnParams = new HashMap<String, String>();
        columnParams.put("columncode", tvColumn == null ? "" : tvColumn);
        new ColumnService().requestColumns(columnParams,
                new ColumnListCallback(com.talletia.iptvclient.android.UserSession.getInstance(), new ArrayList()));
        HashMap<String, String> channelParams = new HashMap<String, String>();
        channelParams.put("id", tvColumn == null ? "" : tvColumn);
        EpgRequest.get(EpgRequest.frameUrl("get_channellist.jsp"), channelParams, new EpgRequest.Answer() {
            @Override
            public void onAnswer(String code, String msg, String body) {
                ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
                try {
                    JSONArray items = new JSONObject(body).optJSONArray("item");
                    for (int i = 0; items != null && i < items.length(); i++) {
                        channels.add(ChannelItem.fromJson(items.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "channel list: " + e.getMessage());
                }
                ChannelDataManager.getInstance().setChannelList(channels);
                EventBus.getDefault().post(new QueryAllChannelListOverEvent());
            }
        });
    }

    @Override
    public void onLoginFailed(int code, String status, String desc) {
        ActivityCollector.getInstance().setLoginStatus(heldStatus());
        postResult(status, desc);
    }

    @Override
    public void onLoginError(int code, String status, String desc) {
        ActivityCollector.getInstance().setLoginStatus(heldStatus());
        postResult(status, desc);
    }

    /** After a failed login, the status of the session still held: the guest's 5, a user's 2, none 0. */
    private int heldStatus() {
        if (!sdk.isLoggedIn()) {
            return 0;
        }
        return sdk.getUserName().equals(ConfigStore.getValue("GuestName", "")) ? 5 : 2;
    }

    @Override
    public void onLogout(String status, String desc) {
        ActivityCollector.getInstance().setLoginStatus(0);
        // the guest logs in, whatever ended the session (the account pages or the server): the
        // pages take its login result
        login(ConfigStore.getValue("GuestName", ""), ConfigStore.getValue("GuestPassword", ""));
    }

    @Override
    public void onHeartbeat(String status, String desc) {
    }

    private void postResult(String code, String msg) {
        loginInProgress = false;
        if (queuedUser != null) {
            String user = queuedUser;
            queuedUser = null;
            login(user, queuedPassword);
            return;
        }
        Logger.debug(TAG, "login result " + code + " " + msg);
        DetailHolder result = new DetailHolder();
        result.setTitle(code);
        result.setUrl(msg);
        EventBus.getDefault().post(result);
    }
}

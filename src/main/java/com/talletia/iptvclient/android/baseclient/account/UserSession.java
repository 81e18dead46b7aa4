package com.talletia.iptvclient.android.baseclient.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.login.LoginManager;

/**
 * The user's saved account and settings on this device (shared preferences "user_session"):
 * user name, password, remember/auto-login flags, first launch, set-top box, search history.
 * Who is logged in now (user id, token, session) comes from the SDK's LoginManager.
 */
public class UserSession
{
    public static final String PREFS = "user_session";

    private static UserSession instance;

    private final Context context;

    private SharedPreferences prefs;

    public UserSession(Context context)
    {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        reload();
    }

    public static synchronized UserSession getInstance()
    {
        if (instance == null)
        {
            instance = new UserSession(AppContext.getContext());
        }
        return instance;
    }

    public void reload()
    {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key)
    {
        return prefs.getString(key, "");
    }

    private void put(String key, String value)
    {
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    private boolean flag(String key, boolean def)
    {
        return prefs.getBoolean(key, def);
    }

    private void setFlag(String key, boolean value)
    {
        prefs.edit().putBoolean(key, value).apply();
    }

    // --- who is logged in (from the SDK session) ---

    /** A user is logged in; the guest account (config GuestName) does not count. */
    public static boolean isLoggedIn()
    {
        LoginManager login = LoginManager.getInstance();
        String guest = com.talletia.androidsdk.common.config.ConfigStore.getValue("GuestName");
        return login.isLoggedIn() && !(guest != null && guest.length() > 0 && guest.equals(login.getUserName()));
    }

    public static boolean isSessionValid()
    {
        return LoginManager.getInstance().isLoggedIn() && getSessionId().length() > 0;
    }

    public static String getSessionId()
    {
        return LoginManager.getInstance().getSessionId();
    }

    public static String getUserId()
    {
        String id = LoginManager.getInstance().getProperty("UserID");
        return id == null ? "" : id;
    }

    public boolean isLogin()
    {
        return isLoggedIn();
    }

    public String getUserCode()
    {
        return getUserId();
    }

    public String getUserIdentity()
    {
        return getUserId();
    }

    public String getUserToken()
    {
        String token = LoginManager.getInstance().getProperty("UserToken");
        return token == null ? "" : token;
    }

    /** Logged in with the configured guest account. */
    public boolean isGuestLogin()
    {
        String guest = com.talletia.androidsdk.common.config.ConfigStore.getValue("GuestName");
        return guest != null && guest.equals(getUserName());
    }

    // --- saved account ---

    public String getUserName()
    {
        return get("userName");
    }

    public String getUsername()
    {
        return getUserName();
    }

    public void setUserName(String userName)
    {
        put("userName", userName);
    }

    public void setAccount(String account)
    {
        setUserName(account);
    }

    /** The account name saved before the last logout, shown in the login box. */
    public String getOldUserName()
    {
        return get("oldUserName");
    }

    public String getPassword()
    {
        return get("password");
    }

    public void setPassword(String password)
    {
        put("password", password);
    }

    public String getNickname()
    {
        return get("nickname");
    }

    public String getLoginType()
    {
        return get("loginType");
    }

    public void setLoginMode(String mode)
    {
        put("loginType", mode);
    }

    public String getSpeedyId()
    {
        return get("speedyId");
    }

    public String getLockPassword()
    {
        return get("lockPassword");
    }

    public String getLimitPassword()
    {
        return getLockPassword();
    }

    public void setLoginStatus(String status)
    {
        put("loginStatus", status);
    }

    public void setLoginFlag(boolean loggedIn)
    {
        setFlag("loginFlag", loggedIn);
        if (loggedIn)
        {
            put("oldUserName", getUserName());
        }
    }

    /** A user (not the guest) logged in here before and the account was kept. */
    public boolean hasSavedLogin()
    {
        return flag("loginFlag", false) && getUserName().length() > 0;
    }

    public boolean hasSavedAccount()
    {
        return hasSavedLogin();
    }

    public boolean isRememberAccount()
    {
        return flag("rememberAccount", false);
    }

    public void setRememberAccount(boolean remember)
    {
        setFlag("rememberAccount", remember);
    }

    public boolean isRememberPassword()
    {
        return flag("rememberPassword", false);
    }

    public boolean isPasswordSaved()
    {
        return isRememberPassword();
    }

    public void setRememberPassword(boolean remember)
    {
        setFlag("rememberPassword", remember);
    }

    public void setAutoLogin(boolean autoLogin)
    {
        setFlag("autoLogin", autoLogin);
    }

    public boolean isAutoLogin()
    {
        return flag("autoLogin", false);
    }

    public boolean isFirstLaunch()
    {
        return flag("firstLaunch", true);
    }

    public void setFirstLaunch(boolean first)
    {
        setFlag("firstLaunch", first);
    }

    public void setReminderEnabled(boolean enabled)
    {
        setFlag("reminderEnabled", enabled);
    }

    // --- bound IPTV account and set-top box ---

    public String getBindUserId()
    {
        return get("bindUserIds");
    }

    public void setBindUserIds(String ids)
    {
        put("bindUserIds", ids);
    }

    public void setParentId(String parentId)
    {
        put("parentId", parentId);
    }

    public void setIptvAccount(String account)
    {
        put("bindUserIds", account);
    }

    public void setIptvPassword(String password)
    {
        put("iptvPassword", password);
    }

    public void setStbId(String stbId)
    {
        put("stbId", stbId);
    }

    public void setStbUdn(String udn)
    {
        put("stbUdn", udn);
    }

    public void saveSelectedStbUdn(String udn)
    {
        setStbUdn(udn);
    }

    // --- search history ---

    public String getSearchHistory()
    {
        return get("searchHistory");
    }

    public void setSearchHistory(String history)
    {
        put("searchHistory", history);
    }

    // --- parental control (set from the user's profile, changed on the parental control page) ---

    public int getLimitLevel()
    {
        return prefs.getInt("limitLevel", 0);
    }

    public void setLimitLevel(int level)
    {
        prefs.edit().putInt("limitLevel", level).apply();
    }

    public void setLevel(int level)
    {
        setLimitLevel(level);
    }

    public void setLimitPassword(String password)
    {
        put("lockPassword", password);
    }

    public void setLimitFlag(String flag)
    {
        put("limitFlag", flag);
    }

    /** A woken device refreshes the session of a logged-in user. */
    public boolean needsRefresh()
    {
        return isLoggedIn();
    }
    // --- account changes made on the account pages ---

    public void setNickname(String nickname)
    {
        put("nickname", nickname);
    }

    public void setDeviceId(String deviceId)
    {
        put("deviceId", deviceId);
    }

    /** A bind waiting for the server's answer ("" when none). */
    public void setPendingBindInfo(String info)
    {
        put("pendingBindInfo", info);
    }

    // --- sequence of the user server's requests (seed of their transaction ids), kept across runs ---

    public String getTransactionSeq()
    {
        return String.valueOf(prefs.getInt("transactionSeq", 1));
    }

    public void increaseTransactionSeq()
    {
        prefs.edit().putInt("transactionSeq", prefs.getInt("transactionSeq", 1) + 1).apply();
    }


    /** A program is playing in this session (the mini player or full screen). */
    public boolean isPlaying()
    {
        return flag("playing", false);
    }

    public void setPlaying(boolean playing)
    {
        setFlag("playing", playing);
    }
}

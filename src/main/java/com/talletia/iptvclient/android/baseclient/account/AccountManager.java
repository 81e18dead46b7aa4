package com.talletia.iptvclient.android.baseclient.account;

import android.content.Context;

import com.talletia.androidsdk.login.LoginManager;

/**
 * The account this device uses: loads the saved user from UserSession; whether it is logged in
 * comes from the SDK's session.
 */
public class AccountManager
{
    private static AccountManager instance;

    private Context context;

    private String userName = "";

    private boolean autoLogin;

    public AccountManager()
    {
    }

    public AccountManager(Context context)
    {
        init(context);
        load();
    }

    public static synchronized AccountManager getInstance()
    {
        if (instance == null)
        {
            instance = new AccountManager();
        }
        return instance;
    }

    public void init(Context context)
    {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads the saved account. */
    public void load()
    {
        if (context == null)
        {
            return;
        }
        UserSession session = new UserSession(context);
        userName = session.getUserName();
        autoLogin = session.isAutoLogin();
    }

    public String getUserName()
    {
        String current = LoginManager.getInstance().getUserName();
        return current != null && current.length() > 0 ? current : userName;
    }

    public boolean isLoggedIn()
    {
        return UserSession.isLoggedIn();
    }

    /** Whether the saved account logs in by itself at the start. */
    public boolean isAutoLoginEnabled()
    {
        return context != null ? new UserSession(context).isAutoLogin() : autoLogin;
    }

    public void setAutoLoginEnabled(boolean enabled)
    {
        autoLogin = enabled;
        if (context != null)
        {
            new UserSession(context).setAutoLogin(enabled);
        }
    }

    /** Logs in with an account; the result arrives on the EventBus as a DetailHolder. */
    public void login(String user, String password)
    {
        com.talletia.iptvclient.android.LoginManager.getInstance().setLoginInProgress(false);
        com.talletia.iptvclient.android.LoginManager.getInstance().login(user, password);
    }

    /**
     * Logs out of the user's account: the server session ends, the saved login is forgotten and
     * the guest logs in; the guest's login result arrives on the EventBus as a DetailHolder.
     */
    public void logout()
    {
        if (context != null)
        {
            UserSession session = new UserSession(context);
            session.setPassword("");
            session.setLoginFlag(false);
        }
        userName = "";
        // the guest logs in once the server has ended the user's session (the app's LoginManager.onLogout)
        LoginManager.getInstance().logout();
    }

    /** Reads the saved account again, e.g. after a bind changed it. */
    public void refreshAccountInfo()
    {
        load();
    }
}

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

    public boolean isAutoLogin()
    {
        return autoLogin;
    }

    public boolean isLoggedIn()
    {
        return UserSession.isLoggedIn();
    }
}

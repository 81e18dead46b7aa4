/*
 * Holds one process-wide session with the EPG server. login POSTs the credentials; on returncode
 * "0" it replaces the user properties, stores the session id and user name, and tells each
 * listener. heartbeat and logout send that id back as the JSESSIONID cookie, and a refused
 * heartbeat or any logout result clears the session through endSession. getProperty looks in the
 * user properties first and then in ConfigStore, so the server and frame URLs follow the logged-in
 * user once a session exists. init loads ConfigStore from the known application context.
 */
package com.talletia.androidsdk.login;

import android.content.Context;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.common.Constants;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's session with the EPG server: logs in (POST /iptvepg/sdk/login), keeps the session id
 * and the user's properties from the answer, sends heartbeats and logs out, and tells its
 * LoginListeners. Values not in the session come from the configuration (ConfigStore).
 */
public class LoginManager
{
    public interface LoginListener
    {
        void onLoginSuccess(String status, String desc);

        void onLoginFailed(int code, String status, String desc);

        void onLoginError(int code, String status, String desc);

        void onLogout(String status, String desc);

        void onHeartbeat(String status, String desc);
    }

    private static final String TAG = "SDKLoginMgr";

    private static final LoginManager INSTANCE = new LoginManager();

    /**
     * Copy-on-write, so a listener added or removed while a callback loop runs does not disturb
     * that loop; each loop sees the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<LoginListener> listeners = new CopyOnWriteArrayList<LoginListener>();

    /**
     * Filled only from a successful login's "user" object or by switchHomePage. It is emptied on
     * each successful login and on endSession.
     */
    private final Map<String, String> userProperties = new ConcurrentHashMap<String, String>();

    /**
     * Empty when there is no session; heartbeat and logout send it as the JSESSIONID cookie.
     */
    private volatile String sessionId = "";

    private volatile String userName = "";

    private volatile boolean loggedIn = false;

    public static LoginManager getInstance()
    {
        return INSTANCE;
    }

    /** Loads the configuration; 0 when it is there, -1 when no context is known. */
    public int init(Context context)
    {
        // A null context keeps whatever AppContext already holds, so init(null) succeeds when a
        // context was set before.
        if (context != null)
        {
            AppContext.setContext(context);
        }
        if (AppContext.getContext() == null)
        {
            return -1;
        }
        // ConfigStore is loaded again only when it holds a different context, so repeated init
        // with the same context does not reload it.
        if (ConfigStore.getContext() != AppContext.getContext())
        {
            ConfigStore.init(AppContext.getContext());
        }
        return 0;
    }

    public void addListener(LoginListener listener)
    {
        // Null and duplicate listeners (by equals) are refused, so each listener is told once per
        // event.
        if (listener != null && !listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public void removeListener(LoginListener listener)
    {
        listeners.remove(listener);
    }

    public String getServerHost()
    {
        return ConfigStore.getValue("EPG_Server_IP");
    }

    public String getHost()
    {
        return getServerHost();
    }

    public String getServerIp()
    {
        return getServerHost();
    }

    public String getServerPort()
    {
        return ConfigStore.getValue("EPG_Server_Port", "80");
    }

    public String getPort()
    {
        return getServerPort();
    }

    public String getLoginServerHost()
    {
        return ConfigStore.getValue("Login_Server_IP", getServerHost());
    }

    public int getLoginServerPort()
    {
        try
        {
            // The port falls back from Login_Server_Port to the EPG port and then to "80". A value
            // that is not a number, such as "80a", gives 80.
            return Integer.parseInt(ConfigStore.getValue("Login_Server_Port", getServerPort()));
        }
        catch (NumberFormatException e)
        {
            return 80;
        }
    }

    /** http://host:port/iptvepg/ */
    public String getServerUrl()
    {
        return "http://" + getServerHost() + ":" + getServerPort() + "/iptvepg/";
    }

    /** http://host:port/iptvepg/{frame}/ */
    public String getEpgBaseUrl()
    {
        return getServerUrl() + getConfig("StypeUrl") + "/";
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getUserName()
    {
        return userName;
    }

    public boolean isLoggedIn()
    {
        return loggedIn;
    }

    /** A value of the logged-in user (UserID, UserToken, StypeUrl...) or else of the configuration. */
    public String getProperty(String key)
    {
        if (key == null)
        {
            return null;
        }
        // ConcurrentHashMap holds no null values, so null here means the user has no such
        // property, and the configuration is asked instead.
        String value = userProperties.get(key);
        return value != null ? value : ConfigStore.getValue(key);
    }

    /** A value of the portal's properties of the logged-in user alone, null when it gave none. */
    public String getUserProperty(String key)
    {
        return key == null ? null : userProperties.get(key);
    }

    public String getConfig(String key)
    {
        return getProperty(key);
    }

    public String encrypt(String key)
    {
        return getProperty(key);
    }

    public String decrypt(String key)
    {
        return getProperty(key);
    }

    /** Uses homePage (a frame name) as the user's EPG frame from now on, and keeps it in the configuration. */
    public void switchHomePage(String homePage)
    {
        if (homePage == null || homePage.length() == 0)
        {
            return;
        }
        // Written into the user properties so that getProperty and getEpgBaseUrl use it at once.
        // It is lost when the session ends or the next login succeeds, while the "HomePage"
        // configuration entry stays.
        userProperties.put("StypeUrl", homePage);
        ConfigStore.save("HomePage", homePage);
    }

    private HttpRequest sessionRequest()
    {
        HttpRequest request = new HttpRequest();
        // The cookie carries the session id current when the request is built, which is empty
        // before any login.
        request.addHeader("Cookie", "JSESSIONID=" + sessionId);
        return request;
    }

    /** Logs in; the result goes to every LoginListener. */
    public void login(final String user, String password)
    {
        Logger.debug(TAG, "login user=" + user);
        HttpRequest request = new HttpRequest();
        request.addParam("UserID", user);
        request.addParam("Password", password);
        request.addParam("TerminalType", Constants.platformName);
        request.addParam("DeviceId", ConfigStore.getValue("DeviceId", ""));
        // an SMS login sends the typed code and the login server's token instead of a password
        String validateCode = ConfigStore.getValue("LoginValidateCode", "");
        String loginToken = ConfigStore.getValue("LoginToken", "");
        // Both values must be non-empty; with only one of them set, the request is a plain
        // password login.
        if (validateCode.length() > 0 && loginToken.length() > 0)
        {
            request.addParam("ValidateCode", validateCode);
            request.addParam("LoginToken", loginToken);
        }
        request.send(getServerUrl() + "sdk/login", "POST", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                onLoginReturn(user, data);
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg)
            {
                // A transport failure leaves the session and the user properties as they were.
                // Listeners get the code twice, once as an int and once as text.
                for (LoginListener l : listeners)
                {
                    l.onLoginError(errorCode, String.valueOf(errorCode), errorMsg);
                }
            }
        });
    }

    void onLoginReturn(String user, String data)
    {
        String code;
        String msg;
        try
        {
            JSONObject json = new JSONObject(data);
            code = json.optString("returncode", "-1");
            msg = json.optString("errormsg");
            if ("0".equals(code))
            {
                // Cleared before filling, so properties of the previous user do not carry over
                // into this session.
                userProperties.clear();
                JSONObject props = json.optJSONObject("user");
                if (props != null)
                {
                    Iterator<String> keys = props.keys();
                    while (keys.hasNext())
                    {
                        String key = keys.next();
                        // Each value is kept as text, so a number 5 in the answer is stored as
                        // "5".
                        userProperties.put(key, props.optString(key));
                    }
                }
                // A missing sessionid stores "", and later requests then send an empty cookie
                // value.
                sessionId = json.optString("sessionid");
                userName = user;
                // State is set before the listeners run, so a listener that reads getSessionId or
                // getProperty already sees the new session.
                loggedIn = true;
                for (LoginListener l : listeners)
                {
                    l.onLoginSuccess(code, msg);
                }
                return;
            }
        }
        catch (JSONException e)
        {
            // An answer that is not a JSON object reaches listeners as onLoginFailed with code -1.
            code = "-1";
            msg = "bad login answer";
        }
        // the session held before (the guest's or a user's) still stands
        int failCode;
        try
        {
            // Text codes become ints: "-2" gives -2, and "E01" gives -1.
            failCode = Integer.parseInt(code);
        }
        catch (NumberFormatException e)
        {
            failCode = -1;
        }
        for (LoginListener l : listeners)
        {
            l.onLoginFailed(failCode, code, msg);
        }
    }

    /**
     * Tells the server the session is alive; the answer goes to onHeartbeat, but a session the
     * server refuses ends as a logout does (onLogout).
     */
    public void heartbeat()
    {
        sessionRequest().send(getServerUrl() + "sdk/heartbeat", "GET", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                String code = "-1";
                String msg = "";
                try
                {
                    JSONObject json = new JSONObject(data);
                    code = json.optString("returncode", "-1");
                    msg = json.optString("errormsg");
                    // Any returncode other than "0", including a missing one (read as "-1"), ends
                    // the session.
                    if (!"0".equals(code))
                    {
                        // the server no longer knows the session: it ends here as a logout does
                        endSession(code, msg);
                        return;
                    }
                }
                catch (JSONException e)
                {
                    // For an unparsable answer the code stays "-1", but the session is kept and
                    // listeners get onHeartbeat, not onLogout.
                    msg = "bad heartbeat answer";
                }
                for (LoginListener l : listeners)
                {
                    l.onHeartbeat(code, msg);
                }
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg)
            {
                for (LoginListener l : listeners)
                {
                    // A network failure is only reported; the session stays.
                    l.onHeartbeat(String.valueOf(errorCode), errorMsg);
                }
            }
        });
    }

    /** Ends the session on the server and here; listeners get onLogout. */
    public void logout()
    {
        sessionRequest().send(getServerUrl() + "sdk/logout", "GET", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                // "0" is the default, so a JSON answer without returncode counts as success.
                String code = "0";
                String msg = "";
                try
                {
                    JSONObject json = new JSONObject(data);
                    code = json.optString("returncode", "0");
                    msg = json.optString("errormsg");
                }
                catch (JSONException e)
                {
                    msg = "bad logout answer";
                }
                // The local session is cleared whatever the server answered.
                endSession(code, msg);
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg)
            {
                // The session ends here even when the server cannot be reached.
                endSession(String.valueOf(errorCode), errorMsg);
            }
        });
    }

    private void endSession(String code, String msg)
    {
        // Cleared before the listeners are told, so each of them already sees isLoggedIn() as
        // false and an empty session id.
        loggedIn = false;
        sessionId = "";
        userProperties.clear();
        for (LoginListener l : listeners)
        {
            l.onLogout(code, msg);
        }
    }
}

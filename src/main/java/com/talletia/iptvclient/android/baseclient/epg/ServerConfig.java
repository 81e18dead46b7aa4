/*
 * Gives the screens the EPG server's host, port, frame, base URL, session id and user token. Every
 * call goes to LoginManager.getInstance(), so this class keeps no copy of its own. Most getters
 * are aliases that return exactly what getHost, getPort, getFrame or getBaseUrl returns.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.login.LoginManager;

/**
 * The EPG server of the current session, as the screens build their URLs from it: host, port,
 * frame (the user's StypeUrl), base URLs and the session cookie. Read from the SDK's
 * LoginManager (login answer, else the configuration).
 */
public class ServerConfig
{
    private static LoginManager sdk()
    {
        return LoginManager.getInstance();
    }

    // --- host ---

    public static String getHost()
    {
        return sdk().getServerHost();
    }

    public static String getEpgHost()
    {
        return getHost();
    }

    public static String getEpgIp()
    {
        return getHost();
    }

    public static String getEpgDomain()
    {
        return getHost();
    }

    public static String getEpgServerIp()
    {
        return getHost();
    }

    public static String getServerIp()
    {
        return getHost();
    }

    public static String getIp()
    {
        return getHost();
    }

    // --- port ---

    public static String getPort()
    {
        return sdk().getServerPort();
    }

    public static String getEpgPort()
    {
        return getPort();
    }

    public static String getEpgServerPort()
    {
        return getPort();
    }

    public static String getServerPort()
    {
        return getPort();
    }

    // --- frame ---

    public static String getFrame()
    {
        // The frame is read as the StypeUrl property, and all eight frame getters return this one
        // value, so changing the key changes them all.
        return sdk().getProperty("StypeUrl");
    }

    public static String getFrameName()
    {
        return getFrame();
    }

    public static String getFrameId()
    {
        return getFrame();
    }

    public static String getEpgFrame()
    {
        return getFrame();
    }

    public static String getStype()
    {
        return getFrame();
    }

    public static String getEpgPath()
    {
        return getFrame();
    }

    public static String getPath()
    {
        return getFrame();
    }

    public static String getFramePath()
    {
        return getFrame();
    }

    // --- URLs ---

    /** http://host:port/iptvepg/{frame}/ */
    public static String getBaseUrl()
    {
        // The URL is built by LoginManager, and getEpgUrl, getServerUrl and getImageBaseUrl return
        // it unchanged. Images are therefore resolved against the same frame path as the pages.
        return sdk().getEpgBaseUrl();
    }

    public static String getEpgUrl()
    {
        return getBaseUrl();
    }

    public static String getServerUrl()
    {
        return getBaseUrl();
    }

    public static String getImageBaseUrl()
    {
        return getBaseUrl();
    }

    // --- session ---

    public static String getSessionId()
    {
        return sdk().getSessionId();
    }

    public static String getCookie()
    {
        // Prefixes the session id for a cookie: a session id of abc123 gives JSESSIONID=abc123. By
        // Java string concatenation, a null id gives JSESSIONID=null.
        return "JSESSIONID=" + getSessionId();
    }

    public static String getUserToken()
    {
        // The user token is read as a LoginManager property, the same way as the frame, and not
        // from the session id.
        return sdk().getProperty("UserToken");
    }
}

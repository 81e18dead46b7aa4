/*
 * Posts a login call to the live server with the account, auth info, auth code and device id as a
 * JSON body. Callers fill the fields through the setters and then call send, which builds the body
 * from a reusable map and posts it to the login path on the server read from ConfigStore.
 */
package com.talletia.iptvclient.android.live.request;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Description: 登录认证请求 <br>
 */

public class LoginRequest
{

    private String account;

    private String authinfo;

    private String authCode;

    private String deviceId;

    /**
     * Created once. Every send writes the same four keys, replacing the previous values.
     */
    private HashMap<String, String> params;

    public LoginRequest()
    {
        params = new HashMap<String, String>();
    }

    /**
     * Reads the address and port at each send, so the URL follows the current settings.
     */
    private String buildUrl()
    {

        // The live-room server's address is a setting (config Live_Server_IP, Live_Server_Port).
        String address = ConfigStore.getValue("Live_Server_IP");
        String port = ConfigStore.getValue("Live_Server_Port");
        String queryString = String.format("http://%s:%s/iptvlive/rest/live/login", address, port);

        return queryString;
    }

    /**
     * The fields are read only here, so setters called after send do not change the request
     * already made.
     */
    public void send(HttpRequest.DataCallback callback)
    {

        HttpRequest httpRequest = new HttpRequest();
        params.put("account", account);
        params.put("authinfo", authinfo);
        params.put("authCode", authCode);
        params.put("deviceId", deviceId);
        // The map is turned into a JSON object string for the body.
        httpRequest.setBody(new JSONObject(params).toString());
        httpRequest.addHeader("Content-Type", "application/json; charset=UTF-8");

        // The callback is passed to execute unchanged, together with the URL and "Post".
        httpRequest.execute(buildUrl(), "Post", callback);
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setAuthinfo(String authinfo)
    {
        this.authinfo = authinfo;
    }

    public void setAuthCode(String authCode)
    {
        this.authCode = authCode;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

}

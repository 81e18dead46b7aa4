/*
 * Notifies the live server of an action in a room by posting the account, room, device, action
 * type and auth info as JSON. Callers fill the fields through the setters, then call send. send
 * copies the fields into a reusable map, serializes it and posts it to the room action-notify path
 * on the server read from ConfigStore.
 */
package com.talletia.iptvclient.android.live.request;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Description: 发送直播室动作通知请求 <br>
 */

public class RoomActionRequest
{
    private String accountId;

    private String roomId;

    private String deviceId;

    /**
     * Sent as a plain string. Its accepted values are not checked here.
     */
    private String actionType;

    private String authinfo;

    /**
     * Built once and reused, with the same five keys overwritten on every send.
     */
    private HashMap<String, String> params;

    public RoomActionRequest()
    {
        params = new HashMap<String, String>();
    }

    /**
     * The address and port are read at each call, so the URL tracks the current settings.
     */
    private String buildUrl()
    {

        // The live-room server's address is a setting (config Live_Server_IP, Live_Server_Port).
        String address = ConfigStore.getValue("Live_Server_IP");
        String port = ConfigStore.getValue("Live_Server_Port");
        String queryString = String.format("http://%s:%s/iptvlive/rest/live/room/actionnotify", address, port);

        return queryString;
    }

    /**
     * Fields are copied at this point; any that were never set go into the body as null.
     */
    public void send(HttpRequest.DataCallback callback)
    {

        HttpRequest httpRequest = new HttpRequest();
        params.put("accountId", accountId);
        params.put("roomId", roomId);
        params.put("deviceId", deviceId);
        params.put("actionType", actionType);
        params.put("authinfo", authinfo);
        httpRequest.setBody(new JSONObject(params).toString());
        httpRequest.addHeader("Content-Type", "application/json; charset=UTF-8");
        // The callback is handed to execute together with the URL and "Post".
        httpRequest.execute(buildUrl(), "Post", callback);
    }

    public void setAccountId(String accountId)
    {

        this.accountId = accountId;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setActionType(String actionType)
    {
        this.actionType = actionType;
    }

    public void setAuthinfo(String authinfo)
    {
        this.authinfo = authinfo;
    }

}

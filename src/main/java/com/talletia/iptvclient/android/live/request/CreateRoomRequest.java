/*
 * Sends a create-room call to the live server as a JSON POST. Callers set the account, room title,
 * label, area, device and auth fields through the setters, then call send with a callback. send
 * copies each field into a map, serializes it to a JSON body and posts it to a URL built from the
 * configured server address and port.
 */
package com.talletia.iptvclient.android.live.request;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONObject;

import java.util.HashMap;

public class CreateRoomRequest
{

    private String accountId;

    private String account;

    private String roomTitle;

    private String roomLabel;

    private String roomArea;

    private String deviceId;

    private String authinfo;

    /**
     * This map is created once and reused. Each send overwrites the same seven keys, so repeated
     * sends post the current field values.
     */
    private HashMap<String, String> params;

    public CreateRoomRequest()
    {
        params = new HashMap<String, String>();
    }

    /**
     * Reads the server address and port from ConfigStore on every call, so a changed setting takes
     * effect on the next send.
     */
    private String buildUrl()
    {

        // The live-room server's address is a setting (config Live_Server_IP, Live_Server_Port).
        String address = ConfigStore.getValue("Live_Server_IP");
        String port = ConfigStore.getValue("Live_Server_Port");
        String queryString = String.format("http://%s:%s/iptvlive/rest/live/createroom", address, port);

        return queryString;
    }

    /**
     * The fields must be set before this call, because they are copied into the body here. Any
     * field left unset goes in as null.
     */
    public void send(HttpRequest.DataCallback callback)
    {

        HttpRequest httpRequest = new HttpRequest();
        params.put("accountId", accountId);
        params.put("account", account);
        params.put("roomTitle", roomTitle);
        params.put("roomLabel", roomLabel);
        params.put("roomArea", roomArea);
        params.put("deviceId", deviceId);
        params.put("authinfo", authinfo);
        // The body is the JSON form of the map, and the header declares it as UTF-8 JSON.
        httpRequest.setBody(new JSONObject(params).toString());
        httpRequest.addHeader("Content-Type", "application/json; charset=UTF-8");
        // The callback is handed straight to execute along with the URL and the method name
        // "Post".
        httpRequest.execute(buildUrl(), "Post", callback);
    }

    public void setAccountId(String accountId)
    {

        this.accountId = accountId;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setRoomTitle(String roomTitle)
    {
        this.roomTitle = roomTitle;
    }

    public void setRoomLabel(String roomLabel)
    {
        this.roomLabel = roomLabel;
    }

    public void setRoomArea(String roomArea)
    {
        this.roomArea = roomArea;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setAuthinfo(String authinfo)
    {
        this.authinfo = authinfo;
    }

}

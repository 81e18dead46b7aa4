/*
 * Requests one page of a room's online users from the live server as a JSON POST. Callers set the
 * room id, page fields and auth info, then call send, which fills a reusable map, serializes it
 * and posts it to the room online-user-list path on the configured server.
 */
package com.talletia.iptvclient.android.live.request;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONObject;

import java.util.HashMap;

public class OnlineUserListRequest
{

    private String roomId;

    /**
     * Unlike the history and room-list requests, the page fields have no default and stay null
     * until their setters run.
     */
    private String pageNum;

    private String pageId;

    private String authinfo;

    /**
     * Reused on each send, with its four keys overwritten.
     */
    private HashMap<String, String> params;

    public OnlineUserListRequest()
    {
        params = new HashMap<String, String>();
    }

    /**
     * The host and port are looked up in ConfigStore on every call.
     */
    private String buildUrl()
    {

        // The live-room server's address is a setting (config Live_Server_IP, Live_Server_Port).
        String address = ConfigStore.getValue("Live_Server_IP");
        String port = ConfigStore.getValue("Live_Server_Port");
        String queryString = String.format("http://%s:%s/iptvlive/rest/live/room/online/userlist", address, port);

        return queryString;
    }

    /**
     * All four fields should be set first; any unset field is put into the body as null.
     */
    public void send(HttpRequest.DataCallback callback)
    {

        HttpRequest httpRequest = new HttpRequest();
        params.put("roomId", roomId);
        params.put("pageNum", pageNum);
        params.put("pageId", pageId);
        params.put("authinfo", authinfo);
        httpRequest.setBody(new JSONObject(params).toString());
        httpRequest.addHeader("Content-Type", "application/json; charset=UTF-8");
        // The URL, the method "Post" and the caller's callback go to execute.
        httpRequest.execute(buildUrl(), "Post", callback);
    }

    public void setRoomId(String roomId)
    {

        this.roomId = roomId;
    }

    public void setPageNum(String pageNum)
    {
        this.pageNum = pageNum;
    }

    public void setPageId(String pageId)
    {
        this.pageId = pageId;
    }

    public void setAuthinfo(String authinfo)
    {
        this.authinfo = authinfo;
    }

}

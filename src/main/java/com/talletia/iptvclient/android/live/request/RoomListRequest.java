/*
 * Fetches a page of live rooms from the server by posting a JSON body with the type, page fields
 * and auth info. type and both page fields default to "0", so a caller may set only authinfo
 * before calling send. send fills a reusable map from the fields, serializes it and posts to the
 * roomList path on the configured server.
 */
package com.talletia.iptvclient.android.live.request;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Description: 请求直播列表 <br>
 */

public class RoomListRequest
{

    /**
     * These three fields default to "0" and are sent as strings.
     */
    private String type = "0";

    private String pageNum = "0";

    private String pageId = "0";

    private String authinfo;

    /**
     * Reused across sends; each call overwrites its four keys.
     */
    private HashMap<String, String> params;

    public RoomListRequest()
    {
        params = new HashMap<String, String>();
    }

    /**
     * The host and port come from ConfigStore each time the request is sent.
     */
    private String buildUrl()
    {

        // The live-room server's address is a setting (config Live_Server_IP, Live_Server_Port).
        String address = ConfigStore.getValue("Live_Server_IP");
        String port = ConfigStore.getValue("Live_Server_Port");
        String queryString = String.format("http://%s:%s/iptvlive/rest/live/roomList", address, port);

        return queryString;
    }

    /**
     * authinfo has no default, so it is sent as null unless its setter was called.
     */
    public void send(HttpRequest.DataCallback callback)
    {

        HttpRequest httpRequest = new HttpRequest();
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageId", pageId);
        params.put("authinfo", authinfo);

        httpRequest.setBody(new JSONObject(params).toString());
        httpRequest.addHeader("Content-Type", "application/json; charset=UTF-8");

        // The callback goes to execute with the URL and the method "Post".
        httpRequest.execute(buildUrl(), "Post", callback);
    }

    public void setType(String type)
    {
        this.type = type;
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

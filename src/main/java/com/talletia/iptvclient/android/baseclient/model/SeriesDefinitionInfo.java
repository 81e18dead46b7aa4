package com.talletia.iptvclient.android.baseclient.model;

import org.json.JSONObject;

/**
 * One play address of a series in one definition ("1" SD, "2" SD-H, "4" HD), as the play-URL
 * answers' data rows give it, with the series' episode count and when the right to play ends.
 */
public class SeriesDefinitionInfo
{
    private String definition = "";
    private String url = "";
    private String count = "";
    private String expireTime = "";

    public static SeriesDefinitionInfo fromJson(JSONObject json)
    {
        SeriesDefinitionInfo info = new SeriesDefinitionInfo();
        info.definition = json.optString("definition");
        info.url = json.optString("playurl", json.optString("url"));
        info.count = json.optString("seriesnum", json.optString("episodecount"));
        info.expireTime = json.optString("ExpiredTime", json.optString("expiretime"));
        return info;
    }

    public String getDefinition()
    {
        return definition;
    }

    public String getUrl()
    {
        return url;
    }

    /** The number of episodes of the series ("" when not given). */
    public String getCount()
    {
        return count;
    }

    public String getExpireTime()
    {
        return expireTime;
    }
}

package com.talletia.iptvclient.android.baseclient.model;

import org.json.JSONObject;

/**
 * One episode of a series as getserieschild.jsp gives it: its code, name, number in the series
 * and the user's resume point. Episodes are grouped by tens ("1-10", "11-20"...) for the
 * episode tabs.
 */
public class EpisodeInfo
{
    private static final int GROUP_SIZE = 10;

    private String programCode = "";
    private String name = "";
    private String columnCode = "";
    private int number;
    private String breakpoint = "";
    private String playUrl = "";
    private String contentId = "";
    private String cpCode = "";
    private String genre = "";
    private String director = "";
    private String description = "";

    public static EpisodeInfo fromJson(JSONObject json)
    {
        EpisodeInfo info = new EpisodeInfo();
        info.programCode = json.optString("programcode");
        info.name = json.optString("programname", json.optString("title"));
        info.columnCode = json.optString("columncode");
        info.number = json.optInt("seriesnum", 0);
        info.breakpoint = json.optString("breakpoint");
        info.playUrl = json.optString("playurl", json.optString("stream_url"));
        info.contentId = json.optString("contentcode", info.programCode);
        info.cpCode = json.optString("cpcode");
        info.genre = json.optString("genre");
        info.director = json.optString("director");
        info.description = json.optString("description");
        return info;
    }

    /** The tab the episode belongs to, e.g. "11-20" for episode 12; empty without a number. */
    public String getGroupKey()
    {
        if (number <= 0)
        {
            return "";
        }
        int first = (number - 1) / GROUP_SIZE * GROUP_SIZE + 1;
        return first + "-" + (first + GROUP_SIZE - 1);
    }

    public String getProgramCode() { return programCode; }
    public String getName() { return name; }
    public int getNumber() { return number; }
    public String getPlayUrl() { return playUrl; }
    public String getContentId() { return contentId; }
    public String getCpCode() { return cpCode; }
    public String getGenre() { return genre; }
    public String getDirector() { return director; }
    public String getDescription() { return description; }
}

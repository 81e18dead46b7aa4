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

    public static EpisodeInfo fromJson(JSONObject json)
    {
        EpisodeInfo info = new EpisodeInfo();
        info.programCode = json.optString("programcode");
        info.name = json.optString("programname", json.optString("title"));
        info.columnCode = json.optString("columncode");
        info.number = json.optInt("seriesnum", 0);
        info.breakpoint = json.optString("breakpoint");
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
    public String getColumnCode() { return columnCode; }
    public int getNumber() { return number; }
    public String getBreakpoint() { return breakpoint; }
}

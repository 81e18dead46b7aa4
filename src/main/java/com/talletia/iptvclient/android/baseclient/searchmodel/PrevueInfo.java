/*
 * Wraps a schedule row map without copying it and reads fields from it on each call; a null row, a
 * missing key or a null value all read as an empty string, and other values become their text.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

import java.util.Map;

/**
 * One programme of a channel's schedule (getchannelinfo's prevuelist rows: prevuecode,
 * prevuename, begintime, endtime).
 */
public class PrevueInfo
{
    private final Map<String, Object> row;

    public PrevueInfo(Map<String, Object> row)
    {
        this.row = row;
    }

    private String get(String key)
    {
        Object value = row == null ? null : row.get(key);
        return value == null ? "" : value.toString();
    }

    public String getPrevueName()
    {
        return get("prevuename");
    }

    public String getBeginTime()
    {
        return get("begintime");
    }

    public String getEndTime()
    {
        return get("endtime");
    }
}

/*
 * Holds one channel's data as text fields that start empty and whose setters turn null into an
 * empty string, plus boolean flags, CDN rows and a schedule. The map constructor fills ten fields
 * from a search result row. The static parseJson turns getchannelinfo's JSON answer into a status
 * map and one channel map. That channel map's cdnchannelinfo and prevuelist values have the list
 * types that setCdnChannelInfo and setPrevueList accept, and setPrevueList wraps each row in a
 * PrevueInfo. Nothing here calls setLoaded, so isInfoLoaded reports false until a caller marks the
 * channel loaded.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A channel found by the search, completed by the EPG's getchannelinfo.jsp (its fields, CDN
 * addresses and current schedule).
 */
public class ChannelInfo
{
    private String channelCode = "";

    private String channelName = "";

    private String mixNo = "";

    private String mediaServices = "";

    private String channelType = "";

    private String ratingId = "";

    private String sortNum = "";

    private String boCode = "";

    private String telecomCode = "";

    private String mediaCode = "";

    private String description = "";

    private String columnCode = "";

    private String columnName = "";

    private String fileName = "";

    private String audioLang = "";

    private String subtitleLang = "";

    private String advertiseContent = "";

    private String userMixNo = "";

    private String dirId = "";

    private String channelUrl = "";

    private String timeShiftUrl = "";

    /**
     * These flags stay false until their setters run.
     */
    private boolean ippvEnabled;

    private boolean lpvrEnabled;

    private boolean parentControlEnabled;

    private boolean localTimeShift;

    private boolean npvrAvailable;

    private boolean tvAvailable;

    private boolean favorite;

    private boolean favorite3S;

    private boolean purchased;

    private boolean locked;

    private boolean loaded;

    /**
     * Starts empty; setCdnChannelInfo keeps the list it is given, not a copy, and replaces null
     * with a new empty list, so this is never null.
     */
    private List<Map<String, String>> cdnChannelInfo = new ArrayList<Map<String, String>>();

    /**
     * Typed as Object, but setPrevueList fills it with PrevueInfo entries only.
     */
    private List<Object> currentPrevueList = new ArrayList<Object>();

    /** From a search result row with the EPG's lower case keys (channelcode, channelname...). */
    public ChannelInfo(Map<String, Object> params)
    {
        // A key absent from the map, or a null map, leaves the field as an empty string; fields
        // not read here, such as mixNo, sortNum and the flags, keep their defaults.
        channelCode = text(params, "channelcode");
        channelName = text(params, "channelname");
        channelType = text(params, "channeltype");
        columnCode = text(params, "columncode");
        columnName = text(params, "columnname");
        ratingId = text(params, "ratingid");
        mediaCode = text(params, "mediacode");
        mediaServices = text(params, "mediaservices");
        fileName = text(params, "filename");
        userMixNo = text(params, "usermixno");
    }

    private static String text(Map<String, Object> params, String key)
    {
        // A null map and a missing key are treated alike, and any other value becomes its toString
        // text, so a numeric 7 becomes "7".
        Object value = params == null ? null : params.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * Reads getchannelinfo's answer into one map per channel (text values, dirid as Integer,
     * cdnchannelinfo and prevuelist as lists of maps); returns returncode and errormsg, or null
     * when the answer is not JSON.
     */
    public static Map<String, Object> parseJson(String data, List<Map<String, Object>> outList)
    {
        try
        {
            // Data that is not a JSON object throws JSONException here, which the catch turns into
            // a null result with nothing added to outList.
            JSONObject json = new JSONObject(data);
            Map<String, Object> result = new HashMap<String, Object>();
            // A missing returncode reads as "0" and a missing errormsg as an empty string; the
            // loop below also copies both keys into the channel map as text.
            result.put("returncode", json.optString("returncode", "0"));
            result.put("errormsg", json.optString("errormsg"));
            Map<String, Object> channel = new HashMap<String, Object>();
            Iterator<String> keys = json.keys();
            // Each top-level key is visited once and sorted into dirid, the two known lists, or
            // plain values; any other array or object is dropped.
            while (keys.hasNext())
            {
                String key = keys.next();
                Object value = json.get(key);
                if ("dirid".equals(key))
                {
                    // optInt gives the number whether it was sent as 7 or "7", and 0 when it
                    // cannot be read as a number.
                    channel.put(key, json.optInt(key));
                }
                else if ("cdnchannelinfo".equals(key) && value instanceof JSONArray)
                {
                    // Each array element must be an object, because getJSONObject throws otherwise
                    // and that aborts the whole parse with a null result; every field of an
                    // element is kept as text, and nested values as their JSON text.
                    List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++)
                    {
                        Map<String, String> row = new HashMap<String, String>();
                        JSONObject item = array.getJSONObject(i);
                        Iterator<String> names = item.keys();
                        while (names.hasNext())
                        {
                            String name = names.next();
                            row.put(name, item.optString(name));
                        }
                        rows.add(row);
                    }
                    channel.put(key, rows);
                }
                else if ("prevuelist".equals(key) && value instanceof JSONArray)
                {
                    // Same shape as the CDN rows but with Object values, the type setPrevueList
                    // takes; a row {"prevuename":"News","begintime":20} becomes prevuename "News"
                    // and begintime "20".
                    List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++)
                    {
                        Map<String, Object> row = new HashMap<String, Object>();
                        JSONObject item = array.getJSONObject(i);
                        Iterator<String> names = item.keys();
                        while (names.hasNext())
                        {
                            String name = names.next();
                            row.put(name, item.optString(name));
                        }
                        rows.add(row);
                    }
                    channel.put(key, rows);
                }
                else if (!(value instanceof JSONArray) && !(value instanceof JSONObject))
                {
                    // A cdnchannelinfo or prevuelist that is not an array falls through to here
                    // and is kept as text when it is a plain value.
                    channel.put(key, json.optString(key));
                }
            }
            // Exactly one channel map is appended per successful call; outList must not be null,
            // since add on null throws a NullPointerException that the catch does not handle.
            outList.add(channel);
            // For {"returncode":"0","channelcode":"c1","dirid":"7"} the result holds returncode
            // "0" and errormsg "", and the appended map holds returncode "0", channelcode "c1" and
            // dirid 7.
            return result;
        }
        catch (JSONException e)
        {
            Logger.error("ChannelInfo", "bad channel info: " + e.getMessage());
            return null;
        }
    }

    public String getChannelCode()
    {
        return channelCode;
    }

    public void setChannelCode(String value)
    {
        // Like every string setter here, this stores null as an empty string, so the getters never
        // return null.
        this.channelCode = value == null ? "" : value;
    }

    public String getChannelName()
    {
        return channelName;
    }

    public void setChannelName(String value)
    {
        this.channelName = value == null ? "" : value;
    }

    public void setMixNo(String value)
    {
        this.mixNo = value == null ? "" : value;
    }

    public String getMediaServices()
    {
        return mediaServices;
    }

    public void setMediaServices(String value)
    {
        this.mediaServices = value == null ? "" : value;
    }

    public void setChannelType(String value)
    {
        this.channelType = value == null ? "" : value;
    }

    public void setRatingId(String value)
    {
        this.ratingId = value == null ? "" : value;
    }

    public void setSortNum(String value)
    {
        this.sortNum = value == null ? "" : value;
    }

    public void setBoCode(String value)
    {
        this.boCode = value == null ? "" : value;
    }

    public void setTelecomCode(String value)
    {
        this.telecomCode = value == null ? "" : value;
    }

    public void setMediaCode(String value)
    {
        this.mediaCode = value == null ? "" : value;
    }

    public void setDescription(String value)
    {
        this.description = value == null ? "" : value;
    }

    public String getColumnCode()
    {
        return columnCode;
    }

    public void setColumnCode(String value)
    {
        this.columnCode = value == null ? "" : value;
    }

    public void setColumnName(String value)
    {
        this.columnName = value == null ? "" : value;
    }

    public void setFileName(String value)
    {
        this.fileName = value == null ? "" : value;
    }

    public void setAudioLang(String value)
    {
        this.audioLang = value == null ? "" : value;
    }

    public void setSubtitleLang(String value)
    {
        this.subtitleLang = value == null ? "" : value;
    }

    public void setAdvertiseContent(String value)
    {
        this.advertiseContent = value == null ? "" : value;
    }

    public void setUserMixNo(String value)
    {
        this.userMixNo = value == null ? "" : value;
    }

    public void setDirId(String value)
    {
        this.dirId = value == null ? "" : value;
    }

    public void setChannelUrl(String value)
    {
        this.channelUrl = value == null ? "" : value;
    }

    public void setTimeShiftUrl(String value)
    {
        this.timeShiftUrl = value == null ? "" : value;
    }

    public void setIppvEnabled(boolean value)
    {
        this.ippvEnabled = value;
    }

    public void setLpvrEnabled(boolean value)
    {
        this.lpvrEnabled = value;
    }

    public void setParentControlEnabled(boolean value)
    {
        this.parentControlEnabled = value;
    }

    public void setLocalTimeShift(boolean value)
    {
        this.localTimeShift = value;
    }

    public void setNpvrAvailable(boolean value)
    {
        this.npvrAvailable = value;
    }

    public void setTvAvailable(boolean value)
    {
        this.tvAvailable = value;
    }

    public boolean isFavorite()
    {
        return favorite;
    }

    public void setFavorite(boolean value)
    {
        this.favorite = value;
    }

    public void setFavorite3S(boolean value)
    {
        this.favorite3S = value;
    }

    public void setPurchased(boolean value)
    {
        this.purchased = value;
    }

    public void setLocked(boolean value)
    {
        this.locked = value;
    }

    /** The channel's code, which the EPG's favourite and channel pages take as its id. */
    public String getChannelId()
    {
        // Returns the same field as getChannelCode.
        return channelCode;
    }

    public boolean getFavorited()
    {
        // Same value as isFavorite.
        return favorite;
    }

    /** The channel's logo file on the EPG. */
    public String getLogoUrl()
    {
        // Returns the filename field, which the map constructor reads from the filename key.
        return fileName;
    }

    public boolean isInfoLoaded()
    {
        return loaded;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    public void setCdnChannelInfo(List<Map<String, String>> rows)
    {
        cdnChannelInfo = rows == null ? new ArrayList<Map<String, String>>() : rows;
    }

    /** The schedule as PrevueInfo, the programme on now first. */
    public List<Object> getCurrentPrevueList()
    {
        // Returns the held list itself, so changes made through it show in this object;
        // setPrevueList replaces the list rather than clearing it, so a list fetched earlier keeps
        // the old rows.
        return currentPrevueList;
    }

    public void setPrevueList(List<Map<String, Object>> rows)
    {
        // A null rows leaves an empty schedule; each row map is wrapped, not copied, so PrevueInfo
        // reads it on demand.
        currentPrevueList = new ArrayList<Object>();
        if (rows != null)
        {
            for (Map<String, Object> row : rows)
            {
                currentPrevueList.add(new PrevueInfo(row));
            }
        }
    }
}

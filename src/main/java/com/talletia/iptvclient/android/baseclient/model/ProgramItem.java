package com.talletia.iptvclient.android.baseclient.model;

import android.text.TextUtils;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Date;

/**
 * A programme (prevue) of a channel's schedule as the EPG gives it (getprevuelist and the
 * channel queries): its code, name and channel, begin and end ("yyyy.MM.dd HH:mm:ss"), rating,
 * product, poster and whether it can be watched again (catch-up). Its state follows the server's
 * clock: "now" while on air, "exist" once over with catch-up, "past" over without, "future".
 * A reminder travels in a broadcast as this object.
 */
public class ProgramItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String programId;
    private String programName;
    private String channelCode;
    private String channelId;
    private String channelMediaCode;
    private String contentCode;
    private String contentMediaCode;
    private String contentName;
    private String channelNumber;
    private String channelLogo;
    private String beginTime;
    private String endTime;
    private String timeRange;
    private String ratingId;
    private String productCode;
    private String posterPath;
    private String playbackFlag;

    /** One programme object of an EPG answer; missing keys stay empty. */
    public static ProgramItem fromJson(JSONObject json)
    {
        ProgramItem item = new ProgramItem();
        item.programId = first(json, "prevuecode", "programid", "id");
        item.programName = first(json, "programname", "prevuename", "title");
        item.channelCode = json.optString("channelcode");
        item.channelId = first(json, "channelid", "channelcode");
        item.channelMediaCode = json.optString("channelmediacode");
        item.contentCode = first(json, "contentcode", "prevuecode");
        item.contentMediaCode = json.optString("contentmediacode");
        item.contentName = first(json, "channelname", "contentname");
        item.beginTime = first(json, "begintime", "starttime");
        item.endTime = json.optString("endtime");
        item.ratingId = json.optString("ratingid");
        item.productCode = json.optString("productcode");
        item.posterPath = first(json, "posterimage", "poster_image");
        item.playbackFlag = first(json, "istvod", "playbackflag");
        return item;
    }

    private static String first(JSONObject json, String... keys)
    {
        for (String key : keys)
        {
            String value = json.optString(key);
            if (!TextUtils.isEmpty(value))
            {
                return value;
            }
        }
        return "";
    }

    // --- the programme's code (prevuecode)
    public String getProgramId() { return programId; }
    public String getProgramCode() { return programId; }
    public String getKey() { return programId; }

    public String getProgramName() { return programName; }
    public String getTitle() { return channelCode; }
    public String getName() { return programName; }

    public String getChannelCode() { return channelCode; }
    /** The code a play request (TitleHolder) names: the programme's channel. */
    public String getCode() { return channelCode; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getChannelMediaCode() { return channelMediaCode; }
    public String getContentCode() { return contentCode; }
    public String getContentMediaCode() { return contentMediaCode; }
    /** The name of the channel the programme is on. */
    public String getContentName() { return contentName; }
    public void setChannelName(String channelName) { contentName = channelName; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setChannelLogo(String channelLogo) { this.channelLogo = channelLogo; }

    public String getBeginTime() { return beginTime; }
    public String getStartTime() { return beginTime; }
    public String getEndTime() { return endTime; }

    /** "HH:mm - HH:mm" as the lists show it. */
    public String getDuration() { return timeRange; }
    public void setTimeRange(String timeRange) { this.timeRange = timeRange; }
    public void setTimeText(String timeText) { timeRange = timeText; }

    public String getRatingId() { return ratingId; }
    public String getRatingLevel() { return ratingId; }
    public String getProductCode() { return productCode; }
    public String getPosterPath() { return posterPath; }

    /** "1" when the programme can be watched again. */
    public String getPlaybackFlag() { return playbackFlag; }
    public String getPlaybackType() { return playbackFlag; }

    public String getState()
    {
        Date now = ServerTime.getCurrentDate();
        Date begin = DateUtils.parseDottedDateTime(beginTime);
        Date end = DateUtils.parseDottedDateTime(endTime);
        if (now.before(begin))
        {
            return "future";
        }
        if (now.before(end))
        {
            return "now";
        }
        return "1".equals(playbackFlag) ? "exist" : "past";
    }

    public String getStatus() { return getState(); }
}

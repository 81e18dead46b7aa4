/*
 * Turns one channel object of an EPG answer into a bean that keeps each value as the string sent,
 * and serves it through several alias accessors so that screens using different names read the
 * same field. fromJson fills every field except the time-shift playable flag. Code, name, play
 * address, definitions and poster come from the first non-empty of several keys through first;
 * each other field comes from a single key. A few getters derive values: the number of
 * definitions, the logo with its fallbacks, and the on-air programme's "HH:mm - HH:mm" span read
 * from whichever time form was stored.
 */
package com.talletia.iptvclient.android.baseclient.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A live channel as the EPG describes it (get_channellist, get_channelbyid, getchannelinfo):
 * codes and names, logos and poster, the play addresses per definition (comma lists), time-shift
 * and catch-up availability, favourite and protection flags, the programme now on air and the
 * authorisation code ("0" = may play). Values are the EPG's strings ("1"/"0" flags).
 * Callers name several fields in more than one way; each name below says which field it reads.
 */
public class ChannelItem
{
    /**
     * An item made with the constructor starts with every field null, and the setters store what
     * they are given, null included; only fromJson guarantees non-null strings, because optString
     * yields "" for an absent key.
     */
    private String channelId;
    private String channelCode;
    private String channelName;
    private String description;
    private String mixNo;
    private String columnCode;
    private String telecomCode;
    private String mediaCode;
    private String dlnaCode;
    private String source;
    private String authId;
    private String ratingId;
    private String controlValue;
    private String protection;
    private String favourite;
    private String drm;
    private String advertiseContent;
    private String adFlag;
    private String playUrl;
    private String definitions;
    private String multiFlag;
    private String posterImage;
    private String smallLogo1;
    private String smallLogo2;
    private String bigLogo1;
    private String bigLogo2;
    /**
     * timeShift holds the "1"/"0" support flag, while tsAvailable holds the length of time-shift
     * available; the getters below never mix the two.
     */
    private String timeShift;
    private String tsAvailable;
    /**
     * Only setTimeShiftPlayable and setPlayable write this field, and fromJson leaves it null.
     */
    private String timeShiftPlayable;
    private String tvodAvailable;
    private String npvrAvailable;
    private String fileServerFlag;
    private String fileServerPort;
    private String productId;
    private String productType;
    private String mediaServices;
    private String autoPlay;
    private String seekFlag;
    private String playFlag;
    private String prevueName;
    private String beginTime;
    private String endTime;

    /** One channel object of an EPG answer; missing keys stay empty. */
    public static ChannelItem fromJson(JSONObject json)
    {
        // Starts from a blank item, so a field not assigned below keeps its null default;
        // timeShiftPlayable is the only such field.
        ChannelItem item = new ChannelItem();
        // The id has no fallback key, so a missing "id" leaves it as "" rather than null.
        item.channelId = json.optString("id");
        // Key order sets precedence: for {"channelcode":"", "tv_code":"C7"} the empty channelcode
        // is skipped and "C7" is kept. When every key is missing or empty, the code is "".
        item.channelCode = first(json, "channelcode", "contentcode", "tv_code", "code");
        item.channelName = first(json, "channelname", "tv_name", "name");
        item.description = json.optString("tv_description");
        item.mixNo = json.optString("mixno");
        item.columnCode = json.optString("columncode");
        item.telecomCode = json.optString("telecomcode");
        item.mediaCode = json.optString("mediacode");
        item.dlnaCode = json.optString("dlnacode");
        item.source = json.optString("source");
        item.authId = json.optString("authid");
        item.ratingId = json.optString("ratingid");
        item.controlValue = json.optString("controlvalue");
        item.protection = json.optString("isprotection");
        item.favourite = json.optString("isfavourite");
        item.drm = json.optString("isdrm");
        item.advertiseContent = json.optString("advertisecontent");
        item.adFlag = json.optString("adflag");
        // Whichever of the three keys is first non-empty is kept whole, commas included. A
        // multi-definition list therefore stays one string, matched by position to the definitions
        // list.
        item.playUrl = first(json, "playurl", "playurls", "live_stream");
        item.definitions = first(json, "definitions", "definition");
        item.multiFlag = json.optString("multiflag");
        item.posterImage = first(json, "poster_image", "posterimage");
        item.smallLogo1 = json.optString("small_logo1");
        item.smallLogo2 = json.optString("small_logo2");
        item.bigLogo1 = json.optString("big_logo1");
        item.bigLogo2 = json.optString("big_logo2");
        item.timeShift = json.optString("timeshiftenable");
        item.tsAvailable = json.optString("tsavailable");
        item.tvodAvailable = json.optString("tvodavailable");
        item.npvrAvailable = json.optString("npvravailable");
        item.fileServerFlag = json.optString("fileserverflag");
        item.fileServerPort = json.optString("fileserverport");
        item.productId = json.optString("productid");
        item.productType = json.optString("producttype");
        item.mediaServices = json.optString("mediaservices");
        item.autoPlay = json.optString("autoplay");
        item.seekFlag = json.optString("seekflag");
        item.playFlag = json.optString("playflag");
        // prevue_name, begintime and endtime describe the programme now on air and feed getText,
        // getProgramName and getProgramDuration.
        item.prevueName = json.optString("prevue_name");
        item.beginTime = json.optString("begintime");
        item.endTime = json.optString("endtime");
        return item;
    }

    /**
     * Returns the value of the first key whose optString is neither null nor empty. Absent keys
     * read as "" and fall through, and "" comes back when all keys are absent or empty.
     */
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

    // --- id (the EPG's content id of the channel)
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    /**
     * getId, getContentId and getChannelId all read the one channelId field, so setId and
     * setChannelId overwrite each other.
     */
    public String getId() { return channelId; }
    public void setId(String id) { channelId = id; }
    public String getContentId() { return channelId; }

    // --- channel code (tv_code / contentcode)
    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
    /**
     * getCode, getContentCode and getTvCode return the same channelCode, whichever JSON key filled
     * it.
     */
    public String getCode() { return channelCode; }
    public String getContentCode() { return channelCode; }
    public String getTvCode() { return channelCode; }
    /**
     * setTvCode writes the same field as setChannelCode; the last call wins.
     */
    public void setTvCode(String tvCode) { channelCode = tvCode; }

    // --- name
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getName() { return channelName; }
    public void setName(String name) { channelName = name; }
    /**
     * setTvName and setDisplayName replace the name that getTitle and getLabel return as well.
     */
    public void setTvName(String name) { channelName = name; }
    public void setDisplayName(String name) { channelName = name; }
    public String getTitle() { return channelName; }
    /** The player's label: the channel's name. */
    public String getLabel() { return channelName; }
    /** The player's text: the programme on air. */
    public String getText() { return prevueName; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public void setTvDescription(String description) { this.description = description; }

    // --- channel number (mixno)
    public String getMixNo() { return mixNo; }
    public void setMixNo(String mixNo) { this.mixNo = mixNo; }
    /**
     * Returns mixno as the EPG's text; it is not parsed into a number here.
     */
    public String getChannelNumber() { return mixNo; }

    public String getColumnCode() { return columnCode; }
    public void setColumnCode(String columnCode) { this.columnCode = columnCode; }
    /**
     * Returns the column code itself; the class has no separate column name field.
     */
    public String getColumnName() { return columnCode; }

    public String getTelecomCode() { return telecomCode; }
    public void setTelecomCode(String telecomCode) { this.telecomCode = telecomCode; }
    public String getMediaCode() { return mediaCode; }
    public String getDlnaCode() { return dlnaCode; }
    public String getSource() { return source; }

    public String getAuthId() { return authId; }
    public void setAuthId(String authId) { this.authId = authId; }
    public String getRatingId() { return ratingId; }
    public void setRatingId(String ratingId) { this.ratingId = ratingId; }
    /** Above 0 the player's controls are on for this channel ("" leaves them as they are). */
    public String getControlValue() { return controlValue; }

    // --- protection (parental lock) flag
    public String getIsProtection() { return protection; }
    public void setIsProtection(String protection) { this.protection = protection; }
    /**
     * Both protection getter names read one flag, and both setters write it.
     */
    public String getProtection() { return protection; }
    public void setProtection(String protection) { this.protection = protection; }

    // --- favourite flag
    public String getFavorite() { return favourite; }
    public void setFavorite(String favourite) { this.favourite = favourite; }
    public void setFavourite(String favourite) { this.favourite = favourite; }
    public void setIsFavourite(String favourite) { this.favourite = favourite; }
    /**
     * Every favourite setter, whatever its spelling, writes one field, so the last call wins.
     */
    public String getFavoriteFlag() { return favourite; }
    public void setFavoriteFlag(String favourite) { this.favourite = favourite; }

    public void setDrm(String drm) { this.drm = drm; }
    public void setIsDrm(String drm) { this.drm = drm; }
    public void setAdvertiseContent(String advertiseContent) { this.advertiseContent = advertiseContent; }
    public String getAdFlag() { return adFlag; }

    // --- play addresses: the address of every definition, comma separated (one for one definition)
    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    /**
     * Goes through getPlayUrl, so it returns the full comma list, not a single address.
     */
    public String getChannelUrl() { return getPlayUrl(); }
    public String getPlayUrls() { return playUrl; }
    public void setPlayUrls(String playUrls) { playUrl = playUrls; }
    public String getUrls() { return playUrl; }
    /**
     * setLiveStreams and setLiveStream both replace the whole address list with the value given.
     */
    public void setLiveStreams(String streams) { playUrl = streams; }
    public void setLiveStream(String stream) { playUrl = stream; }

    // --- definitions, comma separated, in the order of the addresses
    public String getDefinitions() { return definitions; }
    public void setDefinitions(String definitions) { this.definitions = definitions; }
    public void setDefinition(String definition) { definitions = definition; }
    /**
     * Returns the definitions text under another name; nothing is parsed into indexes.
     */
    public String getUrlIndexes() { return definitions; }
    public String getDefinitionCount()
    {
        // Counts comma-separated parts: "HD,SD" gives "2", and null or "" gives "0". String.split
        // drops trailing empty parts, so "HD," counts as 1.
        return TextUtils.isEmpty(definitions) ? "0" : String.valueOf(definitions.split(",").length);
    }
    public String getMultiFlag() { return multiFlag; }
    public void setMultiFlag(String multiFlag) { this.multiFlag = multiFlag; }

    // --- pictures
    public String getPosterImage() { return posterImage; }
    public void setPosterImage(String posterImage) { this.posterImage = posterImage; }
    public String getPosterPath() { return posterImage; }
    public String getPosterImgList() { return posterImage; }
    public String getVideoPosterFileList() { return posterImage; }
    public void setSmallLogo(String logo) { smallLogo1 = logo; }
    public void setSmallLogo1(String logo) { smallLogo1 = logo; }
    public void setSmallLogo2(String logo) { smallLogo2 = logo; }
    public void setBigLogo1(String logo) { bigLogo1 = logo; }
    public void setBigLogo2(String logo) { bigLogo2 = logo; }
    /** The channel's logo: the first small or big logo given, else the poster. */
    public String getImageUrl()
    {
        // Logos are tried in this fixed order, and an empty or null logo is skipped.
        for (String logo : new String[] {smallLogo1, smallLogo2, bigLogo1, bigLogo2})
        {
            if (!TextUtils.isEmpty(logo))
            {
                return logo;
            }
        }
        // Reached only when all four logos are null or empty. The poster is returned as it is, so
        // the result can itself be empty or null.
        return posterImage;
    }

    // --- time-shift: supported ("1"/"0") and the length available
    public String getTimeShift() { return timeShift; }
    public String getSupportTimeShift() { return timeShift; }
    public String getTimeShiftEnable() { return timeShift; }
    public void setTimeShiftEnable(String timeShift) { this.timeShift = timeShift; }
    public void setTimeshiftEnable(String timeShift) { this.timeShift = timeShift; }
    public void setTimeshiftEnabled(String timeShift) { this.timeShift = timeShift; }
    public void setTimeShiftSupported(String timeShift) { this.timeShift = timeShift; }
    public void setTimeShiftPlayable(String playable) { timeShiftPlayable = playable; }
    /**
     * setPlayable writes the time-shift playable flag, not playFlag, which has no setter here.
     */
    public void setPlayable(String playable) { timeShiftPlayable = playable; }
    public String getTsAvailable() { return tsAvailable; }
    public void setTsAvailable(String tsAvailable) { this.tsAvailable = tsAvailable; }
    public String getTimeShiftAvailable() { return tsAvailable; }
    /**
     * The duration and length getters return tsAvailable unchanged; no unit conversion is done
     * here.
     */
    public String getTimeShiftDuration() { return tsAvailable; }
    public String getTimeShiftLength() { return tsAvailable; }
    public void setTvodAvailable(String tvodAvailable) { this.tvodAvailable = tvodAvailable; }
    public void setNpvrAvailable(String npvrAvailable) { this.npvrAvailable = npvrAvailable; }

    // --- file server of the channel's recordings
    public String getFileServerFlag() { return fileServerFlag; }
    /**
     * Stores into fileServerFlag, the field that getFileServerFlag reads.
     */
    public void setFileServerAvailable(String flag) { fileServerFlag = flag; }
    public String getFileServerPort() { return fileServerPort; }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getMediaServices() { return mediaServices; }
    public String getAutoPlay() { return autoPlay; }
    public String getSeekFlag() { return seekFlag; }
    public String getPlayFlag() { return playFlag; }

    // --- the programme on air
    public String getProgramName() { return prevueName; }
    public void setPrevueName(String prevueName) { this.prevueName = prevueName; }
    public String getStartTime() { return beginTime; }
    /**
     * The three begin-time getters return the stored text as is, in whatever form it was set.
     */
    public String getProgramStartTime() { return beginTime; }
    public String getProgramBeginTime() { return beginTime; }
    public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
    /**
     * Any form is accepted, since getProgramDuration only looks for a colon inside the text.
     */
    public void setBeginDateTime(String beginTime) { this.beginTime = beginTime; }
    public String getEndTime() { return endTime; }
    public String getProgramEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    /**
     * "HH:mm - HH:mm" of the programme on air, from its times in whichever form they were given:
     * the EPG's "yyyy.MM.dd HH:mm:ss", or "MM/dd HH:mm" and "HH:mm" as the live tab's pages set them.
     */
    public String getProgramDuration()
    {
        // With beginTime "20:30" and endTime "21:15", the two clocks join into "20:30 - 21:15".
        String begin = clock(beginTime);
        String end = clock(endTime);
        // If either end has no readable "HH:mm", the whole span is "". This avoids a half result
        // such as "20:30 - ".
        return begin == null || end == null ? "" : begin + " - " + end;
    }

    /** The "HH:mm" within a time, or null when it holds none. */
    private static String clock(String time)
    {
        // Takes the first colon. A null time becomes -1, so it fails the check that follows.
        int colon = time == null ? -1 : time.indexOf(':');
        // Needs two characters before the colon and two after it. In "yyyy.MM.dd HH:mm:ss" the
        // first colon sits at index 13, which gives substring(11, 16). "20:30" has its colon at 2,
        // which gives substring(0, 5). "9:30" has it at 1, so the result is null.
        return colon < 2 || colon + 3 > time.length() ? null : time.substring(colon - 2, colon + 3);
    }
}

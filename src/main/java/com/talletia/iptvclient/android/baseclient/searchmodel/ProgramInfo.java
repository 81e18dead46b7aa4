/*
 * Holds one program entry from a search answer, copied out of a string-keyed map whose keys are
 * lowercase field names such as "prevuename" or "begintime". The constructor passes the map to
 * parseFromMap, which casts each value to String, turns flag strings into booleans through
 * parseFlag, and converts the numeric "mediaservices" text into a MediaServiceType. Most values,
 * times included, are stored as raw text, so callers must parse them. A few getters expose names,
 * times, the channel name and the image path, and getProgramName and getStartTime are aliases for
 * other getters.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

import android.text.TextUtils;

import com.talletia.iptvclient.common.program.MediaServiceType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable, so serializing an instance writes every field, including recordInfo and
 * extra; when those are non-null they must hold serializable objects or serialization fails.
 */
public class ProgramInfo implements Serializable {

    private String prevueId;
    private String prevueCode;
    private String prevueName;
    private String channelName;
    private String boCode;
    private String telecomCode;
    private String mediaCode;
    private String channelCode;
    /**
     * Each of these five flags is true only when the map held the exact string "1" for its key; an
     * absent key leaves it false.
     */
    private boolean systemRecordEnable;
    private boolean privateRecordEnable;
    private boolean hot;
    private boolean archive;
    private boolean hasPrivateRecord;

    /**
     * The local and UTC begin and end times stay as the server's text; nothing here parses or
     * validates them.
     */
    private String beginTime;
    private String endTime;
    private String utcBeginTime;
    private String utcEndTime;
    private String saveDays;
    private String seriesHeadId;
    private String seriesName;
    private String seriesVolume;
    private String seriesNum;
    /**
     * Stays null when the map has no non-empty "mediaservices" entry.
     */
    private MediaServiceType mediaServices;
    private String description;
    private String createTime;
    private String actor;
    private String director;

    private String releaseDate;
    private String writer;
    private String detailDescribed;
    private boolean timeShift;
    private boolean archiveMode;
    private boolean protection;
    private boolean closedCaption;
    private String timeShiftMode;
    private String archiveModeName;
    private String copyProtection;
    private String ratingId;
    private String language;
    private String audioLangs;
    private String releaseYear;
    private String playType;
    private String programId;
    private String subtitles;
    private String programType;
    private String programSource;
    private String dolby;
    private String tfFlag;
    private String premiereOrFinale;
    private String starRating;
    private String programDescription;
    private String programLanguage;
    private String bitrate;
    private String genre;
    private String subGenre;
    private String episodeTitle;
    private String parentalAdvisory;
    private String tvodMode;
    private boolean reminded;
    private String npvrState;
    private String file;
    /**
     * Filled from the camel-case "recordInfo" key, unlike every other key, through an unchecked
     * cast.
     */
    private List<Object> recordInfo;
    /**
     * Starts as an empty string, and parseFromMap never touches it.
     */
    private String remark = "";

    /**
     * Also left alone by parseFromMap, so it is still null after construction.
     */
    private ChannelExtra extra = null;

    /**
     * A null map throws NullPointerException at the first lookup inside parseFromMap; otherwise
     * every field that parseFromMap handles is filled before the constructor returns.
     */
    public ProgramInfo(Map<String, Object> programInfo) {
        super();
        parseFromMap(programInfo);
    }

    

    /**
     * Public, so it can refill an existing instance. Each field it sets is overwritten, with null
     * or false where the key is missing. The exception is mediaServices, which keeps its old value
     * when "mediaservices" is absent or empty. A value of another type under one of these keys
     * throws ClassCastException, and the fields set before that point have already changed.
     */
    public void parseFromMap(Map<String, Object> programInfo) {
        this.setPrevueId((String) programInfo.get("prevueid"));
        this.setPrevueCode((String) programInfo.get("prevuecode"));
        this.setPrevueName((String) programInfo.get("prevuename"));
        // Written directly rather than through a setter; the same "file" value is stored again in
        // file at the end, so getPicPath and getFile return the same string.
        this.picPath = (String) programInfo.get("file");
        this.setChannelName((String) programInfo.get("channelname"));
        this.setBoCode((String) programInfo.get("bocode"));
        this.setTelecomCode((String) programInfo.get("telecomcode"));
        this.setMediaCode((String) programInfo.get("mediacode"));
        this.setChannelCode((String) programInfo.get("channelcode"));
        // parseFlag maps "1" to true and anything else, including null, "0" or "true", to false.
        this.setSystemRecordEnable(parseFlag((String) programInfo.get("systemrecordenable")));
        this.setPrivateRecordEnable(parseFlag((String) programInfo.get("privaterecordenable")));
        this.setHot(parseFlag((String) programInfo.get("ishot")));
        this.setArchive(parseFlag((String) programInfo.get("isarchive")));
        this.setHasPrivateRecord(parseFlag((String) programInfo.get("hasprivaterecord")));
        this.setBeginTime((String) programInfo.get("begintime"));
        this.setEndTime( (String) programInfo.get("endtime"));
        this.setUtcBeginTime((String) programInfo.get("utcbegintime"));
        this.setUtcEndTime((String) programInfo.get("utcendtime"));
        this.setSaveDays((String) programInfo.get("savedays"));
        this.setSeriesHeadId((String) programInfo.get("seriesheadid"));
        this.setSeriesName( (String) programInfo.get("seriesname"));
        this.setSeriesVolume((String) programInfo.get("seriesvolume"));
        this.setSeriesNum((String) programInfo.get("seriesnum"));

        // Read once into a local so the emptiness check and the parse work on the same value.
        String mediaServices = (String) programInfo.get("mediaservices");
        if (null != mediaServices && !TextUtils.isEmpty(mediaServices)) {
            // Integer.parseInt throws NumberFormatException for text such as "abc" or " 2", which
            // stops the rest of the parse; "2" becomes MediaServiceType.fromValue(2).
            this.setMediaServices(MediaServiceType.fromValue(Integer.parseInt(mediaServices)));
        }
        this.setDescription((String) programInfo.get("description"));
        this.setCreateTime((String) programInfo.get("createtime"));
        this.setActor((String) programInfo.get("actor"));
        this.setDirector((String) programInfo.get("director"));
        this.setReleaseDate((String) programInfo.get("releasedate"));
        this.setWriter((String) programInfo.get("writer"));
        this.setDetailDescribed((String) programInfo.get("detaildescribed"));
        
        // Same "1"-only rule; note that "isarchivemode" feeds the archiveMode flag, while
        // "archivemode" feeds archiveModeName two lines below.
        this.setTimeShift(parseFlag((String) programInfo.get("istimeshift")));
        this.setArchiveMode(parseFlag((String) programInfo.get("isarchivemode")));
        this.setProtection(parseFlag( (String) programInfo.get("isprotection")));
        this.setClosedCaption(parseFlag((String) programInfo.get("closedcaption")));
        this.setTimeShiftMode((String) programInfo.get("timeshiftmode"));
        this.setArchiveModeName((String) programInfo.get("archivemode"));
        this.setCopyProtection((String) programInfo.get("copyprotection"));
        this.setRatingId( (String) programInfo.get("ratingid"));
        this.setLanguage((String) programInfo.get("language"));
        this.setAudioLangs( (String) programInfo.get("audiolangs"));
        this.setReleaseYear((String) programInfo.get("releaseyear"));
        this.setPlayType((String) programInfo.get("playtype"));
        this.setProgramId((String) programInfo.get("programid"));
        this.setSubtitles((String) programInfo.get("subtitles"));
        this.setProgramType((String) programInfo.get("programtype"));
        this.setProgramSource((String) programInfo.get("programsource"));
        this.setDolby((String) programInfo.get("dolby"));
        this.setTfFlag((String) programInfo.get("tfflag"));
        this.setPremiereOrFinale( (String) programInfo.get("premiereorfinale"));
        this.setStarRating( (String) programInfo.get("starrating"));
        this.setProgramDescription( (String) programInfo.get("programdescription"));
        this.setProgramLanguage((String) programInfo
                .get("programlanguage"));
        this.setBitrate( (String) programInfo.get("bitrate"));
        this.setGenre( (String) programInfo.get("genre"));
        this.setSubGenre((String) programInfo.get("subgenre"));
        this.setEpisodeTitle((String) programInfo.get("episodetitle"));
        this.setParentalAdvisory((String) programInfo
                .get("parentaladvisory"));
        this.setTvodMode((String) programInfo.get("tvodmode"));
        this.setReminded(parseFlag((String) programInfo.get("isreminded")));
        this.setNpvrState( (String) programInfo.get("npvrstate"));
        // The list reference is stored as given, not copied, so later changes made through the
        // map's list show up in this object too.
        this.setRecordInfo( (List<Object>) programInfo.get("recordInfo"));
        this.setFile((String) programInfo.get("file"));
    }

    public void setPrevueId(String prevueId) {
        this.prevueId = prevueId;
    }

    public String getPrevueCode() {
        return prevueCode;
    }

    public void setPrevueCode(String prevueCode) {
        this.prevueCode = prevueCode;
    }

    public String getPrevueName() {
        return prevueName;
    }

    public void setPrevueName(String prevueName) {
        this.prevueName = prevueName;
    }

    public void setBoCode(String boCode) {
        this.boCode = boCode;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setSystemRecordEnable(boolean systemRecordEnable) {
        this.systemRecordEnable = systemRecordEnable;
    }

    public void setPrivateRecordEnable(boolean privateRecordEnable) {
        this.privateRecordEnable = privateRecordEnable;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public void setHasPrivateRecord(boolean hasPrivateRecord) {
        this.hasPrivateRecord = hasPrivateRecord;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUtcBeginTime(String utcBeginTime) {
        this.utcBeginTime = utcBeginTime;
    }

    public void setUtcEndTime(String utcEndTime) {
        this.utcEndTime = utcEndTime;
    }

    public void setSaveDays(String saveDays) {
        this.saveDays = saveDays;
    }

    public void setSeriesHeadId(String seriesHeadId) {
        this.seriesHeadId = seriesHeadId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSeriesVolume(String seriesVolume) {
        this.seriesVolume = seriesVolume;
    }

    public void setSeriesNum(String seriesNum) {
        this.seriesNum = seriesNum;
    }

    public void setMediaServices(MediaServiceType mediaServices) {
        this.mediaServices = mediaServices;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setDetailDescribed(String detailDescribed) {
        this.detailDescribed = detailDescribed;
    }

    public void setTimeShift(boolean timeShift) {
        this.timeShift = timeShift;
    }

    public void setArchiveMode(boolean archiveMode) {
        this.archiveMode = archiveMode;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    public void setClosedCaption(boolean closedCaption) {
        this.closedCaption = closedCaption;
    }

    public void setTimeShiftMode(String timeShiftMode) {
        this.timeShiftMode = timeShiftMode;
    }

    public void setArchiveModeName(String archiveModeName) {
        this.archiveModeName = archiveModeName;
    }

    public void setCopyProtection(String copyProtection) {
        this.copyProtection = copyProtection;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAudioLangs(String audioLangs) {
        this.audioLangs = audioLangs;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setProgramSource(String programSource) {
        this.programSource = programSource;
    }

    public void setDolby(String dolby) {
        this.dolby = dolby;
    }

    public void setTfFlag(String tfFlag) {
        this.tfFlag = tfFlag;
    }

    public void setPremiereOrFinale(String premiereOrFinale) {
        this.premiereOrFinale = premiereOrFinale;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public void setProgramDescription(String programDescription) {
        this.programDescription = programDescription;
    }

    public void setProgramLanguage(String programLanguage) {
        this.programLanguage = programLanguage;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setSubGenre(String subGenre) {
        this.subGenre = subGenre;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setParentalAdvisory(String parentalAdvisory) {
        this.parentalAdvisory = parentalAdvisory;
    }

    public void setTvodMode(String tvodMode) {
        this.tvodMode = tvodMode;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public void setRecordInfo(List<Object> recordInfo) {
        this.recordInfo = recordInfo;
    }

    public void setNpvrState(String npvrState) {
        this.npvrState = npvrState;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * TextUtils.equals accepts null arguments, so a missing key yields false instead of an
     * exception.
     */
    private boolean parseFlag(String flag){
        return TextUtils.equals(flag, "1");
    }

    /** The channel's logo ("file" of the search answer). */
    private String picPath;

    /**
     * Returns the same value as getFile after parsing, since both come from the "file" key.
     */
    public String getPicPath() {
        return picPath;
    }

    /**
     * Alias for getPrevueName; both return the "prevuename" value.
     */
    public String getProgramName() {
        return getPrevueName();
    }

    /**
     * Returns beginTime, filled from "begintime", not the UTC begin time.
     */
    public String getStartTime() {
        return getBeginTime();
    }
}

/*
 * Holds a programme's attributes as the EPG sends them, all as text, for detail pages,
 * recommendations and column lists. fromJson fills part of the fields from one list row, and the
 * rest are filled through setters by whoever builds the object. Every String field starts as ""
 * and every String setter turns null into "", so String getters never return null; the poster
 * getters rely on this when they call length(). setId and setTitle are aliases that route into the
 * program code and program name setters.
 */
package com.talletia.iptvclient.android.baseclient.model;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A programme as the screens show it (detail pages, recommendations, column lists): its codes,
 * names, people, posters and price, all as the EPG sends them (text).
 */
public class ProgramDetail
{
    /**
     * The "" defaults are part of the non-null rule: a field that was never set still reads as
     * empty text.
     */
    private String actor = "";
    private String ageRating = "";
    private String bigImg1 = "";
    private String bigImg2 = "";
    private String cast = "";
    private String categoryCode = "";
    private String clipCode = "";
    private String columnCode = "";
    private String contentCode = "";
    private String copyright = "";
    private String cpCode = "";
    private String description = "";
    private String director = "";
    private String duration = "";
    private String episodeIndex = "";
    private String genre = "";
    private String itemCode = "";
    /**
     * lang is filled by fromJson from langtype and by setLang, while language is a separate field
     * written only by setLanguage.
     */
    private String lang = "";
    private String language = "";
    private String length = "";
    private String packageCode = "";
    private String packageName = "";
    private String pageIndex = "";
    private String pairFirst = "";
    private String pairSecond = "";
    /**
     * poster, posterFileList, posterImg, posterPath and posters are independent fields. fromJson
     * fills only posterFileList (from posterfilelist) and posterPath (from poster4).
     */
    private String poster = "";
    private String posterFileList = "";
    private String posterImg = "";
    private String posterPath = "";
    private String posters = "";
    private String price = "";
    private String programCode = "";
    private String programName = "";
    private String programType = "";
    private String ratingNum = "";
    private String ratingSum = "";
    private String region = "";
    private String regionCode = "";
    private String regionName = "";
    private String releaseDate = "";
    private String seasonNo = "";
    private String smallImg1 = "";
    private String smallImg2 = "";
    private String sortOrder = "";
    private String sortValue = "";
    private String sourceType = "";
    private String starLevel = "";
    private String status = "";
    private String streamUrl = "";
    private String subCategory = "";
    private String subtitle = "";
    private String totalEpisodes = "";
    private String trailer = "";
    private String updateStatus = "";
    private String updateTime = "";
    private String webUrl = "";
    private String year = "";
    private String tags = "";
    private String contentName = "";
    private String seriesCode = "";
    private String columnName = "";
    private String contentType = "";
    private String cpName = "";
    private String boCode = "";
    private String mediaServices = "";
    private String ratingId = "";
    private String contentId = "";
    private String channelId = "";
    private String channelName = "";
    /**
     * When non-empty, these two take priority over bigImg1 and smallImg1 in the poster getters;
     * when empty, those getters fall back to the image fields.
     */
    private String bigPosterUrl = "";
    private String smallPosterUrl = "";
    private String currency = "";
    private String definition = "";
    private String imageUrl = "";
    private String payType = "";
    private String rating = "";
    private String seriesId = "";
    /**
     * The only field left null by default; it stays null until setFetchTime is called.
     */
    private Date fetchTime;

    /**
     * Starts empty, and setExtras replaces the map as a whole instead of merging into it.
     */
    private Map<String, String> extras = new HashMap<String, String>();

    /**
     * Leaves every String field at "", so fromJson and manual building start from the same blank
     * state.
     */
    public ProgramDetail()
    {
    }

    /**
     * From a recommendation or list row: programcode, programname, programtype, contentcode,
     * contentname, columncode, columnname, seriesprogramcode, contenttype, posterfilelist, actor,
     * director, cpcode, cpname, bocode, langtype, mediaservices, ratingid.
     */
    public static ProgramDetail fromJson(JSONObject json)
    {
        ProgramDetail p = new ProgramDetail();
        // Every key is read with optString, so an absent key leaves the field as "" rather than
        // null.
        p.programCode = json.optString("programcode");
        // The two-argument optString falls back to contentname only when programname is absent; a
        // programname that is present but empty stays "". contentname is also kept on its own in
        // contentName.
        p.programName = json.optString("programname", json.optString("contentname"));
        p.programType = json.optString("programtype");
        p.contentCode = json.optString("contentcode");
        p.contentName = json.optString("contentname");
        p.columnCode = json.optString("columncode");
        p.columnName = json.optString("columnname");
        // seriesprogramcode goes into seriesCode. The seriesId field is separate and is written
        // only by setSeriesId.
        p.seriesCode = json.optString("seriesprogramcode");
        p.contentType = json.optString("contenttype");
        p.posterFileList = json.optString("posterfilelist");
        // posterPath is read from the poster4 key, not from a key named after the field.
        p.posterPath = json.optString("poster4");
        p.actor = json.optString("actor");
        p.director = json.optString("director");
        p.cpCode = json.optString("cpcode");
        p.cpName = json.optString("cpname");
        p.boCode = json.optString("bocode");
        // langtype goes into lang, not into language.
        p.lang = json.optString("langtype");
        p.mediaServices = json.optString("mediaservices");
        p.ratingId = json.optString("ratingid");
        p.releaseDate = p.ratingId;
        return p;
    }

    public String getActor() { return actor; }
    /**
     * Null becomes "" here and in every String setter below, which keeps the String getters
     * non-null.
     */
    public void setActor(String value) { this.actor = value == null ? "" : value; }
    public void setAgeRating(String value) { this.ageRating = value == null ? "" : value; }
    public void setBigImg1(String value) { this.bigImg1 = value == null ? "" : value; }
    public void setBigImg2(String value) { this.bigImg2 = value == null ? "" : value; }
    public void setCast(String value) { this.cast = value == null ? "" : value; }
    public void setCategoryCode(String value) { this.categoryCode = value == null ? "" : value; }
    public void setClipCode(String value) { this.clipCode = value == null ? "" : value; }
    public String getColumnCode() { return columnCode; }
    public void setColumnCode(String value) { this.columnCode = value == null ? "" : value; }
    public String getContentCode() { return contentCode; }
    public void setContentCode(String value) { this.contentCode = value == null ? "" : value; }
    public String getCopyright() { return copyright; }
    public void setCopyright(String value) { this.copyright = value == null ? "" : value; }
    public String getCpCode() { return cpCode; }
    public void setCpCode(String value) { this.cpCode = value == null ? "" : value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { this.description = value == null ? "" : value; }
    public String getDirector() { return director; }
    public void setDirector(String value) { this.director = value == null ? "" : value; }
    public String getDuration() { return duration; }
    public void setDuration(String value) { this.duration = value == null ? "" : value; }
    public void setEpisodeIndex(String value) { this.episodeIndex = value == null ? "" : value; }
    public String getGenre() { return genre; }
    public void setGenre(String value) { this.genre = value == null ? "" : value; }
    /**
     * setId writes the program code through setProgramCode, so it shares that null handling and
     * overwrites any code read by fromJson.
     */
    public void setId(String value) { setProgramCode(value); }
    public void setItemCode(String value) { this.itemCode = value == null ? "" : value; }
    public void setLang(String value) { this.lang = value == null ? "" : value; }
    public void setLanguage(String value) { this.language = value == null ? "" : value; }
    public void setLength(String value) { this.length = value == null ? "" : value; }
    public void setPackageCode(String value) { this.packageCode = value == null ? "" : value; }
    public void setPackageName(String value) { this.packageName = value == null ? "" : value; }
    public String getPageIndex() { return pageIndex; }
    public void setPageIndex(String value) { this.pageIndex = value == null ? "" : value; }
    public void setPairFirst(String value) { this.pairFirst = value == null ? "" : value; }
    public void setPairSecond(String value) { this.pairSecond = value == null ? "" : value; }
    public void setPoster(String value) { this.poster = value == null ? "" : value; }
    public String getPosterFileList() { return posterFileList; }
    public void setPosterFileList(String value) { this.posterFileList = value == null ? "" : value; }
    public void setPosterImg(String value) { this.posterImg = value == null ? "" : value; }
    public String getPosterPath() { return posterPath; }
    public void setPosterPath(String value) { this.posterPath = value == null ? "" : value; }
    public String getPosters() { return posters; }
    public void setPosters(String value) { this.posters = value == null ? "" : value; }
    public void setPrice(String value) { this.price = value == null ? "" : value; }
    public String getProgramCode() { return programCode; }
    public void setProgramCode(String value) { this.programCode = value == null ? "" : value; }
    public String getProgramName() { return programName; }
    public void setProgramName(String value) { this.programName = value == null ? "" : value; }
    public String getProgramType() { return programType; }
    public void setProgramType(String value) { this.programType = value == null ? "" : value; }
    public void setRatingNum(String value) { this.ratingNum = value == null ? "" : value; }
    public void setRatingSum(String value) { this.ratingSum = value == null ? "" : value; }
    public void setRegion(String value) { this.region = value == null ? "" : value; }
    public void setRegionCode(String value) { this.regionCode = value == null ? "" : value; }
    public void setRegionName(String value) { this.regionName = value == null ? "" : value; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String value) { this.releaseDate = value == null ? "" : value; }
    public void setSeasonNo(String value) { this.seasonNo = value == null ? "" : value; }
    public void setSmallImg1(String value) { this.smallImg1 = value == null ? "" : value; }
    public void setSmallImg2(String value) { this.smallImg2 = value == null ? "" : value; }
    public void setSortOrder(String value) { this.sortOrder = value == null ? "" : value; }
    public void setSortValue(String value) { this.sortValue = value == null ? "" : value; }
    public void setSourceType(String value) { this.sourceType = value == null ? "" : value; }
    public void setStarLevel(String value) { this.starLevel = value == null ? "" : value; }
    public void setStatus(String value) { this.status = value == null ? "" : value; }
    public void setStreamUrl(String value) { this.streamUrl = value == null ? "" : value; }
    public void setSubCategory(String value) { this.subCategory = value == null ? "" : value; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String value) { this.subtitle = value == null ? "" : value; }
    /**
     * setTitle writes programName through setProgramName, so a title set later replaces the name
     * from programname or contentname.
     */
    public void setTitle(String value) { setProgramName(value); }
    public void setTotalEpisodes(String value) { this.totalEpisodes = value == null ? "" : value; }
    public void setTrailer(String value) { this.trailer = value == null ? "" : value; }
    public String getUpdateStatus() { return updateStatus; }
    public void setUpdateStatus(String value) { this.updateStatus = value == null ? "" : value; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String value) { this.updateTime = value == null ? "" : value; }
    public void setWebUrl(String value) { this.webUrl = value == null ? "" : value; }
    public void setYear(String value) { this.year = value == null ? "" : value; }
    public String getTags() { return tags; }
    /**
     * getActors and getActor read the same actor field.
     */
    public String getActors() { return actor; }
    /**
     * Returns bigPosterUrl when it is non-empty, else bigImg1. For example, bigPosterUrl "" and
     * bigImg1 "b.jpg" give "b.jpg". Calling length() cannot fail, because the setters never store
     * null.
     */
    public String getBigPosterUrl() { return bigPosterUrl.length() > 0 ? bigPosterUrl : bigImg1; }
    /**
     * Follows the same rule: smallPosterUrl when non-empty, otherwise smallImg1, which may itself
     * be "".
     */
    public String getSmallPosterUrl() { return smallPosterUrl.length() > 0 ? smallPosterUrl : smallImg1; }

    public void setFetchTime(Date fetchTime)
    {
        // Stores the Date reference as given, null included; nothing here copies it.
        this.fetchTime = fetchTime;
    }

    public void setExtras(Map<String, String> extras)
    {
        // A null map becomes a new empty one, so extras is never null. A non-null map is kept by
        // reference, so later changes by the caller show up here.
        this.extras = extras == null ? new HashMap<String, String>() : extras;
    }

    public String getContentId() { return contentId; }
    /**
     * contentId is a field of its own, and fromJson does not fill it; fromJson reads contentcode
     * into contentCode.
     */
    public void setContentId(String value) { this.contentId = value == null ? "" : value; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String value) { this.channelId = value == null ? "" : value; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String value) { this.channelName = value == null ? "" : value; }
    /**
     * These two setters fill the preferred poster URLs that getBigPosterUrl and getSmallPosterUrl
     * check first.
     */
    public void setBigPosterUrl(String value) { this.bigPosterUrl = value == null ? "" : value; }
    public void setSmallPosterUrl(String value) { this.smallPosterUrl = value == null ? "" : value; }
    public void setCurrency(String value) { this.currency = value == null ? "" : value; }
    public void setDefinition(String value) { this.definition = value == null ? "" : value; }
    public void setImageUrl(String value) { this.imageUrl = value == null ? "" : value; }
    public void setPayType(String value) { this.payType = value == null ? "" : value; }
    public void setRating(String value) { this.rating = value == null ? "" : value; }
    /**
     * seriesId is independent of the seriesCode that fromJson reads from seriesprogramcode.
     */
    public void setSeriesId(String value) { this.seriesId = value == null ? "" : value; }
}

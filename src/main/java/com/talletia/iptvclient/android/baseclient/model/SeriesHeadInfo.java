/*
 * Holds the head record of one series, read once from a JSON object through fromJson and then only
 * read through getters. Every field starts as "" and a missing key also gives "", so getters never
 * return null.
 */
package com.talletia.iptvclient.android.baseclient.model;

import org.json.JSONObject;

/**
 * A series' own detail as get_moviebyid.jsp gives it for the series' programcode: its code, name,
 * column, poster, people, description, number of episodes, trailer address and the user's
 * favourite flag.
 */
public class SeriesHeadInfo
{
    private String seriesId = "";
    private String name = "";
    private String columnCode = "";
    private String poster = "";
    private String director = "";
    private String actor = "";
    private String description = "";
    private String episodeCount = "";
    private String favoriteFlag = "";
    private String trailer = "";

    public static SeriesHeadInfo fromJson(JSONObject json)
    {
        SeriesHeadInfo info = new SeriesHeadInfo();
        // The second key is used only when the first key is absent; an empty string stored under
        // the first key is kept as it is, unlike ProgramItem.first, which skips empty values.
        info.seriesId = json.optString("seriesprogramcode", json.optString("programcode"));
        info.name = json.optString("programname", json.optString("title"));
        info.columnCode = json.optString("columncode");
        // Only "poster4" is read; any other poster key in the answer is ignored.
        info.poster = json.optString("poster4");
        info.director = json.optString("director");
        info.actor = json.optString("actor");
        info.description = json.optString("description");
        info.episodeCount = json.optString("seriesnum");
        info.favoriteFlag = json.optString("isfavorite");
        info.trailer = json.optString("trailer");
        return info;
    }

    public String getSeriesId() { return seriesId; }
    public String getName() { return name; }
    public String getColumnCode() { return columnCode; }
    public String getPoster() { return poster; }
    public String getDirector() { return director; }
    public String getActor() { return actor; }
    public String getDescription() { return description; }
    public String getEpisodeCount() { return episodeCount; }
    public String getTrailer() { return trailer; }
}

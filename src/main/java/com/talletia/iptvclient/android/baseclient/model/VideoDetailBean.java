/*
 * Keeps a detail answer as a flat map from each top-level key to its text. Each getter picks from
 * that map, trying its keys in order and taking the first non-empty value. Two setters write into
 * the same map, so their values take part in the same lookup. A separate extras map can be set,
 * and it is never null.
 */
package com.talletia.iptvclient.android.baseclient.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A VOD's detail as get_moviebyid.jsp gives it (id, title, description, trailer, actor,
 * director, programtype, contentcode, columncode, isprotection, ExpiredTime...), with the user's
 * favourite flag and the play URLs by definition.
 */
public class VideoDetailBean
{
    /**
     * The keys are exactly the JSON keys and are case-sensitive, so "contentType" and
     * "contenttype" are different entries.
     */
    private final Map<String, String> fields = new HashMap<String, String>();

    private Map<String, String> extras = new HashMap<String, String>();

    /**
     * Each top-level key is copied through optString; a value that is not a string is stored as
     * its text form, and a nested object becomes its JSON text.
     */
    public static VideoDetailBean fromJson(JSONObject json)
    {
        VideoDetailBean bean = new VideoDetailBean();
        Iterator<String> keys = json.keys();
        while (keys.hasNext())
        {
            String key = keys.next();
            bean.fields.put(key, json.optString(key));
        }
        return bean;
    }

    /**
     * An empty string counts as missing: with {"id":"","programcode":"P1"}, getId skips "id" and
     * returns "P1", and it returns "" when no key has a value.
     */
    private String get(String... keys)
    {
        for (String key : keys)
        {
            String value = fields.get(key);
            if (value != null && value.length() > 0)
            {
                return value;
            }
        }
        return "";
    }

    public String getId() { return get("id", "programcode"); }
    public String getProgramCode() { return get("programcode", "id"); }
    public String getProgramName() { return get("title", "programname"); }
    public String getDescription() { return get("description"); }
    public String getTrailer() { return get("trailer"); }
    public String getPoster() { return get("poster4", "poster_img"); }
    public String getStreamUrl() { return get("stream_url", "playurl"); }
    public String getActor() { return get("actor"); }
    public String getDirector() { return get("director"); }
    public String getType() { return get("programtype"); }
    /**
     * The keys are tried in this order, so a camel-case "contentType" wins over a lower-case
     * "contenttype".
     */
    public String getContentType() { return get("contentType", "contenttype"); }
    public String getContentCode() { return get("contentcode", "id"); }
    public String getColumnCode() { return get("columncode", "category_code"); }
    public String getBocode() { return get("bocode"); }
    public String getCpCode() { return get("cpcode"); }
    public String getMediaServices() { return get("mediaservices"); }
    public String getProtection() { return get("isprotection"); }
    public String getVersion() { return get("version"); }
    public String getToken() { return get("token"); }
    public String getFavoriteFlag() { return get("isfavorite"); }
    /** A series' number of episodes. */
    public String getTotalCount() { return get("seriesnum", "totalcount"); }
    /** The series an episode or a series belongs to. */
    public String getSeriesCode() { return get("seriesprogramcode"); }
    /** The entry as one pair of the detail's extras: its code and its name. */
    public String getKey() { return get("key", "programcode", "id"); }
    public String getValue() { return get("value", "programname", "title"); }
    /**
     * This writes into fields, so getFavoriteFlag reflects it at once; a null or empty flag reads
     * back as "".
     */
    public void setFavorite(String flag) { fields.put("isfavorite", flag); }
    public String getEndTime() { return get("ExpiredTime", "endtime"); }
    /**
     * This writes "ExpiredTime", the first key getEndTime tries, so a non-empty value here
     * overrides any "endtime" from the answer.
     */
    public void setEndTime(String endTime) { fields.put("ExpiredTime", endTime); }
    /**
     * The caller's map itself is stored, not a copy; null is replaced by a new empty map, so
     * extras is never null.
     */
    public void setExtras(Map<String, String> extras) { this.extras = extras == null ? new HashMap<String, String>() : extras; }
}

/*
 * Wraps one programme as a map of the EPG's fields and turns the user's actions on it into GET
 * requests. Every getter reads the map through get or first, so a missing or null field reads as
 * "", and several getters fall back across alternative keys. Each request carries the session
 * cookie, takes the content, column and programme codes from those getters, and hands the answer
 * to a listener built with this item. queryDetail and queryEpisodeStatus first store their
 * callback in the callback field. The static parse methods turn an EPG JSON answer into row maps,
 * which the map constructor can take.
 */
package com.talletia.iptvclient.common.program;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.login.LoginManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A VOD programme (movie, series, episode) as the EPG describes it: a map of the EPG's fields
 * (programcode, programname, columncode, contentcode, breakpoint, isfavorite...), and the
 * user's actions on it: add or remove it as a favourite, save the play position as a bookmark,
 * ask for its play URLs and its detail.
 */
public class BookmarkItem
{
    /**
     * Result shape shared by queryDetail, queryEpisodeStatus and saveBookmark; the add and remove
     * interfaces differ from it only in name, and the play URL one also carries the URLs.
     */
    public interface StatusCallback
    {
        void onResult(int returnCode, String errorMsg);
    }

    public interface AddFavoriteCallback
    {
        void onResult(int returnCode, String errorMsg);
    }

    public interface RemoveFavoriteCallback
    {
        void onResult(int returnCode, String errorMsg);
    }

    public interface MultiplePlayUrlCallback
    {
        void onResult(int returnCode, String errorMsg, ArrayList<PlayUrlInfo> playUrls);
    }

    /**
     * getDefaultFields hands out a copy, so callers can't alter this array; joinFields turns it
     * into "programcode,programname,...,posterfilelist".
     */
    private static final String[] DEFAULT_FIELDS = {"programcode", "programname", "programtype", "contentcode",
            "columncode", "seriesprogramcode", "seriesnum", "breakpoint", "isfavorite", "posterfilelist"};

    /**
     * The item's whole state: setData merges into it, setBookmarkPosition and setFavoriteFlag
     * overwrite single keys, and every getter reads from it.
     */
    private final Map<String, Object> data = new HashMap<String, Object>();

    /** Told when queryDetail's answer has arrived. */
    StatusCallback callback;

    public BookmarkItem(Map<String, Object> data)
    {
        // The entries are copied into the item's own map, so later changes to the caller's map
        // don't reach the item; a null map leaves the item empty, with every getter returning "".
        setData(data);
    }

    /** Told when the detail that the item asked for at its creation has arrived. */
    public interface VodInfoCallback extends StatusCallback
    {
    }

    /** The programme (code) of a column (type) that the request names; its detail is asked for at once. */
    public BookmarkItem(ProgramStatus request, StatusCallback cb)
    {
        // The map is still empty at this point, so getProgramCode inside queryDetail returns
        // exactly this code; the request is sent before the constructor returns.
        data.put("programcode", request.getCode());
        data.put("columncode", request.getType());
        queryDetail(cb);
    }

    void setData(Map<String, Object> values)
    {
        // putAll overwrites keys that values contains and keeps all others, so a later call adds
        // to the item without removing fields the new map lacks.
        if (values != null)
        {
            data.putAll(values);
        }
    }

    private String get(String key)
    {
        Object value = data.get(key);
        // Non-string values go through toString, so an Integer 5 reads as "5".
        return value == null ? "" : value.toString();
    }

    private String first(String... keys)
    {
        // Keys are tried in order and the first non-empty value wins; with programcode "" and id
        // "42", getProgramCode returns "42", and with neither present it returns "".
        for (String key : keys)
        {
            String value = get(key);
            if (value.length() > 0)
            {
                return value;
            }
        }
        return "";
    }

    // --- fields ---

    public String getProgramCode()
    {
        // getId tries the same two keys in the reverse order, so the two methods differ only when
        // both fields are set and unequal.
        return first("programcode", "id");
    }

    public String getId()
    {
        return first("id", "programcode");
    }

    public String getProgramName()
    {
        return first("programname", "title", "contentname");
    }

    public String getTitle()
    {
        return getProgramName();
    }

    public String getName()
    {
        return getProgramName();
    }

    /** The content code of the episode, as its download task names it. */
    public String getPageIndex()
    {
        return get("contentcode");
    }

    /** The price text of the programme ("price"). */
    public String getUpdateStatus()
    {
        return get("price");
    }

    /** The content provider's code, which the EPG sends as "trailer". */
    public String getCpCode()
    {
        return get("trailer");
    }

    /** The business code ("bocode"). */
    public String getSmallPosterUrl()
    {
        return get("bocode");
    }

    public String getBreakpointType()
    {
        return getBookmarkType();
    }

    public String getActor()
    {
        return getActors();
    }

    public String getMediaCode()
    {
        return get("mediacode");
    }

    public String getProgramType()
    {
        return get("programtype");
    }

    public String getType()
    {
        return getProgramType();
    }

    public String getColumnCode()
    {
        return get("columncode");
    }

    /**
     * Falls back to the programme code, so the favourite, bookmark and play URL requests still
     * send a contentcode when the item has none.
     */
    public String getContentCode()
    {
        return first("contentcode", "programcode");
    }

    public String getContentType()
    {
        return get("contenttype");
    }

    public String getPosterFileList()
    {
        return first("posterfilelist", "postfilelist", "poster_img");
    }

    /** The poster of that type as a URL on the EPG ("" when the programme has none). */
    public String getPosterUrl(PosterType type)
    {
        // Picks the entry at the type's index from the ";"-separated list, e.g. index 0 for
        // TYPE_POSTER_MOBILE_ORDINARY.
        String path = StringUtils.getSplitValue(getPosterFileList(), ";", type.getIndex());
        // A path that is empty or already starts with http (which also covers https) is returned
        // unchanged; anything else, such as a relative path, gets the EPG base URL put in front.
        if (path.length() == 0 || path.startsWith("http"))
        {
            return path;
        }
        return LoginManager.getInstance().getEpgBaseUrl() + path;
    }

    public String getBookmarkType()
    {
        return get("bookmarktype");
    }

    public String getBreakpoint()
    {
        return get("breakpoint");
    }

    /** The number of the watched episode ("" for a movie). */
    public String getHistory()
    {
        return getSeriesNumber();
    }

    void setBookmarkPosition(String position)
    {
        data.put("breakpoint", position);
    }

    public String getSeriesCode()
    {
        return get("seriesprogramcode");
    }

    public String getSeriesNumber()
    {
        return get("seriesnum");
    }

    public String getEpisodeIndex()
    {
        return getSeriesNumber();
    }

    public String getSubtitle()
    {
        String num = getSeriesNumber();
        // A series episode shows its number; the subtitle field is used only when seriesnum is
        // empty.
        return num.length() > 0 ? num : get("subtitle");
    }

    public String getEpisodeCount()
    {
        // With no episodecount, the episode number is returned instead.
        return first("episodecount", "seriesnum");
    }

    public String getActors()
    {
        return first("actor", "actors");
    }

    public String getStarring()
    {
        return getActors();
    }

    public String getDirector()
    {
        return get("director");
    }

    public String getCategory()
    {
        // Falls back to the genre when category_code is empty, so it can return the same value as
        // getGenre.
        return first("category_code", "genre");
    }

    public String getGenre()
    {
        return get("genre");
    }

    public String getDescription()
    {
        return get("description");
    }

    public String getTrailerUrl()
    {
        // Reads the same "trailer" key as getCpCode.
        return get("trailer");
    }

    public String getBlockCode()
    {
        // ratingid wins over blocktitlelevel when both are set.
        return first("ratingid", "blocktitlelevel");
    }

    public boolean isFavorite()
    {
        // Only the exact string "1" counts, so "0", "" and "true" all read as not a favourite.
        return "1".equals(get("isfavorite"));
    }

    void setFavoriteFlag(String flag)
    {
        data.put("isfavorite", flag);
    }

    public boolean isProtected()
    {
        return "1".equals(get("isprotection"));
    }

    // --- the user's actions ---

    private static HttpRequest request()
    {
        // A fresh request is built for each call, and the session id is read from LoginManager as
        // it is built, so a new login takes effect on the next request.
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        return request;
    }

    private HttpRequest favoriteRequest()
    {
        // Add and remove send exactly the same parameters and differ only in the URL, so both
        // depend on getContentCode and getColumnCode being filled.
        HttpRequest request = request();
        request.addParam("favoritetype", String.valueOf(FavoriteType.TYPE_FAVORITE_PROGRAM.getValue()));
        request.addParam("contentcode", getContentCode());
        request.addParam("columncode", getColumnCode());
        return request;
    }

    public void addFavorite(AddFavoriteCallback cb)
    {
        // Favourites go to the server URL under datasource/, while the other requests go to the
        // EPG base URL.
        favoriteRequest().send(LoginManager.getInstance().getServerUrl() + "datasource/doaddfavorite.jsp", "GET",
                new AddFavoriteListener(this, cb));
    }

    public void addFavorite(final VodInfo.AddCallback cb)
    {
        // Adapts the VodInfo callback to this class's own and passes the result through unchanged.
        addFavorite(new AddFavoriteCallback()
        {
            @Override
            public void onResult(int returnCode, String errorMsg)
            {
                cb.onAddFavoriteReturn(returnCode, errorMsg);
            }
        });
    }

    public void removeFavorite(RemoveFavoriteCallback cb)
    {
        favoriteRequest().send(LoginManager.getInstance().getServerUrl() + "datasource/dodelfavorite.jsp", "GET",
                new RemoveFavoriteListener(this, cb));
    }

    public void removeFavorite(final VodInfo.RemoveCallback cb)
    {
        removeFavorite(new RemoveFavoriteCallback()
        {
            @Override
            public void onResult(int returnCode, String errorMsg)
            {
                cb.onDelFavoriteReturn(returnCode, errorMsg);
            }
        });
    }

    /** Saves position (seconds) as this programme's bookmark. */
    public void saveBookmark(int position, StatusCallback cb)
    {
        HttpRequest request = request();
        request.addParam("contentcode", getContentCode());
        request.addParam("columncode", getColumnCode());
        // The position is sent as a plain decimal string, e.g. 125 seconds becomes "125"; the same
        // int is handed to the listener along with this item.
        request.addParam("breakpoint", String.valueOf(position));
        request.addParam("bookmarktype", String.valueOf(BookmarkType.TYPE_BOOKMARK_PROGRAM.getValue()));
        // The bookmark is named after the programme, using the programname, title, contentname
        // fallback.
        request.addParam("bookmarkname", getProgramName());
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "doaddbookmark.jsp", "GET",
                new BookmarkListener(this, position, cb));
    }

    /** Asks for the programme's play URLs, one per definition. */
    public void queryPlayUrl(MultiplePlayUrlCallback cb)
    {
        HttpRequest request = request();
        request.addParam("contentcode", getContentCode());
        request.addParam("columncode", getColumnCode());
        request.addParam("programcode", getProgramCode());
        request.addParam("programtype", getProgramType());
        // Asks only for the HLS media service.
        request.addParam("mediaservices", String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue()));
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "getvodurl.jsp", "GET",
                new PlayUrlListener(this, cb));
    }

    public void queryPlayUrl(final VodInfo.MultiplePlayUrlCallback cb)
    {
        queryPlayUrl(new MultiplePlayUrlCallback()
        {
            @Override
            public void onResult(int returnCode, String errorMsg, ArrayList<PlayUrlInfo> playUrls)
            {
                cb.onPlayUrlReturn(returnCode, errorMsg, playUrls);
            }
        });
    }

    /** Reads the programme's detail into this item. */
    public void queryDetail(StatusCallback cb)
    {
        // The callback is set before sending because the listener gets only this item; a second
        // query started before the first one answers replaces it, and then only the later callback
        // is told.
        callback = cb;
        HttpRequest request = request();
        // getProgramCode falls back to "id", so an item built from a row that has only an id still
        // sends that id.
        request.addParam("id", getProgramCode());
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "get_moviebyid.jsp", "GET",
                new VodDetailListener(this));
    }

    /** Reads the episode (1 = first) of this series with the user's bookmark and favourite flags into this item. */
    public void queryEpisodeStatus(int episode, String userToken, StatusCallback cb)
    {
        callback = cb;
        HttpRequest request = request();
        request.addParam("columncode", getColumnCode());
        // This item's programme code is sent as the series code, so the item must be the series
        // itself, not one of its episodes.
        request.addParam("seriesprogramcode", getProgramCode());
        // With one episode per page, the page number equals the episode number: episode 3 asks for
        // page 3 and gets only the third episode.
        request.addParam("pageno", String.valueOf(episode));
        request.addParam("numperpage", "1");
        request.addParam("ischeckbookmark", "1");
        request.addParam("ischeckfavorite", "1");
        // The user token comes from the caller, not from LoginManager as the session cookie does.
        request.addParam("usertoken", userToken);
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "getserieschild.jsp", "GET",
                new VodDetailListener(this));
    }

    // --- parsing ---

    public static String[] getDefaultFields()
    {
        return DEFAULT_FIELDS.clone();
    }

    /**
     * Fields are joined with commas and no spaces, so {"a","b"} gives "a,b" and an empty array
     * gives "".
     */
    public static String joinFields(String[] fields)
    {
        StringBuilder sb = new StringBuilder();
        for (String field : fields)
        {
            if (sb.length() > 0)
            {
                sb.append(',');
            }
            sb.append(field);
        }
        return sb.toString();
    }

    /**
     * Reads an EPG answer: its rows (data[], or the single item{}) into rows, and returns
     * returncode (Integer), errormsg and totalcount (Integer); null when it is not JSON.
     */
    public static Map<String, Object> parseResponse(String response, List<Map<String, Object>> rows)
    {
        try
        {
            JSONObject json = new JSONObject(response);
            Map<String, Object> result = new HashMap<String, Object>();
            // A missing returncode reads as 0.
            result.put("returncode", json.optInt("returncode", 0));
            result.put("errormsg", json.optString("errormsg"));
            JSONArray list = json.optJSONArray("data");
            // Rows come from data[], else from program[], else from the single item{}; only the
            // first of these that is present is read.
            if (list == null)
            {
                list = json.optJSONArray("program");
            }
            if (list != null)
            {
                for (int i = 0; i < list.length(); i++)
                {
                    // An entry that is not an object throws, and the method then returns null, but
                    // rows added before that entry stay in the list.
                    rows.add(toMap(list.getJSONObject(i)));
                }
            }
            else if (json.optJSONObject("item") != null)
            {
                rows.add(toMap(json.getJSONObject("item")));
            }
            // Without a totalcount, the count is the list's size, which includes any rows the list
            // held before the call; e.g. three new rows added to an empty list give 3.
            result.put("totalcount", json.optInt("totalcount", rows.size()));
            return result;
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    /**
     * Parses exactly as parseResponse does; parseBookmarks and parseList below do the same.
     */
    public static Map<String, Object> parse(String response, List<Map<String, Object>> rows)
    {
        return parseResponse(response, rows);
    }

    public static Map<String, Object> parseBookmarks(String response, List<Map<String, Object>> rows)
    {
        return parseResponse(response, rows);
    }

    public static Map<String, Object> parseList(String response, List<Map<String, Object>> rows)
    {
        return parseResponse(response, rows);
    }

    /**
     * Copies one level only: nested objects and arrays stay as JSONObject and JSONArray values,
     * and a JSON null is stored as JSONObject.NULL.
     */
    private static Map<String, Object> toMap(JSONObject row)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = row.keys();
        while (keys.hasNext())
        {
            String key = keys.next();
            map.put(key, row.opt(key));
        }
        return map;
    }
}

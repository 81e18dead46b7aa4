/*
 * Sends search, hint and hot keyword queries, either as JSON POSTs to a search server or as a GET
 * to the EPG. For the server, post builds one JSON body: it first puts the logged-in UserID as
 * UserCode, then each parameter renamed by serverName. The body goes to serverUrl plus the path,
 * and a handler that holds this manager and the callback gets the answer. parseResult turns the
 * server's keys back to lower case. The EPG route sends the parameters unrenamed, with the session
 * cookie. setServerUrl must come before any POST, or the path alone is used as the URL.
 */
package com.talletia.androidsdk.service.search;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Searches the search server (POST JSON to {server}/SearchServer/Search, Hint and HotKeyword),
 * or, for a ReturnCodeCallback, the EPG's own search page ({epg}/{frame}/sdk_search.jsp).
 * Parameters come in lower case (condition, pageno, numperpage...) and go to the search server
 * under its names (Condition, PageNum, PageRows...); its answer reaches the callback with lower
 * case keys, TotalHits as totalcount.
 */
public class SearchManager
{
    /**
     * Callback for the full search on the search server.
     */
    public interface ResultCallback2
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * Callback for the hint words; used by both the overload and queryHintKeywords.
     */
    public interface AlternateCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * Callback for the hot keywords; used by both the overload and queryHotKeywords.
     */
    public interface SuggestionCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * Selects the EPG route instead of the search server.
     */
    public interface ReturnCodeCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    private static final String TAG = "SDKSearchMgr";

    /**
     * Only names that differ from a plain capitalisation are listed here. For example, pageno
     * becomes PageNum, while condition is absent and so becomes Condition by serverName's
     * fallback.
     */
    private static final Map<String, String> SERVER_NAMES = new HashMap<String, String>();

    static
    {
        SERVER_NAMES.put("pageno", "PageNum");
        SERVER_NAMES.put("numperpage", "PageRows");
        SERVER_NAMES.put("conditiontype", "ConditionType");
        SERVER_NAMES.put("searchtype", "SearchType");
        SERVER_NAMES.put("platformid", "PlatformId");
        SERVER_NAMES.put("languagetype", "LanguageType");
        SERVER_NAMES.put("contenttype", "ContentType");
        SERVER_NAMES.put("subtype", "SubType");
        SERVER_NAMES.put("filtertype", "FilterType");
        SERVER_NAMES.put("mediaservices", "MediaServices");
        SERVER_NAMES.put("sorttype", "SortType");
        SERVER_NAMES.put("operatorflag", "OperatorFlag");
        SERVER_NAMES.put("groupflag", "GroupFlag");
        SERVER_NAMES.put("cpcode", "CpCode");
        SERVER_NAMES.put("teamid", "TeamId");
        SERVER_NAMES.put("usercode", "UserCode");
    }

    private String serverUrl;

    public void setServerUrl(String serverUrl)
    {
        this.serverUrl = serverUrl;
    }

    /**
     * The callback's declared type chooses among the four search overloads and so decides the
     * server path.
     */
    public void search(Map<String, String> params, ResultCallback2 callback)
    {
        post("/SearchServer/Search", params, new ResultHandler(this, callback));
    }

    /** The words that complete a condition (the app's search-as-you-type list). */
    public void search(Map<String, String> params, AlternateCallback callback)
    {
        // Sends the same request as queryHintKeywords.
        post("/SearchServer/Hint", params, new AlternateHandler(this, callback));
    }

    /** The most searched words (asked without a condition). */
    public void search(Map<String, String> params, SuggestionCallback callback)
    {
        // Sends the same request as queryHotKeywords.
        post("/SearchServer/HotKeyword", params, new SuggestionHandler(this, callback));
    }

    /** Searches through the EPG, whose answer already has returncode and lower case keys. */
    public void search(Map<String, String> params, ReturnCodeCallback callback)
    {
        HttpRequest request = new HttpRequest();
        // The EPG identifies the user by the login session cookie; no UserCode is added on this
        // route.
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        // A null map sends the request with no parameters.
        if (params != null)
        {
            for (Map.Entry<String, String> e : params.entrySet())
            {
                request.addParam(e.getKey(), e.getValue());
            }
        }
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "sdk_search.jsp", "GET",
                new ReturnCodeHandler(this, callback));
    }

    /** Words that complete what the user is typing. */
    public void queryHintKeywords(Map<String, String> params, AlternateCallback callback)
    {
        post("/SearchServer/Hint", params, new AlternateHandler(this, callback));
    }

    /** The most searched words. */
    public void queryHotKeywords(Map<String, String> params, SuggestionCallback callback)
    {
        post("/SearchServer/HotKeyword", params, new SuggestionHandler(this, callback));
    }

    /**
     * Builds one JSON object whose values are all strings, and POSTs it as the request body.
     */
    private void post(String path, Map<String, String> params, HttpRequest.DataCallback handler)
    {
        JSONObject body = new JSONObject();
        try
        {
            // UserCode goes in first, so a usercode parameter, which SERVER_NAMES maps to
            // UserCode, replaces it because JSONObject.put overwrites the key.
            String user = LoginManager.getInstance().getProperty("UserID");
            if (user != null)
            {
                body.put("UserCode", user);
            }
            if (params != null)
            {
                for (Map.Entry<String, String> e : params.entrySet())
                {
                    body.put(serverName(e.getKey()), e.getValue());
                }
            }
        }
        catch (JSONException e)
        {
            // The request is still sent, carrying whatever keys were put before the failure.
            Logger.error(TAG, "cannot build the request: " + e.getMessage());
        }
        HttpRequest request = new HttpRequest();
        request.setBody(body.toString());
        // With no server URL set, the path alone becomes the URL.
        request.send((serverUrl == null ? "" : serverUrl) + path, "POST", handler);
    }

    private static String serverName(String key)
    {
        String name = SERVER_NAMES.get(key);
        if (name != null)
        {
            return name;
        }
        // Upper-cases only the first letter, so sorttype would become Sorttype if it were not in
        // the map; an empty key is returned unchanged.
        return key.length() == 0 ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    /** The search server's answer with lower case keys; TotalHits becomes totalcount. */
    String parseResult(String body)
    {
        try
        {
            JSONObject in = new JSONObject(body);
            JSONObject out = new JSONObject();
            Iterator<String> keys = in.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                // Lower-casing is plain and not the reverse of SERVER_NAMES, so PageNum comes back
                // as pagenum, not pageno. Locale.US keeps the result the same whatever the device
                // language is.
                String lower = "TotalHits".equals(key) ? "totalcount" : key.toLowerCase(java.util.Locale.US);
                // Values are copied as they are, so the keys inside nested objects keep their
                // case.
                out.put(lower, in.get(key));
            }
            return out.toString();
        }
        catch (JSONException e)
        {
            // A body that is not a JSON object gives null instead of a string.
            return null;
        }
    }
}

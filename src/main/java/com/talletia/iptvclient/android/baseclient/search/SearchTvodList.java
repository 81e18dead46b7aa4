/*
 * Runs paged TVOD searches against a search server and keeps the hits in a sparse list indexed by
 * absolute position. search builds the JSON body with buildRequest, opens a SessionManager session
 * whose id is mapped to the page in pendingRequests, and POSTs the body. On reply, parseResponse
 * turns the server's column arrays into one map per row, convertItem renames the fields, and each
 * ProgramInfo is stored at (page - 1) * pageRows + row. A list view calls getItem, and for
 * unloaded positions requestPageForItem fetches the covering page unless it is already in flight;
 * clearResults resets the rows and count.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTvodList extends BaseSearchList implements SessionManager
        .SessionTimeoutListener
{
    /**
     * Maps each in-flight session id to its page number as a decimal string. An entry is added
     * before the request is sent and removed in either reply callback, which lets
     * requestPageForItem skip pages already being fetched.
     */
    HashMap<String, String> pendingRequests;

    /**
     * Sparse list indexed by absolute result position: slots of pages not yet loaded hold null,
     * and the list only grows as far as the highest position stored so far.
     */
    List<ProgramInfo> results;

    private SearchQuery request;

    /**
     * Rows per page, written by buildRequest on every request so that it matches the PageRows
     * value sent. It is 0 until the first search, but totalCount can only become positive after
     * such a request, so requestPageForItem never divides by it before it is set.
     */
    int pageRows;

    /**
     * Hit count from the most recent reply; 0 before any reply, after a reply without TotalHits
     * and after clearResults. It bounds which positions are stored and which getItem accepts.
     */
    int totalCount;

    /**
     * Callback of the latest search call; every reply, whatever page it belongs to, is reported to
     * this one.
     */
    SearchCallback callback;

    /**
     * The query is kept for every later page request; if it is null, search only logs and sends
     * nothing.
     */
    public SearchTvodList(SearchQuery query)
    {
        totalCount = 0;
        pendingRequests = new HashMap<String, String>();
        request = query;
        results = new ArrayList<ProgramInfo>();
    }

    /**
     * Fetches one page, counting from 1 as the offset (pageNum - 1) * pageRows in the reply
     * handler shows, and reports the outcome asynchronously through the stored callback. The
     * callback is replaced even when query is null and nothing is sent.
     */
    public void search(int pageNum, SearchCallback callback)
    {
        this.callback = callback;
        if (request == null)
        {
            Logger.error("SearchTvodList", "mChannelListReq is null");
        }
        else
        {
            // The session listener is this object, so a session timeout reaches onSessionTimeout;
            // the page is recorded before sending so that a concurrent requestPageForItem sees it
            // as pending.
            String requestId = SessionManager.getInstance().createSession(this);
            SessionManager.getInstance().startDefaultSession(requestId);
            pendingRequests.put(requestId, String.valueOf(pageNum));

            String strSearchServerip = LoginHelper.decryptStatic("Search_Server_IP");
            String strSearchServerPort = LoginHelper.decryptStatic("Search_Server_Port");

            String strUrl = strSearchServerip
                    + ":"
                    + strSearchServerPort;

            Logger.info("SearchTvodList", "SearchServer"
                    + strSearchServerip + ":"
                    + strSearchServerPort);

            // The URL is built from the same two decrypted values that are logged above, over
            // plain http.
            final String url = String.format("http://%s:%s/SearchServer/Search",
                    LoginHelper.decryptStatic("Search_Server_IP"),
                    LoginHelper.decryptStatic("Search_Server_Port"));

            Logger.debug("SearchTvodList",
                    "queryTVODFromSearchServerURL=" + url);

            HttpRequest requester = new HttpRequest();
            // The cookie from ServerConfig is sent with each request.
            requester.setHeader("Cookie", ServerConfig.getCookie());
            requester.setHeader("charset", "utf-8");

            // buildRequest also sets pageRows; because it runs here, before send, the reply
            // handler always uses the row count that was sent for this request.
            requester.setBody(buildRequest(request, pageNum).toString());

            requester.send(url, "Post", new HttpRequest.DataCallback()
            {
                @Override
                public void onDataReturn(String data)
                {
                    Logger.debug("SearchTvodList", "onDataReturn data="
                            + data);
                    // Both callbacks first drop the page from pendingRequests and stop its
                    // session, so the same page can be requested again later, also after a
                    // failure.
                    pendingRequests.remove(requestId);
                    SessionManager.getInstance().stopSession(requestId);
                    List<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();
                    // parseResponse fills datas with one map per row and returns null for an empty
                    // or unparsable body; in that case nothing is stored and the callback is not
                    // called.
                    Map<String, Object> retMap = parseResponse(data, datas);
                    if (retMap != null)
                    {
                        // A non-null retMap always holds ErrorCode and errormsg, since
                        // parseResponse puts them before anything that could fail afterwards.
                        int errorCode = (Integer) retMap.get("ErrorCode");
                        String msg = (String) retMap.get("errormsg");
                        // error responses carry no TotalHits
                        Integer totalHits = (Integer) retMap.get("TotalHits");
                        // Every reply overwrites totalCount, so a reply without TotalHits for any
                        // page sets it to 0 and getItem then rejects every position until a later
                        // reply sets it again.
                        totalCount = totalHits != null ? totalHits : 0;

                        // Example: pageRows 10, pageNum 3, row i = 4 gives j = 24. If results
                        // holds 5 entries, the loop appends nulls until its size is 25, and then
                        // slot 24 is set. Rows with j at or beyond totalCount are dropped.
                        for (int i = 0; i < datas.size(); i++) {
                            ProgramInfo programInfo = new ProgramInfo(convertItem(datas.get(i)));
                            int j = (pageNum - 1) * pageRows + i;
                            if (j < totalCount) {
                                while (results.size() <= j)
                                {
                                    results.add(null);
                                }
                                results.set(j, programInfo);
                            }
                        }

                        if (SearchTvodList.this.callback != null)
                        {
                            // errorCode comes from the body, so the callback can receive a nonzero
                            // server code even though the HTTP exchange succeeded.
                            SearchTvodList.this.callback.onResult(errorCode, msg);
                        }
                    }
                }
                
                @Override
                public void onFailReturn(int errno, String msg)
                {
                    // On transport failure no rows or totalCount change; the HttpRequest errno and
                    // message are passed on as they are.
                    Logger.info("SearchTvodList", "onFailReturn data="
                            + msg);
                    pendingRequests.remove(requestId);
                    SessionManager.getInstance().stopSession(requestId);
                    if (SearchTvodList.this.callback != null)
                    {
                        SearchTvodList.this.callback.onResult(errno, msg);
                    }
                }
            });
        }
    }

    /**
     * Copies the server field names of one row into the lower-case keys that are passed to
     * ProgramInfo. A field missing from the row map gives a null value, and row fields not named
     * here, such as ContentType or Genre, are not carried over. The String casts hold because
     * parseResponse puts only strings into each row.
     */
    private Map<String, Object> convertItem(Map<String, Object> data)
    {

        Map<String, Object> item = new HashMap<String, Object>();

        item.put("channelcode", (String) data.get("ContentCode"));
        item.put("prevuename", (String) data.get("ContentName"));
        item.put("channelcode", (String) data.get("ChannelCode"));
        item.put("channelname", (String) data.get("ChannelName"));
        item.put("begintime", (String) data.get("StartTime"));
        item.put("endtime", (String) data.get("EndTime"));
        item.put("ratingid", (String) data.get("RatingId"));
        item.put("mediacode", (String) data.get("CpCode"));
        item.put("bitrate", (String) data.get("BitRate"));
        item.put("seriesnum", (String) data.get("SeriesNum"));
        item.put("actor", (String) data.get("Actor"));
        item.put("utcbegintime", (String) data.get("UtcStartTime"));
        item.put("utcendtime", (String) data.get("UtcEndTime"));
        item.put("seriesname", (String) data.get("ContentNameHead"));
        item.put("mediaservices", (String) data.get("MediaServices"));
        item.put("mediaservice", (String) data.get("MediaService"));
        item.put("file", (String) data.get("MarkFileName"));
        item.put("releaseyear", (String) data.get("ReleaseYear"));
        item.put("prevuecode", (String) data.get("PrevueCode"));
        item.put("director", (String) data.get("Director"));
        item.put("validtime", (String) data.get("ValidTime"));
        item.put("recorddefinition", (String) data.get("Definition"));
        item.put("usermixno", (String) data.get("Usermixnum"));

        return item;
    }

    /**
     * The reply is column-oriented: each field is a JSON array, and row j takes element j of every
     * column present. The returned map holds ErrorCode and errormsg, and TotalHits only when
     * ErrorCode is 0. It is null for an empty body or for any JSONException, for example when
     * ErrorCode, Description, TotalHits, TotalPages or ContentCode is missing, or a column is
     * shorter than ContentCode.
     */
    private Map<String, Object> parseResponse(String response,
                                              List<HashMap<String, Object>> datas)
    {
        Logger.info("SearchTvodList",
                "analysisSearchCommonJson start. strResponseJson = " + response);

        Map<String, Object> map = null;
        if (StringUtils.isEmpty(response))
        {
            Logger.error("SearchTvodList", "strResponseJson is null");
        }
        else
        {
            Logger.info("SearchTvodList", "strResponseJson:" + response);
            map = new HashMap<String, Object>();
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                // ErrorCode and Description are required; a missing key makes get throw
                // JSONException, and the method then returns null.
                int intReturnCode = (Integer) jsonObject.get("ErrorCode");
                map.put("ErrorCode", intReturnCode);
                Logger.info("SearchTvodList", "intReturnCode:" + intReturnCode);
                String strMsg = (String) jsonObject.get("Description");
                map.put("errormsg", strMsg);
                Logger.info("SearchTvodList", "strMsg:" + strMsg);
                if (intReturnCode != 0)
                {
                    Logger.error("SearchTvodList",
                            "the json String is error.strMsg:" + strMsg);
                    map.put("totalcount", 0);
                }
                else
                {
                    // TotalHits is read only for a success code, which is why error replies reach
                    // search without it.
                    int total = (Integer) jsonObject.get("TotalHits");
                    map.put("TotalHits", total);
                    Logger.info("SearchTvodList", "totalcount: " + total);
                    if (total <= 0)
                    {
                        Logger.error("SearchTvodList", "totalcount <= 0");
                        map.put("totalcount", 0);
                    }
                    else
                    {
                        // TotalPages must be present, or the parse fails, but it is only logged
                        // here.
                        int intPageNum = (Integer) jsonObject.get("TotalPages");
                        Logger.info("SearchTvodList", "intPageNum: "
                                + intPageNum);
                        Map<String, Object> tmp;

                        // The length of the ContentCode column sets the row count; the other
                        // columns are read by the same index.
                        JSONArray ContentCodeArray = jsonObject.getJSONArray("ContentCode");

                        for (int j = 0, count = ContentCodeArray.length(); j < count; j++)
                        {
                            tmp = new HashMap<String, Object>();

                            // Every other column is optional, but a column that is present must
                            // have at least count elements, or getString(j) throws and the whole
                            // reply is discarded.
                            if (jsonObject.has("ContentCode")) {
                                tmp.put("ContentCode", jsonObject
                                        .getJSONArray("ContentCode").getString(j));
                            }

                            if (jsonObject.has("ContentName")) {
                                tmp.put("ContentName", jsonObject
                                        .getJSONArray("ContentName").getString(j));
                            }

                            if (jsonObject.has("ContentType")) {
                                tmp.put("ContentType", jsonObject
                                        .getJSONArray("ContentType").getString(j));
                            }

                            if (jsonObject.has("SubType")) {
                                tmp.put("SubType", jsonObject
                                        .getJSONArray("SubType").getString(j));
                            }

                            if (jsonObject.has("SubjectCode")) {
                                tmp.put("SubjectCode", jsonObject
                                        .getJSONArray("SubjectCode").getString(j));
                            }

                            if (jsonObject.has("SubjectName")) {
                                tmp.put("SubjectName", jsonObject
                                        .getJSONArray("SubjectName").getString(j));
                            }

                            if (jsonObject.has("ChannelCode")) {
                                tmp.put("ChannelCode", jsonObject
                                        .getJSONArray("ChannelCode").getString(j));
                            }

                            if (jsonObject.has("ChannelName")) {
                                tmp.put("ChannelName", jsonObject
                                        .getJSONArray("ChannelName").getString(j));
                            }

                            if (jsonObject.has("ProgramCode")) {
                                tmp.put("ProgramCode", jsonObject
                                        .getJSONArray("ProgramCode").getString(j));
                            }

                            if (jsonObject.has("StartTime")) {
                                tmp.put("StartTime", jsonObject
                                        .getJSONArray("StartTime").getString(j));
                            }

                            if (jsonObject.has("EndTime")) {
                                tmp.put("EndTime", jsonObject
                                        .getJSONArray("EndTime").getString(j));
                            }

                            if (jsonObject.has("RatingId")) {
                                tmp.put("RatingId", jsonObject
                                        .getJSONArray("RatingId").getString(j));
                            }

                            if (jsonObject.has("CpCode")) {
                                tmp.put("CpCode", jsonObject
                                        .getJSONArray("CpCode").getString(j));
                            }

                            if (jsonObject.has("CpName")) {
                                tmp.put("CpName", jsonObject
                                        .getJSONArray("CpName").getString(j));
                            }

                            // A non-empty poster name is trimmed, all its semicolons are removed
                            // and a relative path is put in front. Example: "a.jpg; " becomes
                            // "a.jpg;" after trim, then "a.jpg", then "../images/poster/a.jpg". An
                            // empty value is stored as "".
                            if (jsonObject.has("PostFileList")) {
                                String PostFileList = jsonObject
                                        .getJSONArray("PostFileList").getString(j);
                                if (!StringUtils.isEmpty(PostFileList))
                                {
                                    PostFileList = "../images/poster/"
                                            + PostFileList.trim().replace(
                                            ";", "");
                                    tmp.put("PostFileList", PostFileList);

                                }
                                else
                                {
                                    tmp.put("PostFileList", "");
                                }

                            }

                            if (jsonObject.has("ContentName_KeyWords")) {
                                tmp.put("ContentName_KeyWords",
                                        jsonObject.getJSONArray(
                                                "ContentName_KeyWords")
                                                .getString(j));
                            }

                            if (jsonObject.has("Reduplicate")) {
                                tmp.put("Reduplicate", jsonObject
                                        .getJSONArray("Reduplicate").getString(j));
                            }

                            if (jsonObject.has("BitRate")) {
                                tmp.put("BitRate", jsonObject
                                        .getJSONArray("BitRate").getString(j));
                            }

                            if (jsonObject.has("SeriesNum")) {
                                tmp.put("SeriesNum", jsonObject
                                        .getJSONArray("SeriesNum").getString(j));
                            }

                            if (jsonObject.has("Actor")) {
                                tmp.put("Actor", jsonObject
                                        .getJSONArray("Actor").getString(j));
                            }

                            if (jsonObject.has("UtcStartTime")) {
                                tmp.put("UtcStartTime", jsonObject
                                        .getJSONArray("UtcStartTime").getString(j));
                            }

                            if (jsonObject.has("UtcEndTime")) {
                                tmp.put("UtcEndTime", jsonObject
                                        .getJSONArray("UtcEndTime").getString(j));
                            }

                            if (jsonObject.has("ContentNameHead")) {
                                tmp.put("ContentNameHead", jsonObject
                                        .getJSONArray("ContentNameHead").getString(j));
                            }

                            if (jsonObject.has("MediaServices")) {
                                tmp.put("MediaServices", jsonObject
                                        .getJSONArray("MediaServices").getString(j));
                            }

                            if (jsonObject.has("MediaService")) {
                                tmp.put("MediaService", jsonObject
                                        .getJSONArray("MediaService").getString(j));
                            }

                            // Mark file names get the same trim and semicolon removal with the
                            // markurl prefix; convertItem copies this value to the "file" key.
                            if (jsonObject.has("MarkFileName")) {
                                String MarkFileName = jsonObject
                                        .getJSONArray("MarkFileName").getString(j);
                                if (!StringUtils.isEmpty(MarkFileName))
                                {
                                    MarkFileName = "../images/markurl/"
                                            + MarkFileName.trim()
                                            .replace(";", "");
                                    tmp.put("MarkFileName", MarkFileName);
                                }
                                else
                                {
                                    tmp.put("MarkFileName", "");
                                }

                            }

                            if (jsonObject.has("VideoCode")) {
                                tmp.put("VideoCode", jsonObject
                                        .getJSONArray("VideoCode").getString(j));
                            }

                            if (jsonObject.has("EpisodeTitle")) {
                                tmp.put("EpisodeTitle", jsonObject
                                        .getJSONArray("EpisodeTitle").getString(j));
                            }

                            if (jsonObject.has("Genre")) {
                                tmp.put("Genre", jsonObject
                                        .getJSONArray("Genre").getString(j));
                            }

                            if (jsonObject.has("SubGenre")) {
                                tmp.put("SubGenre", jsonObject
                                        .getJSONArray("SubGenre").getString(j));
                            }

                            if (jsonObject.has("ReleaseYear")) {
                                tmp.put("ReleaseYear", jsonObject
                                        .getJSONArray("ReleaseYear").getString(j));
                            }

                            if (jsonObject.has("ElapsedTime")) {
                                tmp.put("ElapsedTime", jsonObject
                                        .getJSONArray("ElapsedTime").getString(j));
                            }

                            if (jsonObject.has("PrevueCode")) {
                                tmp.put("PrevueCode", jsonObject
                                        .getJSONArray("PrevueCode").getString(j));
                            }

                            if (jsonObject.has("CountryName")) {
                                tmp.put("CountryName", jsonObject
                                        .getJSONArray("CountryName").getString(j));
                            }

                            if (jsonObject.has("Director")) {
                                tmp.put("Director", jsonObject
                                        .getJSONArray("Director").getString(j));
                            }

                            if (jsonObject.has("SupColumnName")) {
                                tmp.put("SupColumnName", jsonObject
                                        .getJSONArray("SupColumnName").getString(j));
                            }

                            if (jsonObject.has("ValidTime")) {
                                tmp.put("ValidTime", jsonObject
                                        .getJSONArray("ValidTime").getString(j));
                            }

                            if (jsonObject.has("Definition")) {
                                tmp.put("Definition", jsonObject
                                        .getJSONArray("Definition").getString(j));
                            }

                            if (jsonObject.has("Usermixnum")) {
                                tmp.put("Usermixnum", jsonObject
                                        .getJSONArray("Usermixnum").getString(j));
                            }

                            if (jsonObject.has("TopPick")) {
                                tmp.put("TopPick", jsonObject
                                        .getJSONArray("TopPick").getString(j));
                            }
                            // The cast holds because tmp is always created as a HashMap just
                            // above.
                            datas.add((HashMap<String, Object>)tmp);
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                // Rows added to datas before the exception stay in the list, but the caller
                // ignores them because the result is null.
                e.printStackTrace();
                Logger.error("SearchTvodList",
                        "Failed to parse jason:" + response);
                return null;
            }
        }
        return map;
    }

    /**
     * Returns null without logging for a position inside totalCount whose page is not loaded yet,
     * so the caller can show a placeholder and call requestPageForItem. Example: results size 20,
     * totalCount 35: position 25 gives null quietly, position 40 logs and gives null. Only
     * negative or out-of-range positions are logged.
     */
    public ProgramInfo getItem(int position)
    {
        if (results == null || position < 0
                || position >= Math.max(results.size(), totalCount))
        {
            Logger.error("SearchTvodList", "mPrevueList is null");
        }
        else if (position < results.size())
        {
            return results.get(position);
        }

        return null;
    }

    /**
     * The count comes from the last reply, not from how many rows are loaded.
     */
    public int getTotalCount()
    {
        return totalCount;
    }

    /**
     * errno is either the server's ErrorCode, where 0 means success, or the HttpRequest error from
     * onFailReturn.
     */
    public interface SearchCallback
    {
        void onResult(int errno, String errmsg);
    }

    /**
     * Does nothing when the position is beyond both the list size and totalCount, or when its slot
     * already holds a row. Otherwise it derives the page; for example, with pageRows 10, position
     * 25 gives 25 / 10 + 1 = 3. The passed callback becomes the stored one only if a search is
     * actually started.
     */
    public void requestPageForItem(final int position, final SearchCallback callback)
    {
        if (results == null || position >= Math.max(results.size(), totalCount)
                || (position < results.size() && results.get(position) != null))
        {
            return;
        }
        final int pageNum = position / pageRows + 1;

        boolean found = false;
        // The scan compares page numbers as strings, matching the String.valueOf form that search
        // puts into pendingRequests.
        Iterator<Map.Entry<String, String>> it = pendingRequests.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, String> entry = it.next();
            String pageStr = entry.getValue();
            if (TextUtils.equals(String.valueOf(pageNum), pageStr))
            {
                found = true;
                break;
            }
        }

        if (!found)
        {
            search(pageNum, callback);
        }
    }

    /**
     * Builds the search body for one page and, as a side effect, sets pageRows. Any exception is
     * printed and swallowed, and the object is returned with whatever fields were put before the
     * failure. query must be non-null, which search checks before calling.
     */
    private JSONObject buildRequest(SearchQuery query,
                                    int pageNum)
    {
        JSONObject reqJSON = new JSONObject();
        try
        {
            // The user and team values come from LoginHelper.encryptStatic and are sent as
            // returned.
            String m_strUserCode = LoginHelper.encryptStatic("UserID");
            String m_strUserTeamId = LoginHelper.encryptStatic("TeamID");
            Logger.info("SearchTvodList", "m_strUserCode:" + m_strUserCode
                    + ";m_strUserTeamId:" + m_strUserTeamId);
            reqJSON.put("UserCode", m_strUserCode);
            reqJSON.put("TeamId", m_strUserTeamId);
            reqJSON.put("Condition", query.getCondition());
            String m_strConditionType = "16|17|18";
            Logger.info("SearchTvodList", "m_strConditionType:"
                    + m_strConditionType);
            reqJSON.put("ConditionType", m_strConditionType);
            // An empty search type in the query is replaced by a fixed default.
            if (StringUtils.isEmpty(query.getSearchType()))
            {
                reqJSON.put("SearchType", String.valueOf(4));
            }
            else
            {
                reqJSON.put("SearchType", query.getSearchType());
            }

            reqJSON.put("PlatformId", "0");
            reqJSON.put("LanguageType", query.getLanguageType());
            reqJSON.put("CpCode", query.getCpCode());

            Logger.info("SearchTvodList", "iPageNum:" + pageNum);
            reqJSON.put("PageNum", String.valueOf(pageNum));
            // PageRows defaults to 10, also for a value that is not all digits.
            if (StringUtils.isEmpty(query.getPageRowsRaw())
                    || !TextUtils.isDigitsOnly(query.getPageRows()))
            {
                reqJSON.put("PageRows", String.valueOf(10));
                this.pageRows = 10;
            }
            else
            {
                reqJSON.put("PageRows", query.getPageRows());
                // A digits-only value too large for an int makes parseInt throw after PageRows is
                // already in the body; the catch below then leaves pageRows at its previous value.
                this.pageRows = Integer.parseInt(query.getPageRows());
            }
            reqJSON.put("ContentType", "3");
            reqJSON.put("FilterType", query.getFilterType());
            reqJSON.put("Language", query.getLanguage());
            reqJSON.put("Genre", query.getGenre());
            reqJSON.put("SubGenre", query.getSubGenre());
            reqJSON.put("Keywords", query.getKeywords());
            reqJSON.put("Tags", query.getTags());
            reqJSON.put("ContentCode", query.getContentCode());
            reqJSON.put("UnContentCode", query.getUnContentCode());
            reqJSON.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
            reqJSON.put("ShowTime", query.getShowTime());
            reqJSON.put("StartTime", query.getStartTime());
            reqJSON.put("EndTime", query.getEndTime());
            reqJSON.put("SortType", "4");
            String devicesType = LoginHelper.decryptStatic("Search_devices_type");
            // An empty device type or "3" sends "2"; "1" or "2" is sent as it is; any other value
            // leaves MediaServices out of the body.
            if (StringUtils.isEmpty(devicesType)
                    || devicesType.equals("3"))
            {
                reqJSON.put("MediaServices", "2");
            }
            else
            {
                if (devicesType.equals("1") || devicesType.equals("2"))
                {
                    reqJSON.put("MediaServices", devicesType);
                }
            }
            reqJSON.put("RspField", "");
            reqJSON.put("OperatorFlag", query.getOperatorFlag());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        Logger.info("SearchTvodList",
                "SearchTVOD getRequest:" + reqJSON.toString());
        return reqJSON;
    }

    /**
     * Stops the timed-out session but leaves its page in pendingRequests, so requestPageForItem
     * keeps treating that page as in flight until one of the reply callbacks removes it.
     */
    @Override
    public boolean onSessionTimeout(String requestID) {
        SessionManager.getInstance().stopSession(requestID);
        return false;
    }

    /**
     * Resets the rows and count but keeps pendingRequests, pageRows and the stored callback, so a
     * reply still in flight afterwards sets totalCount and stores its rows again.
     */
    public void clearResults()
    {
        if (this.results != null)
        {
            this.results.clear();
            this.totalCount = 0;
        } else {
            this.results = new ArrayList<>();
            this.totalCount = 0;
        }
    }

}

/*
 * Fetches a video-on-demand search result from a search server page by page into vodList, a sparse
 * list indexed by absolute item position. loadPage opens a SessionManager session and records it
 * with its page number in pendingPages. It then builds the JSON body with buildRequest, which also
 * sets pageRows, and posts it asynchronously with a SearchDataCallback. That callback parses the
 * reply with parseResponse, turns each item map into a BookmarkItem through toSearchParams, and
 * writes totalCount and vodList back here. Readers use getItem and getTotalCount, and ensurePage
 * loads the page holding an index unless a request for that page is still pending.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VodSearchLoader implements SessionManager.SessionTimeoutListener {
    private static final String TAG = "SearchVoDList";
    
    /**
     * 查询结果回调接口
     */
    public interface SearchVodListCallback {
        /**
         * 查询结果回调
         * @param retCode 错误码
         * @param desc 错误描述
         */
        void onResult(int retCode, String desc);
    }
    
    /**
     *  搜索内容列表
     */
    List<BookmarkItem> vodList;
    /**
     * Source of every request field; when it is null, loadPage sends nothing.
     */
    private SearchQuery searchQuery;
    /**
     * Only receives the server URL in loadPage; the request itself is sent through a separate
     * HttpRequest.
     */
    private SearchManager searchManager;
    
    /**
     * 搜索内容总数
     */
    int totalCount = 0;
    
    /**
     * 每页显示的内容数
     */
    int pageRows;
    
    /**
     * 等待中的页
     */
    HashMap<String, String> pendingPages = new HashMap<String, String>();
    
    /**
     * 请求结果回调
     */
    SearchVodListCallback resultListener;
    
    /**
     * 构造函数
     * @param searchQuery 搜索请求
     */
    public VodSearchLoader(SearchQuery searchQuery) {
        this.searchQuery = searchQuery;
        // Starts empty; slots are filled only as pages arrive, with null standing in for items not
        // yet loaded.
        this.vodList = new ArrayList<BookmarkItem>();
        this.searchManager = new SearchManager();
    }
    
    /**
     * 加载第{iPageNum}页数据
     * @param iPageNum
     * @param listener
     * 
     */
    public void loadPage(final int iPageNum, final SearchVodListCallback listener) {
        // Stored before any check and shared by all requests in flight, so every reply is reported
        // to the listener of the most recent call.
        resultListener = listener;
        // In this case no session is opened and the listener is not called.
        if (searchQuery == null) {
            Logger.warn(TAG, "mSearchServerListReq is null");
            return;
        }
        
        // create & start session
        String sessionId = SessionManager.getInstance().createSession(this);
        SessionManager.getInstance().startDefaultSession(sessionId);
        // Stored as a string because ensurePage compares page numbers as strings.
        pendingPages.put(sessionId, String.valueOf(iPageNum));
        
        String strserverIP = LoginHelper.decryptStatic("Search_Server_IP");
        String strPort = LoginHelper.decryptStatic("Search_Server_Port");
        Logger.debug(TAG, "SearchServer"+strserverIP+":"+strPort);
        String strUrl = "http://" + strserverIP + ":" + strPort;
        Logger.info(TAG, "queryDataFromSearchServerURL=" + strUrl);
        searchManager.setServerUrl(strUrl);
        
        HttpRequest connection = new HttpRequest();
        // Every search request carries the cookie value from ServerConfig.
        connection.addHeader("Cookie", ServerConfig.getCookie());
        connection.addHeader("charset", "utf-8");
        // Built after the session is registered, so a build failure must undo both the
        // pendingPages entry and the session, as the branch below does.
        JSONObject jsonReq = buildRequest(iPageNum);        
        if (jsonReq == null) {
            pendingPages.remove(sessionId);
            SessionManager.getInstance().stopSession(sessionId);
            if (listener != null) {
                // -1 with a fixed message is the only code this class produces itself; other codes
                // come from the server reply or from the HTTP failure callback.
                listener.onResult(-1, "request not built");
            }
            return;
        }
        connection.setBody(jsonReq.toString());
        
        // 异步发起请求，结果由SearchDataCallback处理
        connection.send(strUrl, "Post", new SearchDataCallback(this, sessionId, iPageNum));
    }
    
    /**
     * Any exception is printed and null is returned instead of a partial request. pageRows may
     * then keep its previous value.
     */
    public JSONObject buildRequest(final int iPageNum) {
        JSONObject jsonReq = new JSONObject();
        try {
            String m_strUserCode = LoginHelper.getUserProperty("UserID");
            String m_strUserTeamId = LoginHelper.getUserProperty("TeamID");
            Logger.debug(TAG,
                "m_strUserCode:" + m_strUserCode + ";m_strUserTeamId:" + m_strUserTeamId);
            jsonReq.put("UserCode", m_strUserCode);
            jsonReq.put("TeamId", m_strUserTeamId);
            jsonReq.put("Condition", searchQuery.getCondition());
            Logger.debug(TAG, "m_strConditionType:" + "16|17|18");
            jsonReq.put("ConditionType", "16|17|18");
            // An empty search type falls back to "4"; SortType below follows the same rule.
            if (StringUtils.isEmpty(searchQuery.getSearchType())) {
                jsonReq.put("SearchType", "4");
            } else {
                jsonReq.put("SearchType", searchQuery.getSearchType());
            }
            jsonReq.put("PlatformId", searchQuery.getPlatformId());
            jsonReq.put("LanguageType", searchQuery.getLanguageType());
            jsonReq.put("CpCode", searchQuery.getCpCode());
            Logger.debug(TAG, "iPageNum:" + iPageNum);
            // PageNum is always sent as a string, while PageRows may be sent as the int 10 or as
            // the query's string.
            jsonReq.put("PageNum", String.valueOf(iPageNum));
            // With no page size, or one that is not all digits, 10 rows are requested. Otherwise
            // getPageRows is parsed as an int.
            if (StringUtils.isEmpty(searchQuery.getPageSize())
                || !TextUtils.isDigitsOnly(searchQuery.getPageRows())) {
                jsonReq.put("PageRows", 10);
                // pageRows is a side effect that the callback and ensurePage depend on: the first
                // places items by it, the second maps an index to a page with it.
                pageRows = 10;
            } else {
                jsonReq.put("PageRows", searchQuery.getPageRows());
                // parseInt can still throw: "99999999999" passes isDigitsOnly but overflows int,
                // and the catch then returns null.
                pageRows = Integer.parseInt(searchQuery.getPageRows());
            }
            jsonReq.put("ContentType", "0");
            jsonReq.put("FilterType", searchQuery.getFilterType());
            jsonReq.put("Language", searchQuery.getLanguage());
            jsonReq.put("Genre", searchQuery.getGenre());
            jsonReq.put("SubGenre", searchQuery.getSubGenre());
            jsonReq.put("Keywords", searchQuery.getKeywords());
            jsonReq.put("Tags", searchQuery.getTags());
            jsonReq.put("ContentCode", searchQuery.getContentCode());
            jsonReq.put("UnContentCode", searchQuery.getUnContentCode());
            jsonReq.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024");
            jsonReq.put("ShowTime", searchQuery.getShowTime());
            jsonReq.put("StartTime", searchQuery.getStartTime());
            jsonReq.put("EndTime", searchQuery.getEndTime());
            if (StringUtils.isEmpty(searchQuery.getSortType())) {
                jsonReq.put("SortType", "4");
            } else {
                jsonReq.put("SortType", searchQuery.getSortType());
            }

            // With the Search_devices_type value empty or "3", MediaServices comes from the query;
            // with "1" or "2" that value itself is sent; any other value leaves MediaServices out
            // of the request.
            String strSearchMediaServices = LoginHelper.decryptStatic("Search_devices_type");
            if (StringUtils.isEmpty(strSearchMediaServices)
                || strSearchMediaServices.equals("3")) {
                jsonReq.put("MediaServices", searchQuery.getMediaServices());
            }
            else if (strSearchMediaServices.equals("1")
                || strSearchMediaServices.equals("2")) {
                jsonReq.put("MediaServices", strSearchMediaServices);
            }
            jsonReq.put("SubType", searchQuery.getSubType());
            jsonReq.put("ContentHeadLengthMin", searchQuery.getContentHeadLengthMin());
            jsonReq.put("ContentHeadLengthMax", searchQuery.getContentHeadLengthMax());
            jsonReq.put("Actor", searchQuery.getActor());
            jsonReq.put("Director", searchQuery.getDirector());
            jsonReq.put("PrevueCode", searchQuery.getPrevueCode());
            jsonReq.put("CountryName", searchQuery.getCountryName());
            jsonReq.put("ReleaseYear", searchQuery.getReleaseYear());
            jsonReq.put("ReleaseYearMin", searchQuery.getReleaseYearMin());
            jsonReq.put("ReleaseYearMax", searchQuery.getReleaseYearMax());
            jsonReq.put("OperatorFlag", searchQuery.getOperatorFlag());
            jsonReq.put("RspField", searchQuery.getRspField());
            
        } catch (Exception e) {
            e.printStackTrace();
            // loadPage treats this null as a build failure and reports -1 to its listener.
            return null;
        }
        Logger.debug(TAG, "SearchTVListDataLoader getRequest:" + jsonReq.toString());
        return jsonReq;
    }
    
    /**
     * 获取{index}下标点播内容
     * @param index
     * @return 获取成功:点播内容 , 获取失败: null 
     */
    public BookmarkItem getItem(int index) {
        // A null result means either an index outside the list, which is logged, or a slot padded
        // with null and not yet loaded, which is not logged; ensurePage fetches the latter.
        if (vodList != null && index >= 0 && index < vodList.size()) {
            return vodList.get(index);
        } else {
            Logger.warn(TAG, "mVodList is null");
            return null;
        }
    }
    
    /**
     * 获取点播内容总数 
     * @return 点播内容总数
     */
    public int getTotalCount() {
        // Zero until the first parsed reply; each parsed reply overwrites it with that reply's
        // TotalHits, which is 0 for an error reply.
        return this.totalCount;
    }
    
    /**
     * 加载第{index}项点播内容所在页数据
     * @param index
     * @param listener
     */
    public void ensurePage(int index, SearchVodListCallback listener) {
        // Indexes at or beyond totalCount are ignored, so nothing loads here until a reply has set
        // the total; the first page has to come from loadPage.
        if (vodList != null && index >= 0 && index < totalCount) {
            if (index >= vodList.size() || vodList.get(index) == null) {
                // One-based page holding the index: index 25 with pageRows 10 gives page 3.
                int iPageIndex = (index / pageRows) + 1;
                
                boolean pending = false;
                // Values are scanned rather than keys, because keys are session ids; a match means
                // a reply for that page is still awaited, so no second request is sent.
                for (Map.Entry<String, String> e : pendingPages.entrySet()) {
                    String value = e.getValue();
                    if (TextUtils.equals(String.valueOf(iPageIndex), value)) {
                        pending = true;
                        break;
                    }
                }
                
                if (!pending) {
                    // This also replaces resultListener, so the new listener receives replies to
                    // requests already in flight.
                    loadPage(iPageIndex, listener);
                }
            }
        }
    }
    
    /**
     * Renames server fields to the lowercase keys used to build a BookmarkItem, some under new
     * names (SubjectCode to columncode, PostFileList to posterfilelist, SubType to programtype). A
     * missing field gives a null value. The casts hold because every field read here is a string
     * in the maps parseResponse produces, and the status-only map has none of them.
     */
    Map<String, Object> toSearchParams(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("contentcode", (String) map.get("ContentCode"));
        result.put("programname", (String) map.get("ContentName"));
        result.put("columncode", (String) map.get("SubjectCode"));
        result.put("programcode", (String) map.get("ProgramCode"));
        result.put("ratingid", (String) map.get("RatingId"));
        result.put("cpcode", (String) map.get("CpCode"));
        result.put("cpname", (String) map.get("CpName"));
        result.put("posterfilelist", (String) map.get("PostFileList"));
        result.put("bitrate", (String) map.get("BitRate"));
        result.put("seriesnum", (String) map.get("SeriesNum"));
        result.put("actor", (String) map.get("Actor"));
        result.put("mediaservices", (String) map.get("MediaServices"));
        result.put("mediaservice", (String) map.get("MediaService"));
        result.put("videocode", (String) map.get("VideoCode"));
        result.put("episodetitle", (String) map.get("EpisodeTitle"));
        result.put("genre", (String) map.get("Genre"));
        result.put("subgenre", (String) map.get("SubGenre"));
        result.put("elapsedtime", (String) map.get("ElapsedTime"));
        result.put("countryname", (String) map.get("CountryName"));
        result.put("director", (String) map.get("Director"));
        result.put("programtype", (String) map.get("SubType"));
        
        return result;
    }
    
    /**
     * 解析搜索响应json
     * @param strResponseJson
     * @param data
     * @return 解析结果（ErrorCode、Description、TotalHits），解析失败返回null
     */
    public static Map<String, Object> parseResponse(String strResponseJson, List<Map<String, Object>> data) {
        Logger.debug(TAG, "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
        // An empty reply returns null before data is touched, so the callback stores nothing and
        // calls no listener.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.warn(TAG, "strResponseJson is null");
            return null;
        }
        Logger.debug(TAG, "strResponseJson:" + strResponseJson);
        // mMap holds only the reply status; item maps go into data, which the caller owns and
        // which may already hold items when a later error makes this return null.
        Map<String, Object> mMap = new HashMap<String, Object>();
        try {
            // ErrorCode, Description and, on success, TotalHits and TotalPages must be present
            // with the expected JSON types: a missing key, or for example a string ErrorCode,
            // throws and the catch turns that into null.
            JSONObject jObject = new JSONObject(strResponseJson);
            
            // 0表示请求成功
            int intReturnCode = (Integer) jObject.get("ErrorCode");
            mMap.put("ErrorCode", intReturnCode);
            Logger.debug(TAG, "intReturnCode:" + intReturnCode);
            
            String strMsg = (String) jObject.get("Description");
            mMap.put("Description", strMsg);
            Logger.debug(TAG, "strMsg:" + strMsg);
            
            // On a server error or zero hits, the status map itself is added to data as its only
            // entry, with TotalHits set to 0.
            if (0 != intReturnCode) {
                Logger.warn(TAG, "the json String is error.strMsg:" + strMsg);
                mMap.put("TotalHits", 0);
                data.add(mMap);
            } else {
                int ikTotalCount = (Integer) jObject.get("TotalHits");
                mMap.put("TotalHits", ikTotalCount);
                Logger.debug(TAG, "totalcount: " + ikTotalCount);
                // A negative count is clamped to 0 the same way, so callers never see a negative
                // total.
                if (ikTotalCount <= 0) {
                    Logger.warn(TAG, "totalcount <= 0");
                    mMap.put("TotalHits", 0);
                    data.add(mMap);
                } else {
                    // Read only for logging, yet its absence still fails the whole parse.
                    int ikPageNum = (Integer) jObject.get("TotalPages");
                    Logger.debug(TAG, "intPageNum: " + ikPageNum);
                    
                    // The reply is column-oriented: each field is an array and item i is gathered
                    // from index i of every array present. ContentCode is required and fixes the
                    // item count, so any present array shorter than it throws and the whole reply
                    // yields null.
                    JSONArray ContentCodes = jObject.getJSONArray("ContentCode");
                    int listCnts = ContentCodes.length();
                    for (int i = 0; i < listCnts; i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        if (jObject.has("ContentCode")) {
                            map.put("ContentCode", jObject.getJSONArray("ContentCode").getString(i));
                        }
                        
                        if (jObject.has("ContentName")) {
                            map.put("ContentName", jObject.getJSONArray("ContentName").getString(i));
                        }
                        
                        if (jObject.has("ContentType")) {
                            map.put("ContentType", jObject.getJSONArray("ContentType").getString(i));
                        }
                        
                        if (jObject.has("SubType")) {
                            map.put("SubType", jObject.getJSONArray("SubType").getString(i));
                        }
                        
                        if (jObject.has("SubjectCode")) {
                            map.put("SubjectCode", jObject.getJSONArray("SubjectCode").getString(i));
                        }
                        
                        if (jObject.has("SubjectName")) {
                            map.put("SubjectName", jObject.getJSONArray("SubjectName").getString(i));
                        }
                        
                        if (jObject.has("ChannelCode")) {
                            map.put("ChannelCode", jObject.getJSONArray("ChannelCode").getString(i));
                        }
                        
                        if (jObject.has("ChannelName")) {
                            map.put("ChannelName", jObject.getJSONArray("ChannelName").getString(i));
                        }
                        
                        if (jObject.has("ProgramCode")) {
                            map.put("ProgramCode", jObject.getJSONArray("ProgramCode").getString(i));
                        }
                        
                        if (jObject.has("StartTime")) {
                            map.put("StartTime", jObject.getJSONArray("StartTime").getString(i));
                        }
                        
                        if (jObject.has("EndTime")) {
                            map.put("EndTime", jObject.getJSONArray("EndTime").getString(i));
                        }
                        
                        if (jObject.has("RatingId")) {
                            map.put("RatingId", jObject.getJSONArray("RatingId").getString(i));
                        }
                        
                        if (jObject.has("CpCode")) {
                            map.put("CpCode", jObject.getJSONArray("CpCode").getString(i));
                        }
                        
                        if (jObject.has("CpName")) {
                            map.put("CpName", jObject.getJSONArray("CpName").getString(i));
                        }
                        
                        if (jObject.has("PostFileList")) {
                            String strPostFileList = jObject.getJSONArray("PostFileList")
                                .getString(i);
                            // An empty poster list is stored as an empty string rather than left
                            // out, so the key exists whenever the array does.
                            if (!StringUtils.isEmpty(strPostFileList)) {
                                map.put("PostFileList", strPostFileList);
                            } else {
                                map.put("PostFileList", "");
                            }
                        }
                        
                        if (jObject.has("ContentName_KeyWords")) {
                            map.put("ContentName_KeyWords",
                                jObject.getJSONArray("ContentName_KeyWords").getString(i));
                        }
                        
                        if (jObject.has("Reduplicate")) {
                            map.put("Reduplicate", jObject.getJSONArray("Reduplicate")
                                .getString(i));
                        }
                        
                        if (jObject.has("BitRate")) {
                            map.put("BitRate", jObject.getJSONArray("BitRate").getString(i));
                        }
                        
                        if (jObject.has("SeriesNum")) {
                            map.put("SeriesNum", jObject.getJSONArray("SeriesNum")
                                .getString(i));
                        }
                        
                        if (jObject.has("Actor")) {
                            map.put("Actor", jObject.getJSONArray("Actor").getString(i));
                        }
                        
                        if (jObject.has("UtcStartTime")) {
                            map.put("UtcStartTime", jObject.getJSONArray("UtcStartTime")
                                .getString(i));
                        }
                        
                        if (jObject.has("UtcEndTime")) {
                            map.put("UtcEndTime", jObject.getJSONArray("UtcEndTime")
                                .getString(i));
                        }
                        
                        if (jObject.has("ContentNameHead")) {
                            map.put("ContentNameHead", jObject.getJSONArray("ContentNameHead")
                                .getString(i));
                        }
                        
                        if (jObject.has("MediaServices")) {
                            map.put("MediaServices", jObject.getJSONArray("MediaServices")
                                .getString(i));
                        }
                        
                        if (jObject.has("MediaService")) {
                            map.put("MediaService", jObject.getJSONArray("MediaService")
                                .getString(i));
                        }
                        
                        if (jObject.has("MarkFileName")) {
                            String strMarkFileName = jObject.getJSONArray("MarkFileName")
                                .getString(i);
                            if (!StringUtils.isEmpty(strMarkFileName)) {
                                // Trimmed, stripped of every semicolon and given a relative path
                                // prefix: " a;b.png " becomes "../images/markurl/ab.png".
                                map.put("MarkFileName", "../images/markurl/"
                                    + strMarkFileName.trim().replace(";", ""));
                            } else {
                                map.put("MarkFileName", "");
                            }
                        }
                        
                        if (jObject.has("VideoCode")) {
                            map.put("VideoCode", jObject.getJSONArray("VideoCode")
                                .getString(i));
                        }
                        
                        if (jObject.has("EpisodeTitle")) {
                            map.put("EpisodeTitle", jObject.getJSONArray("EpisodeTitle")
                                .getString(i));
                        }
                        
                        if (jObject.has("Genre")) {
                            map.put("Genre", jObject.getJSONArray("Genre").getString(i));
                        }
                        
                        if (jObject.has("SubGenre")) {
                            map.put("SubGenre", jObject.getJSONArray("SubGenre")
                                .getString(i));
                        }
                        
                        if (jObject.has("ReleaseYear")) {
                            map.put("ReleaseYear", jObject.getJSONArray("ReleaseYear")
                                .getString(i));
                        }
                        
                        if (jObject.has("ElapsedTime")) {
                            map.put("ElapsedTime", jObject.getJSONArray("ElapsedTime")
                                .getString(i));
                        }
                        
                        if (jObject.has("PrevueCode")) {
                            map.put("PrevueCode", jObject.getJSONArray("PrevueCode")
                                .getString(i));
                        }
                        
                        if (jObject.has("CountryName")) {
                            map.put("CountryName", jObject.getJSONArray("CountryName").getString(i));
                        }
                        
                        if (jObject.has("Director")) {
                            map.put("Director", jObject.getJSONArray("Director").getString(i));
                        }
                        
                        if (jObject.has("SupColumnName")) {
                            map.put("SupColumnName", jObject.getJSONArray("SupColumnName").getString(i));
                        }
                        
                        if (jObject.has("ValidTime")) {
                            map.put("ValidTime", jObject.getJSONArray("ValidTime").getString(i));
                        }
                        
                        if (jObject.has("Definition")) {
                            map.put("Definition", jObject.getJSONArray("Definition").getString(i));
                        }
                        
                        if (jObject.has("Usermixnum")) {
                            map.put("Usermixnum", jObject.getJSONArray("Usermixnum").getString(i));
                        }
                        
                        if (jObject.has("TopPick")) {
                            map.put("TopPick", jObject.getJSONArray("TopPick").getString(i));
                        }
                        // Added even when ContentCode is the only field present, so each index up
                        // to the ContentCode length yields one item map.
                        data.add(map);
                    }
                }
            }
        } catch (Exception e) {
            // A null return makes SearchDataCallback return early, with no items stored,
            // totalCount unchanged and no listener called.
            e.printStackTrace();
            Logger.warn(TAG, "Failed to parse jason:" + strResponseJson);
            return null;
        }
        // On success mMap carries ErrorCode, Description and TotalHits, in the same shape as in
        // the error and zero-hit cases.
        return mMap;
    }

    @Override
    public boolean onSessionTimeout(String sessionId) {
        // Only the expired session is stopped here; no listener is called.
        SessionManager.getInstance().stopSession(sessionId);
        return false;
    }
}

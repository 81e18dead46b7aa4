/*
 * Loads pages of channel search results from a search server and fetches details for single
 * channels, keeping the rows in channelList and the page size in pageRows. queryPage opens a
 * SessionManager session for each page request, records the page number under that session id in
 * pendingPages, and posts a JSON body built by buildSearchJson; ensurePage reads pendingPages so
 * the same page is not requested twice. parseSearchResponse turns the server's parallel field
 * arrays into one map per hit, toSearchParams renames those keys, and fillChannel copies a detail
 * map into a ChannelInfo. queryChannelInfo sends a GET for one row and passes the reply to
 * ChannelInfoCallback, which reports through channelInfoListener.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.SessionManager;
import com.talletia.servicesdk.util.SDKUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the timeout listener of every session that queryPage creates, so timeouts of page
 * requests arrive in onSessionTimeout.
 */
public class SearchChannelList extends BaseSearchList implements
        SessionManager.SessionTimeoutListener {

    /**
     * Receiver for page results, stored in resultListener by queryPage and ensurePage.
     */
    public static interface SearchResultListener {
        void onSearchResult(int start, String path);
    }

    /**
     * Receiver for single-channel details. On success it gets the same ChannelInfo object held in
     * channelList, filled in place.
     */
    public static interface ChannelInfoListener {
        void onChannelInfo(ChannelInfo ci, DialogOptions frame);
    }

    /**
     * Query settings used for every page request; when null, queryPage logs and sends nothing.
     */
    private SearchQuery searchRequest;
    /**
     * Package-private so ChannelInfoCallback can read it when a reply arrives. Each
     * queryChannelInfo call replaces it, so a reply to an earlier request goes to whichever
     * listener was set most recently.
     */
    ChannelInfoListener channelInfoListener;

    private boolean favoriteEnabled = false;

    /**
     * Rows by position. ensurePage treats a null element as a row whose page is not loaded yet,
     * and refreshChannelInfo skips such rows.
     */
    List<ChannelInfo> channelList;
    SearchResultListener resultListener;

    int totalCount = 0;
    /**
     * Rows per page as last written into a request body. Only buildSearchJson sets it, and
     * ensurePage divides by it, so queryPage must have run at least once before ensurePage.
     */
    int pageRows;
    private String keyword = "";

    /**
     * Maps session id to page number, as a decimal string, for page requests sent by queryPage;
     * ensurePage scans the values to find pages already requested.
     */
    HashMap<String, String> pendingPages = new HashMap<String, String>();

    /**
     * favoriteEnabled is unboxed here, so a null Boolean throws NullPointerException. channelList
     * starts empty.
     */
    public SearchChannelList(SearchQuery req, Boolean favoriteEnabled) {
        searchRequest = req;
        this.favoriteEnabled = favoriteEnabled;
        channelList = new ArrayList<ChannelInfo>();
    }

    /**
     * The listener is stored before any check. A request goes out only for a position inside
     * channelList whose row has a non-empty channel code; otherwise the call returns and no
     * callback follows. Only the upper bound is checked, so position must not be negative.
     */
    public void queryChannelInfo(final int position, final DialogOptions frame,
            ChannelInfoListener liste) {
        channelInfoListener = liste;

        if (position < channelList.size()) {
            final ChannelInfo cur = channelList.get(position);
            if (!TextUtils.isEmpty(cur.getChannelCode())) {
                Logger.info("SearchChannelList", "SearchServer"
                        + LoginHelper.decryptStatic("Search_Server_IP") + ":"
                        + LoginHelper.decryptStatic("Search_Server_Port"));


                // The detail URL takes host, port and path from ServerConfig, while the search URL
                // in queryPage takes host and port from LoginHelper values.
                String queryChannelIfoFromSearchServerURL = String
                        .format("http://%s:%s/iptvepg/%s/getchannelinfo.jsp",
                                ServerConfig.getHost(), ServerConfig.getPort(),
                                ServerConfig.getPath());

                Logger.debug("SearchChannelList", "queryChannelIfoFromSearchServerURL="
                        + queryChannelIfoFromSearchServerURL);


                HttpRequest ep = new HttpRequest();

                ep.addHeader("Cookie", ServerConfig.getCookie());
                ep.addHeader("charset", "utf-8");

                // Adds the row's codes as request parameters, not as headers.
                addChannelHeaders(ep, channelList.get(position));

                // The callback keeps cur and frame, so the reply updates this same ChannelInfo
                // object inside channelList.
                ep.send(queryChannelIfoFromSearchServerURL, "Get",
                        new ChannelInfoCallback(this, cur, frame));
            }
        }
    }

    /**
     * start is used as a page number: it goes into PageNum of the body and into pendingPages, and
     * ensurePage passes a 1-based page number here. The listener is stored even when the method
     * then returns early.
     */
    public void queryPage(int start, SearchResultListener liste) {
        resultListener = liste;

        if (searchRequest == null) {
            Logger.error("SearchChannelList", "mChannelListReq is null");
            return;
        }

        // Each call opens a new session with this object as its timeout listener. The page is
        // recorded under that session id before the request is sent, so an ensurePage call made
        // while the request is in flight sees the page as pending.
        final String sessionID = SessionManager.getInstance().createSession(this);
        SessionManager.getInstance().startDefaultSession(sessionID);
        pendingPages.put(sessionID, String.valueOf(start));

        Logger.info("SearchChannelList", "SearchServer"
                + LoginHelper.decryptStatic("Search_Server_IP") + ":"
                + LoginHelper.decryptStatic("Search_Server_Port"));


        String queryTVODFromSearchServerURL = String
                .format("http://%s:%s/SearchServer/Search", LoginHelper.decryptStatic(
                        "Search_Server_IP"),
                        LoginHelper.decryptStatic("Search_Server_Port"));

        Logger.debug("SearchChannelList", "queryTVODFromSearchServerURL="
                + queryTVODFromSearchServerURL);


        HttpRequest ep = new HttpRequest();

        ep.addHeader("Cookie", ServerConfig.getCookie());
        ep.addHeader("charset", "utf-8");
        // buildSearchJson also sets pageRows, so the page size that ensurePage divides by follows
        // the most recent request body.
        ep.setBody(buildSearchJson(searchRequest, start).toString());
        // The callback receives this request's session id and page number.
        ep.send(queryTVODFromSearchServerURL, "Post",
                new SearchChannelCallback(SearchChannelList.this, sessionID, start));

    }

    /**
     * Renames the keys of one hit map from parseSearchResponse to the lowercase keys that
     * fillChannel and ChannelInfo use, for example ContentType to channeltype and CpCode to
     * mediacode. Keys missing from mp become null. The String casts hold because
     * parseSearchResponse stores only strings in hit maps. Fields such as ContentCode and
     * PostFileList are not carried over.
     */
    Map<String, Object> toSearchParams(Map<String, Object> mp) {
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("channeltype", (String) mp.get("ContentType"));
        searchParams.put("columncode", (String) mp.get("SubjectCode"));
        searchParams.put("columnname", (String) mp.get("SubjectName"));
        searchParams.put("channelcode", (String) mp.get("ChannelCode"));
        searchParams.put("channelname", (String) mp.get("ContentName"));
        searchParams.put("begintime", (String) mp.get("StartTime"));
        searchParams.put("endtime", (String) mp.get("EndTime"));
        searchParams.put("ratingid", (String) mp.get("RatingId"));
        searchParams.put("mediacode", (String) mp.get("CpCode"));
        searchParams.put("bitrate", (String) mp.get("BitRate"));
        searchParams.put("mediaservices", (String) mp.get("MediaServices"));
        searchParams.put("mediaservice", (String) mp.get("MediaService"));

        // MarkFileName already carries the ../images/markurl/ prefix that parseSearchResponse
        // adds.
        searchParams.put("filename", (String) mp.get("MarkFileName"));
        searchParams.put("definition",(String) mp.get("Definition"));
        searchParams.put("usermixno",(String) mp.get("Usermixnum"));
        return searchParams;
    }

    /**
     * Fills cur in place from one detail map and returns the same object. String fields are cast
     * directly, so a non-string value under one of these keys throws ClassCastException to the
     * caller, while a missing key sets null.
     */
    ChannelInfo fillChannel(ChannelInfo cur, Map<String, Object> outMap) {
        cur.setChannelCode((String) outMap.get("channelcode"));
        cur.setChannelName((String) outMap.get("channelname"));
        cur.setMixNo((String) outMap.get("mixno"));
        cur.setMediaServices((String) outMap.get("mediaservices"));

        // A missing or non-numeric channeltype makes parseInt throw. The exception is caught and
        // printed, the channel type keeps its previous value, and the remaining fields are still
        // filled.
        try {
            int channelTypeCode = Integer.parseInt((String) outMap.get("channeltype"));
            cur.setChannelType(ChannelTypeMapper.fromCode(channelTypeCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Flag fields pass the raw string value, or null when the key is missing, to
        // SDKUtil.StringToBooleanOf1IsTrue.
        cur.setIppvEnabled(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("ippvenable")));
        cur.setLpvrEnabled(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("lpvrenable")));
        cur.setParentControlEnabled(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("parentcontrolenable")));

        cur.setRatingId((String) outMap.get("ratingid"));

        cur.setSortNum((String) outMap.get("sortnum"));

        cur.setBoCode((String) outMap.get("bocode"));
        cur.setTelecomCode((String) outMap.get("telecomcode"));
        cur.setMediaCode((String) outMap.get("mediacode"));
        cur.setDescription((String) outMap.get("description"));

        cur.setColumnCode((String) outMap.get("columncode"));
        cur.setColumnName((String) outMap.get("columnname"));
        cur.setFileName((String) outMap.get("filename"));

        cur.setAudioLang((String) outMap.get("audiolang"));
        cur.setSubtitleLang((String) outMap.get("subtitlelang"));
        cur.setLocalTimeShift(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("islocaltimeshift")));
        cur.setAdvertiseContent((String) outMap.get("advertisecontent"));
        cur.setUserMixNo((String) outMap.get("usermixno"));
        cur.setNpvrAvailable(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("npvravailable")));
        cur.setTvAvailable(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("tvavailable")));
        cur.setFavorite(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("isfavorite")));
        cur.setFavorite3S(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("is3Sfavorite")));
        // dirid is read as an Integer. When it is missing, String.valueOf receives a null Integer
        // and stores the text "null".
        cur.setDirId(String.valueOf((Integer) outMap.get("dirid")));
        cur.setPurchased(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("ispurchased")));
        cur.setLocked(SDKUtil.StringToBooleanOf1IsTrue((String) outMap.get("islocked")));
        cur.setChannelUrl((String) outMap.get("channelurl"));
        cur.setTimeShiftUrl((String) outMap.get("timeShifturl"));
        // The CDN and prevue lists are stored through unchecked casts, so their element types are
        // not checked here.
        cur.setCdnChannelInfo((List<Map<String, String>>) outMap.get("cdnchannelinfo"));
        cur.setPrevueList((List<Map<String, Object>>) outMap.get("prevuelist"));
        return cur;
    }

    /**
     * Returns a summary map holding ErrorCode, Description and TotalHits, or null when the input
     * is empty or fails to parse. On a non-zero error code or no hits, the summary map itself is
     * appended to outList. Otherwise one map per hit is appended and the summary is only returned.
     */
    public static Map<String, Object> parseSearchResponse(String strResponseJson,
                                              List<Map<String, Object>> outList) {

        Logger.info("SearchChannelList", "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("SearchChannelList", "strResponseJson is null");
            return null;
        }
        Logger.info("SearchChannelList", "strResponseJson:" + strResponseJson);
        Map<String, Object> result = new HashMap<String, Object>();
        JSONArray jsonarray = null;
        try {
            JSONObject jsonObject = new JSONObject(strResponseJson);
            // ErrorCode and Description, and on success also TotalHits and TotalPages, must be
            // present as a JSON int and string. A missing key or another type throws, and the
            // catch below returns null.
            int intReturnCode = (Integer) jsonObject.get("ErrorCode");
            result.put("ErrorCode", intReturnCode);
            Logger.info("SearchChannelList", "intReturnCode:" + intReturnCode);
            String strMsg = (String) jsonObject.get("Description");
            result.put("Description", strMsg);
            Logger.info("SearchChannelList", "strMsg:" + strMsg);
            // A non-zero ErrorCode still produces a summary, with TotalHits set to 0.
            if (0 != intReturnCode) {
                Logger.error("SearchChannelList", "the json String is error.strMsg:" + strMsg);
                result.put("TotalHits", 0);
                outList.add(result);
            } else {
                int totalcount = (Integer) jsonObject.get("TotalHits");
                result.put("TotalHits", totalcount);
                Logger.info("SearchChannelList", "totalcount: " + totalcount);
                // A negative TotalHits is stored as 0, the same as none.
                if (0 >= totalcount) {
                    Logger.error("SearchChannelList", "totalcount <= 0");
                    result.put("TotalHits", 0);
                    outList.add(result);
                } else {
                    // TotalPages is only logged, but it must be present or parsing fails.
                    int intPageNum = (Integer) jsonObject.get("TotalPages");
                    Logger.info("SearchChannelList", "intPageNum: " + intPageNum);
                    // The response holds one array per field, indexed in parallel. The length of
                    // ContentCode sets the number of hits, and every other field array present
                    // must have at least that many elements, or getString throws.
                    jsonarray = jsonObject.getJSONArray("ContentCode");
                    int intMapNum = jsonarray.length();

                    for (int i = 0; i < intMapNum; i++) {

                        Map<String, Object> mp = new HashMap<String, Object>();

                        // A field is copied only when its array exists, so hit maps can lack keys;
                        // toSearchParams then yields null for them.
                        if (jsonObject.has("ContentCode")) {
                            mp.put("ContentCode",
                                    jsonObject.getJSONArray("ContentCode")
                                            .getString(i));
                        }

                        if (jsonObject.has("ContentName")) {
                            mp.put("ContentName",
                                    jsonObject.getJSONArray("ContentName")
                                            .getString(i));
                            Logger.info("SearchChannelList", "contentname: "
                                    + jsonObject.getJSONArray("ContentName").getString(i));
                        }

                        if (jsonObject.has("ContentType")) {
                            mp.put("ContentType",
                                    jsonObject.getJSONArray("ContentType")
                                            .getString(i));
                        }

                        if (jsonObject.has("SubType")) {
                            mp.put("SubType", jsonObject.getJSONArray("SubType")
                                    .getString(i));
                        }

                        if (jsonObject.has("SubjectCode")) {
                            mp.put("SubjectCode",
                                    jsonObject.getJSONArray("SubjectCode")
                                            .getString(i));
                            Logger.info("SearchChannelList", "columncode: "
                                    + jsonObject.getJSONArray("SubjectCode").getString(i));
                        }

                        if (jsonObject.has("SubjectName")) {
                            mp.put("SubjectName",
                                    jsonObject.getJSONArray("SubjectName")
                                            .getString(i));
                        }

                        if (jsonObject.has("ChannelCode")) {
                            mp.put("ChannelCode",
                                    jsonObject.getJSONArray("ChannelCode")
                                            .getString(i));
                            Logger.info("SearchChannelList", "channelcode: "
                                    + jsonObject.getJSONArray("ChannelCode").getString(i));
                        }

                        if (jsonObject.has("ChannelName")) {
                            mp.put("ChannelName",
                                    jsonObject.getJSONArray("ChannelName")
                                            .getString(i));
                        }

                        if (jsonObject.has("ProgramCode")) {
                            mp.put("ProgramCode",
                                    jsonObject.getJSONArray("ProgramCode")
                                            .getString(i));
                        }

                        if (jsonObject.has("StartTime")) {
                            mp.put("StartTime",
                                    jsonObject.getJSONArray("StartTime")
                                            .getString(i));
                        }

                        if (jsonObject.has("EndTime")) {
                            mp.put("EndTime",
                                    jsonObject.getJSONArray("EndTime")
                                            .getString(i));
                        }

                        if (jsonObject.has("RatingId")) {
                            mp.put("RatingId",
                                    jsonObject.getJSONArray("RatingId")
                                            .getString(i));
                        }

                        if (jsonObject.has("CpCode")) {
                            mp.put("CpCode", jsonObject.getJSONArray("CpCode")
                                    .getString(i));
                        }

                        if (jsonObject.has("CpName")) {
                            mp.put("CpName", jsonObject.getJSONArray("CpName")
                                    .getString(i));
                        }

                        // Poster names become a relative path: trimmed, semicolons removed and
                        // prefixed, so " p1.jpg;" becomes "../images/poster/p1.jpg". An empty
                        // value is kept as an empty string.
                        if (jsonObject.has("PostFileList")) {
                            String postFileList = jsonObject.getJSONArray(
                                    "PostFileList").getString(i);
                            if (!StringUtils.isEmpty(postFileList)) {
                                postFileList = "../images/poster/"
                                        + postFileList.trim().replace(";", "");
                                mp.put("PostFileList", postFileList);
                            } else {
                                mp.put("PostFileList", "");
                            }
                        }

                        if (jsonObject.has("ContentName_KeyWords")) {
                            mp.put("ContentName_KeyWords",
                                    jsonObject.getJSONArray(
                                            "ContentName_KeyWords")
                                            .getString(i));
                        }

                        if (jsonObject.has("Reduplicate")) {
                            mp.put("Reduplicate",
                                    jsonObject.getJSONArray("Reduplicate")
                                            .getString(i));
                        }

                        if (jsonObject.has("BitRate")) {
                            mp.put("BitRate",
                                    jsonObject.getJSONArray("BitRate").getString(i));
                        }

                        if (jsonObject.has("SeriesNum")) {
                            mp.put("SeriesNum",
                                    jsonObject.getJSONArray("SeriesNum").getString(i));
                        }

                        if (jsonObject.has("Actor")) {
                            mp.put("Actor", jsonObject.getJSONArray("Actor")
                                    .getString(i));
                        }

                        if (jsonObject.has("UtcStartTime")) {
                            mp.put("UtcStartTime",
                                    jsonObject.getJSONArray("UtcStartTime").getString(i));
                        }

                        if (jsonObject.has("UtcEndTime")) {
                            mp.put("UtcEndTime",
                                    jsonObject.getJSONArray("UtcEndTime").getString(i));
                        }

                        if (jsonObject.has("ContentNameHead")) {
                            mp.put("ContentNameHead",
                                    jsonObject.getJSONArray("ContentNameHead").getString(i));
                        }
                        if (jsonObject.has("MediaServices")) {
                            mp.put("MediaServices",
                                    jsonObject.getJSONArray("MediaServices")
                                            .getString(i));
                        }

                        if (jsonObject.has("MediaService")) {
                            mp.put("MediaService",
                                    jsonObject.getJSONArray("MediaService").getString(i));
                        }
                        // Same rule as PostFileList, with the ../images/markurl/ prefix.
                        if (jsonObject.has("MarkFileName")) {
                            String FileName = jsonObject.getJSONArray(
                                    "MarkFileName").getString(i);
                            if (!StringUtils.isEmpty(FileName)) {
                                FileName = "../images/markurl/"
                                        + FileName.trim().replace(";", "");
                                mp.put("MarkFileName", FileName);
                            } else {
                                mp.put("MarkFileName", "");
                            }
                        }

                        if (jsonObject.has("VideoCode")) {
                            mp.put("VideoCode", jsonObject.getJSONArray("VideoCode").getString(i));
                        }
                        if (jsonObject.has("EpisodeTitle")) {
                            mp.put("EpisodeTitle", jsonObject.getJSONArray("EpisodeTitle").getString(i));
                        }
                        if (jsonObject.has("Genre")) {
                            mp.put("Genre", jsonObject.getJSONArray("Genre").getString(i));
                        }
                        if (jsonObject.has("SubGenre")) {
                            mp.put("SubGenre", jsonObject.getJSONArray("SubGenre").getString(i));
                        }
                        if (jsonObject.has("ReleaseYear")) {
                            mp.put("ReleaseYear", jsonObject.getJSONArray("ReleaseYear").getString(i));
                        }
                        if (jsonObject.has("ElapsedTime")) {
                            mp.put("ElapsedTime", jsonObject.getJSONArray("ElapsedTime").getString(i));
                        }
                        if (jsonObject.has("PrevueCode")) {
                            mp.put("PrevueCode", jsonObject.getJSONArray("PrevueCode").getString(i));
                        }
                        if (jsonObject.has("CountryName")) {
                            mp.put("CountryName", jsonObject.getJSONArray("CountryName").getString(i));
                        }
                        if (jsonObject.has("Director")) {
                            mp.put("Director", jsonObject.getJSONArray("Director").getString(i));
                        }
                        if (jsonObject.has("SupColumnName")) {
                            mp.put("SupColumnName", jsonObject.getJSONArray("SupColumnName").getString(i));
                        }
                        if (jsonObject.has("ValidTime")) {
                            mp.put("ValidTime", jsonObject.getJSONArray("ValidTime").getString(i));
                        }
                        if (jsonObject.has("Definition")){
                            mp.put("Definition",jsonObject.getJSONArray("Definition").getString(i));
                        }
                        if (jsonObject.has("Usermixnum")){
                            mp.put("Usermixnum",jsonObject.getJSONArray("Usermixnum").getString(i));
                        }
                        if (jsonObject.has("TopPick")){
                            mp.put("TopPick",jsonObject.getJSONArray("TopPick").getString(i));
                        }

                        outList.add(mp);
                    }

                }
            }
        } catch (Exception e) {
            // Any parse or cast failure discards the summary and returns null, while hit maps
            // appended before the failure stay in outList.
            e.printStackTrace();
            Logger.error("SearchChannelList", "Failed to parse jason:" + strResponseJson);
            result = null;
        }
        return result;
    }

    /**
     * Logs and returns null for a negative or too large index. A null slot inside the range is
     * returned as it is.
     */
    public ChannelInfo getChannel(int index) {
        ChannelInfo item = null;

        if (channelList != null && index >= 0 && index < channelList.size()) {
            item = channelList.get(index);
        } else {
            Logger.error("SearchChannelList", "mChannelList is null");
        }

        return item;
    }

    /**
     * Reports totalCount, not the size of channelList.
     */
    public int getCount() {
        return totalCount;
    }

    /**
     * Requests the page that holds row start only when that row slot exists and is still null.
     * Page numbers are 1-based: with pageRows 10, start 23 gives 23 / 10 + 1 = 3, and start 9
     * gives page 1.
     */
    public void ensurePage(int start, SearchResultListener liste) {
        if (channelList != null
                && start < channelList.size()
                && channelList.get(start) == null) {
            // 需要加载一屏幕
            int pageNo = start / pageRows + 1;
            boolean pageQueued = false;

            // 该页已在请求中则不重复请求
            for (Map.Entry<String, String> e : pendingPages.entrySet()) {
                // Any recorded page number equal to pageNo counts as pending, whatever session it
                // belongs to.
                if (TextUtils.equals(String.valueOf(pageNo), e.getValue()))
                {
                    pageQueued = true;
                    break;
                }
            }

            if (!pageQueued) {
                // queryPage receives the page number, and the liste passed here replaces
                // resultListener.
                queryPage(pageNo, liste);
            }
        }
    }

    /**
     * Reloads details only for a row already present. Null slots and positions past the end do
     * nothing.
     */
    public void refreshChannelInfo(int position, final DialogOptions frame,
                                   ChannelInfoListener liste) {
        if (channelList != null && position < channelList.size()
                && channelList.get(position) != null) {
            queryChannelInfo(position, frame, liste);
        }
    }

    /* 构建请求对象 */
    private JSONObject buildSearchJson(SearchQuery param, int curPage) {

        // Builds the request body for page curPage and, as a side effect, sets pageRows. An
        // exception from any put is printed, and the partly filled object is still returned.
        JSONObject request_json = new JSONObject();
        try {
            String strUserCode;
            String strUserTeamId;

            strUserCode = LoginHelper.encryptStatic("UserID");
            strUserTeamId = LoginHelper.encryptStatic("TeamID");

            Logger.info("SearchChannelList", "m_strUserCode:" + strUserCode + ";m_strUserTeamId:"
                    + strUserTeamId);

            request_json.put("UserCode", strUserCode); // 用户账号
            request_json.put("TeamId", strUserTeamId); // 区域信息

            String strCondition = param.getCondition();
            request_json.put("Condition", strCondition); // 搜索关键词
            String strConditionType = "16|17|18";
            Logger.info("SearchChannelList", "m_strConditionType:" + strConditionType);
            request_json.put("ConditionType", strConditionType); // 勾选项

            // An empty search type falls back to "4".
            if (StringUtils.isEmpty(param.getSearchType())) {
                request_json.put("SearchType", "4"); // 搜索类型
            } else {
                request_json.put("SearchType", param.getSearchType()); // 搜索类型
            }

            String strPlatformId = "0"; // CMS平台
            request_json.put("PlatformId", strPlatformId);

            request_json.put("LanguageType", param.getLanguageType()); // 搜索区

            String strCpcode = "";
            request_json.put("CpCode", strCpcode); // CP编码

            String strPageNum = String.valueOf(curPage);

            Logger.info("SearchChannelList", "iPageNum:" + strPageNum);
            request_json.put("PageNum", strPageNum); // 请求页

            // Records the page size for ensurePage. A page size that is not all digits counts as
            // none.
            if (StringUtils.isEmpty(param.getRowsParam())
                    || !TextUtils.isDigitsOnly(param.getPageRows())) { // 页请求行数
                // The fallback of 10 rows goes both into the body and into pageRows, so ensurePage
                // computes page numbers with the same page size the server was asked for.
                request_json.put("PageRows", String.valueOf(10));
                pageRows = 10;
            } else {
                request_json.put("PageRows", param.getPageRows());
                // A digit string too large for int makes parseInt throw NumberFormatException. The
                // catch below then leaves pageRows unchanged and the later fields out of the body.
                pageRows = Integer.parseInt(param.getPageRows());
            }

            request_json.put("ContentType", "2"); // 内容类型
            request_json.put("FilterType", param.getFilterType()); // 筛选类型
            request_json.put("Language", param.getLanguage()); // 语言
            request_json.put("Genre", param.getGenre()); // 主类型
            request_json.put("SubGenre", param.getSubGenre()); // 子类型
            request_json.put("Keywords", param.getKeywords()); // 关键字
            request_json.put("Tags", param.getTags()); //标签
            request_json.put("ContentCode", param.getContentCode()); // 内容编码
            request_json.put("UnContentCode", param.getUnContentCode()); // 反编码
            request_json.put("RatingId", "0|1|2|4|8|16|32|64|128|256|512|1024"); // 机构分级级别
            request_json.put("ShowTime", param.getShowTime());
            request_json.put("StartTime", param.getStartTime()); // 开始时间
            request_json.put("EndTime", param.getEndTime()); // 结束时间
            request_json.put("SortType", "4"); //排序类型
            String strDevicesType = LoginHelper.decryptStatic(
                    "Search_devices_type");

            // An empty device type or "3" sends "2"; "1" and "2" are sent unchanged; any other
            // value leaves MediaServices out of the body.
            if (StringUtils.isEmpty(strDevicesType)
                    || strDevicesType.equals("3")) {
                request_json.put("MediaServices", "2");
            } else if (strDevicesType.equals("1")
                    || strDevicesType.equals("2")) {
                request_json.put("MediaServices", strDevicesType);
            }
            request_json.put("SubType", param.getSubType());
            request_json.put("ContentHeadLengthMin",param.getContentHeadLengthMin());
            request_json.put("ContentHeadLengthMax",param.getContentHeadLengthMax());
            request_json.put("Actor",param.getActor());
            request_json.put("Director",param.getDirector());
            request_json.put("PrevueCode",param.getPrevueCode());
            request_json.put("CountryName",param.getCountryName());
            request_json.put("ReleaseYear",param.getReleaseYear());
            request_json.put("ReleaseYearMin",param.getReleaseYearMin());
            request_json.put("ReleaseYearMax",param.getReleaseYearMax());
            request_json.put("OperatorFlag",param.getOperatorFlag());//操作标志
            request_json.put("RspField", "");//返回字段

        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.info("SearchChannelList", "SearchHintKeywords getRequest:"
                + request_json.toString());
        return request_json;
    }

    /**
     * Adds the row's column code, channel code and media services, plus three flags fixed at "1",
     * as request parameters. A null ep is skipped, but channel must not be null.
     */
    private void addChannelHeaders(HttpRequest ep, ChannelInfo channel) {
        if (ep != null) {
            ep.addParam("columncode", channel.getColumnCode());
            Logger.info("SearchChannelList", "columncode: " + channel.getColumnCode());

            ep.addParam("channelcode", channel.getChannelCode());
            Logger.info("SearchChannelList", "channelcode: " + channel.getChannelCode());

            ep.addParam("mediaservices", channel.getMediaServices());
            Logger.info("SearchChannelList", "mediaservices: " + channel.getMediaServices());

            ep.addParam("ischeckfavorite", "1");

            ep.addParam("ischeck3Sfavorite", "1");

            ep.addParam("isneedprevuelist", "1");
        }
    }

    /**
     * Called for sessions created in queryPage, since this object is their timeout listener. It
     * stops the timed-out session through SessionManager.
     */
    @Override
    public boolean onSessionTimeout(String sessionId) {
        SessionManager.getInstance().stopSession(sessionId);
        return false;
    }
}

/*
 * Builds GET requests to a recommendation server, sends them, and delivers the programs the server
 * returns through a RecommendListener. There are two entry points. startRecommend builds the query
 * from a ProgramDetail via buildParams and gets its answer through RecommendListCallback.
 * requestRecommend builds the query from the ProgramParams given to the constructor via
 * buildRequestParams and gets its answer through RecommendDataCallback. Both callbacks call back
 * into parseResponse and write the package-private recommendList, listener and resultCount fields,
 * which getRecNum later reads. The two entry points create the params map, so the build methods
 * fill it only after one of them has run.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.content.Context;
import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.utils.CommUtil;
import com.talletia.iptvclient.common.program.ProgramParams;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecommendVodLoader 推荐内容加载类
 */
public class RecommendVodLoader {

    /**
     * Program whose codes and genre feed buildParams; startRecommend sets it.
     */
    protected ProgramDetail video;
    /**
     * Server host and port, looked up once while empty and then reused by later requests.
     */
    protected String serverAddress = "";
    /**
     * rec_num value from the last parsed response; parseResponse writes it, but getRecNum does not
     * read it.
     */
    protected int recNum;
    /**
     * Context used by buildParams for CommUtil.getLanguage.
     */
    private Context context;
    /**
     * Sent as the director and actor parameters by buildParams; each is an empty string until set.
     */
    private String director = "";
    private String actor = "";
    /**
     * The response callbacks fill and clear this list, and they also create it when it is null, as
     * it is after the no-argument constructor.
     */
    ArrayList<ProgramDetail> recommendList;
    /**
     * The callbacks read this field when a reply arrives, so a reply to an earlier request goes to
     * whichever listener was set last.
     */
    RecommendListener listener;
    /**
     * Item count from the last successful startRecommend reply that had a listener; otherwise it
     * stays at its previous value, starting from 0.
     */
    int resultCount = 0;
    /**
     * Query parameters, recreated on each request and refilled by the build methods.
     */
    private HashMap<String, String> params;
    /**
     * Source of every value buildRequestParams sends; only the one-argument constructor sets it.
     */
    private ProgramParams requestParams;

    /**
     * Leaves requestParams null; requestRecommend needs the ProgramParams constructor because
     * buildRequestParams reads that field.
     */
    public RecommendVodLoader() {
    }

    public RecommendVodLoader(ProgramParams requestParams) {
        this.requestParams = requestParams;
        recommendList = new ArrayList<>();
    }

    /**
     * 设置导演
     * 
     * @param director
     *            导演
     */
    public void setDirector(String director) {
        this.director = director;
    }

    /**
     * 设置演员
     * 
     * @param actor
     *            演员
     */
    public void setActor(String actor) {
        this.actor = actor;
    }

    /**
     * 开始推荐
     * 
     * @param context
     *            context
     * @param videoDetail
     *            视频详情
     * @param listener
     *            监听器
     */
    public void startRecommend(Context context, ProgramDetail videoDetail, RecommendListener listener) {
        // The listener, video and context are stored before the request because the response
        // callback and buildParams read them from these fields.
        this.listener = listener;
        this.video = videoDetail;
        this.context = context;
        params = new HashMap<>();
        // The address comes from LoginHelper only on the first request. Unlike requestRecommend,
        // this method sends the request even when the address is still empty.
        if (TextUtils.isEmpty(serverAddress)) {
            serverAddress = LoginHelper.decryptStatic("Recommend_Server");
            Logger.debug("RecommendVoDFromRecmService", "strRecommendServer: " + serverAddress);
        }
        String queryRecommendDateListURL = "http://{ipadd:port}/udas/submit".replace(
                "{ipadd:port}", serverAddress);

        Logger.info("RecommendVoDFromRecmService",
                "queryRecommendDateListURL=" + queryRecommendDateListURL);
        // request URL
        HttpRequest mHttpRequest = new HttpRequest();
        // The cookie from ServerConfig is sent with each request.
        mHttpRequest.addHeader("Cookie", ServerConfig.getCookie());
        mHttpRequest.addHeader("charset", "utf-8");

        // buildParams fills the freshly created params map, and each entry becomes a query
        // parameter.
        Iterator<Map.Entry<String, String>> iterator = buildParams().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> element = iterator.next();
            mHttpRequest.addParam(element.getKey(), element.getValue());
        }

        // The request is sent with the method name Get, and the reply arrives in
        // RecommendListCallback.
        mHttpRequest.send(queryRecommendDateListURL, "Get", new RecommendListCallback(this));

    }

    /**
     * 请求推荐内容
     * 
     * @param listener
     *            监听器
     */
    public void requestRecommend(RecommendListener listener) {
        this.listener = listener;
        params = new HashMap<>();
        if (TextUtils.isEmpty(serverAddress)) {
            serverAddress = LoginHelper.decryptStatic("Recommend_Server");
            Logger.debug("RecommendVoDFromRecmService", "strRecommendServer: " + serverAddress);
        }
        // With no server address configured, nothing is sent and the listener is never called.
        if (!TextUtils.isEmpty(serverAddress)) {
            String queryRecommendDateListURL = "http://{ipadd:port}/udas/submit".replace(
                    "{ipadd:port}", serverAddress);

            Logger.info("RecommendVoDFromRecmService",
                    "queryRecommendDateListURL=" + queryRecommendDateListURL);
            // request URL
            HttpRequest mHttpRequest = new HttpRequest();
            mHttpRequest.addHeader("Cookie", ServerConfig.getCookie());
            mHttpRequest.addHeader("charset", "utf-8");

            // buildRequestParams reads the requestParams field set by the constructor.
            Iterator<Map.Entry<String, String>> iterator = buildRequestParams(requestParams).entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> element = iterator.next();
                mHttpRequest.addParam(element.getKey(), element.getValue());
            }

            // RecommendDataCallback handles the reply and does not update resultCount.
            mHttpRequest.send(queryRecommendDateListURL, "Get", new RecommendDataCallback(this));

        }
    }

    /**
     * 封装请求参数成Map
     * 
     * @return 请求参数Map
     */
    public HashMap<String, String> buildParams() {
        // params is null until startRecommend or requestRecommend creates it; before that, this
        // method returns null without touching video.
        if (params != null) {
            // 参数准备
            params.clear();
            params.put("type", "collaboraterank");
            params.put("cpcode", video.getBigPosterUrl()); // cp编码
            params.put("rec_num", "12"); // 需要的内容数量
            params.put("bocode", video.getSmallPosterUrl());
            params.put("langtype", CommUtil.getLanguage(context)); // 语言类型
            params.put("mediaservices", "2"); // 媒体服务
            params.put("columncode", video.getColumnCode()); // 频道编码
            params.put("filtercolumncode", ""); // 过滤频道
            params.put("contentcode", video.getDescription()); // 内容编码
            // This put replaces the earlier rec_num of 12 in the HashMap, so 6 is sent.
            params.put("rec_num", "6"); // 需要的内容数量
            params.put("programcode", video.getProgramCode()); // 节目编码
            // A non-null configured language type overrides the value from CommUtil.getLanguage
            // put above.
            String langType = LoginHelper.decryptStatic("Recomend_LangType");
            Logger.warn("RecommendVoDFromRecmService", LoginHelper.decryptStatic("Recomend_LangType"));
                if (langType != null) {
                    params.put("langtype", langType); // 语言类型
                }
            // The user, level and team values from LoginHelper are sent as empty strings when
            // StringUtils.isEmpty reports them empty.
            String strUserCode = LoginHelper.encryptStatic("UserID");
            if (StringUtils.isEmpty(strUserCode)) {
                strUserCode = "";
            }
            params.put("usercode", strUserCode); // 用户编码
            params.put("contenttype", "1"); // 内容类型
            // 查询流派
            String strGenre = "";
            try {
                // Only the text before the first semicolon is sent; for example, a genre of
                // Drama;Comedy sends Drama, and a genre without a semicolon is sent whole.
                strGenre = video.getGenre().split(";", 2)[0];
            } catch (PatternSyntaxException mE) {
                strGenre = video.getGenre();
            }
            params.put("genre", strGenre); // 流派
            String strUserLevel = LoginHelper.encryptStatic("LimitLevel");
            if (StringUtils.isEmpty(strUserLevel)) {
                strUserLevel = "";
            }
            params.put("userlevel", strUserLevel);

            String strTeam = LoginHelper.encryptStatic("TeamID");
            if (StringUtils.isEmpty(strTeam)) {
                strTeam = "";
            }
            params.put("teamid", strTeam);

            // sid and algorithm are fixed values, and columnlock is always empty.
            params.put("sid", "2");
            params.put("columnlock", "");
            params.put("algorithm", "3");
            params.put("director", director);
            params.put("actor", actor);

        }

        return params;
    }

    /**
     * 封装请求参数成Map
     * 
     * @return 请求参数Map
     */
    public HashMap<String, String> buildRequestParams(ProgramParams request) {
        // Values come from the requestParams field set by the constructor; while params is null
        // nothing is filled and null is returned.
        if (params != null) {
            // 参数准备
            params.clear();
            // The server address itself is also sent, as requestIP.
            params.put("requestIP", serverAddress); // 服务器地址
            params.put("type", "collaboraterank");
            params.put("cpcode", requestParams.getColumnCode()); // cp编码
            // rec_num falls back to 5 when the page number is empty; otherwise the page number
            // text is sent as is, for example 10.
            if (StringUtils.isEmpty(requestParams.getPageNo())) {
                params.put("rec_num", "5"); // 需要的内容数量
            } else {
                params.put("rec_num", requestParams.getPageNo()); // 需要的内容数量
            }
            params.put("bocode", requestParams.getNumPerPage());
            params.put("langtype", requestParams.getSeriesProgramCode()); // 语言类型
            params.put("mediaservices", requestParams.getProgramType()); // 媒体服务
            params.put("columncode", requestParams.getRatingFilter()); // 频道编码
            params.put("filtercolumncode", requestParams.getStarRating()); // 过滤频道
            params.put("contentcode", requestParams.getMediaServices()); // 内容编码

            params.put("programcode", requestParams.getPurchaseFlag()); // 节目编码
            // Empty user, level and team values are replaced by empty strings before being sent.
            String strUserCode = LoginHelper.encryptStatic("UserID");
            if (StringUtils.isEmpty(strUserCode)) {
                strUserCode = "";
            }
            params.put("usercode", strUserCode); // 用户编码
            params.put("contenttype", requestParams.getLockFlag()); // 内容类型
            // 查询流派
            String strGenre = requestParams.getBookmarkFlag();
            params.put("genre", strGenre); // 流派
            String strUserLevel = LoginHelper.encryptStatic("LimitLevel");
            if (StringUtils.isEmpty(strUserLevel)) {
                strUserLevel = "";
            }
            params.put("userlevel", strUserLevel);

            String strTeam = LoginHelper.encryptStatic("TeamID");
            if (StringUtils.isEmpty(strTeam)) {
                strTeam = "";
            }
            params.put("teamid", strTeam);

            params.put("sid", requestParams.getExtendFields());
            params.put("columnlock", requestParams.getDefinition());
            params.put("algorithm", requestParams.getFavoriteFlag());
            params.put("actor", requestParams.getRatingId());
            params.put("director", requestParams.getMediaUrl());
        }

        return params;
    }

    /**
     * 解析数据
     * 
     * @param strResponseJson
     *            字符串
     * @return List<Map<String, Object>>
     */
    List<Map<String, Object>> parseResponse(String strResponseJson) {

        // Returns null, not an empty list, when the text is empty or does not fit the expected
        // layout; the callbacks treat null as no result.
        List<Map<String, Object>> list = new ArrayList<>();
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.warn("RecommendVoDFromRecmService", "strResponseJson is null");
            list = null;
        } else {
            try {
                // Expected layout: a top-level integer rec_num and a programInfo array of objects.
                JSONObject responseJson = new JSONObject(strResponseJson);
                Logger.debug("RecommendVoDFromRecmService", "strResponseJson:"
                        + responseJson.toString());
                // Every parse stores this value in recNum as a side effect.
                recNum = (Integer) responseJson.get("rec_num");
                Logger.debug("RecommendVoDFromRecmService", "intRecNum: " + recNum);
                // getString throws JSONException for a missing key, so one item that lacks any
                // required field makes the whole parse return null.
                for (int i = 0; i < responseJson.getJSONArray("programInfo").length(); i++) {
                    JSONObject jsonObject = responseJson.getJSONArray("programInfo")
                            .getJSONObject(i);
                    Map<String, Object> result = new HashMap<>();
                    String bocode = jsonObject.getString("bocode");
                    result.put("bocode", StringUtils.valueOf(bocode));
                    String cpcode = jsonObject.getString("cpcode");
                    result.put("cpcode", StringUtils.valueOf(cpcode));
                    String cpname = jsonObject.getString("cpname");
                    result.put("cpname", StringUtils.valueOf(cpname));
                    String langtype = jsonObject.getString("langtype");
                    result.put("langtype", StringUtils.valueOf(langtype));
                    String mediaservices = jsonObject.getString("mediaservices");
                    result.put("mediaservices", StringUtils.valueOf(mediaservices));
                    String programcode = jsonObject.getString("programcode");
                    result.put("programcode", StringUtils.valueOf(programcode));
                    String strSeriesProgramCode = jsonObject.getString("seriesprogramcode");
                    result.put("seriesprogramcode", StringUtils.valueOf(strSeriesProgramCode));
                    String columnname = jsonObject.getString("columnname");

                    result.put("columnname", StringUtils.valueOf(columnname));
                    String contentcode = jsonObject.getString("contentcode");

                    result.put("contentcode", StringUtils.valueOf(contentcode));
                    String columncode = jsonObject.getString("columncode");

                    result.put("columncode", StringUtils.valueOf(columncode));
                    // columnname and contentcode are read and put a second time with the same
                    // values, so the map keeps one entry for each.
                    String columnname2 = jsonObject.getString("columnname");

                    result.put("columnname", StringUtils.valueOf(columnname2));

                    String contenttype = jsonObject.getString("contenttype");

                    result.put("contenttype", StringUtils.valueOf(contenttype));
                    String contentcode2 = jsonObject.getString("contentcode");
                    result.put("contentcode", StringUtils.valueOf(contentcode2));
                    String contentname = jsonObject.getString("contentname");
                    result.put("contentname", StringUtils.valueOf(contentname));

                    String programname = jsonObject.getString("programname");
                    result.put("programname", StringUtils.valueOf(programname));
                    String strPosterFileList = StringUtils.valueOf(jsonObject.getString("posterfilelist"));
                    Logger.debug("RecommendVoDFromRecmService", "strPosterFileList: " + strPosterFileList);
                    result.put("posterfilelist", strPosterFileList);
                    // director and actor use optString, so a missing one becomes an empty string
                    // instead of failing the parse.
                    result.put("director",
                            StringUtils.valueOf(jsonObject.optString("director")));
                    result.put("actor",
                            StringUtils.valueOf(jsonObject.optString("actor")));
                    list.add(result);
                }
                Logger.debug("RecommendVoDFromRecmService", "parse jason to Map size=:" + list.size());
            } catch (JSONException mE) {
                mE.printStackTrace();
                Logger.warn("RecommendVoDFromRecmService", "Failed to parse jason to Map+:" + strResponseJson);
                list = null;
            }
        }

        return list;
    }

    /**
     * 得到推荐数量
     * 
     * @return 数量
     */
    public int getRecNum() {
        // Returns resultCount, which only RecommendListCallback sets; recNum from the response is
        // not used, and both branches yield the same value.
        if (resultCount != 0) {
            return resultCount;
        } else {
            return 0;
        }
    }

    /** 推荐接口 */
    public interface RecommendListener {
        /**
         * 成功的时候回调
         * 
         * @param recommendList
         *            推荐列表
         */
        void onSuccess(ArrayList<ProgramDetail> recommendList);

        /**
         * 失败的时候回调
         * 
         * @param error
         *            错误码
         * @param msg
         *            错误数据
         */
        void onFail(int error, String msg);
    }

}

/*
 * Builds and sends a POST request to the EPG server's VOD search page and hands the reply to an
 * EpgSearchListener through EpgSearchCallback. The search condition and content type are fixed
 * when the helper is created, while each query call supplies the paging values and the listener.
 * Each call creates a new HttpRequest, with the URL built from ServerConfig's domain, port and
 * frame, its cookie as a header, and a JSON body from getJsonParameters. The listener field is
 * shared with the callback, so a second query sent before the first returns redirects both replies
 * to the newer listener.
 */
package com.talletia.iptvclient.android.baseclient.search;

import android.content.Context;
import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONObject;

/**
 * 查询EPG Search Server
 */
public class EpgSearchHelper {
    /**
     * Starts at 12 rows and is overwritten by each query. The request body uses the method
     * arguments, which hold the same values.
     */
    private int pageRows = 12;

    private int pageNum = 1;

    private String condition;

    private String contentType;

    private Context context;

    /**
     * Package-private so EpgSearchCallback can read it when the response arrives.
     */
    EpgSearchListener listener;

    public EpgSearchHelper(final Context context, final String condition, final String contentType) {
        this.context = context;
        this.condition = condition;
        this.contentType = contentType;
    }

    public interface EpgSearchListener {
        void onError(int errorcode, String description);

        void onData(String data);
    }

    public void query(final int pageRows, final int pageNum, final EpgSearchListener listener) {
        this.pageRows = pageRows;
        this.pageNum = pageNum;
        this.listener = listener;

        String epgdomain = ServerConfig.getEpgDomain();
        final String port = ServerConfig.getPort();
        final String frame = ServerConfig.getFrame();
        String url = "http://{epgdomain}:{port}/iptvepg/{frame}/get_vod_search.jsp";
        url = url.replace("{epgdomain}", epgdomain);
        url = url.replace("{port}", port);
        url = url.replace("{frame}", frame);
        Logger.debug("SearchDataFromEPGServerHelper", "queryDataFromEPGServer=" + url);
        final HttpRequest httpClient = new HttpRequest();
        final String cookie = ServerConfig.getCookie();
        httpClient.addHeader("Cookie", cookie);
        httpClient.addHeader("charset", "utf-8");
        // If building the parameters fails partway, the body holds only the keys added before the
        // failure.
        httpClient.setBody(getJsonParameters(pageRows, pageNum, contentType).toString());
        httpClient.sendRequest(url, "Post", new EpgSearchCallback(this));
    }

    /**
     * Collects the search fields into one JSON object. Any exception is caught and printed, and
     * the partly filled object is still returned, so the request is sent anyway. The content type
     * comes from the argument, and the condition comes from the field.
     */
    private JSONObject getJsonParameters(final int pageRows, final int pageNum, final String contentType) {
        final JSONObject jsonParameters = new JSONObject();
        String languageType;
        // The condition type is fixed here and never taken from the caller.
        String conditionType = "16|17|18";
        String mediaServices;
        try {
            final String userCode = LoginHelper.getUserInfo("UserID");
            Logger.debug("SearchDataFromEPGServerHelper", "UserCode=" + userCode);
            jsonParameters.put("UserCode", userCode);

            languageType = context.getResources().getString(R.string.search_language_type);
            Logger.debug("SearchDataFromEPGServerHelper", "LanguageType=" + languageType);
            jsonParameters.put("LanguageType", languageType);

            Logger.debug("SearchDataFromEPGServerHelper", "ContentType=" + contentType);
            jsonParameters.put("ContentType", contentType);

            Logger.debug("SearchDataFromEPGServerHelper", "ConditionType=" + conditionType);
            jsonParameters.put("ConditionType", conditionType);

            final String condition = this.condition;
            Logger.debug("SearchDataFromEPGServerHelper", "Condition=" + condition);
            jsonParameters.put("Condition", condition);

            Logger.debug("SearchDataFromEPGServerHelper", "PageRows=" + String.valueOf(pageRows));
            // The paging values are sent as JSON strings, not numbers.
            jsonParameters.put("PageRows", String.valueOf(pageRows));

            Logger.debug("SearchDataFromEPGServerHelper", "PageNum=" + String.valueOf(pageNum));
            jsonParameters.put("PageNum", String.valueOf(pageNum));

            final String m_strMediaServiceType = LoginHelper.decryptStatic("Search_devices_type");// 设备类型获取
            Logger.debug("SearchDataFromEPGServerHelper", "m_strMediaServiceType=" + m_strMediaServiceType);

            // 未配置或配置为3时取2，配置为1或2时直接使用
            if (TextUtils.isEmpty(m_strMediaServiceType) || m_strMediaServiceType.equals("3")) {
                mediaServices = "2";
                Logger.debug("SearchDataFromEPGServerHelper", "MediaServices=" + mediaServices);
                jsonParameters.put("MediaServices", mediaServices);
            } else {
                // Any other value, for example "4", leaves MediaServices out of the body entirely.
                if (m_strMediaServiceType.equals("1") || m_strMediaServiceType.equals("2")) {
                    mediaServices = m_strMediaServiceType;
                    Logger.debug("SearchDataFromEPGServerHelper", "MediaServices=" + mediaServices);
                    jsonParameters.put("MediaServices", mediaServices);
                }
            }

            Logger.debug("SearchDataFromEPGServerHelper", "getJsonParameters no exception!");
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return jsonParameters;
    }
}

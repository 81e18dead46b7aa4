/*
 * Base for movie-detail pages. It fetches a title's detail from the EPG server, checks, adds and
 * removes it as a favorite, reads stream definitions and expiry for downloads, tidies the detail
 * fields and then starts recommendations. Each HTTP request here is a GET carrying the
 * ServerConfig cookie. Its reply returns through a callback object that holds this fragment, so
 * results arrive later and feed shared fields such as videoInfo and isDownloadable. Subclasses
 * supply the display steps through the abstract methods, some of which fillDetail calls. videoInfo
 * must be set before the favorite, definition or expiry calls, since they read it without a null
 * check.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.dialogs.AlphaRestorePopupWindow;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDetilMovieFragmentHD extends SupportFragment {
    /**
     * Set in onAttach; fillDetail reads resource strings through it and the recommendation loaders
     * receive it.
     */
    Activity activity;
    protected UserSession userManager;
    protected ProgramDetail videoInfo;
    protected HashMap<String, String> extraParams;
    protected String contentId;
    protected boolean isDemo = false;
    protected boolean isFavorite = false;
    protected boolean isDownloadable = false;
    protected String guestName = "";
    protected Boolean favorited = false;
    protected String videoIdKey = "videoId";
    /**
     * Once true, fillDetail never requests recommendations again for this instance.
     */
    protected boolean recommendLoaded = false;
    protected boolean loaded = false;
    protected String recommendServer;
    protected ArrayList<String> definitions;
    protected ArrayList<ArrayList<ProgramDetail>> recommendRows;
    protected ArrayList<RecommendVodLoader> recommendFragments;
    /**
     * Both are built at field initialization with this fragment, before onAttach or onCreate run.
     */
    protected View.OnClickListener clickListener = new FavoriteClickListener2(this);
    protected AlphaRestorePopupWindow.PopupDismissListener favoriteCallback = new DetailCallback(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty here; loadRecommendFragments walks whatever it holds and skips null
        // entries.
        recommendFragments = new ArrayList<RecommendVodLoader>();

        // Only the exact value 1 turns demo mode on; anything else, including no value, leaves it
        // false.
        if ("1".equals(ConfigStore.getConfig("DemoVersion"))) {
            isDemo = true;
        }
        guestName = ConfigStore.getConfig("GuestName");

        userManager = new UserSession(getActivity());

        definitions = new ArrayList<String>();
        recommendRows = new ArrayList<ArrayList<ProgramDetail>>();
        // When this is empty, fillDetail falls back to the EPG column listing for
        // recommendations.
        recommendServer = LoginHelper.decryptStatic("Recommend_Server");
        Logger.debug("BaseDetilMovieFragmentHD", "strRecommendServer: " + recommendServer);
    }

    @Override
    public void onDestroy() {
        if(recommendFragments != null) {
            recommendFragments.clear();
            recommendFragments = null;
        }

        super.onDestroy();
    }

    protected abstract void showDetail();

    protected abstract void showLoginConfirm();

    protected abstract void onRecommendLoaded(int index, JSONObject data);

    protected abstract void onRecommendSelected(int index);

    protected abstract void showFavorited();

    protected abstract void onDownloadChanged();

    protected abstract void showNotFavorited();

    public ProgramDetail getVideoInfo() {
        return videoInfo;
    }
    
    public void setVideoInfo(ProgramDetail videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * video detail request
     */
    public void requestVideoDetail() {
        // Created on the first call and emptied on later ones, so each detail request starts from
        // an empty map.
        if (extraParams == null) {
            extraParams = new HashMap<String, String>();
        } else {
            extraParams.clear();
        }

        // Uses the program code of an already known videoInfo and falls back to contentId only
        // when videoInfo is null.
        String videoId = videoInfo != null ? videoInfo.getProgramCode() : contentId;
        String epgBaseUrl = "http://{epgdomain}/iptvepg/{frame}"
                .replace("{epgdomain}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        String url = epgBaseUrl + "/get_moviebyid.jsp";
        url = url + "?id=" + videoId;
        url += UrlParams.build();

        Logger.debug("BaseDetilMovieFragmentHD", "sdkQueryVideoById   url  = " + url);
        HttpRequest req = new HttpRequest();
        req.setHeader("Cookie", ServerConfig.getCookie());
        // BaseDetailDataCallback receives the reply with this fragment; the method returns before
        // any data arrives.
        req.request(url, "GET", new BaseDetailDataCallback(this));
    }

    /**
     * Unlike the detail request, this url has no frame segment; the content code is taken from
     * videoInfo's description and the column code from its column.
     */
    void requestCheckFavorite() {
        String epgBaseUrl = "http://{epgdomain}/iptvepg"
                .replace("{epgdomain}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort());
        String url = epgBaseUrl + "/datasource/checkisfavorited.jsp";
        url += "?favoritetype=1";
        url += "&contentcode=" + videoInfo.getDescription();
        url += "&columncode=" + videoInfo.getColumnCode();

        Logger.debug("BaseDetilMovieFragmentHD", "sdkCheckIsFavorited   url  = " + url);
        HttpRequest req = new HttpRequest();
        req.setHeader("Cookie", ServerConfig.getCookie());
        req.request(url, "GET", new FavoriteCheckCallback(this));
    }

    void parseDefinitions(JSONArray channels) {
        // With downloads disabled nothing is parsed, so isDownloadable and the video's extras keep
        // whatever they held.
        if (!DownloadSettings.getInstance().isEnabled()) {
            return;
        }

        int count = channels.length();
        // An empty array also leaves the extras untouched.
        if (count != 0) {
            HashMap<String, String> extra = new HashMap<String, String>();

            try {
                for (int i = 0; i < count; i++) {
                    JSONObject item = channels.getJSONObject(i);

                    // getString throws when a key is missing. That ends the loop, sets
                    // isDownloadable false and skips setExtras, so a partial map is never stored.
                    String definition = item.getString("definition");
                    String mediaUrl = item.getString("stream_url");
                    definition = normalizeDefinition(definition);
                    String returnCode = item.optString("auth_returncode");
                    // isDownloadable turns true once any item has a known definition and
                    // auth_returncode 0, and the loop never turns it back off; optString yields an
                    // empty string when the code is missing.
                    if (!TextUtils.isEmpty(definition) && !TextUtils.isEmpty(returnCode) && returnCode.equals("0")) {
                        isDownloadable = true;
                    }
                    // Unknown definitions normalize to null, so such items share a null key and
                    // the last one wins. For item 2 with url a and code 0, then item 3 with url b,
                    // the extras become 2 to a and null to b, and isDownloadable is true.
                    extra.put(normalizeDefinition(definition), mediaUrl);
                }

                videoInfo.setExtras(extra);
            } catch (JSONException e) {
                isDownloadable = false;
                Logger.error(getTag(), "DownloadModule--parse video definition error!!definition is null");
            }
        }
    }

    /**
     * Keeps only 1, 2 and 4 as they are; any other value, null included, becomes null, so applying
     * it twice gives the same result.
     */
    private String normalizeDefinition(String definition) {
        if ("1".equals(definition)) {
            return "1";
        } else if ("4".equals(definition)) {
            return "4";
        } else if ("2".equals(definition)) {
            return "2";
        } else {
            return null;
        }
    }

    /**
     * The ExpiredTime field, parsed by DateUtils.parseDottedDateTime, becomes the fetch time; a
     * missing field makes it the current time instead.
     */
    void parseExpiredTime(JSONObject movie) {
        if (!DownloadSettings.getInstance().isEnabled()) {
            return;
        }

        try {
            String expiredTime = movie.getString("ExpiredTime");
            Date startTime = DateUtils.parseDottedDateTime(expiredTime);
            videoInfo.setFetchTime(startTime);
        } catch (JSONException e) {
            videoInfo.setFetchTime(DateFormatUtil.now());
            Logger.error(getTag(), "DownloadModule--parse video ExpiredTime error!!ExpiredTime is null");
        }
    }

    /**
     * Same parameters as the favorite check; only the endpoint and the AddFavoriteCallback4 reply
     * handler differ.
     */
    void addFavorite() {
        String epgBaseUrl = "http://{epgdomain}/iptvepg"
                .replace("{epgdomain}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort());
        String url = epgBaseUrl + "/datasource/doaddfavorite.jsp";
        url += "?favoritetype=1";
        url += "&contentcode=" + videoInfo.getDescription();
        url += "&columncode=" + videoInfo.getColumnCode();

        Logger.debug("BaseDetilMovieFragmentHD", "sdkAddFavorite   url  = " + url);
        HttpRequest req = new HttpRequest();
        req.setHeader("Cookie", ServerConfig.getCookie());
        req.request(url, "GET", new AddFavoriteCallback4(this));
    }

    /**
     * Mirror of addFavorite against the delete endpoint, answered by DeleteFavoriteCallback.
     */
    void delFavorite() {
        String epgBaseUrl = "http://{epgdomain}/iptvepg"
                .replace("{epgdomain}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort());
        String url = epgBaseUrl + "/datasource/dodelfavorite.jsp";
        url += "?favoritetype=1";
        url += "&contentcode=" + videoInfo.getDescription();
        url += "&columncode=" + videoInfo.getColumnCode();

        Logger.debug("BaseDetilMovieFragmentHD", "sdkDelFavorite   url  = " + url);
        HttpRequest req = new HttpRequest();
        req.setHeader("Cookie", ServerConfig.getCookie());
        req.request(url, "GET", new DeleteFavoriteCallback(this));
    }

    void fillDetail() {
        // With no video the subclass still gets showDetail, but no fields are touched and no
        // recommendations are requested.
        if (videoInfo == null) {
            showDetail();
        } else {
            String text = null;
            // Missing text fields are set to a single space rather than left null or empty.
            if (videoInfo.getDirector() == null || "".equals(videoInfo.getDirector())) {
                videoInfo.setDirector(" ");
            }

            if (videoInfo.getGenre() == null || "".equals(videoInfo.getGenre())) {
                videoInfo.setGenre(" ");
            }

            if (videoInfo.getActor() == null || "".equals(videoInfo.getActor())) {
                videoInfo.setActor(" ");
            }

            text = videoInfo.getUpdateStatus();
            // The update status becomes a price line: empty gives the Rp string and a space, 0
            // gives the free-price string, and 15000 gives the Rp string, a space and 15000.
            if (text == null || "".equals(text)) {
                videoInfo.setUpdateStatus(activity.getResources().getString(R.string.Rp) + " ");
            } else if ("0".equals(text)) {
                videoInfo.setUpdateStatus(activity.getResources().getString(R.string.price_free));
            } else {
                videoInfo.setUpdateStatus(activity.getResources().getString(R.string.Rp) + " " + text);
            }


            text = videoInfo.getCopyright();
            if (text == null || "".equals(text)) {
                text = " " + activity.getResources().getString(R.string.video_detail_title_min);
                videoInfo.setCopyright(text);
            } else {
                text += " " + activity.getResources().getString(R.string.video_detail_title_min);
                videoInfo.setCopyright(text);
            }

            if (videoInfo.getDuration() == null || "".equals(videoInfo.getDuration())) {
                videoInfo.setDuration(" ");
            }

            if (videoInfo.getSubtitle() == null || "".equals(videoInfo.getSubtitle())) {
                videoInfo.setSubtitle(" ");
            }

            showDetail();
            // The flag is set before the request starts, so a later fillDetail does not retry a
            // failed or slow load.
            if (!recommendLoaded) {
                recommendLoaded = true;
                // A configured recommend server means the loader fragments are used; otherwise the
                // EPG column listing is asked instead.
                if (!TextUtils.isEmpty(recommendServer)) {
                    loadRecommendFragments();
                } else {
                    Logger.warn("BaseDetilMovieFragmentHD", "RecommendVOD from EPGRecommendService!");
                    requestRecommendFromEpg();
                }
            }
        }
    }

    private void requestRecommendFromEpg() {
        String epgBaseUrl = "http://{epgdomain}/iptvepg/{frame}"
                .replace("{epgdomain}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        String url = epgBaseUrl + "/get_moviebycolumn.jsp";
        url += "?id=" + videoInfo.getColumnCode();
        // A fixed first page of ten items from the video's column, with the type and sort values
        // given here.
        url += "&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=10";

        Logger.debug("BaseDetilMovieFragmentHD", "getRecommendationFromEpg   url  = " + url);
        HttpRequest req = new HttpRequest();
        req.setHeader("Cookie", ServerConfig.getCookie());
        req.request(url, "GET", new RecommendationCallback(this));
    }

    public void loadRecommendFragments() {
        for (int i = 0; i<recommendFragments.size(); i++) {
            if(recommendFragments.get(i) != null) {
                // Each loader gets a callback tagged with its list index i, so replies map back to
                // their row even when earlier null entries were skipped.
                recommendFragments.get(i).startRecommend(activity, videoInfo, new RecommendListCallback(this, i));
            }
        }
    }

}

package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.callback.DownloadCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.constants.ValueConstants;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.EpisodeInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.model.SeriesHeadInfo;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.service.PushMessageService;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * A series' detail page: the series' own detail (SeriesHeadInfoCallback), then its episodes page
 * by page (SeriesPageCallback) in a grid; a tapped episode plays. Arguments: "programcode" (the
 * series) and optional "columncode".
 * Play plays the first episode in the page's own player, and Trailer the series' trailer (shown
 * only for a series with one); the loaded episodes go to the downloads, and a row of
 * recommendations follows.
 */
public class DetailSeriesFragment extends SupportFragment implements BaseVOPlayerFragment.PlayerCallback {

    static final int PAGE_SIZE = 15;

    String programCode;
    String columnCode;

    SeriesHeadInfo seriesHeadInfo;
    /** The page the series was opened on, less one; pages load from pageIndex + 1. */
    int pageIndex;
    boolean loading;
    /** True once an episode page has answered. */
    boolean ready;

    final ArrayList<EpisodeInfo> programList = new ArrayList<EpisodeInfo>();
    final ArrayList<String> episodeNames = new ArrayList<String>();
    final ArrayList<Integer> loadedPages = new ArrayList<Integer>();
    EpisodeAdapter recommendAdapter;
    PlayerHelper playerHelper;

    /** The addresses by definition of the episode played (sdHUrl is SD-H too, as the player's query keeps it). */
    String sdUrl = "";
    String hdUrl = "";
    String sdhUrl = "";
    String sdHUrl = "";
    /** The series' episodes as the play answers count them; -1 not given. */
    int episodeCount = -1;
    int totalSeries = -1;
    int returnCode = -1;
    /** Episodes a guest may watch before logging in (the portal's Series_Preview_Nums). */
    String savedCount;
    /** The series as the player's DLNA address names it. */
    ProgramDetail programDetail;
    String playUri;
    /** The first episode's addresses by definition and the end of the right to watch. */
    final HashMap<String, String> definitionUrls = new HashMap<String, String>();
    String expireTime;
    boolean dataLoaded;
    private boolean definitionsAsked;
    /** Set as the download queries answer. */
    boolean downloadReady;
    boolean downloadPending;
    boolean downloadStatusReceived;
    /** Episodes of this series among the downloads. */
    final ArrayList<String> downloadedCodes = new ArrayList<String>();
    DownloadCallback seriesDownloadCallback;
    DownloadCallback taskResultCallback;
    PushMessageService pushService;
    private final ServiceConnection serviceConnection = new PushServiceConnection(this);
    VOPlayerFragment voPlayerFragment;
    VOPlayerFragment playerFragment;
    View playerView;
    ViewGroup playerContainer;
    int playerWidth;
    int playerHeight;
    View loginLayout;
    Button loginButton;
    private Button downloadButton;
    private TextView expireText;
    private GridView relatedGrid;
    private long lastClickTime;

    private TextView titleText;
    private ImageView posterImage;
    private TextView nameText;
    private TextView directorText;
    private TextView actorText;
    private TextView descText;
    private TextView episodeCountText;
    private GridView episodeGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            programCode = args.getString("programcode");
            columnCode = args.getString("columncode");
        }
        savedCount = LoginHelper.decryptStatic("Series_Preview_Nums");
        seriesDownloadCallback = new DownloadStatusCallback(this);
        taskResultCallback = new DownloadStatusCallbackAlt(this);
        getActivity().bindService(new Intent(getActivity(), PushMessageService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDownloadState();
    }

    @Override
    public void onDestroy() {
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.series_info_fragment, container, false);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        posterImage = (ImageView) view.findViewById(R.id.poster_img);
        nameText = (TextView) view.findViewById(R.id.movie_info_name);
        directorText = (TextView) view.findViewById(R.id.movie_info_director);
        actorText = (TextView) view.findViewById(R.id.movie_info_actor);
        descText = (TextView) view.findViewById(R.id.movie_info_desc);
        episodeCountText = (TextView) view.findViewById(R.id.series_info_episode_count);
        episodeGrid = (GridView) view.findViewById(R.id.series_info_episode_grid);
        initPlayViews(view);
        ((Button) view.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.btn_refresh).setOnClickListener(new RefreshClickListener(this));
        recommendAdapter = new EpisodeAdapter(getActivity());
        episodeGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View v, int position, long id) {
                playEpisode(DetailSeriesFragment.this, programList.get(position));
            }
        });
        DetailSeriesInfoFragment infoPanel = DetailSeriesInfoFragment.newInstance(getArguments());
        infoPanel.setListener(new SeriesInfoListener(this, infoPanel));
        addChildFragment(R.id.series_info_panel, infoPanel);
        return view;
    }

    /** The page's player, its play, trailer, download and login buttons, and the recommendations. */
    private void initPlayViews(View view) {
        playerContainer = (ViewGroup) view.findViewById(R.id.series_info_player);
        playerView = playerContainer;
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this));
        view.findViewById(R.id.series_info_play).setOnClickListener(new PlayButtonClickListener(this));
        view.findViewById(R.id.series_info_trailer).setOnClickListener(new TrailerPlayClickListener(this));
        downloadButton = (Button) view.findViewById(R.id.series_info_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadSeries();
            }
        });
        expireText = (TextView) view.findViewById(R.id.series_info_expire);
        loginLayout = view.findViewById(R.id.series_info_login_layout);
        loginButton = (Button) view.findViewById(R.id.series_info_login);
        relatedGrid = (GridView) view.findViewById(R.id.series_info_related_grid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    /** Loads the series again from its detail on. */
    void refreshData() {
        if (loading) {
            return;
        }
        loading = true;
        definitionsAsked = false;
        programList.clear();
        episodeNames.clear();
        loadedPages.clear();
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("programcode", programCode);
        if (!TextUtils.isEmpty(columnCode)) {
            params.put("columncode", columnCode);
        }
        new ProgramService().querySeriesHead(params, new SeriesHeadInfoCallback(this));
    }

    void bindHeadInfo() {
        if (getView() == null) {
            return;
        }
        if (!TextUtils.isEmpty(seriesHeadInfo.getSeriesId()) && !TextUtils.equals(seriesHeadInfo.getSeriesId(), programCode)) {
            // An episode's code (a history row's) answered the episode: the head of its series instead.
            programCode = seriesHeadInfo.getSeriesId();
            seriesHeadInfo = null;
            loading = false;
            refreshData();
            return;
        }
        titleText.setText(seriesHeadInfo.getName());
        nameText.setText(seriesHeadInfo.getName());
        getView().findViewById(R.id.series_info_trailer).setVisibility(TextUtils.isEmpty(seriesHeadInfo.getTrailer()) ? View.GONE : View.VISIBLE);
        String poster = seriesHeadInfo.getPoster();
        if (TextUtils.isEmpty(poster)) {
            posterImage.setImageResource(R.drawable.default_poster_thumb);
        } else {
            String url = poster.startsWith("http") ? poster : ServerConfig.getBaseUrl() + poster.substring(Math.max(0, poster.indexOf("images/")));
            Glide.with(this).load(url).placeholder(R.drawable.default_poster_thumb).error(R.drawable.default_poster_thumb).into(posterImage);
        }
    }

    void bindSeriesInfo() {
        if (getView() == null || seriesHeadInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(columnCode)) {
            columnCode = seriesHeadInfo.getColumnCode();
        }
        directorText.setText(getString(R.string.movie_info_director, seriesHeadInfo.getDirector()));
        actorText.setText(getString(R.string.movie_info_actor, seriesHeadInfo.getActor()));
        descText.setText(seriesHeadInfo.getDescription());
        episodeCountText.setText(getString(R.string.series_info_episode_count, seriesHeadInfo.getEpisodeCount()));
        programDetail = new ProgramDetail();
        programDetail.setProgramCode(programCode);
        programDetail.setContentId(seriesHeadInfo.getSeriesId());
        programDetail.setProgramName(seriesHeadInfo.getName());
        programDetail.setDirector(seriesHeadInfo.getDirector());
        programDetail.setActor(seriesHeadInfo.getActor());
        programDetail.setColumnCode(columnCode);
        programDetail.setProgramType(String.valueOf(ContentType.TYPE_CONTENT_SERIES.getValue()));
        programDetail.setPageIndex(String.valueOf(pageIndex));
        refreshDownloadState();
        loadRecommendations();
    }

    /** Asks for one page of episodes unless it is in already. */
    static void loadEpisodePage(DetailSeriesFragment fragment, int page) {
        if (page < 1 || fragment.loadedPages.contains(page) || fragment.seriesHeadInfo == null) {
            return;
        }
        fragment.loading = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("seriesprogramcode", fragment.seriesHeadInfo.getSeriesId());
        params.put("columncode", fragment.columnCode == null ? "" : fragment.columnCode);
        params.put("pageno", String.valueOf(page));
        params.put("numperpage", String.valueOf(PAGE_SIZE));
        new ProgramService().queryEpisodes(params, new SeriesPageCallback(fragment, page));
    }

    /** Puts the episode grid on screen; pages fill it as they come. */
    void loadEpisodes() {
        if (episodeGrid != null && episodeGrid.getAdapter() == null) {
            episodeGrid.setAdapter(recommendAdapter);
        }
    }

    /** Shows the episodes in, and asks for the next page while the series has more. */
    void updateEpisodeList() {
        if (!definitionsAsked && !programList.isEmpty()) {
            queryDefinitionList();
        }
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
        int total = 0;
        try {
            total = Integer.parseInt(seriesHeadInfo.getEpisodeCount());
        } catch (NumberFormatException e) {
            total = 0;
        }
        int next = 1;
        while (loadedPages.contains(next)) {
            next++;
        }
        if ((next - 1) * PAGE_SIZE < total) {
            loadEpisodePage(this, next);
        }
    }

    /**
     * An episode's play address from the EPG, which refuses a series that is not ordered; the
     * episode then plays full screen.
     */
    static void playEpisode(final DetailSeriesFragment fragment, final EpisodeInfo episode) {
        if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(fragment.context, false);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", episode.getProgramCode());
        params.put("columncode", fragment.columnCode == null ? "" : fragment.columnCode);
        new PlayRequest().query(params, new PlayRequest.ResultListener() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                if (!"0".equals(returnCode) || fragment.getActivity() == null) {
                    ToastMessenger.getInstance().showStatus(R.string.movie_info_order_needed);
                    return;
                }
                Bundle args;
                try {
                    args = PlayerHelper.definitionArgs(data);
                } catch (JSONException e) {
                    return;
                }
                args.putString("programname", episode.getName());
                args.putString("contentcode", episode.getProgramCode());
                args.putString("columncode", fragment.columnCode);
                args.putString("playuri4dlna", DlnaUri.buildEpisodeUri(fragment.columnCode, episode.getProgramCode(), fragment.seriesHeadInfo.getSeriesId(), episode.getName()));
                fragment.playerHelper = new PlayerHelper();
                fragment.playerHelper.play(episode, args, fragment.getActivity());
            }
        });
    }

    /**
     * The first episode's addresses by definition and how long the series may be watched
     * (SeriesEpisodeListCallback; SeriesEpisodeListCallbackAlt when the page reloads).
     */
    void queryDefinitionList() {
        definitionsAsked = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", programList.get(0).getProgramCode());
        params.put("columncode", columnCode == null ? "" : columnCode);
        new PlayRequest().query(params, dataLoaded ? new SeriesEpisodeListCallbackAlt(this) : new SeriesEpisodeListCallback(this));
    }

    /** Until when the series may be watched; it downloads once it has a play address. */
    void updateView() {
        if (getView() == null) {
            return;
        }
        expireText.setText(getString(R.string.series_info_expire, expireTime));
        downloadButton.setEnabled(!definitionUrls.isEmpty() && downloadedCodes.size() < programList.size());
    }

    /** Refuses a click that follows the last one within the interval (ms). */
    boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        boolean fast = lastClickTime > 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    /** True while the page's player holds a title. */
    boolean isPlaybackActive() {
        return voPlayerFragment != null && voPlayerFragment.isAdded() && !voPlayerFragment.isRemoving();
    }

    /** Back leaves the page's player's full screen first, as the TV tab's does; else the page goes. */
    @Override
    public boolean handleBack() {
        return voPlayerFragment != null && voPlayerFragment.handleBack();
    }

    /** The page's player fills the screen, as the TV tab's does: the title bar goes and the window is full screen. */
    @Override
    public void skipToFullScreen(int screenOrientation) {
        getView().findViewById(R.id.title_rlayout).setVisibility(View.GONE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Undoes skipToFullScreen: the title bar, the window's status bar and the player's first laid-out size. */
    @Override
    public void skipToSmallScreen() {
        getView().findViewById(R.id.title_rlayout).setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(playerWidth, playerHeight));
    }

    /** However the page is left, its player leaves full screen first, so the main screen asks portrait again. */
    @Override
    public void onDestroyView() {
        handleBack();
        super.onDestroyView();
    }

    void onLoginClick() {
        LoginPromptHelper.showLoginConfirm(context, false);
    }

    /**
     * Play: the first episode's addresses by definition from the EPG; DetailSeriesSelectionCallback
     * plays them in the page. A series that answered no address (not ordered) offers its order.
     * The type is the play button's 2, an episode of the series.
     */
    void startPlayback(int type) {
        if (programList.isEmpty()) {
            return;
        }
        if (dataLoaded && definitionUrls.isEmpty() && UserSession.isLoggedIn()) {
            startPurchase();
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", programList.get(0).getProgramCode());
        params.put("columncode", columnCode == null ? "" : columnCode);
        new PlayRequest().play(params, new DetailSeriesSelectionCallback(this));
    }

    /** Plays in the page's player: type 1 a trailer, else the first episode; the other definitions go along. */
    void startPlayback(String url, String urlHd, String urlSd, String urlSdH, int type) {
        if (getActivity() == null || getView() == null || programList.isEmpty()) {
            return;
        }
        EpisodeInfo episode = programList.get(0);
        voPlayerFragment = new VOPlayerFragment();
        voPlayerFragment.setPlayerCallback(this);
        DownloadSettings.getInstance().setPlaying(true);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("url_hd", urlHd);
        bundle.putString("url_sd", urlSd);
        bundle.putString("url_sd_h", urlSdH);
        bundle.putString("programname", episode.getName());
        bundle.putString("contentcode", episode.getProgramCode());
        bundle.putString("columncode", columnCode);
        bundle.putString("auth_contenttype", String.valueOf((type == 1 ? ContentType.TYPE_CONTENT_SENIOR_TRAILER : ContentType.TYPE_CONTENT_SERIES).getValue()));
        bundle.putString("playuri4dlna", DlnaUri.buildEpisodeUri(columnCode, episode.getProgramCode(), seriesHeadInfo.getSeriesId(), episode.getName()));
        bundle.putInt("curepisode", episode.getNumber());
        bundle.putInt("allepisodes", episodeCount);
        playerHelper = new PlayerHelper();
        playerHelper.attach(this);
        voPlayerFragment.setTargetFragment(this, 20);
        playerHelper.playEpisode(episode, bundle, getActivity(), getChildFragmentManager(), playerContainer.getId(), voPlayerFragment);
        queryDefinitions(episode);
    }

    /**
     * The played episode's addresses again once the player is in: SeriesDefinitionCallback keeps
     * them with the DLNA address and reads the series' download state.
     */
    void queryDefinitions(EpisodeInfo episode) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", episode.getProgramCode());
        params.put("columncode", columnCode == null ? "" : columnCode);
        new PlayRequest().query(params, new SeriesDefinitionCallback(this));
    }

    /** The order of the series; once paid PlayFirstEpisodeCallback plays its first episode. */
    @Override
    public void startPurchase() {
        if (seriesHeadInfo == null || getActivity() == null) {
            return;
        }
        PurchaseHelper purchaseHelper = new PurchaseHelper(getActivity(), seriesHeadInfo.getName(), programCode, new PlayFirstEpisodeCallback(this), null);
        purchaseHelper.setAnchor(getView().findViewById(R.id.series_info_play));
        purchaseHelper.start(programDetail);
    }

    /**
     * Adds the loaded episodes not yet among the downloads (DownloadTaskResultCallback hears each
     * refusal), starts them and reads the series' downloads back (SeriesDownloadCallback).
     */
    void downloadSeries() {
        if (!dataLoaded || definitionUrls.isEmpty() || seriesHeadInfo == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            onLoginClick();
            return;
        }
        DownloadTaskResultCallback result = new DownloadTaskResultCallback(this);
        for (EpisodeInfo episode : programList) {
            if (downloadedCodes.contains(episode.getProgramCode())) {
                continue;
            }
            DownloadItem item = new DownloadItem(episode.getProgramCode());
            item.properties.put("contentCode", episode.getContentId());
            item.properties.put("columnCode", columnCode == null ? "" : columnCode);
            item.properties.put("videoName", episode.getName());
            item.properties.put("headID", seriesHeadInfo.getSeriesId());
            item.properties.put("headName", seriesHeadInfo.getName());
            item.properties.put("posterUrl", seriesHeadInfo.getPoster());
            item.properties.put("expiredDate", expireTime);
            item.properties.put("isDrm", "false");
            item.properties.put("url", episode.getPlayUrl());
            SDKDownloadMgr.getInstance().addTask(1, item, result);
        }
        SDKDownloadMgr.getInstance().start(1, null);
        SDKDownloadMgr.getInstance().querySeriesTasks(null, 1, seriesHeadInfo.getSeriesId(), new SeriesDownloadCallback(this));
        ToastMessenger.getInstance().showStatus(R.string.movie_info_download_added);
    }

    /** The series' episodes among the downloads as they are now (DownloadStatusCallbackB). */
    void refreshDownloadState() {
        if (seriesHeadInfo != null) {
            SDKDownloadMgr.getInstance().querySeriesTasks(null, 1, seriesHeadInfo.getSeriesId(), new DownloadStatusCallbackB(this));
        }
    }

    /** The series' download tasks as the player's query found them. */
    static void applyDownloadList(DetailSeriesFragment fragment, ArrayList<DownloadItem> list) {
        fragment.showDownloads(list);
    }

    /** All download tasks as the player's query found them: the series' ones count. */
    static void applyDownloadListAlt(DetailSeriesFragment fragment, ArrayList<DownloadItem> list) {
        fragment.showDownloads(list);
    }

    /** The series' download tasks when the page shows. */
    static void applyDownloadListB(DetailSeriesFragment fragment, ArrayList<DownloadItem> list) {
        fragment.showDownloads(list);
    }

    /** The series' download tasks after its episodes were added. */
    static void handleDownloadList(DetailSeriesFragment fragment, ArrayList<DownloadItem> list) {
        fragment.showDownloads(list);
    }

    /** Counts the episodes of this series among the tasks; the download button says how many. */
    void showDownloads(ArrayList<DownloadItem> list) {
        if (list == null || seriesHeadInfo == null) {
            return;
        }
        downloadedCodes.clear();
        for (DownloadItem item : list) {
            if (TextUtils.equals(item.get("headID"), seriesHeadInfo.getSeriesId())) {
                downloadedCodes.add(item.get("taskID"));
            }
        }
        if (getView() == null) {
            return;
        }
        if (!downloadedCodes.isEmpty()) {
            downloadButton.setText(getString(R.string.series_info_downloaded, downloadedCodes.size()));
        }
        downloadButton.setEnabled(!definitionUrls.isEmpty() && downloadedCodes.size() < programList.size());
    }

    /**
     * Recommendations: with a recommend server its rows like this series, by its director and by
     * its cast (ListCallbackTypeA, B, C), else the EPG's recommended videos (EpgRecommendCallback).
     */
    void loadRecommendations() {
        String server = LoginHelper.decryptStatic("Recommend_Server");
        if (TextUtils.isEmpty(server)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("programcode", programCode);
            params.put("columncode", columnCode == null ? "" : columnCode);
            new ProgramService().queryRecommendByEpg(params, new EpgRecommendCallback(this));
            return;
        }
        new RecommendLoader(getActivity(), server, recommendKey(true, true), new ListCallbackTypeA(this)).loadRecommendations();
        new RecommendLoader(getActivity(), server, recommendKey(true, false), new ListCallbackTypeB(this)).loadRecommendations();
        new RecommendLoader(getActivity(), server, recommendKey(false, true), new ListCallbackTypeC(this)).loadRecommendations();
    }

    /** The series as the recommend server matches it: with its director, its cast or both. */
    private VideoDetailBean recommendKey(boolean director, boolean actor) {
        JSONObject key = new JSONObject();
        try {
            key.put("programcode", programCode).put("contentcode", seriesHeadInfo.getSeriesId())
                    .put("columncode", columnCode == null ? "" : columnCode)
                    .put("contenttype", String.valueOf(ContentType.TYPE_CONTENT_SERIES.getValue()))
                    .put("director", director ? seriesHeadInfo.getDirector() : "")
                    .put("actor", actor ? seriesHeadInfo.getActor() : "");
        } catch (JSONException e) {
            Logger.error("DetailSeriesFragment", e.getMessage());
        }
        return VideoDetailBean.fromJson(key);
    }

    /** The EPG's recommended videos into the first row. */
    void handleRecommend(JSONObject object) throws JSONException {
        JSONArray items = object.has("item") ? object.getJSONArray("item") : object.getJSONArray("data");
        ArrayList<ProgramDetail> list = new ArrayList<ProgramDetail>();
        for (int i = 0; i < items.length(); i++) {
            list.add(ProgramDetail.fromJson(items.getJSONObject(i)));
        }
        if (recommendAdapter != null) {
            recommendAdapter.loadRecommendList(list, ValueConstants.valueZero);
        }
    }

    /** The rows' programmes, each once and without this series, by name; a tap opens one. */
    void showRecommendations(Iterable<ArrayList<ProgramDetail>> rows) {
        if (getView() == null) {
            return;
        }
        final ArrayList<ProgramDetail> shown = new ArrayList<ProgramDetail>();
        ArrayList<String> codes = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        for (ArrayList<ProgramDetail> row : rows) {
            for (ProgramDetail program : row) {
                if (!TextUtils.equals(program.getProgramCode(), programCode) && !codes.contains(program.getProgramCode())) {
                    codes.add(program.getProgramCode());
                    names.add(program.getProgramName());
                    shown.add(program);
                }
            }
        }
        relatedGrid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        relatedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openProgram(shown.get(position));
            }
        });
    }

    /** Opens the detail page of a recommended movie or series. */
    void openProgram(ProgramDetail program) {
        SupportFragment fragment;
        if (String.valueOf(ContentType.TYPE_CONTENT_SERIES.getValue()).equals(program.getProgramType())) {
            DetailSeriesFragment series = new DetailSeriesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("programcode", program.getProgramCode());
            bundle.putString("columncode", program.getColumnCode());
            series.setArguments(bundle);
            fragment = series;
        } else {
            fragment = DetilMovieFragment.newInstance(program.getProgramCode(), program.getColumnCode());
        }
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
    }

    /** The episodes by number, with the tabs of tens they fall in. */
    class EpisodeAdapter extends BaseAdapter {

        private final Context context;
        private List<String> names = new ArrayList<String>();
        /** Recommendation rows by slot ("0" like it, "1" by its director, "2" by its cast). */
        private final TreeMap<String, ArrayList<ProgramDetail>> recommendLists = new TreeMap<String, ArrayList<ProgramDetail>>();

        EpisodeAdapter(Context context) {
            this.context = context;
        }

        void setEpisodeNames(List<String> names) {
            this.names = names;
            notifyDataSetChanged();
        }

        /** A recommendation row into its slot; the page's row shows the slots in order. */
        void loadRecommendList(ArrayList<ProgramDetail> list, String slot) {
            recommendLists.put(slot, new ArrayList<ProgramDetail>(list));
            showRecommendations(recommendLists.values());
        }

        @Override
        public int getCount() {
            return programList.size();
        }

        @Override
        public Object getItem(int position) {
            return programList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.series_info_episode_item, parent, false);
            }
            EpisodeInfo episode = programList.get(position);
            ((TextView) convertView.findViewById(R.id.title_txt)).setText(String.valueOf(episode.getNumber()));
            convertView.setContentDescription(episode.getName() + (names.isEmpty() ? "" : " (" + episode.getGroupKey() + ")"));
            return convertView;
        }
    }
}

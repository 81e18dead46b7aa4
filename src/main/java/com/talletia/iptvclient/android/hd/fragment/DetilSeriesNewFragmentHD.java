/*
 * Shows the HD detail page for one TV series: program information, a paged episode picker, an
 * embedded player and three recommendation lists. Once attached and created, the fragment builds a
 * BookmarkItem request for the program, and every asynchronous request is handed a callback object
 * that receives this fragment, so the flow continues from those callbacks. Episode navigation
 * shares three fields: currentNavPosition (zero-based page of episodesPerPage episodes),
 * currentGridPosition (zero-based slot on that page) and currentEpisode (one-based number). The
 * page and grid adapters read these fields when drawing highlights. Playback runs in a child
 * VOPlayerFragment started through PlayerHelper, and the player calls back through the interfaces
 * this class implements.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.share.ShareCallback;
import com.talletia.androidsdk.share.ShareRequest;
import com.talletia.iptvclient.android.account.LoginPopup;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.callback.Callback;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.constants.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ColumnCache;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.model.LoginStateEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.DetailInfo;
import com.talletia.iptvclient.android.player.model.TagInfo;
import com.talletia.iptvclient.android.popup.EpisodePopupWindow;
import com.talletia.iptvclient.android.service.PushMessageService;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayControlFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.EpisodeQuery;
import com.talletia.iptvclient.common.program.PosterType;
import com.talletia.iptvclient.common.program.ProgramParams;
import com.talletia.iptvclient.common.program.ProgramStatus;
import com.talletia.iptvclient.common.program.SeriesChildLoader;
import com.talletia.iptvclient.common.program.SeriesChildPager;
import com.talletia.iptvclient.common.program.StringPair;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.ImageCacheManager2;
import com.talletia.iptvclient.common.uiframe.ListAdapterBase;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each VOPlayerFragment created in playVideo gets this instance as its player callback,
 * episode-switch listener and screen-change listener, and startPurchase passes it as the
 * PurchaseHelper callback. As a result, previous/next, full-screen and purchase requests from the
 * player all come back to the methods below.
 */
public class DetilSeriesNewFragmentHD extends SupportFragment implements PurchaseHelper.PurchaseCallback,Callback,BaseVOPlayerFragment.PlayerCallback, VOPlayControlFragment.OnEpisodeSwitchListener,
        VOPlayControlFragment.OnScreenChangeListener {
    private LinearLayout favoriteLayout;
    ImageView favoriteIcon;
    private View recommendView;
    private FrameLayout mainRightLayout;
    /**
     * Created once by initEpisodeNav and reset to null on a login change, so the next
     * initEpisodeNav builds a fresh adapter.
     */
    EpisodeNavAdapter numNavAdapter;
    EpisodeGridAdapter episodeGridAdapter;
    /**
     * Page labels such as "1-40" or "81-95", one per page, appended by initEpisodeNav and shown by
     * numNavAdapter. Its size is the page count that findNextEpisode and buildEpisodeNames test
     * against.
     */
    List<String> episodeRanges;
    /**
     * Episode numbers as strings for the page now shown in the grid. buildEpisodeNames rebuilds it
     * on each page change.
     */
    List<String> episodeNames;
    /**
     * Number of episodes the series has, set in initEpisodeNav. It is the upper bound for playNext
     * and the "allepisodes" value passed to the player.
     */
    int totalEpisodes;
    private PlayerHelper playerHelper;
    VOPlayerFragment voPlayerFragment;
    private ShareRequest shareRequest;
    private ShareCallback shareCallback;
    private ArrayList<String> columnNames;
    private LayoutInflater layoutInflater;
    private LinearLayout columnNavLayout;
    private RecommendAdapter defaultRecommendAdapter;
    ArrayList<RecommendAdapter> recommendAdapters;
    private String userToken;
    String posterServer;
    /**
     * Blocking progress dialog shown before a play URL request. Touches and the back key cannot
     * dismiss it.
     */
    ProgressDialog loadingDialog;
    private String posterUrl;
    /**
     * Set when findPrevEpisode has to request a page. playPrevByNumber then leaves the player open
     * and waits for that page instead of closing it.
     */
    boolean childListQueried;
    /**
     * Counterpart of childListQueried for forward navigation, set by findNextEpisode and read by
     * playNextByNumber.
     */
    boolean childListQueriedNext;
    EpisodePopupWindow playInfo;
    private String recommendServer;
    LinearLayout loginHintLayout;
    private Button loginButton;
    Activity activity;
    private View selectedColumnView;
    private int selectedColumnIndex;
    private ListView recommendListView;
    /**
     * Sent to the player under "authid" in playVideo.
     */
    int authId;
    /**
     * Read from LoginHelper under the key "Series_Preview_Nums" in initData.
     */
    String previewSeriesNums;
    BookmarkItem vodInfo;
    private ProgramStatus vodRequest;
    String hdPlayUrl;
    String sdPlayUrl;
    String sdhPlayUrl;
    /**
     * Whole-series episode loader used when page mode is off. Its item order matches the order of
     * playedEpisodes, which playPrevious and playNext rely on.
     */
    SeriesChildLoader episodeList;
    private EpisodeQuery episodeQuery;
    private EpisodeQuery episodeQueryPage;

    /**
     * Paged episode loader used when page mode is on. findPrevEpisode and findNextEpisode read
     * items from it by their index in playedEpisodes.
     */
    SeriesChildPager episodeListCache = new SeriesChildPager();

    RecommendVodLoader likeRecommendRequest;
    private ProgramParams likeRecommendParams;

    RecommendVodLoader directorRecommendRequest;
    private ProgramParams directorRecommendParams;

    RecommendVodLoader starsRecommendRequest;
    private ProgramParams starsRecommendParams;

    UserSession userInfo;
    RecommendAdapter recommendAdapterLike;
    RecommendAdapter recommendAdapterDirector;
    RecommendAdapter recommendAdapterStars;
    private LinearLayout headerLayout;
    TextView titleText;

    private Button backButton;
    LinearLayout miniPlayerContainer;
    int playerHeight;
    int playerWidth;
    ImageView playImageView;
    private LinearLayout playerContainer;
    private TextView seriesUpdateText;
    private TextView genreText;
    TextView directorText;
    private TextView starsText;
    TextView dateText;
    TextView descText;
    ImageView detailIndicator;
    RelativeLayout blankAreaLayout;
    LinearLayout episodeNavLayout;
    private HListView episodeNavList;
    private GridView episodeGrid;
    private View infoView;
    private FrameLayout infoContainer;
    /**
     * Page mode, switched on in initData when the config value "SeriesQueryByPage" is "1". It
     * decides whether the episode list comes from episodeListCache page by page or from
     * episodeList in one request.
     */
    boolean useSeriesQueryByPage = false;
    int navPositionFallback = 0;
    /**
     * Zero-based page shown in the page list. currentEpisode equals currentNavPosition *
     * episodesPerPage + currentGridPosition + 1.
     */
    int currentNavPosition = 0;
    /**
     * Zero-based slot of the current episode within its page. restoreGridPosition sets it from the
     * break point, and the navigation methods set it from currentEpisode.
     */
    int currentGridPosition = 0;
    /**
     * Page the highlighted grid slot belongs to. The grid adapter highlights a slot only when this
     * equals currentNavPosition.
     */
    int gridNavPosition = 0;
    /**
     * One-based episode number that playback, status queries and the player bundle use.
     */
    int currentEpisode = 1;
    /**
     * Episode saved as the resume point, parsed from vodInfo.getBreakpoint(). It is 0 when none is
     * stored, which matches no episode.
     */
    private int breakPointEpisode = 0;
    /**
     * Episode item being played. It must be set before requestPlayUrl, fetchPlayUrl or the episode
     * branch of playVideo runs, because they all dereference it.
     */
    BookmarkItem currentVod = null;
    /**
     * Page size for both the grid and the paged query. The worked examples below use 40.
     */
    int episodesPerPage = 40;
    /**
     * Time of the last accepted click in milliseconds, maintained by isClickTooFrequent.
     */
    private long lastClickTime = 0;
    MainActivityHD mainActivity = null;
    /**
     * Cleared when a navigation search has to request another page, and read by
     * checkDownloadBanned.
     */
    protected boolean playFinishedFlag = false;

    /**
     * Reset to false on every login change.
     */
    Boolean favoriteChecked = false;
    /**
     * Mirrors vodInfo.isFavorite() each time fillVodInfo runs.
     */
    Boolean favoriteState = false;
    /**
     * Episode numbers as strings (for example "1", "2"). A number's index in this list is the item
     * index used in episodeList or episodeListCache, so the two must keep the same order. The grid
     * draws these numbers in black and all others in grey.
     */
    List<String> playedEpisodes = new ArrayList<String>();
    /**
     * Cleared by requestPlayUrlList before new play URLs are requested. checkDownloadBanned
     * requires it to be non-empty.
     */
    HashMap<String, String> playUrlMap = new HashMap<String, String>();
    PushMessageService pushService = null;
    Bitmap posterBitmap = null;
    /**
     * One-based page numbers whose episodes are loaded. Page index i counts as loaded when this
     * list contains i + 1.
     */
    List<Integer> subscribedNavs = new ArrayList<Integer>();
    MyFavoriteFragmentHD.Callback favoriteCallback = null;
    /**
     * Set to true as soon as playVideo starts a player.
     */
    boolean playerShowing = false;
    boolean fullScreen = false;

    /**
     * The cast means the fragment can only be attached to a MainActivityHD; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        mainActivity = (MainActivityHD) activity;
    }
    /**
     * The three codes default to empty strings so that TextUtils and equals checks work when no
     * arguments are supplied.
     */
    private String programCode = "";
    private String columnCode = "";
    private String telecomCode = "";//电信columncode
    /**
     * Reads the codes before initData runs, so that initData can look up telecomCode for the given
     * columnCode. initData also needs the activity stored in onAttach.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("DetilSeriesNewFragmentHD", "onCreate");

        Bundle bundle = getArguments();
        if (bundle != null) {
            programCode = bundle.getString("programcode");
            columnCode = bundle.getString("columncode");
            telecomCode = bundle.getString("telecomcode");
        }
        // 获取数据
        initData();
    }

    /**
     * Builds two inflated sub-layouts into frames of the main layout, keeps references to every
     * view that later code fills, and styles each one through ViewStyler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Logger.debug("DetilSeriesNewFragmentHD", "onCreateView");
        View view = inflater.inflate(R.layout.series_detil_fragment_hd, container, false);
        mainRightLayout = (FrameLayout) view.findViewById(R.id.movie_detail_main_right_layout);
        infoContainer = (FrameLayout) view.findViewById(R.id.fl_movie_detail_info_container);
        // The info and recommendation layouts are inflated with attachToRoot false and then added
        // to their own frames, so the parent container only supplies layout parameters.
        infoView = inflater.inflate(R.layout.series_detil_ifo_fragment_hd, container, false);
        infoContainer.addView(infoView);
        recommendView = inflater.inflate(R.layout.movie_detail_recomm_fragment_hd, container, false);
        mainRightLayout.addView(recommendView);
        // Focus is moved to the info panel so that the detail text starts focused rather than a
        // list item.
        infoView.setFocusable(true);
        infoView.setFocusableInTouchMode(true);
        infoView.requestFocus();

        headerLayout = (LinearLayout) view.findViewById(R.id.llayout_header);
        backButton = (Button) view.findViewById(R.id.btn_back);
        titleText = (TextView) view.findViewById(R.id.title_text);
        ViewStyler.apply(view.findViewById(R.id.title_rlayout));
        favoriteLayout = (LinearLayout) infoView.findViewById(R.id.movie_detail_favorite_ll);
        favoriteIcon = (ImageView) infoView.findViewById(R.id.movie_detail_favorite);
        ViewStyler.apply(favoriteLayout);
        ViewStyler.apply(favoriteIcon);
        ViewStyler.apply(infoView.findViewById(R.id.movie_detail_favorite_text));

        ViewStyler.apply(headerLayout);
        ViewStyler.apply(backButton);
        ViewStyler.apply(titleText);

        columnNavLayout = (LinearLayout) recommendView.findViewById(R.id.column_nav);
        ViewStyler.apply(columnNavLayout);
        recommendListView = (ListView) recommendView.findViewById(R.id.movie_detail_recomend_list);
        ViewStyler.apply(recommendListView);
        // The column order 0, 1, 2 (may like, related director, related stars) must match the slot
        // order of recommendAdapters, because ColumnClickListener selects the adapter by the same
        // index.
        columnNames = new ArrayList<String>();
        columnNames.add(0, getActivity().getResources().getString(R.string.rec_may_likes));
        columnNames.add(1, getActivity().getResources().getString(R.string.rec_rel_dir));
        columnNames.add(2, getActivity().getResources().getString(R.string.rec_rel_stars));

        miniPlayerContainer = (LinearLayout) view.findViewById(R.id.detail_series_miniplayer_container_llayout);
        // The listener gets this fragment so it can work with the player container once layout has
        // happened.
        miniPlayerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DetilSeriesLayoutListener(this));
        playImageView = (ImageView) view.findViewById(R.id.detail_series_play_imgvew);
        playerContainer = (LinearLayout) view.findViewById(R.id.detail_series_player_container_llayout);
        ViewStyler.apply(miniPlayerContainer);
        loginHintLayout = (LinearLayout) view.findViewById(R.id.llayout_login_hint);
        loginButton = (Button) view.findViewById(R.id.btn_login);
        ViewStyler.apply(loginButton);
        ViewStyler.apply(loginHintLayout);
        ViewStyler.apply(view.findViewById(R.id.txtvew_login_hint));
        ViewStyler.apply(view.findViewById(R.id.txtvew_login_services));

        genreText = (TextView) infoView.findViewById(R.id.detail_info_genre_txtvew);
        seriesUpdateText = (TextView) infoView.findViewById(R.id.updat_series_num_txtvew);
        directorText = (TextView) infoView.findViewById(R.id.detail_info_director_txtvew);
        starsText = (TextView) infoView.findViewById(R.id.detail_info_stars_txtvew);
        dateText = (TextView) infoView.findViewById(R.id.video_detail_info_date);
        descText = (TextView) infoView.findViewById(R.id.detail_info_desc_txtvew);

        detailIndicator = (ImageView) infoView.findViewById(R.id.detailinfo_indicator_imgvew);
        ViewStyler.apply(infoView.findViewById(R.id.detail_info_svew));
        ViewStyler.apply(infoView.findViewById(R.id.detail_info_update_series_num_llayout));
        ViewStyler.apply(infoView.findViewById(R.id.detail_info_genre_llayout));
        ViewStyler.apply(infoView.findViewById(R.id.detail_info_director_llayout));
        ViewStyler.apply(infoView.findViewById(R.id.detail_info_stars_llayout));
        ViewStyler.apply(infoView.findViewById(R.id.genre_txtvew));
        ViewStyler.apply(infoView.findViewById(R.id.director_txtvew));
        ViewStyler.apply(infoView.findViewById(R.id.stars_txtvew));
        ViewStyler.apply(seriesUpdateText);
        ViewStyler.apply(genreText);
        ViewStyler.apply(directorText);
        ViewStyler.apply(starsText);
        ViewStyler.apply(dateText);
        ViewStyler.apply(descText);
        ViewStyler.apply(detailIndicator);
        blankAreaLayout = (RelativeLayout) infoView.findViewById(R.id.blank_area_rlayout);
        ViewStyler.apply(blankAreaLayout);
        episodeNavLayout = (LinearLayout) infoView.findViewById(R.id.detail_info_episode_navigation_llayout);
        episodeNavList = (HListView) infoView.findViewById(R.id.detail_info_episode_navigation_hlistview);
        episodeGrid = (GridView) infoView.findViewById(R.id.detail_info_episode_gvew);
        ViewStyler.apply(episodeNavList);
        ViewStyler.apply(episodeGrid);
        ViewStyler.apply(view.findViewById(R.id.detail_info_bottom_bar_llayout));

        // Built once per view and reused by playByContentType. It needs the activity from
        // onAttach.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.play_activity_play_load_data));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        return view;
    }
    /**
     * Listeners are bound here because the views from onCreateView now exist. The program request
     * starts only after them, so callbacks cannot reach views that are not ready.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();

        initVodRequest();
    }

    /**
     * Runs in onCreate, before any view exists. It reads configuration, resolves telecomCode,
     * creates the share and session objects, and binds to PushMessageService.
     */
    private void initData() {
        // Any value other than "1", including a missing one, keeps page mode off.
        if ("1".equals(ConfigStore.getValue("SeriesQueryByPage"))) {
            useSeriesQueryByPage = true;
        }

        previewSeriesNums = LoginHelper.decryptStatic("Series_Preview_Nums");

        Logger.debug("DetilSeriesNewFragmentHD", "mStrPreSeriesNums = " + previewSeriesNums);

        // Column codes and telecom codes in ColumnCache are parallel lists. The telecom code at
        // the matching index replaces the one from the arguments. The bounds check leaves
        // telecomCode unchanged when the telecom list is shorter, and the loop stops at the first
        // match.
        ArrayList<String> columnCodes = ColumnCache.getInstance().getColumnCodes();
        if (columnCodes != null && columnCodes.size() > 0) {
            for (int i = 0; i < columnCodes.size(); i++) {
                if (TextUtils.equals(columnCodes.get(i), columnCode)) {
                    if(i<ColumnCache.getInstance().getTelecomCodes().size()){
                        telecomCode=ColumnCache.getInstance().getTelecomCodes().get(i);
                    }
                    break;
                }
            }
        }

        shareRequest = new ShareRequest(ShareRequest.Platform.FACEBOOK, null);
        episodeRanges = new ArrayList<String>();
        episodeNames = new ArrayList<String>();
        // create user info
        userInfo = new UserSession(activity);
        // The token is captured once, here. initVodRequest and every episode status query use this
        // same value.
        userToken = userInfo.getUserToken();
        shareCallback = new DetilSeriesShareCallback(this);

        // BIND_AUTO_CREATE starts the service if needed. onDestroy unbinds with the same
        // connection object.
        Intent intent = new Intent(activity, PushMessageService.class);
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Field initializers run when the fragment is constructed, before onCreate, so
     * serviceConnection is ready by the time initData binds with it.
     */
    private ServiceConnection serviceConnection = new PushServiceConnection(this);
    private EpisodePopupWindow.EpisodeSelectListener episodePageListener = new EpisodePageListener(this);

    /**
     * Every listener is a separate class holding this fragment; the back button is handled by
     * RetryClickListener.
     */
    private void bindClickListeners() {
        // button back
        backButton.setOnClickListener(new RetryClickListener(this));
        playImageView.setOnClickListener(new PlayClickListener(this));
        favoriteLayout.setOnClickListener(new FavoriteClickListener(this));

        detailIndicator.setOnClickListener(new ExpandToggleListener(this));
        episodeNavList.setOnItemClickListener(new NavItemClickListener(this));
        episodeGrid.setOnItemClickListener(new EpisodeItemClickListener(this));

        loginButton.setOnClickListener(new ShowTipClickListener(this));
    }

    /**
     * @param contentType 1 plays the trailer, 2 and 3 play the current episode
     */
    void playByContentType(int contentType) {
        Logger.debug("DetilSeriesNewFragmentHD", "queryMulPlayUrl contentType = " + contentType);
        if (1 == contentType) {
            String strTrailerUrl = vodInfo.getTrailerUrl();
            Logger.debug("DetilSeriesNewFragmentHD", "trailer=" + strTrailerUrl);
            if (strTrailerUrl != null) {
                playVideo(strTrailerUrl, null, null, null, 1);
            }
        } else if (2 == contentType || 3 == contentType) {
            // The dialog is shown before the asynchronous play URL request so that the user cannot
            // start another action meanwhile.
            loadingDialog.show();
            requestPlayUrl();
        }

    }

    /**
     * Builds the program status request for programCode in columnCode, asking for HLS, bookmark,
     * purchase and favorite information. The user token goes as extra info. It runs in
     * onActivityCreated and again after every login change.
     */
    private void initVodRequest() {
        Logger.debug("DetilSeriesNewFragmentHD", "onActivityCreated  mstrProgramcode =" + programCode
                + "mstrColumncode = " + columnCode);
        vodRequest = new ProgramStatus(programCode, "", columnCode);

        vodRequest.setRawStatus(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue());
        vodRequest.setBookmarkFlag(true);
        vodRequest.setPurchaseFlag(true);
        vodRequest.setExtendInfo(userToken);
        vodRequest.setFavoriteFlag(true);
        // The callback object receives this fragment and continues the flow once the program
        // details arrive.
        vodInfo = new BookmarkItem(vodRequest, new DetilSeriesVodInfoCallback(this));
    }

    /**
     * Copies the loaded program details into the info panel. vodInfo must already hold data.
     */
    final void fillVodInfo() {
        genreText.setText(vodInfo.getGenre());
        directorText.setText(vodInfo.getDirector());

        String strStarings = vodInfo.getActors();
        if (!TextUtils.isEmpty(strStarings)) {
            try {
                // Actor names separated by ";" are shown separated by "/". Example: "A;B" becomes
                // "A/B". An empty value leaves the previous text in place.
                strStarings = strStarings.replace(";", "/");
                starsText.setText(strStarings);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If either number fails to parse, the exception is caught and the update line keeps its
        // old text. With an episode count of 30 and a series number of 12, the line reads the
        // formatted 30, then " / ", then the formatted 12.
        try {
            int miSeriesAllNum = Integer.parseInt(vodInfo.getSeriesNumber());

            int miSeriesNum = Integer.parseInt(vodInfo.getEpisodeCount());

            String updateSeriesNum = String.format(activity.getResources().getString(R.string.series_updated_num),

            miSeriesAllNum);

            String allSeriesNum = String.format(activity.getResources().getString(R.string.series_update_num),
                    miSeriesNum);

            seriesUpdateText.setText(allSeriesNum + " / " + updateSeriesNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The description is prefixed with a space and two ideographic spaces (U+3000) to indent
        // the first line.
        descText.setText(" \u3000\u3000" + vodInfo.getDescription());

        // check favorite
        if (vodInfo.isFavorite()) {
            favoriteState = true;
            favoriteIcon.setImageResource(R.drawable.vod_fav_click);
        } else {
            favoriteState = false;
            favoriteIcon.setImageResource(R.drawable.vod_fav);
        }
        // set poster
        String strPoster = vodInfo.getPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);

        if (!TextUtils.isEmpty(strPoster)) {
            try {
                int beginIndex = strPoster.indexOf("/image", 0);
                String server = ServerConfig.getHost() + ":" + ServerConfig.getPort();
                String url = "http://" + server;
                posterUrl = url + strPoster.substring(beginIndex);
                ImageLoader.getInstance().loadImage(posterUrl, new DetilSeriesImageLoadListener(this));
            } catch (Exception e) {
                Logger.debug("DetilSeriesNewFragmentHD", "errormessage = " + e.getMessage());
            }
        }
    }

    /**
     * Requests the whole episode list for programCode (HLS only) in one call, for non-page mode.
     * The result arrives in DetilSeriesInfoCallback.
     */
    final void queryEpisodeList() {
        // When no column code came with the arguments, the one from the program details is used
        // and stored for later queries.
        if (TextUtils.isEmpty(columnCode)) {
            columnCode = vodInfo.getColumnCode();
        }
        episodeQuery = new EpisodeQuery(columnCode, programCode);
        episodeQuery.setMediaServiceType(String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue()));
        episodeList = new SeriesChildLoader(episodeQuery);
        episodeList.load(new DetilSeriesInfoCallback(this));
    }

    /**
     * @param index page number, starting at 1
     */
    void queryEpisodePage(int index) {
        if (TextUtils.isEmpty(columnCode)) {
            columnCode = vodInfo.getColumnCode();
        }
        episodeQueryPage = new EpisodeQuery(columnCode, programCode);

        // Example: with 40 per page, index 3 asks for episodes 81 to 120.
        episodeQueryPage.setPageSize(episodesPerPage);
        episodeQueryPage.setPageIndex(String.valueOf(index));
        episodeQueryPage.setMediaServiceType(String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue()));
        episodeListCache.load(episodeQueryPage, new DetilSeriesChildListCallback(this));
    }

    /**
     * Splits the series into pages of episodesPerPage, finds the page and grid slot of the break
     * point, creates the adapters if needed and sets currentEpisode. Ranges are appended to
     * episodeRanges, so that list should be empty on entry; the login reset clears it. A total of
     * zero or less returns before anything is built.
     */
    void initEpisodeNav(String strSeriesAllNum) {
        int miSeriesNum = 0;
        int miPageNum = 0;

        // In page mode the total comes from the program details: the episode count, or the series
        // number when the count is empty. If parsing fails, the total becomes 0 and the method
        // returns.
        if (useSeriesQueryByPage == true) {
            int miSeriesAllNum;
            try {
                if (StringUtils.isEmpty(vodInfo.getEpisodeCount())) {
                    miSeriesAllNum = Integer.valueOf(vodInfo.getSeriesNumber());
                } else {
                    miSeriesAllNum = Integer.valueOf(vodInfo.getEpisodeCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                miSeriesAllNum = 0;
            }

            Logger.debug("DetilSeriesNewFragmentHD", "TotalCount=" + miSeriesAllNum);
            if (miSeriesAllNum <= 0) {
                return;
            }
            totalEpisodes = miSeriesAllNum;
            Logger.debug("DetilSeriesNewFragmentHD", "miSeriesAllNum = " + totalEpisodes);
        } else {
            // In non-page mode the caller's string is parsed. A non-numeric value throws
            // NumberFormatException out of this method.
            totalEpisodes = Integer.valueOf(strSeriesAllNum);
            Logger.debug("DetilSeriesNewFragmentHD", "miSeriesAllNum = " + totalEpisodes);
            if (totalEpisodes <= 0) {
                return;
            }
        }

        if (totalEpisodes < episodesPerPage) {
            episodeNavList.setVisibility(View.GONE);
        }

        // Break point
        if (StringUtils.isEmpty(vodInfo.getBreakpoint())) {
            breakPointEpisode = 0;
        } else {
            breakPointEpisode = Integer.valueOf(vodInfo.getBreakpoint());
        }
        Logger.debug("DetilSeriesNewFragmentHD", "curBreakPoint = " + breakPointEpisode);

        // A single page holds the whole series: one range "1-N" and no page list.
        // currentNavPosition is already 0 in that case.
        if (totalEpisodes <= episodesPerPage) {
            String strEpisodeRange = 1 + "-" + totalEpisodes;
            episodeRanges.add(strEpisodeRange);
            episodeNavList.setVisibility(View.GONE);

            if (breakPointEpisode >= 1 && breakPointEpisode <= totalEpisodes) {
                currentNavPosition = 0;
            }
        } else {
            // Example with 95 episodes: 95 / 40 = 2 full pages, "1-40" and "41-80". A break point
            // of 57 lies in 41..80, so currentNavPosition becomes 1.
            miPageNum = totalEpisodes / episodesPerPage;
            for (miSeriesNum = 0; miSeriesNum < miPageNum; miSeriesNum++) {
                String strEpisodeRange = (episodesPerPage * miSeriesNum + 1) + "-" + (episodesPerPage
                        * (miSeriesNum + 1));

                episodeRanges.add(strEpisodeRange);
                // set nav position
                if (breakPointEpisode >= (episodesPerPage * miSeriesNum + 1)
                        && breakPointEpisode <= (episodesPerPage * (miSeriesNum + 1))) {
                    currentNavPosition = miSeriesNum;
                }
            }

            // The remainder gets its own last page. With 95 episodes, 95 % 40 = 15 adds "81-95",
            // and a break point of 90 selects page 2. With exactly 80 episodes, no extra page is
            // added.
            if ((totalEpisodes % episodesPerPage) > 0) {
                String strEpisodeNums = (episodesPerPage * miPageNum + 1) + "-" + totalEpisodes;
                episodeRanges.add(strEpisodeNums);
                // set nav position
                if (breakPointEpisode >= (episodesPerPage * miPageNum + 1) &&
                        breakPointEpisode <= totalEpisodes) {
                    currentNavPosition = miPageNum;
                }
            }
        }

        // Aligns the grid's page with the page list so that the grid adapter may highlight the
        // current slot.
        gridNavPosition = currentNavPosition;
        if (numNavAdapter == null) {
            numNavAdapter = new EpisodeNavAdapter(activity, episodeRanges);
            episodeNavList.setAdapter(numNavAdapter);
        }

        // With refresh true, buildEpisodeNames also moves currentGridPosition to the break point's
        // slot. For a break point of 57 on page 1, the names are 41..80 and the slot is 16.
        episodeNames = buildEpisodeNames(currentNavPosition, episodeRanges, totalEpisodes, true);

        if (episodeGridAdapter == null) {
            episodeGridAdapter = new EpisodeGridAdapter(activity, episodeNames);
            episodeGrid.setAdapter(episodeGridAdapter);
        }

        // refresh current episode
        currentEpisode = (currentNavPosition * episodesPerPage) + (currentGridPosition + 1);
        Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + currentEpisode);
    }

    /**
     * The status query for currentEpisode and the playback both start without waiting for each
     * other, because the status answer arrives in its own callback.
     */
    final void requestEpisodeInfo(int contentType) {
        vodInfo.queryEpisodeStatus(currentEpisode, userToken, new DetilSeriesStatusCallback(this));

        // play by content type
        playByContentType(contentType);
    }

    /**
     * Used in page mode after playPrevious has stepped currentEpisode down. If the target episode
     * is loaded, it becomes currentVod and is played. Otherwise either a page request is pending
     * or nothing earlier exists and the player is closed.
     */
    final void playPrevByNumber() {
        BookmarkItem detailInfo = findPrevEpisode();

        if (detailInfo != null) {
            currentVod = detailInfo;
            // Recomputes the slot from the number findPrevEpisode settled on. Example: episode 39
            // on page 0 gives slot 38.
            currentGridPosition = currentEpisode - (currentNavPosition * episodesPerPage) - 1;
            titleText.setText(currentVod.getProgramName());

            refreshEpisodeView();
        } else {
            // When findPrevEpisode has just asked for a page, the player stays open so that the
            // page's callback can continue. Otherwise no earlier episode exists and the player is
            // closed.
            if (childListQueried) {
                Logger.debug("DetilSeriesNewFragmentHD", "child list has been queried");
            } else {
                Logger.warn("DetilSeriesNewFragmentHD", "no Episode can play");
                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }

            }
        }

    }

    /**
     * Searches backward from currentEpisode through loaded pages for the nearest number in
     * playedEpisodes. It updates currentNavPosition and currentEpisode as it goes. If it meets a
     * page that is not loaded, it requests that page, flags childListQueried and returns null.
     */
    private BookmarkItem findPrevEpisode() {
        BookmarkItem detailInfo = null;
        int i = currentNavPosition;
        int iCurEpisode = currentEpisode;
        int index = -1;
        while (i >= 0) {

            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + i);
            // Page i covers episodes i * 40 + 1 .. (i + 1) * 40. The loop walks down while the
            // number is still inside page i.
            if (subscribedNavs.contains(i + 1)) {
                // Example: at episode 41 on page 1, with 41 not listed, the number drops to 40.
                // The loop then ends because 40 > 40 is false, and the search moves on to page 0,
                // starting at 40.
                while (iCurEpisode > i * episodesPerPage) {

                    Logger.debug("DetilSeriesNewFragmentHD", "iCurEpisode = " + iCurEpisode);
                    if (!playedEpisodes.contains(String.valueOf(iCurEpisode))) {
                        iCurEpisode--;
                        continue;
                    }
                    currentNavPosition = i;
                    currentEpisode = iCurEpisode;
                    // The list index, not the episode number, picks the item from episodeListCache
                    // below.
                    index = playedEpisodes.indexOf(String.valueOf(currentEpisode));
                    Logger.debug("DetilSeriesNewFragmentHD", "index =" + index);
                    break;
                }
                if (index > -1) {
                    break;
                }
                i--;
                continue;
            }
            // this page is not loaded yet: request it and stop searching
            currentNavPosition = i;
            currentEpisode = iCurEpisode;
            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + currentNavPosition);
            playFinishedFlag = false;

            childListQueried = true;
            queryEpisodePage(currentNavPosition + 1);
            break;
        }

        // index stays -1 when every loaded page down to page 0 has no listed episode, or when a
        // page request was made, so the result is null.
        if (index > -1) {
            detailInfo = episodeListCache.getItem(index);
        }
        return detailInfo;
    }

    /**
     * Mirror of findPrevEpisode going forward. It stops at the last page in episodeRanges and
     * flags childListQueriedNext when it has to request a page.
     */
    private BookmarkItem findNextEpisode() {
        BookmarkItem detailInfo = null;
        int i = currentNavPosition;
        int iCurEpisode = currentEpisode;
        int index = -1;
        while (i < episodeRanges.size()) {
            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + i);
            if (subscribedNavs.contains(i + 1)) {
                // Example: at episode 40 on page 0, with 40 not listed, the number rises to 41.
                // The loop ends because 41 <= 40 is false, and the search moves on to page 1,
                // starting at 41.
                while (iCurEpisode <= (i + 1) * episodesPerPage) {
                    Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + currentEpisode);
                    if (!playedEpisodes.contains(String.valueOf(iCurEpisode))) {
                        iCurEpisode++;
                        continue;
                    }
                    currentNavPosition = i;
                    currentEpisode = iCurEpisode;
                    index = playedEpisodes.indexOf(String.valueOf(currentEpisode));
                    Logger.debug("DetilSeriesNewFragmentHD", "index =" + index);
                    break;
                }
                if (index > -1) {
                    break;
                }
                i++;
                continue;
            }
            // this page is not loaded yet: request it and stop searching
            currentNavPosition = i;
            currentEpisode = iCurEpisode;
            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + currentNavPosition);
            playFinishedFlag = false;

            childListQueriedNext = true;
            queryEpisodePage(currentNavPosition + 1);
            break;
        }

        if (index > -1) {
            detailInfo = episodeListCache.getItem(index);
        }
        return detailInfo;
    }

    /**
     * Used in page mode after playNext has stepped currentEpisode up. It behaves like
     * playPrevByNumber but searches forward.
     */
    final void playNextByNumber() {
        BookmarkItem detailInfo = findNextEpisode();

        if (detailInfo != null) {
            currentVod = detailInfo;
            currentGridPosition = currentEpisode - (currentNavPosition * episodesPerPage) - 1;
            titleText.setText(currentVod.getProgramName());

            refreshEpisodeView();
        } else {
            if (childListQueriedNext) {
                Logger.debug("DetilSeriesNewFragmentHD", "child list has been queried");
            } else {
                Logger.warn("DetilSeriesNewFragmentHD", "no Episode can play");
                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }
            }
        }
    }

    /**
     * Brings the page list and grid in line with the new currentEpisode, then requests its
     * bookmark status and play URL.
     */
    private void refreshEpisodeView() {
        // Keeps the grid's page equal to the current page so that the new slot is highlighted.
        gridNavPosition = currentNavPosition;
        Logger.debug("DetilSeriesNewFragmentHD", "miCurGVewPosition = " + currentGridPosition);

        numNavAdapter.refresh();
        // refresh is false here, so the slot chosen by the caller is not overwritten by the break
        // point's slot.
        episodeNames = buildEpisodeNames(currentNavPosition, episodeRanges,
                totalEpisodes, false);
        episodeGridAdapter.setItems(episodeNames);

        episodeGridAdapter.refresh();

        // Both requests are asynchronous. The play URL result arrives in
        // DetilSeriesPlayUrlCallback.
        vodInfo.queryEpisodeStatus(currentEpisode, userToken, new DetilSeriesBookmarkCallback(this));
        fetchPlayUrl();
    }

    /**
     * currentVod must be set. The callback receives this fragment and handles the returned URL.
     */
    private void fetchPlayUrl() {
        Logger.debug("DetilSeriesNewFragmentHD", "getPlayPostiveURL start");
        currentVod.queryPlayUrl(new DetilSeriesPlayUrlCallback(this));

    }

    /**
     * Requests play URLs for the first episode of whichever list page mode uses. If that list has
     * no first item yet, nothing is requested, but the map is still cleared.
     */
    final void requestPlayUrlList() {
        playUrlMap.clear();
        BookmarkItem detailInfo = null;
        if (useSeriesQueryByPage == true) {
            detailInfo = episodeListCache.getItem(0);
        } else {
            detailInfo = episodeList.getItem(0);
        }
        if (detailInfo != null) {
            detailInfo.queryPlayUrl(new DetilSeriesMultiplePlayUrlCallback(this));
        }
    }

    /**
     * Prepares the three recommendation slots and starts their queries. The queries and the column
     * bar are only set up when the program details exist and the "Recommend_Server" value is
     * non-empty.
     */
    final void initRecommend() {
        recommendServer = LoginHelper.decryptStatic("Recommend_Server");
        Logger.debug("DetilSeriesNewFragmentHD", "strRecommendServer: " + recommendServer);
        recommendAdapters = new ArrayList<RecommendAdapter>();
        ArrayList<ProgramDetail> data = new ArrayList<ProgramDetail>();
        // All three slots start with the same empty adapter, so the list is valid, though empty,
        // before any query answers.
        defaultRecommendAdapter = new RecommendAdapter(mainActivity, data);
        recommendAdapters.add(0, defaultRecommendAdapter);
        recommendAdapters.add(1, defaultRecommendAdapter);
        recommendAdapters.add(2, defaultRecommendAdapter);

        if (vodInfo == null) {
            Logger.warn("DetilSeriesNewFragmentHD", "VOD is null connot get reccomen VOD");
        } else {
            if (!StringUtils.isEmpty(recommendServer)) {
                queryRecommendByLike();
                queryRecommendByDirector();
                queryRecommendByStars();
                setupColumnNav();
            }
        }
    }

    /**
     * Builds the query for the first column (may like) from the program's codes, category and
     * type, plus its director. The result arrives in DetilSeriesRecommendDCallback.
     */
    private void queryRecommendByLike() {
        likeRecommendParams = new ProgramParams();
        likeRecommendParams.setRecommendType("6");

        likeRecommendParams.setMediaServiceType(String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue()));

        likeRecommendParams.setContentCode(vodInfo.getContentCode());

        likeRecommendParams.setCategory(vodInfo.getCategory());

        // The language type is set only when LoginHelper returns a value for "Recomend_LangType".
        String lang = LoginHelper.decryptStatic("Recomend_LangType");
        if (lang != null) {
            likeRecommendParams.setLangType(lang);
        }

        likeRecommendParams.setColumnCode(vodInfo.getColumnCode());

        likeRecommendParams.setProgramCode(vodInfo.getProgramCode());

        likeRecommendParams.setSeriesCode(vodInfo.getSeriesCode());

        likeRecommendParams.setQueryMode("2");

        likeRecommendParams.setProgramType(vodInfo.getProgramType());

        likeRecommendParams.setSizeType("3");

        likeRecommendParams.setDirector(vodInfo.getDirector());

        likeRecommendRequest = new RecommendVodLoader(likeRecommendParams);
        likeRecommendRequest.requestRecommend(new DetilSeriesRecommendDCallback(DetilSeriesNewFragmentHD.this));
    }

    /**
     * Same query as queryRecommendByLike, except that it carries the program's actors instead of
     * its director. The result arrives in DetilSeriesRecommendACallback.
     */
    private void queryRecommendByDirector() {
        directorRecommendParams = new ProgramParams();
        directorRecommendParams.setRecommendType("6");

        directorRecommendParams.setMediaServiceType(String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue()));

        directorRecommendParams.setContentCode(vodInfo.getContentCode());

        directorRecommendParams.setCategory(vodInfo.getCategory());

        String lang = LoginHelper.decryptStatic("Recomend_LangType");
        if (lang != null) {
            directorRecommendParams.setLangType(lang);
        }

        directorRecommendParams.setColumnCode(vodInfo.getColumnCode());

        directorRecommendParams.setProgramCode(vodInfo.getProgramCode());

        directorRecommendParams.setSeriesCode(vodInfo.getSeriesCode());

        directorRecommendParams.setQueryMode("2");

        directorRecommendParams.setProgramType(vodInfo.getProgramType());

        directorRecommendParams.setSizeType("3");

        directorRecommendParams.setActors(vodInfo.getActors());

        directorRecommendRequest = new RecommendVodLoader(directorRecommendParams);
        directorRecommendRequest.requestRecommend(new DetilSeriesRecommendACallback(this));
    }

    /**
     * Same base query as the other two, with neither director nor actors set. The result arrives
     * in DetilSeriesRecommendLCallback.
     */
    private void queryRecommendByStars() {
        starsRecommendParams = new ProgramParams();

        starsRecommendParams.setRecommendType("6");

        starsRecommendParams.setMediaServiceType(String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getValue()));
        starsRecommendParams.setContentCode(vodInfo.getContentCode());
        starsRecommendParams.setCategory(vodInfo.getCategory());

        String lang = LoginHelper.decryptStatic("Recomend_LangType");
        if (lang != null) {
            starsRecommendParams.setLangType(lang);
        }
        starsRecommendParams.setColumnCode(vodInfo.getColumnCode());

        starsRecommendParams.setProgramCode(vodInfo.getProgramCode());

        starsRecommendParams.setSeriesCode(vodInfo.getSeriesCode());

        starsRecommendParams.setQueryMode("2");

        starsRecommendParams.setProgramType(vodInfo.getProgramType());

        starsRecommendParams.setSizeType("3");

        starsRecommendRequest = new RecommendVodLoader(starsRecommendParams);

        starsRecommendRequest.requestRecommend(new DetilSeriesRecommendLCallback(this));
    }

    /**
     * With no column names there is nothing to show, so the bar is left as it is.
     */
    final void setupColumnNav() {
        if (columnNames.size() == 0) {
            return;
        }
        buildColumnNav();
    }

    /**
     * Called from setupColumnNav.
     */
    private void buildColumnNav() {
        // Rebuilds the column bar from scratch: old items are removed, one item is inflated per
        // column name, and the first item is selected and its adapter shown.
        layoutInflater = LayoutInflater.from(getActivity());

        if (columnNavLayout.getChildCount() != 0) {
            columnNavLayout.removeAllViews();
        }

        for (int i = 0; i < columnNames.size(); i++) {
            final View columnNavView = layoutInflater.inflate(
                    R.layout.video_column_nav_item_hd, null);
            TextView columnNavNameTextView = (TextView) columnNavView
                    .findViewById(com.talletia.iptvclient.android.R.id.column_name);
            columnNavNameTextView.setText(columnNames.get(i));
            ViewStyler.apply(columnNavView);
            ViewStyler.apply(columnNavNameTextView);
            ViewStyler.apply(columnNavView.findViewById(com.talletia.iptvclient.android.R.id.nav_bottom_line));
            columnNavLayout.addView(columnNavView);
            // set default selection
            if (i == 0) {
                // set cur selection
                selectedColumnView = columnNavView;
                columnNavView.setSelected(true);
                selectedColumnIndex = i;
            }
            // Each listener keeps its own index into recommendAdapters.
            columnNavView.setOnClickListener(new ColumnClickListener(i));
        }
        // Shows slot 0, which may still be the shared empty adapter if its query has not answered.
        if (columnNames != null && columnNames.size() > 0
                && (recommendAdapters.get(0) != null)) {
            selectedColumnIndex = 0;
            recommendListView.setAdapter(recommendAdapters.get(selectedColumnIndex));
            recommendAdapters.get(selectedColumnIndex).notifyDataSetChanged();
        }
    }

    /**
     * Used by playByContentType. It differs from fetchPlayUrl only in its callback,
     * VodPlayUrlCallback, which receives this fragment.
     */
    private void requestPlayUrl() {
        Logger.debug("DetilSeriesNewFragmentHD", "getPlayPostiveURL start");
        currentVod.queryPlayUrl(new VodPlayUrlCallback(this));
    }

    /**
     * @param playbackType 1 plays the trailer, any other value the current episode
     */
    final void playVideo(String playUrl, String playUrlHD, String playUrlSD,
            String url1, int playbackType) {
        // Every call creates a new player fragment with this fragment as its callback and
        // listeners. Download settings are told that playback is running.
        playerShowing = true;
        FragmentManager fragmentManager = getChildFragmentManager();
        voPlayerFragment = new VOPlayerFragment();
        voPlayerFragment.setPlayerCallback(this);
        voPlayerFragment.setEpisodeSwitchListener(this);
        voPlayerFragment.setScreenChangeListener(this);

        DownloadSettings downloadSettings = DownloadSettings.getInstance();

        downloadSettings.setPlaying(true);

        // The main, HD, SD and third URL go under fixed keys. Null values are allowed, as the
        // trailer call passes null for all but the first.
        Bundle bundle = new Bundle();
        bundle.putString("URL", playUrl);
        bundle.putString("url_hd", playUrlHD);
        bundle.putString("url_sd", playUrlSD);
        bundle.putString("url_sd_h", url1);

        playerHelper = new PlayerHelper();
        // Type 1 plays the program's trailer with the program-level name, protection flag, trailer
        // content type and DLNA URI, then resizes the mini player container to playerWidth by
        // playerHeight.
        if (1 == playbackType) {

            bundle.putString("programname", vodInfo.getProgramName());

            bundle.putBoolean("isprotection", vodInfo.isProtected());

            bundle.putString("auth_contenttype",
                    String.valueOf(ContentType.TYPE_CONTENT_SENIOR_TRAILER.getValue()));
            bundle.putString(
                    "playuri4dlna",
                    DlnaUri.buildTrailerUri(vodInfo.getColumnCode(), vodInfo.getProgramCode(),
                            vodInfo.getSeriesCode(), vodInfo.getMediaCode()));

            DetailInfo detailInfo = new DetailInfo();
            detailInfo.setColumnCode(vodInfo.getColumnCode());
            detailInfo.setProgramType(vodInfo.getProgramType());
            // Request code 20 ties the player to onActivityResult, where code 20 opens the login
            // popup.
            voPlayerFragment.setTargetFragment(this, 20);
            playerHelper.playTrailer(detailInfo, bundle, activity, fragmentManager,
                    playerContainer.getId(), voPlayerFragment);
            LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(
                    playerWidth, playerHeight);
            miniPlayerContainer
                    .setLayoutParams(playerParams);
        } else {
            String serverUrl = "";
            String headId = "";
            String programCode = "";

            // Looks for a download task of this program whose id equals the current episode's
            // program code. If one is found, its local URL, task id and program code go into the
            // bundle under "url_nav", "taskID" and "headId".
            ArrayList<DownloadTask> dtData = DownloadTaskMgr.getInstance().getTasks(0, vodInfo.getProgramCode());
            boolean showTask = false;
            DownloadTask task = null;
            for (int j = 0; j < dtData.size(); j++) {
                if (currentVod.getProgramCode().equals(dtData.get(j).getId())) {
                    showTask = true;
                    task = dtData.get(j);
                    break;
                }
            }
            if (showTask && task != null) {
                serverUrl = DownloadTaskMgr.getInstance().getLocalUrl(task, false);
                headId = task.getId();
                programCode = vodInfo.getProgramCode();
                bundle.putString("url_nav", serverUrl);
                bundle.putString("taskID", headId);
                bundle.putString("headId", programCode);
            }

            // Type 2 marks the playback as a preview. Other non-trailer types play normally.
            if (2 == playbackType) {
                playerHelper.setPreview(true);

            }

            bundle.putString("programname", currentVod.getProgramName());
            bundle.putString("contentcode", currentVod.getProgramCode());
            bundle.putString("columncode", currentVod.getColumnCode());

            // Protection is taken from the first episode of whichever list page mode uses. That
            // list must have a first item, or this line throws.
            if ((!useSeriesQueryByPage && episodeList.getItem(0).isProtected())
                    || (useSeriesQueryByPage && episodeListCache.getItem(0)
                    .isProtected())) {
                bundle.putString("isprotection", "1");
            } else {
                bundle.putString("isprotection", "0");

            }

            bundle.putInt("authid", authId);

            // The player receives the current and total episode numbers, from which it can offer
            // previous and next.
            bundle.putInt("curepisode", currentEpisode);

            bundle.putInt("allepisodes", totalEpisodes);
            bundle.putString("auth_contenttype", String
                    .valueOf(ContentType.TYPE_CONTENT_SERIES.getValue()));
            bundle.putString(
                    "playuri4dlna",
                    DlnaUri.buildEpisodeUri(currentVod.getColumnCode(),
                            currentVod.getProgramCode(), currentVod.getSeriesCode(),
                            currentVod.getProgramType(), currentVod.getProgramName(),
                            currentVod.getMediaCode()));

            TagInfo tagInfo = new TagInfo();
            tagInfo.setColumnCode(currentVod.getColumnCode());
            tagInfo.setProgramType(currentVod.getProgramType());
            voPlayerFragment.setTargetFragment(this, 20);

            playerHelper.playEpisode(tagInfo, bundle, activity, fragmentManager,
                    playerContainer.getId(), voPlayerFragment);
        }
    }

    /**
     * Decides whether the program's column is on the list read from LoginHelper under
     * "Download_Banned_Column".
     */
    final void checkDownloadBanned() {
        boolean isMovieColumn = false;
        String strColumns = LoginHelper.decryptStatic("Download_Banned_Column");
        if (strColumns != null) {
            // The value is comma-separated, and a column matches when its code starts with an
            // entry. Example: entries "A1,B2" match a column code "B2007".
            String[] arr = strColumns.split(",");
            for (int i = 0; i < arr.length; i++) {
                if (vodInfo != null && vodInfo.getColumnCode() != null) {
                    if (vodInfo.getColumnCode().startsWith(arr[i])) {
                        isMovieColumn = true;
                        break;
                    }
                }

            }
        }

        if (!isMovieColumn && !userInfo.getUserName().equals(ConfigStore.getValue("GuestName"))
                && favoriteChecked && playFinishedFlag && !playUrlMap.isEmpty()) {

        }

    }

    /**
     * Builds the episode numbers shown in the grid for one navigation page.
     *
     * @param refresh also restore the grid position of the break point
     */
    final List<String> buildEpisodeNames(int navPosition,
            List<String> episodeRanges, int seriesAllNum, boolean refresh) {
        // Returns a new list; callers store it. navPosition is zero-based and each page starts
        // after navPosition * episodesPerPage.
        List<String> episodeNames = new ArrayList<String>();
        // Example with 95 episodes and 40 per page: remainNums = 15. For page 2, episodeNum = 80
        // and the last-page branch yields "81".."95".
        int remainNums = seriesAllNum % episodesPerPage;
        int episodeNum = navPosition * episodesPerPage;

        if (episodeRanges.size() > 0) {
            // Last page range
            if (navPosition == episodeRanges.size() - 1) {
                if (remainNums == 0) {
                    int i = 0;
                    for (int j = episodeNum; j < episodesPerPage + episodeNum; j++) {
                        episodeNames.add(j + 1 + "");
                        if (refresh) {
                            restoreGridPosition(j + 1, i);
                            i++;
                        }

                    }
                } else {
                    int i = 0;
                    for (int j = episodeNum; j < episodeNum + remainNums; j++) {
                        episodeNames.add(j + 1 + "");
                        if (refresh) {
                            restoreGridPosition(j + 1, i);
                            i++;
                        }
                    }
                }

                // Only one page range
            } else if (episodeRanges.size() == 1) {
                // Reached only when the single range is not the page asked for. For page 0 this
                // branch is never taken, because the last-page branch matches first.
                int i = 0;
                for (int j = navPosition; j < seriesAllNum; j++) {
                    episodeNames.add(j + 1 + "");
                    if (refresh) {
                        restoreGridPosition(j + 1, i);
                        i++;
                    }
                }
            } else {
                // A middle page always holds a full page of numbers.
                int i = 0;
                for (int j = episodeNum; j < episodesPerPage + episodeNum; j++) {
                    episodeNames.add(j + 1 + "");
                    if (refresh) {
                        restoreGridPosition(j + 1, i);
                        i++;
                    }
                }
            }
        } else {
            Logger.warn("DetilSeriesNewFragmentHD", "There is no episode");
        }
        return episodeNames;
    }

    /**
     * Moves the highlighted slot to the given grid index when the episode is the break point.
     * Calls for other episodes change nothing.
     */
    private void restoreGridPosition(int episode, int positionFallback) {
        if (breakPointEpisode == episode) {
            currentGridPosition = positionFallback;
        }
    }

    /**
     * Grid of episode numbers for one page. It highlights the current slot, draws numbers in
     * playedEpisodes in black and the rest in grey.
     */
    public class EpisodeGridAdapter extends ListAdapterBase {
        List<String> episodeNames = new ArrayList<String>();


        public EpisodeGridAdapter(Context context, List<String> episodeNames) {
            super(context, episodeNames);
            this.episodeNames = episodeNames;
        }

        /**
         * Only replaces the list. refreshEpisodeView calls refresh afterward so that the grid
         * redraws.
         */
        public void setItems(final List<String> newItems) {
            this.episodeNames = newItems;
        }

        @Override
        public int getCount() {
            return episodeNames.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int iPosition, View itemView, ViewGroup parent) {
            Logger.debug("DetilSeriesNewFragmentHD", " GridViewShowAdapter iPosition:" + iPosition);

            EpisodeGridViewHolder holder;
            if (itemView == null) {
                itemView = LayoutInflater.from(mainActivity).inflate(
                        R.layout.detail_series_episode_gvew_item_llayout_hd, null);
                holder = new EpisodeGridViewHolder();
                holder.numberView = (TextView) itemView
                        .findViewById(R.id.detail_series_episode_gvew_txtvew);
                holder.itemContainer = (RelativeLayout) itemView.findViewById(R.id.rl_item);

                ViewStyler.apply(holder.numberView);
                ViewStyler.apply(holder.itemContainer);
                ViewStyler.apply(itemView.findViewById(R.id.download_check));
                itemView.setTag(holder);
            } else {
                holder = (EpisodeGridViewHolder) itemView.getTag();
            }

            holder.numberView.setText(episodeNames.get(iPosition));
            // The highlight needs both the slot and the page to match. After a page change, the
            // same slot on another page is therefore not highlighted.
            if (currentGridPosition == iPosition && gridNavPosition == currentNavPosition) {
                holder.numberView.setTextColor(DetilSeriesNewFragmentHD.this.getResources()
                        .getColor(R.color.series_episode_color));
                holder.numberView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.itemContainer.setBackgroundResource(R.drawable.vod_series_btn_focus);

            } else if (playedEpisodes.contains(episodeNames.get(iPosition))) {
                // Numbers in playedEpisodes are drawn in black on the normal background.
                holder.numberView.setTextColor(activity.getResources().getColor(
                        com.saiwubigkoo.pickerview.R.color.black));
                holder.numberView
                        .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.itemContainer.setBackgroundResource(R.drawable.vod_series_btn_normal);
            } else {
                // Numbers not in playedEpisodes are drawn in grey on the unfocused background.
                holder.numberView.setTextColor(activity.getResources().getColor(
                        R.color.grey));
                holder.numberView
                        .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.itemContainer.setBackgroundResource(R.drawable.vod_series_btn_unfocus);
            }

            return itemView;
        }

        /**
         * Holds the number text and its container, so recycled views skip findViewById.
         */
        private class EpisodeGridViewHolder extends DialogOptions {
            TextView numberView;
            RelativeLayout itemContainer;
        }

    }

    /**
     * Horizontal list of page labels. The entry at currentNavPosition is drawn bold in the episode
     * color.
     */
    class EpisodeNavAdapter extends ListAdapterBase {
        private List<String> episodeRanges = new ArrayList<String>();

        public EpisodeNavAdapter(Context context, List<String> episodeRanges) {
            super(context, episodeRanges);
            this.episodeRanges = episodeRanges;
            Logger.debug("DetilSeriesNewFragmentHD", "SeriesNumNavigationAdapter created");
        }

        @Override
        public int getCount() {
            return episodeRanges.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            Logger.debug("DetilSeriesNewFragmentHD", "position:" + position);
            EpisodeNavViewHolder holder;

            if (itemView == null) {
                itemView = LayoutInflater.from(mainActivity).inflate(
                        R.layout.detail_series_episode_nav_item_llayout, null);
                holder = new EpisodeNavViewHolder();
                holder.rangeView = (TextView) itemView
                        .findViewById(R.id.detail_series_episode_nav_txtvew);
                ViewStyler.apply(holder.rangeView);

                itemView.setTag(holder);
            } else {
                holder = (EpisodeNavViewHolder) itemView.getTag();
            }
            holder.rangeView.setText(episodeRanges.get(position));
            // Positions are zero-based like currentNavPosition, so entry 0 is the "1-40" page.
            if (currentNavPosition == position) {
                holder.rangeView.setTextColor(activity.getResources().getColor(R.color.series_episode_color));

                holder.rangeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                holder.rangeView.setTextColor(activity.getResources().getColor(
                R.color.account_text_color));

                holder.rangeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            return itemView;
        }

        private class EpisodeNavViewHolder extends DialogOptions {
            TextView rangeView;
        }
    }

    /**
     * On a login state change, drops all program and episode state and reloads the program with
     * initVodRequest. The token in userToken is not re-read here.
     */
    @Subscribe
    public void onEventMainThread(LoginStateEvent loginStateEvent) {

        loginHintLayout.setVisibility(View.GONE);
        favoriteChecked = false;
        vodRequest = null;
        vodInfo = null;
        subscribedNavs.clear();
        playedEpisodes.clear();
        episodeNames.clear();
        episodeRanges.clear();
        // With the adapters set to null, the next initEpisodeNav creates new ones over the cleared
        // lists.
        numNavAdapter = null;
        episodeGridAdapter = null;
        // A fresh pager drops every cached page, and subscribedNavs is cleared to match.
        episodeListCache = new SeriesChildPager();

        initVodRequest();
    }

    /**
     * Back closes the player first when one is open. The fragment is popped only when there is no
     * player or closePlayer returns false. Back is always reported as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
        VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (fragment == null || !fragment.closePlayer()) {
            pop();
        }
        return true;
    }

    /**
     * Passes the state on to the player fragment found by its tag; with no player, nothing
     * happens.
     */
    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if(fragment!=null){
            fragment.setPlayState(isPlaying);

        }
    }

    /**
     * Starts the purchase flow for the whole program, anchored to the play image. The result
     * arrives in PayResultCallback.
     */
    @Override
    public void startPurchase() {
        PurchaseHelper purchaseHelper = new PurchaseHelper(getActivity(), vodInfo.getProgramName(),
                vodInfo.getProgramCode(), new PayResultCallback(this), this);
        purchaseHelper.setAnchor(playImageView);
        purchaseHelper.start(vodInfo);
    }

    /**
     * Called by the player for the previous episode. Page mode steps the number down and searches
     * the loaded pages. Otherwise it moves one place back in playedEpisodes and loads that item
     * from episodeList.
     */
    @Override
    public void playPrevious() {
        if (useSeriesQueryByPage) {
            // The number is lowered before the search, so findPrevEpisode starts at the episode
            // just before the one playing. Stepping below 1 closes the player.
            --currentEpisode;
            Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + currentEpisode);
            if (currentEpisode < 1) {
                Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode < 1");

                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }
            } else {
                playPrevByNumber();
            }

            // !useSeriesQueryByPage
        } else {
            // If the current number is not in playedEpisodes, indexOf gives -1 and index becomes
            // -2, so the player closes.
            int index = playedEpisodes.indexOf(String.valueOf(currentEpisode)) - 1;
            Logger.debug("DetilSeriesNewFragmentHD", "index =" + index);
            if (index < 0) {
                Logger.debug("DetilSeriesNewFragmentHD", "the first episode");
                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }
            } else {
                currentVod = episodeList.getItem(index);
                if (currentVod == null) {
                    Logger.debug("DetilSeriesNewFragmentHD", "curEpisode is null");
                } else {
                    // The item's series number becomes the new current episode. A non-numeric
                    // value throws NumberFormatException.
                    currentEpisode = Integer.valueOf(currentVod.getSeriesNumber());
                    Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + currentEpisode);

                    if (currentEpisode < 1) {
                        Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode < 1");

                        VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                        if(fragment!=null){
                            fragment.closePlayer();

                        }

                    } else {
                        // Example with 40 per page: episode 41 on page 1 stays on slot 0. Moving
                        // back to 40 fails 40 > 40, so the page drops to 0 and the slot becomes
                        // 39.
                        if (currentEpisode > currentNavPosition * episodesPerPage) {
                            currentGridPosition = currentEpisode - (currentNavPosition * episodesPerPage) - 1;
                        } else {
                            --currentNavPosition;
                            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + currentNavPosition);

                            currentGridPosition = episodesPerPage - 1;
                        }
                        titleText.setText(currentVod.getProgramName());

                        refreshEpisodeView();
                    }
                }
            }
        }
    }

    /**
     * Called by the player for the next episode. It mirrors playPrevious, with totalEpisodes as
     * the upper bound in page mode and the end of playedEpisodes otherwise.
     */
    @Override
    public void playNext() {
        if (useSeriesQueryByPage) {
            // The number is raised before the search, so findNextEpisode starts just after the
            // episode playing. Going past totalEpisodes closes the player.
            ++currentEpisode;
            Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + currentEpisode);
            if (currentEpisode > totalEpisodes) {
                Logger.debug("DetilSeriesNewFragmentHD", "the last episode");
                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }
            } else {
                playNextByNumber();
            }
            // !useSeriesQueryByPage
        } else {
            // If the current number is not in playedEpisodes, indexOf gives -1 and index becomes
            // 0, so the first listed episode plays.
            int index = playedEpisodes.indexOf(String.valueOf(currentEpisode)) + 1;
            Logger.debug("DetilSeriesNewFragmentHD", "index =" + index);
            if (index >= playedEpisodes.size()) {
                Logger.debug("DetilSeriesNewFragmentHD", "the last episode");
                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }
            } else {
                currentVod = episodeList.getItem(index);
                if (currentVod == null) {
                    Logger.debug("DetilSeriesNewFragmentHD", "curEpisode is null");
                } else {
                    currentEpisode = Integer.valueOf(currentVod.getSeriesNumber());
                    Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode = " + currentEpisode);
                    if (currentEpisode > totalEpisodes) {
                        Logger.debug("DetilSeriesNewFragmentHD", "miCurEpisode > miSeriesAllNum");

                        VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                        if(fragment!=null){
                            fragment.closePlayer();

                        }
                    } else {
                        // Example with 40 per page: moving from 40 to 41 on page 0 passes 41 > 40,
                        // so the page becomes 1 and the slot 0. Moving from 12 to 13 gives slot
                        // 12.
                        if (currentEpisode > (currentNavPosition + 1) * episodesPerPage) {
                            ++currentNavPosition;
                            Logger.debug("DetilSeriesNewFragmentHD", "miCurNavPosition = " + currentNavPosition);

                            currentGridPosition = 0;
                        } else {
                            currentGridPosition = currentEpisode - (currentNavPosition * episodesPerPage) - 1;
                        }
                        titleText.setText(currentVod.getProgramName());

                        refreshEpisodeView();
                    }
                }
            }
        }
    }

    /**
     * PlayerCallback hooks for completion and finished playback; this fragment does nothing on
     * either.
     */
    @Override
    public void onComplete2() {
    }

    @Override
    public void onPlayFinished() {
    }

    /**
     * Gives the player the stored mini player height, the same value used to restore the container
     * after full screen.
     */
    @Override
    public int getPlayerHeight() {
        return playerHeight;
    }

    /**
     * Enters full screen by setting the window's no-limits and fullscreen flags, hiding the header
     * and recommendation column, and letting the player container fill its parent.
     */
    @Override
    public void onEnterFullScreen(int screenHeight) {
        mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowManager.LayoutParams attrs = mainActivity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mainActivity.getWindow().setAttributes(attrs);
        headerLayout.setVisibility(View.GONE);
        mainRightLayout.setVisibility(View.GONE);
        // The screenHeight argument is not used; MATCH_PARENT sizes the container.
        LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        miniPlayerContainer.setLayoutParams(playerParams);

    }

    /**
     * Reverses onEnterFullScreen: it clears both window flags, shows the header and right column
     * again, and puts the container back to playerWidth by playerHeight.
     */
    @Override
    public void onExitFullScreen() {
        mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowManager.LayoutParams attrs = mainActivity.getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mainActivity.getWindow().setAttributes(attrs);
        headerLayout.setVisibility(View.VISIBLE);
        mainRightLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(playerWidth, playerHeight);
        miniPlayerContainer.setLayoutParams(playerParams);
    }

    /**
     * Returns the container's top edge as a y coordinate in the window (index 1 of the location
     * pair).
     */
    @Override
    public int getPlayerTop() {
        int[] location = new int[2];
        miniPlayerContainer.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Accepts a click only when more than 1000 ms have passed since the last accepted one.
     * Rejected clicks do not move the time forward. Example: clicks at 0, 600 and 1200 ms are
     * accepted, rejected and accepted.
     */
    final boolean isClickTooFrequent() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= 1000) {
            Logger.warn("SampleApp", "Operate limit,less than 500(ms)!");
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Closes any player, empties the containers, column bar and adapter list, and unbinds the push
     * service bound in initData. The unbind must stay paired with that bind.
     */
    @Override
    public void onDestroy() {
        Logger.debug("DetilSeriesNewFragmentHD", "detail onDestroy");
        VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if(fragment!=null){
            fragment.closePlayer();

        }
        infoContainer.removeAllViews();
        mainRightLayout.removeAllViews();
        columnNames.clear();
        if (columnNavLayout.getChildCount() != 0) {
            columnNavLayout.removeAllViews();
        }
        // recommendAdapters stays null when initRecommend never ran.
        if(recommendAdapters!=null){
            recommendAdapters.clear();
        }
        activity.unbindService(serviceConnection);

        super.onDestroy();
    }

    /**
     * Adapter for the recommendation list
     */
    class RecommendAdapter extends BaseAdapter {
        /**
         * The list is used as given, without copying. The adapter shows whatever the caller later
         * puts in it after a notify call.
         */
        private ArrayList<ProgramDetail> adapterRecommends;
        private LayoutInflater iLayoutInflater;

        public RecommendAdapter(Context context, ArrayList<ProgramDetail> mRecommends) {
            super();
            adapterRecommends = mRecommends;
            iLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list shows as empty.
            if (adapterRecommends == null) {
                return 0;
            } else {
                return adapterRecommends.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions give null, which getView skips, so the row keeps whatever the
            // recycled view showed.
            if (adapterRecommends == null || adapterRecommends.size() <= position)
                return null;
            return adapterRecommends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            RecommendViewHolder holder;
            if (itemView == null) {
                holder = new RecommendViewHolder();
                itemView = iLayoutInflater.inflate(R.layout.detil_recomment_item, null);
                holder.itemLayout = (LinearLayout) itemView.findViewById(
                        R.id.movie_detail_recomm_item_layout);
                holder.posterView = (ImageView) itemView
                        .findViewById(R.id.movie_detail_recomend_poster);
                holder.nameView = (TextView) itemView.findViewById(
                        R.id.movie_detail_recomend_info_name);
                holder.directorView = (TextView) itemView.findViewById(
                        R.id.movie_detail_recomend_info_direct_txt);
                holder.starsView = (TextView) itemView.findViewById(
                        R.id.movie_detail_recomend_info_stars_txt);

                ViewStyler.apply(
                        itemView.findViewById(R.id.movie_detail_recomm_item_layout));
                ViewStyler.apply(
                        itemView.findViewById(R.id.movie_detail_recomend_info_direct_title));
                ViewStyler.apply(
                        itemView.findViewById(R.id.movie_detail_recomend_info_stars_title));
                ViewStyler.apply(holder.posterView);
                ViewStyler.apply(holder.nameView);
                ViewStyler.apply(holder.directorView);
                ViewStyler.apply(holder.starsView);

                itemView.setTag(holder);
            } else {
                holder = (RecommendViewHolder) itemView.getTag();
            }
            final ProgramDetail item = (ProgramDetail) getItem(position);
            if (item != null) {
                String strPosterUrl = "../images/poster/" + StringUtils
                        .getPart(item.getPosters(), ";", 3);
                if (!StringUtils.isEmpty(strPosterUrl) && strPosterUrl.contains("/image")) {

                    int beginIndex = strPosterUrl.indexOf("/image", 1);
                    String server = ServerConfig.getHost() + ":" + ServerConfig.getPort();
                    String url = "http://" + server;
                    strPosterUrl = url + strPosterUrl.substring(beginIndex);
                    ImageCacheManager2.getInstance().display(strPosterUrl, holder.posterView, holder.posterView.getWidth(), holder.posterView.getHeight(), 0);
                    Logger.debug("DetilSeriesNewFragmentHD",
                            "AdapterRecommendationFromRECSERVICE image url = " + strPosterUrl);

                } else {
                    holder.posterView.setImageResource(R.drawable.default_poster_thumb);
                }

                holder.nameView.setText(item.getProgramName());
                holder.directorView.setText(item.getDirector());
                holder.starsView.setText(item.getActors());
                // A new listener is set on each bind, so a recycled row opens the item it now
                // shows. The column pair is always null from here.
                holder.itemLayout.setOnClickListener(new RecommendClickListener(item, null));
            }

            return itemView;
        }

        class RecommendViewHolder {
            LinearLayout itemLayout;
            ImageView posterView;
            TextView nameView;
            TextView directorView;
            TextView starsView;
        }

        /**
         * Opens the detail page of a recommended item. A series item gets another series page; any
         * other item gets a movie page.
         */
        private class RecommendClickListener implements View.OnClickListener {

            private ProgramDetail item;
            private StringPair column;

            public RecommendClickListener(ProgramDetail recommend, StringPair column) {
                item = recommend;
                this.column = column;
            }

            @Override
            public void onClick(View v) {
                // Shares the 1000 ms limit with the column tabs, so a fast second tap on either is
                // ignored.
                if (isClickTooFrequent()) {
                    return;
                }

                // Any running player is closed before the next detail page is posted.
                VOPlayerFragment fragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
                if(fragment!=null){
                    fragment.closePlayer();

                }

                // is series
                if (StringUtils.isEqual(item.getPageIndex(), "14")) {
                    // Items whose page index equals "14" are opened as a series with their program
                    // and column codes.
                    openSeriesDetail(item.getProgramCode(), item.getColumnCode());

                } else {
                    // A new ProgramDetail copies only the fields the movie page is given.
                    ProgramDetail vod = new ProgramDetail();
                    vod.setProgramCode(item.getProgramCode());
                    vod.setProgramName(item.getProgramName());
                    vod.setColumnCode(item.getColumnCode());
                    vod.setContentCode(item.getContentCode());
                    vod.setPosters(item.getPosters());
                    vod.setProgramType(item.getProgramType());

                    // The pair fields are copied only when a column pair was supplied.
                    if (!(column == null)) {
                        vod.setPairFirst(column.getFirst());
                        vod.setPairSecond(column.getSecond());
                    }
                    openMovieDetail(vod);
                }
            }
        }
    }

    /**
     * Posts a movie detail fragment on the default EventBus with position 1. Only the program code
     * goes in its arguments; the rest goes through setVideoInfo.
     */
    private void openMovieDetail(ProgramDetail programDetail) {
        DetilMovieNewFragmentHD movie = new DetilMovieNewFragmentHD();
        movie.setVideoInfo(programDetail);
        Bundle bundle = new Bundle();
        bundle.putString("programcode", programDetail.getProgramCode());
        movie.setArguments(bundle);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setPosition(1);
        fragmentEvent.setFragment(movie);
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * Posts a new series detail fragment with the same argument keys that onCreate reads. No
     * telecom code is passed, so the new page resolves it through ColumnCache.
     */
    private void openSeriesDetail(String programcode, String columnCode) {
        Bundle bundle = new Bundle();
        bundle.putString("programcode", programcode);
        bundle.putString("columncode", columnCode);
        DetilSeriesNewFragmentHD detilSeries = new DetilSeriesNewFragmentHD();
        detilSeries.setArguments(bundle);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setPosition(1);
        fragmentEvent.setFragment(detilSeries);
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * Stores the callback in favoriteCallback.
     */
    public void setFavoriteCallback(MyFavoriteFragmentHD.Callback callback) {
        favoriteCallback = callback;
    }

    /**
     * Request code 20 is the code set as the player's target in playVideo. A result with it opens
     * the login popup anchored to the director text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                Logger.info("DetilSeriesNewFragmentHD", " skip to LoginFragment");
                new LoginPopup(mainActivity, "").showAt(directorText);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the recommendation list to the adapter for one column tab and moves the selection
     * to the tapped tab.
     */
    private class ColumnClickListener implements View.OnClickListener {
        private int columnIndex;

        public ColumnClickListener(int columnIndex) {
            this.columnIndex = columnIndex;
        }

        @Override
        public void onClick(View v) {
            if (isClickTooFrequent()) {
                return;
            }
            // selectedColumnView was set to the first tab in buildColumnNav, so it is never null
            // here.
            selectedColumnView.setSelected(false);
            v.setSelected(true);
            selectedColumnView = v;

            // The index is checked against null only. After onDestroy clears the list, the size
            // test skips the switch.
            if (recommendAdapters != null && recommendAdapters.size() != 0
                    && (recommendAdapters.get(columnIndex) != null)) {
                selectedColumnIndex = columnIndex;
                recommendListView.setAdapter(recommendAdapters.get(columnIndex));
                recommendAdapters.get(columnIndex).notifyDataSetChanged();
            }
        }
    }

}

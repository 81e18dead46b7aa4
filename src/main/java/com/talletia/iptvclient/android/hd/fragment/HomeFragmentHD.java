/*
 * Builds the HD home screen and routes what the user picks there. onCreateView finds the views,
 * creates per-screen state and wires listeners, then onActivityCreated calls loadContent.
 * loadContent requests banners, adds three recommendation column views, requests the dynamic
 * column list and, when logged in, the user's bookmarks. Each HTTP reply goes to a callback object
 * that holds this fragment and calls back into package-level methods such as onBannersLoaded,
 * startPlayer, playTvodProgram and dismissLoading. Picks open detail fragments by posting a shared
 * FragmentEvent on EventBus, or start playback through PlayerHelper. A Handler posts
 * autoScrollTask five seconds later on resume or unhide, and removes it on pause, hide, reload and
 * destroy.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.BookmarkAdapter2;
import com.talletia.iptvclient.android.adapter.CarouselAdapter2;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.CommUtil;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.fragments.homeview.GeneralColumnView;
import com.talletia.iptvclient.android.hd.fragment.homeviewhd.HomeRecommendTVColumnViewHD;
import com.talletia.iptvclient.android.hd.fragment.homeviewhd.HomeRecommendTvodColumnViewHD;
import com.talletia.iptvclient.android.hd.fragment.homeviewhd.HomeRecommendVODColumnViewHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.model.RefreshEvent;
import com.talletia.iptvclient.android.hd.model.StreamCountChangedEvent;
import com.talletia.iptvclient.android.iptvclient.player.common.PlayerType;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.NamedInfo;
import com.talletia.iptvclient.android.player.model.SummaryInfo;
import com.talletia.iptvclient.android.ui.HomePageHD;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.uiframe.DrawableLoader;
import com.talletia.iptvclient.common.uiframe.GalleryEx;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Acts as the banner gallery's touch listener, the pull-to-refresh view's Listener and the click
 * callback for the dynamic and recommendation column views, so all of these report into the same
 * instance.
 */
public class HomeFragmentHD extends SupportFragment implements View.OnTouchListener, Listener, GeneralColumnView.ColumnCallback, HomeRecommendTVColumnViewHD.OnChannelClickListener, HomeRecommendTvodColumnViewHD.OnTvodClickListener, HomeRecommendVODColumnViewHD.OnVodClickListener {

    private final String TAG = "HomeFragmentHD";
    /**
     * Set in onAttach; initViews reads resources through it and other methods use it to build
     * views and dialogs and start activities, so onAttach must run before onCreateView.
     */
    Activity activity;
    private HomePageHD homePage;
    private LinearLayout homePageLayout;
    private RelativeLayout searchLayout;
    ImageView logoIcon;
    private ImageView remoteImage;
    private TextView searchText;
    ListView bookmarkList;
    /**
     * Created once in initData while it is still null, and bound to bookmarkItems; reloadData
     * clears that list and notifies the adapter to empty the view.
     */
    BookmarkAdapter2 bookmarkAdapter = null;

    private TextView bookmarkMore;
    private RelativeLayout bookmarkMoreLayout;
    private ImageView bookmarkLine;
    private RelativeLayout bannerTitleLayout;

    GalleryEx bannerGallery;
    private TextView bannerTitle;
    private LinearLayout bannerPointLayout = null;

    /**
     * Cleared by requestDynamicContent when a request starts. reloadData re-runs loadContent only
     * while it is true, and updateHomePageScroll passes it to finishRefresh as the result flag.
     */
    boolean dynamicReady = false;
    /**
     * The default is replaced by ServerConfig.getFrame() in initData and on
     * StreamCountChangedEvent; only requestBanners builds its URL from this copy, while the other
     * requests read ServerConfig directly.
     */
    private String epgFrame = "frame1075";
    String userToken = "";
    String searchKeyword = "";
    private LinearLayout recommendColumnLayout;

    /**
     * Read by position modulo bannerCount in the click and selection listeners; reloadData and
     * onDestroy clear it.
     */
    ArrayList<CarouselItem> bannerList;
    /**
     * Size of the last non-empty banner result; the listeners check it is above zero before using
     * it as a modulus.
     */
    private int bannerCount = 0;
    private CarouselAdapter2 bannerAdapter;

    Handler handler = new Handler();
    /**
     * Index of the highlighted page dot; the selection listener resets the dot at this index
     * before moving the highlight.
     */
    private int bannerFocusIndex = 0;
    /**
     * False until reloadData first runs; it gates the centring step in onBannersLoaded and the
     * finishRefresh call in updateHomePageScroll.
     */
    private boolean autoScrollEnabled = false;
    /**
     * startPlayer reads every field from this channel, so it must be set before that call.
     */
    ChannelItem currentProgram;
    /**
     * One holder reused for every "tv" banner; loadChannelById overwrites its id before each
     * request.
     */
    private ChannelItem channelInfo;
    /**
     * Reused the same way for "tvod" banners through loadTvodById.
     */
    private ProgramItem2 tvodInfo;
    private ArrayList<ProgramDetail> programList;

    LinearLayout dynamicView;
    ArrayList<ColumnInfo> dynamicList;

    private UserSession userManager;
    /**
     * A single event object is reused: each open method swaps in a new fragment and posts the same
     * instance again.
     */
    private FragmentEvent fragmentEvent;
    private PlayerHelper playerHelper;
    /**
     * Shown before channel and TV-on-demand requests and closed through dismissLoading.
     */
    private ProgressDialog loadingDialog;

    /**
     * Swipe state for onTouch: the X position at ACTION_DOWN is kept so ACTION_UP can measure the
     * distance.
     */
    boolean touchDown = false;
    private float touchDownX = 0;
    private float touchUpX = 0;

    List<BookmarkItem> bookmarkItems = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "home create");
        // Registers with EventBus so the @Subscribe handlers below get events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "home onCreateView");
        // The order below matters: initViews finds the views, initData then attaches the bookmark
        // adapter to bookmarkList, and bindListeners needs the gallery, search layout and bookmark
        // views.
        View contentView = inflater.inflate(R.layout.home_fragment_hd, container, false);
        initViews(contentView);
        initData();
        bindListeners();
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.info(TAG, "home onActivityCreated");
        // Loading starts here, after onCreateView, because loadContent needs userManager from
        // initData and the views from initViews.
        loadContent();
    }

    private void loadContent() {
        requestBanners();
        addRecommendColumns();
        requestDynamicContent();

        // Bookmarks belong to a user, so they are only requested while UserSession reports a
        // login.
        if (userManager.isLoggedIn()){
            requestBookmarks();
        }
    }

    private void addRecommendColumns() {
        // Cleared first so a reload through reloadData does not stack a second set of columns.
        recommendColumnLayout.removeAllViews();
        // Each column is added only when its title key yields a non-empty string; otherwise a
        // warning is logged and the column is skipped. The order is video, live channel, then TV
        // on demand.
        String vodColName = LoginHelper.decryptStatic("Recommend_Video_Title");
        if (!TextUtils.isEmpty(vodColName)){
            addVodColumn(vodColName);
        } else {
            Logger.warn(TAG, "getPortalProperty : Recommend_Video_Title is null!");
        }

        String liveColName = LoginHelper.decryptStatic("Recommend_Channel_Title");
        if (!TextUtils.isEmpty(liveColName)){
            addTvColumn(liveColName);
        } else {
            Logger.warn(TAG, "getPortalProperty : Recommend_Channel_Title is null!");
        }

        String tvodColName = LoginHelper.decryptStatic("Recommend_Tvod_Title");
        if (!TextUtils.isEmpty(tvodColName)){
            addTvodColumn(tvodColName);
        } else {
            Logger.warn(TAG, "getPortalProperty : Recommend_Tvod_Title is null!");
        }
    }

    private void initViews(View rootView) {
        // Forces software rendering for the whole inflated tree.
        rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        homePage = (HomePageHD) rootView.findViewById(R.id.home_page);
        // Making this fragment the refresh view's Listener is what brings pull-to-refresh
        // completion into onComplete.
        homePage.getRefreshView().setListener(this);
        homePage.getRefreshView().setScrollView((ScrollView) rootView.findViewById(R.id.scHomeFragmentContent));
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.rl_search);
        logoIcon = (ImageView) rootView.findViewById(R.id.logo_icon);
        remoteImage = (ImageView) rootView.findViewById(R.id.remote_image);
        searchText = (TextView) rootView.findViewById(R.id.edtSearch);

        bookmarkList = (ListView) rootView.findViewById(R.id.home_bookmark_list);
        bookmarkMore = (TextView) rootView.findViewById(R.id.txt_bookmark_more);
        bookmarkMore.setText(activity.getResources().getString(R.string.recent_play_record) + " >>");
        bookmarkMoreLayout = (RelativeLayout) rootView.findViewById(R.id.ll_bookmark_more);
        bookmarkLine = (ImageView) rootView.findViewById(R.id.line_img_bookmark);
        homePageLayout = (LinearLayout) rootView.findViewById(R.id.ll_home_page);

        // The banner, column and dynamic views live inside the refresh view, so they are looked up
        // there rather than on rootView.
        bannerGallery = (GalleryEx) homePage.getRefreshView().findViewById(R.id.pager);
        bannerGallery.setSoundEffectsEnabled(false);
        bannerTitle = (TextView) homePage.getRefreshView().findViewById(R.id.gallery_title);
        recommendColumnLayout = (LinearLayout) homePage.getRefreshView().findViewById(R.id.ll_recommend_column_view);
        bannerPointLayout = (LinearLayout) homePage.getRefreshView().findViewById(R.id.gallery_point);
        dynamicView = (LinearLayout) homePage.getRefreshView().findViewById(R.id.ll_dynamic_view);
        bannerTitleLayout = (RelativeLayout) homePage.getRefreshView().findViewById(R.id.gallery_title_rlayout);

        // The gallery stays hidden until setGalleryVisible(true); reloadData hides it again.
        bannerGallery.setVisibility(ViewGroup.GONE);

        // Each visible view is passed through ViewStyler.adaptView so it is sized by the same
        // screen scaling.
        ViewStyler.adaptView(homePage.getRefreshView().findViewById(R.id.gallery_rlayout));
        ViewStyler.adaptView(logoIcon);
        ViewStyler.adaptView(searchLayout);
        ViewStyler.adaptView(remoteImage);
        ViewStyler.adaptView(searchText);
        ViewStyler.adaptView(rootView.findViewById(R.id.title_rlayout_hd));
        ViewStyler.adaptView(bookmarkList);
        ViewStyler.adaptView(bookmarkMore);
        ViewStyler.adaptView(bookmarkMoreLayout);
        ViewStyler.adaptView(bookmarkLine);
        ViewStyler.adaptView(dynamicView);

        ViewStyler.adaptView(bannerTitleLayout);
        ViewStyler.adaptView(bannerTitle);
        ViewStyler.adaptView(rootView.findViewById(R.id.line_img));


        // A non-empty default keyword replaces the generic search string as the search box text;
        // the DetailHolder event handler repeats this check.
        searchKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
        if(TextUtils.isEmpty(searchKeyword)){
            searchText.setText(getActivity().getResources().getString(R.string.search));
        }else {
            searchText.setText(searchKeyword);
        }
    }

    private void bindListeners() {
        bannerGallery.setOnItemClickListener(new BannerItemClickListener());
        // An 800 ms animation on a circular gallery, which lets the adapter present the banners as
        // an endless strip indexed from the middle.
        bannerGallery.setAnimationDuration(800);
        bannerGallery.setCircular(true);
        configureGallery(bannerGallery);
        bannerGallery.setOnItemSelectedListener(new BannerItemSelectedListener());
        bannerGallery.setOnTouchListener(this);
        searchLayout.setOnClickListener(new HomeSearchClickListener(this));
        remoteImage.setOnClickListener(new RemoteControlClickListener(this));
        bookmarkMore.setOnClickListener(new HomeActionClickListener(this));
        bookmarkList.setOnItemClickListener(new HomeItemClickListener(this));
        // The wait dialog can be cancelled with the back key but not by touching outside it.
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("请稍等...");
        loadingDialog.setCancelable(true);
    }

    private void initData() {
        userManager = new UserSession(activity);
        // Snapshots of the current frame and user token; the StreamCountChangedEvent handler
        // refreshes them.
        epgFrame = ServerConfig.getFrame();
        userToken = ServerConfig.getUserToken();
        bannerList = new ArrayList<>();
        channelInfo = new ChannelItem();
        tvodInfo = new ProgramItem2();
        programList = new ArrayList<>();
        dynamicList = new ArrayList<>();
        fragmentEvent = new FragmentEvent();
        bookmarkItems = new ArrayList<>();

        // The adapter wraps bookmarkItems itself, so later clears and fills of that list show up
        // after notifyDataSetChanged.
        if (bookmarkAdapter == null) {
            bookmarkAdapter = new BookmarkAdapter2(getContext(), bookmarkItems);
            bookmarkList.setAdapter(bookmarkAdapter);
            bookmarkAdapter.notifyDataSetChanged();
        }
    }

    private void configureGallery(Gallery theGallery) {
        // With callbacks during fling, onItemSelected fires while a swipe is still moving, so the
        // dots and title follow the scroll.
        theGallery.dispatchSetSelected(false);
        theGallery.setCallbackDuringFling(true);
    }

    @Override
    public void onColumnItemSelected(ProgramDetail program) {
        // A program type of "1" opens the movie detail; any other non-null type opens the series
        // detail. A null program or null type does nothing.
        if (program != null) {
            String strMarkType = program.getProgramType();
            Logger.info(strMarkType, "pmtype=" + strMarkType);
            if (strMarkType != null) {
                if (strMarkType.equals("1")) {//单集
                    openMovieDetail(program.getProgramCode(), program.getColumnCode());
                }
                else {//剧集
                    openSeriesDetail(program.getProgramCode(), program.getColumnCode());
                }
            }
        }
    }

    @Override
    public void onColumnPlayRequested(String columnCode, String columnName, String columnMode) {
        // columnMode is not used; every dynamic column opens the "more" list tagged
        // "DynamicColumn".
        openMoreColumn(columnCode, columnName, "DynamicColumn");
    }

    @Override
    public void onChannelClick(ChannelItem program) {
        // The dialog is shown before the channel request starts; dismissLoading is the method that
        // closes it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        if (program != null) {
            requestChannelPlayback(program);
        }
    }

    @Override
    public void onTvodClick(ProgramItem2 item) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        if (item != null) {
            requestTvodPlayback(item);
        }
    }

    @Override
    public void onVodClick(ProgramDetail program) {
        if (program != null) {
            String strMarkType = program.getProgramType();
            Logger.info(strMarkType, "pmtype=" + strMarkType);
            if (strMarkType != null) {
                if (strMarkType.equals("1")) {//单集
                    openMovieDetail(program.getProgramCode(), program.getColumnCode());
                }
                else {//剧集
                    openSeriesDetail(program.getProgramCode(), program.getColumnCode());
                }
            }
        }
    }

    private class BannerItemClickListener implements AdapterView.OnItemClickListener {

        public BannerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
            // Gallery positions run far past the list length on the endless strip, so the modulo
            // maps them back, e.g. position 1073741823 with 3 banners gives 1073741823 % 3 = 0,
            // the first banner.
            if (bannerCount > 0) {
                CarouselItem item = bannerList.get(position % bannerCount);
                dispatchBannerLink(item);
            }
        }
    }

    private void dispatchBannerLink(CarouselItem item) {
        if (item != null) {
            String strLinkType = item.getLinkType();
            String strLinkSource = item.getLinkSource();
            Logger.debug(TAG, "linkType=" + strLinkType);
            Logger.debug(TAG, "linkSource=" + strLinkSource);
            // "video" and "movie" both open the movie detail with an empty column code, and
            // "channelurl" and "channelvrurl" both go to openChannelUrl. "vodurl", "ztevr" and any
            // unlisted type do nothing.
            switch (strLinkType) {
                case "video":
                    openMovieDetail(strLinkSource, "");
                    break;
                case "movie":
                    openMovieDetail(strLinkSource, "");
                    break;
                case "series":
                    openSeriesByCode(strLinkSource);
                    break;
                case "vr":
                    openVr();
                    break;
                case "tv":
                    loadChannelById(strLinkSource);
                    break;
                case "tvod":
                    loadTvodById(strLinkSource);
                    break;
                case "channelurl":
                    openChannelUrl(strLinkSource);
                    break;
                case "channelvrurl":
                    openChannelUrl(strLinkSource);
                    break;
                case "url":
                    openUrl(strLinkSource);
                    break;
                case "thirdapp":
                    openThirdApp(strLinkSource);
                    break;
                case "vodurl":
                    break;
                case "ztevr":
                    break;
            }
        }
    }

    private void openUrl(String linkSource) {
        // When the link has a "user=" marker, the value from SDKUtil.encryption3DES is URL-encoded
        // and inserted after each marker; "token=" is filled the same way only inside that branch.
        // For example "...?user=&token=" becomes "...?user=<encoded id>&token=<encoded token>". If
        // encoding fails, the raw value is inserted.
        if (linkSource.contains("user=")) {
            String strUserId = SDKUtil.encryption3DES(LoginHelper.encryptStatic("UserID"));
            try {
                strUserId = URLEncoder.encode(strUserId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            linkSource = linkSource.replace("user=", "user=" + strUserId);

            if (linkSource.contains("token=")) {
                String strUserToken = SDKUtil.encryption3DES(LoginHelper.encryptStatic("UserToken"));
                try {
                    strUserToken = URLEncoder.encode(strUserToken, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                linkSource = linkSource.replace("token=", "token=" + strUserToken);
            }
        }

        try {
            Logger.debug(TAG, "skip to linkSource");
            // Any failure to start the ACTION_VIEW intent, such as no app able to handle the URI,
            // shows the invalid-URL toast instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkSource)));
        } catch (Exception e) {
            ToastMessenger.getInstance().showText(getResources().getString(R.string.invalid_url));
        }
    }

    private void openThirdApp(String linkSource) {
        try {
            // The link must look like "<first part>##<package>#<class>", and only the part after
            // "##" is used. For example "x##com.example.app#com.example.app.Main" launches class
            // com.example.app.Main in package com.example.app. Input such as "a##" leaves no
            // second element, and the resulting exception is caught and logged below.
            if (linkSource.contains("##")) {
                String[] appSourceArray = linkSource.split("##");
                if (appSourceArray != null && !TextUtils.isEmpty(appSourceArray[1])) {
                    linkSource = appSourceArray[1];
                    if (linkSource.contains("#")) {
                        String[] linkSrcs = linkSource.split("#");
                        if (linkSrcs != null) {
                            String linkAppPackageName = linkSrcs[0];
                            String linkAppClass = linkSrcs[1];

                            if (!TextUtils.isEmpty(linkAppPackageName) && !TextUtils.isEmpty(linkAppClass)) {
                                // An installed app is started through an explicit
                                // launcher-category component. Otherwise a dialog offers a
                                // download through OpenWebsiteDialogListener, and cancel does
                                // nothing.
                                boolean appInstalled = CommUtil.isAppInstalled(activity, linkAppPackageName);
                                if (appInstalled) {
                                    Logger.debug(TAG, "strat to skip third APP");
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    ComponentName cn = new ComponentName(linkSrcs[0], linkSrcs[1]);
                                    intent.setComponent(cn);
                                    startActivity(intent);
                                } else {
                                    CommonDialog deleteDialog = new CommonDialog(activity);
                                    deleteDialog.setTitle(activity.getResources().getString(R.string.common_delete_confirm));
                                    deleteDialog.setMessage(activity.getResources().getString(R.string.no_xingxing_app_tip));
                                    deleteDialog.setCancelable(false);
                                    deleteDialog.setPositiveButton(R.string.commom_download, new OpenWebsiteDialogListener(this));
                                    deleteDialog.setNegativeButton(R.string.common_cancel, new NoOpDialogListener(this));
                                    deleteDialog.show();
                                    Logger.debug(TAG, "the app" + linkAppPackageName + "is unStall!");
                                }
                            } else {
                                Logger.error(TAG, "the linkAppPackageName or linkAppClass is null! ");
                            }
                        }
                    } else {
                        Logger.debug(TAG, "the linsource no contain packagename or classname !");
                    }
                } else {
                    Logger.debug(TAG, "to skip trirdapp for android packagename or classname is null");
                }
            } else {
                Logger.debug(TAG, "to skip trirdapp for android the linksource is not uniform :ioslinksource;anroidlinksource");
            }
        } catch (Exception e) {
            Logger.error(TAG, "skip to third app from url getException=" + e.getMessage());
        }
    }

    private void openVr() {
    }

    private void loadChannelById(String channelId) {
        // Only the id is set on the shared holder; get_channelbyid.jsp returns the rest of the
        // channel.
        channelInfo.setChannelId(channelId);

        if (loadingDialog != null) {
            loadingDialog.show();

        }
        requestChannelPlayback(channelInfo);
    }

    private void openChannelUrl(String linkSource) {
        // Nothing plays when the poster player type is "cardboard"; otherwise the URL goes
        // straight to PlayerHelper with the VR player type constant and no detail request.
        if (!"cardboard".equals(LoginHelper.decryptStatic("Poster_Player_Type"))) {
            new PlayerHelper().play(linkSource, PlayerType.PLAYER_TYPE_ZTEVRPLAYER.getValue(), activity, "");
        }
    }

    private void loadTvodById(String tvodId) {
        // The shared TV-on-demand holder gets only the id before the detail request, as
        // loadChannelById does for channels.
        tvodInfo.setProgramId(tvodId);

        if (loadingDialog != null) {
            loadingDialog.show();

        }
        requestTvodPlayback(tvodInfo);
    }

    private void requestBanners() {
        HttpRequest request = new HttpRequest();
        // The host:port and frame placeholders are filled in, terminalflag=2 is added, and the
        // session cookie is sent; the reply goes to BannerQueryCallback, which holds this
        // fragment.
        String url = "http://{epgdomain}/iptvepg/{frame}/homebanner.jsp";
        url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", epgFrame);
        String urlbuf = url + "?terminalflag=2";
        Logger.debug(TAG, "sdkQueryBannerData   url   " + urlbuf);
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(urlbuf, "GET", new BannerQueryCallback(this));
    }

    void onBannersLoaded(ArrayList<CarouselItem> result) {
        // A null or empty result is ignored, so the banners already shown stay in place.
        if (result != null && result.size() != 0) {
            // Sorted in place before counting so the dots, the adapter and the indices all use the
            // same order.
            sortBannersDesc(result);
            bannerCount = result.size();
            addBannerPoints(bannerCount);
            setupBannerAdapter(result);

            if (autoScrollEnabled) {
                // Both branches compute bannerCount / 2 for any positive count, e.g. 5 banners
                // give 2, which becomes the focused dot before the first auto-scroll five seconds
                // later.
                int centerIndex = bannerCount % 2 == 0 ? bannerCount % Integer.MAX_VALUE / 2 : (bannerCount % Integer.MAX_VALUE / 2);
                bannerFocusIndex = centerIndex;
                handler.postDelayed(autoScrollTask, 5000);
            }
        }
    }

    private void setupBannerAdapter(ArrayList<CarouselItem> bigPosterList) {
        if (bigPosterList != null && bigPosterList.size() != 0) {
            if (bannerAdapter == null) {
                bannerAdapter = new CarouselAdapter2(activity, bigPosterList);
                // start near the middle of the endless gallery, on a multiple of the item count
                int initialPosition = 0;
                // Worked example: Integer.MAX_VALUE / 2 is 1073741823. With 3 banners the
                // remainder is 0, so the start is 1073741823. With 5 the remainder is 3, so the
                // start is 1073741820. Both are multiples of the count, so the first banner shows
                // with room to scroll either way. A single banner starts at 0.
                if (bannerCount >= 0 && bannerCount != 1) {
                    if (1 < bannerCount) {
                        int mod = (Integer.MAX_VALUE / 2) % bannerCount;
                        initialPosition = mod == 0 ? Integer.MAX_VALUE / 2 : (Integer.MAX_VALUE / 2 - mod);
                    } else {
                        initialPosition = Integer.MAX_VALUE / 2;
                    }
                }
                bannerGallery.setAdapter(bannerAdapter);
                bannerGallery.setSelection(initialPosition);
            } else {
                // Reusing the adapter keeps the gallery's current position. After reloadData drops
                // the adapter, the branch above builds a new one and re-centres it.
                bannerAdapter.setItems(bigPosterList);
                if (bannerAdapter.getCount() > 0) {
                    bannerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Posted with a 5000 ms delay from onResume, from onHiddenChanged when shown again, and from
     * onBannersLoaded once reloadData has enabled auto-scroll.
     */
    Runnable autoScrollTask = new GalleryAutoScrollTask(this);

    private class BannerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public BannerItemSelectedListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            Logger.debug(TAG, "===enter===miBigPosterLastIndex=" + bannerFocusIndex);

            ((ImageView) bannerPointLayout.getChildAt(bannerFocusIndex)).setImageResource(R.drawable.guide_point);
            if (position >= 0) {
                try {
                    if (bannerCount > 0) {
                        // Maps the endless position to a list index, e.g. 1073741822 with 5
                        // banners gives 2; that index sets the focused dot and the banner title.
                        // Any exception here is only logged.
                        int pos = position % bannerCount;
                        int oldeFocus = bannerFocusIndex;
                        int newFocus = pos;
                        Logger.debug("home", "===oldeFocus===" + oldeFocus + "===newFocus===" + newFocus);
                        bannerFocusIndex = newFocus;
                        ((ImageView) bannerPointLayout.getChildAt(bannerFocusIndex)).setImageResource(R.drawable.guide_point_foc);
                        bannerTitle.setText(bannerList.get(pos).getTitle());
                        Logger.info("txtBannerTitle", bannerList.get(pos).getTitle());
                        Logger.debug("home", "===quit===");
                    }
                } catch (Exception e) {
                    Logger.debug(TAG, "errormessage = " + e.getMessage());
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private void requestDynamicContent() {
        // The flag is cleared before sending so reloadData will not start a second load while this
        // one is pending. Unlike requestBanners, the frame comes straight from ServerConfig.
        dynamicReady = false;
        HttpRequest request = new HttpRequest();
        String url = "http://{epgdomain}/iptvepg/{frame}/homecolumnlist.jsp";
        url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrame());
        Logger.info(TAG, "sdkQueryDynamicContent url " + url);
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new ColumnQueryCallback(this));
    }

    final void updateHomePageScroll() {
        // Only runs the refresh-finish step once reloadData has enabled auto-scroll, and reports
        // success when the dynamic content is ready.
        if (autoScrollEnabled) {
            if (dynamicReady) {
                homePage.finishRefresh(true);
            } else {
                homePage.finishRefresh(false);
            }
        }
    }

    void setGalleryVisible(boolean visible) {
        // Only shows the gallery and its title; hiding is done by reloadData.
        if (visible) {
            bannerGallery.setVisibility(ViewGroup.VISIBLE);
            bannerTitleLayout.setVisibility(ViewGroup.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // The pending scroll task is removed and the handler dropped; onHiddenChanged checks
            // for null after this.
            handler.removeCallbacks(autoScrollTask);
            handler = null;
        }
        if (bannerGallery != null) {
            bannerGallery.clearAnimation();
        }
        // Clearing the list and notifying the adapter empties the gallery before the fragment goes
        // away.
        if (bannerList != null) {
            bannerList.clear();
        }
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }

        if (dynamicView != null) {
            dynamicView.removeAllViews();
        }

        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules the banner scroll five seconds later; onPause removes it again.
        handler.postDelayed(autoScrollTask, 5000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug("HomeFragment", "onHiddenChanged == " + hidden);
        if (handler != null) {
            // Hiding stops the scroll and showing schedules it five seconds later, as pause and
            // resume do.
            if (hidden) {
                handler.removeCallbacks(autoScrollTask);
            } else if (!hidden) {
                handler.postDelayed(autoScrollTask, 5000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollTask);
    }

    private void addBannerPoints(int number) {
        LinearLayout pointLayout = bannerPointLayout;
        if (pointLayout != null) {
            // Rebuilds one 7-by-7 scaled dot per banner with a 1-unit scaled margin on each side.
            // The first dot is focused, which matches the first banner that setupBannerAdapter
            // selects.
            pointLayout.removeAllViews();
            for (int i = 0; i < number; i++) {
                ImageView img = new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewStyler.scaleWidth(7), ViewStyler.scaleHeight(7));
                params.setMargins(ViewStyler.scaleWidth(1), 0, ViewStyler.scaleHeight(1), 0);
                img.setLayoutParams(params);
                if (i == 0 && i < number) {
                    img.setImageDrawable(DrawableLoader.loadDrawable(R.drawable.guide_point_foc));
                } else {
                    img.setImageDrawable(DrawableLoader.loadDrawable(R.drawable.guide_point));
                }
                pointLayout.addView(img);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Detects horizontal swipes on the gallery by comparing the X of ACTION_DOWN with the X of
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
            touchDownX = event.getX();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchDown = false;
            touchUpX = event.getX();
            float f = touchUpX - touchDownX;
            int intScreenWidth = getScreenWidth(getActivity());
            Logger.debug(TAG, "getScreenWidth=" + intScreenWidth);
            // The threshold is a third of five-eighths of the screen width, with 320 used when the
            // width comes out as zero. At 1280 px wide that is 800 / 3 = 266 px, so a 300 px
            // leftward swipe (f = -300) sends DPAD_RIGHT and shows the next banner.
            int screenW = intScreenWidth * 5 / 8;
            Logger.debug(TAG, "intScreenWidth=" + screenW);
            if (screenW == 0) {
                screenW = 320;
            }
            if (Math.abs(f) > screenW / 3) {
                if (f < 0) {
                    // Stepping is skipped when there is one banner or none.
                    if (bannerList.size() > 1) {
                        bannerGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);

                    }
                } else {
                    if (bannerList.size() > 1) {
                        bannerGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                    }
                }
            }
        }
        // Returning false lets the gallery still handle the event itself for clicks and flings.
        return false;
    }

    private void addVodColumn(String vodColName) {
        // Each recommendation column starts hidden and loads its own content through
        // requestContent; this fragment is passed in as its click listener, as it is for the live
        // and TV-on-demand columns below.
        HomeRecommendVODColumnViewHD vodColumnView = new HomeRecommendVODColumnViewHD(activity, vodColName, this);
        vodColumnView.setVisibility(View.GONE);
        recommendColumnLayout.addView(vodColumnView);
        vodColumnView.requestContent();
    }

    private void addTvColumn(String liveColName) {
        HomeRecommendTVColumnViewHD lvColumnView = new HomeRecommendTVColumnViewHD(activity, liveColName, this);
        lvColumnView.setVisibility(View.GONE);
        recommendColumnLayout.addView(lvColumnView);
        lvColumnView.requestContent();
    }

    private void addTvodColumn(String tvodColName) {
        HomeRecommendTvodColumnViewHD tvodColumnView = new HomeRecommendTvodColumnViewHD(activity, tvodColName, this);
        tvodColumnView.setVisibility(View.GONE);
        recommendColumnLayout.addView(tvodColumnView);
        tvodColumnView.requestContent();
    }

    private void requestChannelPlayback(ChannelItem item) {
        HttpRequest request = new HttpRequest();
        String url = "http://{epgdomain}/iptvepg/{frame}/get_channelbyid.jsp";
        url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrame());
        // The request carries the channel id plus a window from now to the end of today, both
        // formatted "yyyy.MM.dd HH:mm:ss", followed by UrlParams.getExtraParams(); the reply goes
        // to ChannelDetailCallback3.
        String urlbuf = url + "?id=" + item.getChannelId();
        String strBeginTime = DateFormatUtil.format(DateFormatUtil.getCurrentDate(), "yyyy.MM.dd HH:mm:ss");
        String strEndTime = DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.getCurrentDate()), "yyyy.MM.dd HH:mm:ss");
        urlbuf += "&begintime=" + strBeginTime + "&endtime=" + strEndTime;
        urlbuf = urlbuf + UrlParams.getExtraParams();
        Logger.info(TAG, "getRequestChannel   url   " + urlbuf);
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(urlbuf, "GET", new ChannelDetailCallback3(this));
    }

    final void startPlayer() {
        PlayerHelper helper = new PlayerHelper();
        Bundle mBundle = new Bundle();
        // URL starts as the full channel URL string and is replaced below by the first non-empty
        // comma-separated entry.
        mBundle.putString("URL", currentProgram.getChannelUrl());
        mBundle.putString("programname", currentProgram.getChannelName());
        mBundle.putString("supportTimeShift", currentProgram.getSupportTimeShift());
        mBundle.putString("tsavailable", currentProgram.getTimeShiftAvailable());
        mBundle.putString("playuri4dlna", DlnaUri.buildChannelUri(currentProgram.getChannelNumber(), currentProgram.getTelecomCode(), currentProgram.getChannelId()));
        mBundle.putString("isprotection", currentProgram.getIsProtection());
        mBundle.putString("telecomcode", currentProgram.getTelecomCode());
        mBundle.putString("poster_image", currentProgram.getPosterImage());
        mBundle.putBoolean("Is_Dash_URL", UrlParams.isDashUrl());
        // An empty auth id becomes -1; a value that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        mBundle.putInt("authid", !TextUtils.isEmpty(currentProgram.getAuthId()) ? Integer.valueOf(currentProgram.getAuthId()) : -1);
        String[] strStreamIdArray = new String[0];
        String[] strStreamUrlArray = new String[0];
        // The definitions string is a comma list that runs in step with the comma list of URLs;
        // without definitions both arrays stay empty and URL stays the full string.
        if (currentProgram.getDefinitions() != null) {
            strStreamIdArray = currentProgram.getDefinitions().split(",");
            strStreamUrlArray = currentProgram.getChannelUrl().split(",");
        }

        for (int i = 0; i < strStreamUrlArray.length; i++) {
            if (!StringUtils.isEmpty(strStreamUrlArray[i])) {
                mBundle.putString("URL", strStreamUrlArray[i]);
                break;
            }
        }
        // Ids "1", "2" and "4" map the URL at the same index to url_sd, url_sd_h and url_hd, or to
        // "" when that index has no URL. Example: definitions "1,4" with URLs "a,b" give URL "a",
        // url_sd "a" and url_hd "b".
        for (int i = 0; i < strStreamIdArray.length; i++) {
            if (strStreamIdArray[i].equals("1")) {
                if (i < strStreamUrlArray.length) {
                    mBundle.putString("url_sd", strStreamUrlArray[i]);
                } else {
                    mBundle.putString("url_sd", "");
                }
            } else if (strStreamIdArray[i].equals("2")) {
                if (i < strStreamUrlArray.length) {
                    mBundle.putString("url_sd_h", strStreamUrlArray[i]);
                } else {
                    mBundle.putString("url_sd_h", "");
                }
            } else if (strStreamIdArray[i].equals("4")) {
                if (i < strStreamUrlArray.length) {
                    mBundle.putString("url_hd", strStreamUrlArray[i]);
                } else {
                    mBundle.putString("url_hd", "");
                }
            }
        }
        NamedInfo mChannel = new NamedInfo();
        mChannel.setChannelCode(currentProgram.getChannelCode());
        mChannel.setColumnCode(currentProgram.getColumnCode());
        // A null or "0" play flag turns it off; any other value leaves PlayerHelper's default in
        // place.
        if (currentProgram.getPlayFlag() == null || currentProgram.getPlayFlag().equals("0")) {
            helper.setPlayFlag(false);
        }
        helper.play(mChannel, mBundle, getActivity());
    }

    private void requestTvodPlayback(ProgramItem2 item) {
        HttpRequest request = new HttpRequest();
        // The id is appended before the placeholders are filled in; TvodDetailCallback gets the
        // item too, so the reply can be matched with the program it was asked for.
        String url = "http://{epgdomain}/iptvepg/{frame}/get_tvodbyid.jsp" + "?id=" + item.getProgramId();
        url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrame());
        Logger.info(TAG, "requestPopularById   url   " + url);
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new TvodDetailCallback(this, item));
    }

    final void dismissLoading() {
        // Does nothing when the dialog is missing or not showing, so callbacks can call it on any
        // path.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    final void playTvodProgram(ProgramItem2 prevue, String url, String[] urls, String[] bitrateType, JSONObject tvod, String authId) {
        playerHelper = new PlayerHelper();
        Bundle mBundle = new Bundle();
        mBundle.putString("URL", url);
        String strStreamId;
        // With no bitrate types the dialog is closed and nothing plays.
        if (bitrateType == null || bitrateType.length <= 0) {
            dismissLoading();
            return;
        }
        // Same id-to-key mapping as startPlayer, except that an empty or missing URL leaves the
        // key unset instead of storing "".
        for (int index = 0; index < bitrateType.length; index++) {
            strStreamId = bitrateType[index];
            if (strStreamId.equals("1")) {
                if (index < urls.length) {
                    if (!TextUtils.isEmpty(urls[index])) {
                        mBundle.putString("url_sd", urls[index]);
                    }
                }
            } else if (strStreamId.equals("2")) {
                if (index < urls.length) {
                    if (!TextUtils.isEmpty(urls[index])) {
                        mBundle.putString("url_sd_h", urls[index]);
                    }
                }
            } else if (strStreamId.equals("4")) {
                if (index < urls.length) {
                    if (!TextUtils.isEmpty(urls[index])) {
                        mBundle.putString("url_hd", urls[index]);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(authId)) {
            mBundle.putInt("authid", Integer.valueOf(authId));
        } else {
            mBundle.putInt("authid", -1);
        }

        try {
            // The program times arrive as "yyyy-MM-dd HH:mm:ss" and are shown as clock times only,
            // e.g. a begin of 20:00:00 and an end of 21:30:00 give duration "20:00 - 21:30".
            Date beginTime = DateUtils.parseDate(prevue.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            Date endTime = DateUtils.parseDate(prevue.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            String duration = DateFormatUtil.format(beginTime, "HH:mm") + " - " + DateFormatUtil.format(endTime, "HH:mm");
            mBundle.putString("duration", duration);
            // JSONObject.getString throws when a key is missing; the catch below then logs it,
            // closes the dialog and skips playback.
            mBundle.putString("prevue_name", tvod.getString("acara"));
            mBundle.putString("isprotection", tvod.getString("isprotection"));
            mBundle.putString("telecomcode", tvod.getString("telecomcode"));
            mBundle.putString("tv_name", prevue.getChannelName());
            mBundle.putString("tv_id", tvod.getString("tv_id"));
            mBundle.putString("channelcode", tvod.getString("channelcode"));
            String channelCode = tvod.getString("channelcode");
            String telecomCode = tvod.getString("telecomcode");
            mBundle.putString("playuri4dlna", DlnaUri.buildTvodUri(prevue.getProgramId(), channelCode, telecomCode));
            SummaryInfo mChannel = new SummaryInfo();
            mChannel.setChannelCode(channelCode);
            mChannel.setColumnCode(tvod.getString("columncode"));
            // Play type "1" is set and the play flag is forced off for TV on demand, whatever the
            // reply holds.
            mChannel.setPlayType("1");
            playerHelper.setPlayFlag(false);
            playerHelper.play(mChannel, mBundle, getActivity());

            dismissLoading();
        } catch (Exception ex) {
            Logger.error("VistaPlay", ex.getMessage());
            dismissLoading();
        }
    }

    protected String padToThreeDigits(String number) {
        // Left-pads with zeros to at least three characters, e.g. "7" becomes "007" and "12"
        // becomes "012"; strings of three or more characters come back unchanged.
        while (number.length() < 3) {
            number = "0" + number;
        }
        return number;
    }

    public static ArrayList<CarouselItem> sortBannersDesc(ArrayList<CarouselItem> unsorted) {
        // An in-place exchange sort, O(n²), that puts larger sequence values first according to
        // their compareTo; it returns the same list it was given.
        for (int i = 0; i < unsorted.size(); i++) {
            for (int j = i + 1; j < unsorted.size(); j++) {
                if (unsorted.get(i).getSequence().compareTo(unsorted.get(j).getSequence()) < 0) {
                    CarouselItem temp = unsorted.get(i);
                    unsorted.set(i, unsorted.get(j));
                    unsorted.set(j, temp);
                }
            }
        }

        return unsorted;
    }

    public static int getScreenWidth(final Context context) {
        // Returns the default display's width in pixels; onTouch uses it to scale the swipe
        // threshold.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    private void requestBookmarks() {
        UserSession userSession = new UserSession(activity.getApplicationContext());
        String binduserid = userSession.getBindUserId();
        HttpRequest request = new HttpRequest();
        // Asks for page 1 with at most three unique entries, including series heads and any
        // bookmark type, for the bound user id read from a new UserSession; the reply goes to
        // BookmarkQueryCallback.
        request.addParam("pageno", "1");
        request.addParam("numperpage", "3");
        request.addParam("unique", "1");
        request.addParam("binduserid", binduserid);
        request.addParam("isqueryserieshead", "1");
        request.addParam("bookmarktype", "");
        String url = String.format("http://%s:%s/iptvepg/%s/getuserbookmarklistfordp.jsp", ServerConfig.getEpgHost(), ServerConfig.getEpgPort(), ServerConfig.getFrame());
        request.send(url, "Get", new BookmarkQueryCallback(this));

    }

    @Subscribe
    public void onEventMainThread(StreamCountChangedEvent streamCountChangedEvent) {
        // The frame and token are refreshed before reloadData so requestBanners builds its URL
        // with the new frame.
        epgFrame = ServerConfig.getFrame();
        userToken = ServerConfig.getUserToken();

        reloadData();
    }

    @Subscribe
    public void onEventMainThread(DetailHolder recommendLoadedEvent) {
        // Re-applies the default search keyword when this event arrives, using the same rule as
        // initViews.
        searchKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
        if(TextUtils.isEmpty(searchKeyword)){
            searchText.setText(hostActivity.getResources().getString(R.string.search));
        }else {
            searchText.setText(searchKeyword);
        }
    }

    public void reloadData() {
        // Enabling auto-scroll here makes later banner loads re-centre and start the scroll, and
        // lets updateHomePageScroll finish the refresh.
        autoScrollEnabled = true;
        bannerList.clear();
        if (bannerAdapter != null) {
            bannerAdapter.setItems(bannerList);
            bannerAdapter.notifyDataSetChanged();
            // Dropping the adapter makes the next setupBannerAdapter build a fresh one and jump
            // back to the middle position.
            bannerAdapter = null;
        }

        if (handler != null) {
            handler.removeCallbacks(autoScrollTask);
        }

        bookmarkItems.clear();
        if (bookmarkAdapter != null) {
            bookmarkAdapter.notifyDataSetChanged();
        }

        programList.clear();
        bannerGallery.setVisibility(ViewGroup.GONE);
        // Content is reloaded only when the last dynamic request has finished; while it is still
        // pending, the cleared views wait for that reply.
        if (dynamicReady) {
            loadContent();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onComplete() {
        // Called by the refresh view once a pull-to-refresh completes, through the Listener set in
        // initViews.
        reloadData();
    }

    final void postRefreshEvent() {
        // Broadcasts a new RefreshEvent to any EventBus subscribers.
        EventBus.getDefault().post(new RefreshEvent());
    }

    void openMovieDetail(String programcode, String columnCode) {
        // The movie detail gets the program and column codes as arguments, and the shared
        // FragmentEvent carries it to whichever subscriber shows fragments.
        DetilMovieNewFragmentHD mkg = new DetilMovieNewFragmentHD();
        Bundle mBundle = new Bundle();
        mBundle.putString("programcode", programcode);
        mBundle.putString("columncode", columnCode);
        mkg.setArguments(mBundle);

        fragmentEvent.setFragment(mkg);

        EventBus.getDefault().post(fragmentEvent);
    }

    final void openSeriesDetail(String seriesCode, String columnCode) {
        Bundle mBundle = new Bundle();
        mBundle.putString("programcode", seriesCode);
        mBundle.putString("columncode", columnCode);
        DetilSeriesNewFragmentHD series = new DetilSeriesNewFragmentHD();
        series.setArguments(mBundle);
        fragmentEvent.setFragment(series);
        EventBus.getDefault().post(fragmentEvent);
    }

    private void openSeriesByCode(String programCode) {
        // Unlike openSeriesDetail, no column code is passed, because banner links carry only the
        // program code.
        Bundle mBundle = new Bundle();
        mBundle.putString("programcode", programCode);
        DetilSeriesNewFragmentHD series = new DetilSeriesNewFragmentHD();
        series.setArguments(mBundle);
        fragmentEvent.setFragment(series);
        EventBus.getDefault().post(fragmentEvent);
    }

    private void openMoreColumn(String columnCode, String columnName, String type) {
        Bundle mBundle = new Bundle();
        // The list screen receives its type, column code and column name under the keys "Type",
        // "ColumnCode" and "ColumnName".
        mBundle.putString("Type", type);
        mBundle.putString("ColumnCode", columnCode);
        mBundle.putString("ColumnName", columnName);
        HomeMoreFragmentHD mAll = new HomeMoreFragmentHD();
        mAll.setArguments(mBundle);
        fragmentEvent.setFragment(mAll);
        EventBus.getDefault().post(fragmentEvent);
    }
}

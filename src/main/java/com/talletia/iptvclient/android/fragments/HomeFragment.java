/*
 * Builds the home screen: a looping banner carousel, recommended VOD, channel and TVOD rows, and a
 * column area, all refilled through reloadContent. Banner and column queries go to ContentService
 * with callback objects bound to this fragment, and banner results come back through
 * onBannersLoaded, which sorts them, draws indicator dots and feeds BannerAdapter. BannerAdapter's
 * very large count lets the Gallery loop. One Handler runs autoScrollTask 5 seconds after resume,
 * unhide, a short or cancelled touch, or a banner load while autoScroll is set, and removes it on
 * pause, hide and destroy. Banner and item taps never add fragments here: they post a
 * FragmentEvent, TitleHolder or KeyHolder on the default EventBus, and the registration made in
 * onCreate is undone in onDestroy.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.CommUtil;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.fragments.homeview.GeneralColumnView;
import com.talletia.iptvclient.android.fragments.homeview.HomeRecommendTVColumnView;
import com.talletia.iptvclient.android.fragments.homeview.HomeRecommendTvodColumnView;
import com.talletia.iptvclient.android.fragments.homeview.HomeRecommendVODColumnView;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.iptvclient.player.common.PlayerType;
import com.talletia.iptvclient.android.model.ColumnItem;
import com.talletia.iptvclient.android.model2.AccountSwitchEvent;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.model2.KeyHolder;
import com.talletia.iptvclient.android.model2.TitleHolder;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.ui.HomePage;
import com.talletia.iptvclient.android.widget.text.CommonHeaderManager;
import com.talletia.iptvclient.common.uiframe.DrawableLoader;
import com.talletia.iptvclient.common.uiframe.GalleryEx;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends SupportFragment implements View.OnTouchListener, Listener,
    GeneralColumnView.ColumnCallback, HomeRecommendTVColumnView.TVColumnListener,
    HomeRecommendTvodColumnView.TvodColumnListener, HomeRecommendVODColumnView.VODColumnListener {

    private final String logTag = "HomeFragment";

    private final String remoteKeys = "REMOTE,SEARCH";

    private HomePage homePage = null;

    private RelativeLayout titleLayout;

    private LinearLayout recommendLayout;

    private TextView titleView;

    /**
     * Holds the dynamically added modules; resetBanners empties it when the page is refreshed.
     */
    LinearLayout dynamicLayout;

    /**
     * Stays hidden from bindViews until setGalleryVisible(true) is called, and resetBanners hides
     * it again.
     */
    GalleryEx gallery; // 显示大海报
    /** 点切换的下标 */
    private LinearLayout pointLayout = null;

    private BannerAdapter bannerAdapter; // 大海报适配器

    private ProgressDialog progressDialog;

    /**
     * Read by the click and select listeners through pos % bannerCount, and emptied by
     * resetBanners and onDestroy.
     */
    ArrayList<CarouselItem> bannerList; // banner列表

    ArrayList<ColumnItem> moreList; // 更多列表

    private UserSession dataManager; // 数据管理者

    /**
     * Shared with BannerAdapter: its constructor and updateData overwrite this with the list size.
     * The adapter's getItem and both gallery listeners use it as the modulus that turns a virtual
     * gallery position into a real banner index.
     */
    private int bannerCount = 0; // 大海报图片数

    /**
     * 当前选中的海报位置编号
     */
    private int lastIndex = 0;

    /**
     * Only resetBanners sets this to true. It decides whether onBannersLoaded schedules an
     * auto-scroll tick and whether updateHomeState does anything.
     */
    private boolean autoScroll = false;

    /**
     * loadPosterData clears this. resetBanners reloads the page only while it is true, and
     * updateHomeState copies it into the sticky-enabled state.
     */
    Boolean needRefresh = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment's lifetime, not its view's, so events still arrive
        // while the view is rebuilt; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // bindViews must run first, because setupGallery configures the gallery field that
        // bindViews looks up.
        bindViews(view);

        setupTitleBar(view);

        setupGallery();
        // The spacer gets the status bar height in pixels so content starts below the bar; 60 is
        // used when the registry reports zero or less.
        final TextView txtv_top = (TextView) view.findViewById(android.support.design.R.id.top);
        int statusBarHeight = ActivityRegistry.getStatusBarHeight();
        if (statusBarHeight <= 0) {
            statusBarHeight = 60;
        }
        txtv_top.setHeight(statusBarHeight);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.debug(logTag, "home onActivityCreated");

        // initData must come first: it creates the lists that resetBanners, the listeners and the
        // touch handler read.
        initData();

        reloadContent();
    }

    private void setupGallery() {
        bannerAdapter = null; // the view is made again after a page over it closes: its new gallery takes a new adapter
        gallery.setOnItemClickListener(new BannerClickListener());
        gallery.setAnimationDuration(800);
        gallery.setLoopEnabled(true);
        configureGallery(gallery);
        gallery.setOnItemSelectedListener(new BannerSelectListener());
        // The fragment sees raw touches so it can turn long swipes into one step and restart
        // auto-scroll; onTouch returns false, so the gallery still handles the event too.
        gallery.setOnTouchListener(this);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(context.getResources().getString(R.string.waiting));
        progressDialog.setCancelable(true);
    }

    private void bindViews(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A software layer turns off hardware-accelerated drawing for this whole view tree.
        rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        homePage = (HomePage) rootView.findViewById(R.id.home_page);
        // Registering as the sticky view's Listener is what makes onComplete, and so resetBanners,
        // run after a pull-to-refresh.
        homePage.getStickyView().setListener(this);
        homePage.getStickyView().setScrollView((ScrollView) rootView.findViewById(R.id.scHomeFragmentContent));

        // All carousel and column views are looked up under the sticky view, not under the root.
        gallery = (GalleryEx) homePage.getStickyView().findViewById(R.id.pager);
        gallery.setSoundEffectsEnabled(false);
        titleView = (TextView) homePage.getStickyView().findViewById(R.id.gallery_title);
        recommendLayout = (LinearLayout) homePage.getStickyView().findViewById(R.id.ll_recommend_column_view);
        pointLayout = (LinearLayout) homePage.getStickyView().findViewById(R.id.gallery_point);
        dynamicLayout = (LinearLayout) homePage.getStickyView().findViewById(R.id.ll_dynamic_view);
        titleLayout = (RelativeLayout) homePage.getStickyView().findViewById(R.id.gallery_title_rlayout);
        ViewStyler.applyStyle(homePage.getStickyView().findViewById(R.id.gallery_rlayout));
        gallery.setVisibility(View.GONE);

        ViewStyler.applyStyle(dynamicLayout);
        ViewStyler.applyStyle(titleLayout);
        ViewStyler.applyStyle(titleView);
        ViewStyler.applyStyle(recommendLayout);
    }

    private void setupTitleBar(View rootView) {
        CommonHeaderManager headerManager = new CommonHeaderManager(getActivity());
        headerManager.buildHeader(rootView.findViewById(R.id.title_rlayout), hostContext, CommonHeaderManager.TabType.Home);
        // The header's back action is handed to HomeRefreshClickListener, bound to this fragment.
        headerManager.setBackListener(new HomeRefreshClickListener(HomeFragment.this));
    }

    private void initData() {
        // Each call replaces the session and both lists, so earlier list references stop being
        // updated.
        dataManager = new UserSession(context);

        bannerList = new ArrayList<CarouselItem>();
        moreList = new ArrayList<ColumnItem>();
    }

    private void configureGallery(Gallery gallery) {
        gallery.dispatchSetSelected(false);
        // With callbacks during a fling, onItemSelected fires for each step of a fling, so the
        // dots and title keep pace mid-fling.
        gallery.setCallbackDuringFling(true);
    }

    /**
     * 加载页面全部数据
     */
    void reloadContent() {
        // Three independent loads: the banner and column queries report back through their
        // callback objects, and the recommend rows are rebuilt here, each starting its own load.
        // This runs at start, on AccountSwitchEvent and DetailHolder events, and from resetBanners
        // when needRefresh is set.
        loadBanners();

        loadRecommendColumns();

        loadPosterData();
    }

    private void loadRecommendColumns() {
        // Clearing first keeps repeated reloads from stacking duplicate rows.
        recommendLayout.removeAllViews();
        // A row is added only when LoginHelper.decryptStatic returns a non-empty title for its
        // key. Rows appear in code order (VOD, channel, TVOD), and a missing title only logs a
        // warning.
        String strRecommendVideoTitle = LoginHelper.decryptStatic("Recommend_Video_Title");
        if (!TextUtils.isEmpty(strRecommendVideoTitle)) {
            addVodColumn(strRecommendVideoTitle);
        } else {
            Logger.warn(logTag, "getPortalProperty : Recommend_Video_Title is null!");
        }

        String strChannelTitle = LoginHelper.decryptStatic("Recommend_Channel_Title");
        if (!TextUtils.isEmpty(strChannelTitle)) {
            addTvColumn(strChannelTitle);
        } else {
            Logger.warn(logTag, "getPortalProperty : Recommend_Channel_Title is null!");
        }
        String strTvodTitle = LoginHelper.decryptStatic("Recommend_Tvod_Title");
        if (!TextUtils.isEmpty(strTvodTitle)) {
            addTvodColumn(strTvodTitle);
        } else {
            Logger.warn(logTag, "getPortalProperty : Recommend_Tvod_Title is null!");
        }
    }
    /**
     * item点击后跳转详情
     *
     * @param detail
     */
    @Override
    public void onColumnItemSelected(ProgramDetail detail) {
        // Program type "1" opens the movie detail and any other non-null type opens the series
        // detail, both with the item's program and column codes; a null detail or type does
        // nothing.
        if (detail != null) {
            final String pmType = detail.getProgramType();
            Logger.debug(pmType, "pmtype=" + pmType);
            if (pmType != null) {
                if (pmType.equals("1")) {
                    openDetailMovie(detail.getProgramCode(), detail.getColumnCode());
                } else {
                    openDetailSeries(detail.getProgramCode(), detail.getColumnCode());
                }
            }
        }

    }

    /**
     * 点击更多后打开栏目列表
     *
     * @param columnCode
     * @param columnName
     * @param columnType
     */
    @Override
    public void onColumnPlayRequested(String columnCode, String columnName, String columnType) {
        openMoreColumn(columnCode, columnName, columnType);
    }

    /**
     * 频道点击后事件
     *
     * @param item
     */
    @Override
    public void onItemSelected4(ChannelItem item) {
        // Channel taps are not navigated here: the channel code is posted as a TitleHolder, an
        // event this class has no subscriber for.
        EventBus.getDefault().post(new TitleHolder(item.getChannelCode()));
    }

    @Override
    public void onItemSelected3(ProgramItem item) {
        // The program key is posted as a KeyHolder, the same event that a "tvod" banner sends
        // through postVodEvent.
        EventBus.getDefault().post(new KeyHolder(item.getKey()));
    }

    @Override
    public void onItemSelected2(ProgramDetail details) {
        // Uses the same rule as onColumnItemSelected: type "1" means movie detail, any other
        // non-null type means series detail.
        if (details != null) {
            final String pmType = details.getProgramType();
            Logger.debug(pmType, "pmtype=" + pmType);
            if (pmType != null) {
                if (pmType.equals("1")) {
                    openDetailMovie(details.getProgramCode(), details.getColumnCode());
                } else {
                    openDetailSeries(details.getProgramCode(), details.getColumnCode());
                }
            }
        }
    }

    private void openMoreColumn(String columnCode, String columnName, String columnType) {
        // The column's type, code and name travel to HomeMoreFragment as arguments under these
        // exact keys.
        Bundle args = new Bundle();
        args.putString("Type", columnType);
        args.putString("ColumnCode", columnCode);
        args.putString("ColumnName", columnName);

        HomeMoreFragment homeMoreFragment = new HomeMoreFragment();
        homeMoreFragment.setArguments(args);

        // Navigation is delegated: the new fragment is wrapped in a FragmentEvent and posted, and
        // the fragment is not added here.
        FragmentEvent event = new FragmentEvent();
        event.setFragment(homeMoreFragment);
        EventBus.getDefault().post(event);
    }

    private void dispatchBannerLink(CarouselItem banner) {
        if (banner != null) {
            String linkSource = "";
            String linkType = banner.getLinkType();
            linkSource = banner.getLinkSource();
            Logger.info(logTag, "linkType=" + linkType);
            Logger.info(logTag, "linkSource=" + linkSource);
            // Routes by link type: "video"/"movie" opens the movie detail with an empty column
            // code, "series" the series detail, "tv" and "tvod" post holder events, "url" opens a
            // viewer, and "channelvrurl" and "channelurl" both go through playVrUrl. "vodurl"
            // plays directly with the VR flag, "thirdapp" launches an app, and unknown types are
            // ignored. Example: type "series" with source "S1" ends in openDetailSeries("S1",
            // null).
            switch (linkType) {
                case "video":
                case "movie":
                    openDetailMovie(linkSource, "");
                    break;
                case "series":
                    openSeries(linkSource);
                    break;
                case "tv":
                    postChannelEvent(linkSource);
                    break;
                case "tvod":
                    postVodEvent(linkSource);
                    break;
                case "url":
                    openUrl(linkSource);
                    break;
                case "ztevr":

                    break;
                case "channelvrurl":
                    Logger.info(logTag, "channelvrurl");
                    playVrUrl(linkSource);
                    break;
                case "channelurl":
                    Logger.info(logTag, "channelurl");
                    playVrUrl(linkSource);
                    break;
                case "vodurl":
                    playVideo(linkSource, "true");
                    break;
                case "thirdapp":
                    openThirdApp(linkSource);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Description: 跳转URL
     *
     * @param url
     * @return void
     */
    private void openUrl(String url) {
        // 替换url中的用户账号和令牌
        if (url.contains("user=")) {
            // Runs only when the URL contains "user=". The encryptStatic("UserID") value is
            // 3DES-encrypted by SDKUtil, URL-encoded as UTF-8 and inserted right after every
            // "user=", since String.replace replaces all matches. Example: "a?user=&token="
            // becomes "a?user=<id>&token=<token>".
            String userIdUrl = SDKUtil.encryption3DES(LoginHelper.encryptStatic("UserID"));
            try {
                userIdUrl = URLEncoder.encode(userIdUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = url.replace("user=", "user=" + userIdUrl);
            // The token is filled in only inside the user branch, so a URL with "token=" but no
            // "user=" is opened unchanged.
            if (url.contains("token=")) {
                String tokenUrl = SDKUtil.encryption3DES(LoginHelper.encryptStatic("UserToken"));
                try {

                    tokenUrl = URLEncoder.encode(tokenUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url = url.replace("token=", "token=" + tokenUrl);
            }

        }
        try {
            Logger.info(logTag, "skip to linkSource");
            // Any failure to start the VIEW intent, such as no app handling the URI, is caught and
            // shown as the invalid_url toast.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            ToastMessenger.getInstance().showText(getResources().getString(R.string.invalid_url));
        }
    }

    private void postChannelEvent(String code) {
        // Banners send the same event types as column item taps, so both are handled the same way
        // downstream.
        EventBus.getDefault().post(new TitleHolder(code));
    }

    private void postVodEvent(String code) {
        EventBus.getDefault().post(new KeyHolder(code));
    }

    /**
     * Description: VR直接播放url
     *
     * @param url
     * @return void
     */
    private void playVrUrl(String url) {
        // Null or empty URLs are ignored. Otherwise the URL plays with the VR flag unless the
        // Poster_Player_Type property equals "cardboard", in which case nothing is played.
        if (null != url && !"".equals(url)) {
            Logger.info(logTag, "linkSource=" + url);
            // 获取海报播放器类型
            String strPostPlayerType = LoginHelper.decryptStatic("Poster_Player_Type");
            Logger.info(logTag, "strPostPlayerType=" + strPostPlayerType);
            if (!"cardboard".equals(strPostPlayerType)) {
                Logger.info(logTag, "begin play VR url");
                playVideo(url, "true");
            }
        }
    }

    /**
     * Description: 跳转第三方应用
     *
     * @param linkAppPackageNameAndClassName
     *            格式:iOS链接##包名#类名
     * @return void
     */
    private void openThirdApp(String linkAppPackageNameAndClassName) {
        // Example: "x##p.q#p.q.Main" splits on "##" into ["x", "p.q#p.q.Main"], then the second
        // part splits on "#" into package "p.q" and class "p.q.Main". If nothing follows a
        // separator, the index errors land in the catch below and are only logged.
        try {
            if (linkAppPackageNameAndClassName.contains("##")) {
                String[] strUrlSplit = linkAppPackageNameAndClassName.split("##");
                if (strUrlSplit == null || TextUtils.isEmpty(strUrlSplit[1])) {
                    Logger.info(logTag, "to skip trirdapp for android packagename or classname is null");
                    return;
                }
                if (strUrlSplit[1].contains("#")) {
                    String strAppNameSplit = strUrlSplit[1];

                    String[] strSplit = strAppNameSplit.split("#");
                    if (strSplit != null) {
                        String linkAppPackageName = strSplit[0];// 包名
                        String linkAppClassName = strSplit[1];// 类名

                        if (!TextUtils.isEmpty(linkAppPackageName) && !TextUtils.isEmpty(linkAppClassName)) {

                            // If the app is installed, an explicit launcher intent for that
                            // component starts it. If not, a non-cancelable dialog offers download
                            // or cancel through the two Home listeners.
                            if (CommUtil.isAppInstalled(context, linkAppPackageName)) {
                                Logger.info(logTag, "strat to skip third APP");
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                ComponentName componentName = new ComponentName(linkAppPackageName, linkAppClassName);
                                intent.setComponent(componentName);
                                startActivity(intent);
                            } else {//未安装下载提示

                                CommonDialog commonDialog = new CommonDialog(context);
                                commonDialog.setTitle(context.getResources().getString(R.string.common_delete_confirm));
                                commonDialog.setMessage(context.getResources().getString(R.string.no_xingxing_app_tip));
                                commonDialog.setCancelable(false);
                                commonDialog.setPositiveButton(R.string.commom_download,
                                    new HomeUpdateDialogOkListener(HomeFragment.this));
                                commonDialog.setNegativeButton(R.string.common_cancel,
                                    new HomeUpdateDialogCancelListener(HomeFragment.this));
                                commonDialog.show();
                                Logger.info(logTag, "the app" + linkAppPackageName + "is unStall!");

                            }
                        } else {
                            Logger.error(logTag, "the linkAppPackageName or linkAppClass is null! ");
                        }
                    }
                } else {
                    Logger.info(logTag, "the linsource no contain packagename or classname !");
                }
            } else {
                Logger.info(logTag,
                    "to skip trirdapp for android the linksource is not uniform :ioslinksource;anroidlinksource");
            }
        } catch (Exception e) {
            Logger.error(logTag, "skip to third app from url getException=" + e.getMessage());
        }
    }

    private void playVideo(String url, String isVR) {
        // The string "true" selects the VR player type and any other value selects the regular
        // player; the type's int value goes to PlayerHelper with an empty last argument.
        new PlayerHelper().play(url, ("true".equals(isVR) ? PlayerType.PLAYER_TYPE_ZTEVRPLAYER : PlayerType.PLAYER_TYPE_ZTEPLAYER).getValue(), context, "");
    }

    private void openDetailMovie(String pmCode, String columnCode) {
        FragmentEvent event = new FragmentEvent();
        // Movie details are built through DetilMovieFragment.newInstance and posted like every
        // other navigation.
        event.setFragment(DetilMovieFragment.newInstance(pmCode, columnCode));
        EventBus.getDefault().post(event);
    }

    private void openDetailSeries(String pmCode, String columnCode) {
        DetailSeriesFragment fragment = new DetailSeriesFragment();
        Bundle args = new Bundle();
        // The series detail receives its codes under the lowercase keys "programcode" and
        // "columncode".
        args.putString("programcode", pmCode);
        args.putString("columncode", columnCode);
        fragment.setArguments(args);

        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
    }

    private void openSeries(String key) {
        // Banner series links carry no column, so the column code passed on is null.
        openDetailSeries(key, null);
    }

    private void loadBanners() {
        ContentService contentService = new ContentService();
        HashMap<String, String> params = new HashMap<>();
        // Banner query for position "0"; its results come back through HomeBannerQueryCallback,
        // bound to this fragment.
        params.put("bannerposition", "0");
        contentService.queryContent(params, new HomeBannerQueryCallback(this));
    }

    void onBannersLoaded(ArrayList<CarouselItem> banners) {
        // An empty or null result returns early, so the carousel already shown is kept.
        if (banners == null || banners.size() == 0) {
            return;
        }
        // Sorting happens in place, so the list handed to the adapter is already in descending
        // order.
        sortBanners(banners);
        bannerCount = banners.size();
        drawIndicators(bannerCount);
        // A single banner gives a count of 1 and position 0. Its title is set here directly, not
        // left to the select listener.
        if (bannerCount == 1 && banners.get(0) != null) {
            titleView.setText(banners.get(0).getTitle());
            Logger.info(logTag, "txtBannerTitle" + banners.get(0).getTitle());
        }
        updateBannerAdapter(banners);
        if (autoScroll) {
            lastIndex = bannerCount % Integer.MAX_VALUE / 2;
            handler.postDelayed(autoScrollTask, 5000);
        }
    }

    private void updateBannerAdapter(ArrayList<CarouselItem> banners) {
        if (banners == null || banners.size() == 0) {
            return;
        }
        // On the first load, the adapter constructor refreshes bannerCount before the center is
        // computed, and the selection starts near the middle of the virtual range so the user can
        // scroll both ways. Example: Integer.MAX_VALUE / 2 is 1073741823; with 4 banners,
        // 1073741823 % 4 = 3, so center is 1073741820, which maps to banner 0.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(context, banners);
            int center = Integer.MAX_VALUE / 2;
            if ((bannerCount < 0) || (bannerCount == 1)) {
                center = 0;
            } else if (bannerCount > 1) {
                int enlarge = center % bannerCount;
                if (enlarge != 0) {
                    center = center - enlarge;
                }
            }
            // 把中间索引从对应到图片0改成为把图片0对上焦点图
            gallery.setAdapter(bannerAdapter);
            gallery.setSelection(center);
        } else {
            // Later loads reuse the adapter and swap its list; updateData already notifies, and
            // the extra notify here only runs when the count is non-zero.
            bannerAdapter.updateData(banners);
            if (bannerAdapter.getCount() > 0) {
                bannerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadPosterData() {
        // Cleared before the query is sent, so a resetBanners call during the load will not reload
        // again.
        needRefresh = false;
        ContentService contentService = new ContentService();
        HashMap<String, String> params = new HashMap<>();
        params.put("position", "0");
        // Column query for position "0"; its results come back through HomeColumnQueryCallback,
        // bound to this fragment.
        contentService.queryContent(params, new HomeColumnQueryCallback(this));
    }

    final void updateHomeState() {
        // Does nothing until resetBanners has set autoScroll; after that, the sticky behavior
        // follows needRefresh.
        if (autoScroll) {
            if (needRefresh) {
                homePage.setStickyEnabled(true);
            } else {
                homePage.setStickyEnabled(false);
            }
        }
    }

    @Subscribe public void onEventMainThread(AccountSwitchEvent event) {
        Logger.info(logTag, "recv AccountSwitchEvent event");
        // An account switch makes every section reload, because all three loads are repeated.
        reloadContent();
    }

    @Subscribe public void onEventMainThread(DetailHolder event) {
        Logger.info(logTag, "recv AccountSwitchEvent event");
        // DetailHolder events also trigger a full reload of the page.
        reloadContent();
    }

    @Override public void onDestroy() {
        // The pending tick is removed before the handler is dropped, so the task cannot run after
        // destroy; unregistering comes last, right before super.
        if (handler != null) {
            handler.removeCallbacks(autoScrollTask);
            handler = null;
        }
        if (gallery != null) {
            gallery.clearAnimation();
        }
        if (bannerList != null) {
            bannerList.clear();
        }
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll restarts 5 seconds after the fragment resumes.
        handler.postDelayed(autoScrollTask, 5000);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info(logTag, "onHiddenChanged == " + hidden);
        // Hiding the fragment removes the pending tick, and showing it again schedules a new one 5
        // seconds out.
        if (handler != null) {
            if (hidden) {
                handler.removeCallbacks(autoScrollTask);
            } else {
                handler.postDelayed(autoScrollTask, 5000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending tick so the carousel does not advance while the fragment is paused.
        handler.removeCallbacks(autoScrollTask);
    }

    private void drawIndicators(int bannerCount) {
        if (pointLayout != null) {
            // Dots are sized 7 by 7 through ViewStyler, with a margin of 1 on each side, one per
            // banner. Dot 0 starts focused, matching updateBannerAdapter placing banner 0 at the
            // selection.
            pointLayout.removeAllViews(); // 防止不断去加自布局
            for (int i = 0; i < bannerCount; i++) {
                ImageView pointImg = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewStyler.toPxWidth(7), ViewStyler.toPxHeight(7));
                layoutParams.setMargins(ViewStyler.toPxWidth(1), 0, ViewStyler.toPxHeight(1),
                    0);
                pointImg.setLayoutParams(layoutParams);
                if (i == 0 && i < bannerCount) {
                    pointImg.setImageDrawable(DrawableLoader.loadDrawable(R.drawable.guide_point_foc));
                } else {
                    pointImg.setImageDrawable(DrawableLoader.loadDrawable(R.drawable.guide_point));
                }

                pointLayout.addView(pointImg);
            }
            for (int k = 0; k < bannerCount; k++) {
                ImageView el = (ImageView) pointLayout.getChildAt(k);
                if (k == 0) {
                    el.setImageResource(R.drawable.guide_point_foc);
                } else {
                    el.setImageResource(R.drawable.guide_point);
                }
            }
        }
    }

    /**
     * The x positions of the last press and release; their difference decides whether a touch
     * counts as a swipe.
     */
    private float downX = 0;

    private float upX = 0;

    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
     */
    Boolean touching = false;

    /**
     * A swipe longer than a third of the screen width moves exactly one banner by sending a DPAD
     * key: a leftward swipe (negative delta) goes right, to the next banner. Example: width 1080
     * gives a threshold of 360, and moving from 900 to 400 gives -500, so the gallery goes to the
     * next banner.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            downX = event.getX();
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            handler.postDelayed(autoScrollTask, 5000);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            touching = false;
            upX = event.getX();

            float delta = upX - downX;

            int screenWidth = getScreenWidth(context);

            if (screenWidth == 0) {
                // With the 160 fallback, the threshold is 160 / 3 = 53 after integer division.
                screenWidth = 160; // 取不到屏幕宽度时使用默认值
            }
            if (Math.abs(delta) > screenWidth / 3) {
                if (delta < 0) {

                    // Steps are sent only when bannerList has more than one entry, so a single
                    // banner never moves.
                    if (bannerList.size() > 1)
                        gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                } else {
                    if (bannerList.size() > 1)
                        gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                }
            } else {

                // Shorter moves count as taps or small drags, and auto-scroll is scheduled again 5
                // seconds out.
                handler.postDelayed(autoScrollTask, 5000);
            }

        }
        return false;
    }

    /**
     * Runs after a pull-to-refresh. Dropping the adapter makes the next onBannersLoaded build a
     * new one and recenter the selection on banner 0. The gallery is hidden and modules removed,
     * and content reloads only while needRefresh is true.
     */
    public void resetBanners() {
        autoScroll = true;
        bannerList.clear();
        if (bannerAdapter != null) {
            bannerAdapter.updateData(bannerList);
            bannerAdapter.notifyDataSetChanged();
            bannerAdapter = null;
        }
        if (handler != null && !"".equals(handler)) {
            handler.removeCallbacks(autoScrollTask);
        }

        moreList.clear();
        // 摘除模块
        if (dynamicLayout != null) {
            dynamicLayout.removeAllViews();
        }
        gallery.setVisibility(View.GONE);

        if (needRefresh) {
            reloadContent();
        }
    }

    void setGalleryVisible(boolean isVisible) {
        // Passing false changes nothing; only bindViews and resetBanners hide the gallery.
        if (isVisible) {
            gallery.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A Handler built with no looper argument is bound to the looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new Handler(); // 自动滚动的时钟

    /**
     * The same Runnable instance is used for every post and remove, which is what lets
     * removeCallbacks cancel a pending tick.
     */
    Runnable autoScrollTask = new BannerAutoScrollRunnable(HomeFragment.this);

    View.OnTouchListener galleryTouchListener = new HomeGalleryTouchListener(HomeFragment.this);

    @Override public void onComplete() {
        // Callback from the sticky view's Listener interface when a pull-to-refresh completes.
        resetBanners(); // 重新下拉刷新
    }


    /**
     * Maps a virtual position range onto the real banners so the Gallery can loop; it writes the
     * outer bannerCount whenever its list changes.
     */
    class BannerAdapter extends BaseAdapter {
        private ArrayList<CarouselItem> banners; // 海报数据

        private LayoutInflater inflater;

        public BannerAdapter(Context context, ArrayList<CarouselItem> banners) {

            this.banners = banners;

            inflater = LayoutInflater.from(context);

            bannerCount = this.banners == null ? 0 : this.banners.size();
        }

        public void updateData(ArrayList<CarouselItem> banners) {
            this.banners = banners;
            bannerCount = this.banners == null ? 0 : this.banners.size();
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 for no banners and 1 for a single banner, so one banner does not loop; two
            // or more return Integer.MAX_VALUE, which makes scrolling effectively endless.
            return banners != null && banners.size() != 0 ? (banners.size() == 1 ? 1 : Integer.MAX_VALUE) : 0;
        }

        @Override public long getItemId(int arg0) {
            return arg0;
        }

        class BannerViewHolder {
            ImageView image;
        }

        @Override public View getView(final int position, View convertView, final ViewGroup arg) {
            BannerViewHolder holder;
            // Recycled views keep their holder in the tag, so findViewById runs only when a view
            // is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.inf_img_carrosel, null);
                holder = new BannerViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.imgSlideCarrosel);
                convertView.setTag(holder);
            } else {
                Logger.info("test", "===convetView==222=");
                holder = (BannerViewHolder) convertView.getTag();
            }

            CarouselItem banner = (CarouselItem) getItem(position);
            String imgUrl = (banner == null) ? "" : banner.getImagePath();

            if (StringUtils.isEmpty(imgUrl)) {
                holder.image.setImageResource(R.drawable.default_video_thumb);
            } else {
                // Only paths with "/image" after the first character load an image: the part from
                // "/image" onward is appended to ServerConfig.getBaseUrl(). Example:
                // "x/image/a.jpg" becomes base URL + "/image/a.jpg". Glide shows the default thumb
                // while loading and on error.
                if (imgUrl.indexOf("/image", 1) > -1) {
                    imgUrl =
                        ServerConfig.getBaseUrl() + imgUrl.substring(imgUrl.indexOf("/image", 1));
                    Logger.info("USee", "AdapterMovie image url = " + imgUrl);
                    Glide.with(context)
                        .load(imgUrl)
                        .placeholder(R.drawable.default_video_thumb)
                        .error(R.drawable.default_video_thumb)
                        .crossFade(300)
                        .into(holder.image);
                }
            }

            return convertView;
        }

        @Override public Object getItem(int position) {
            // Virtual positions wrap by bannerCount: with 4 banners, position 1073741825 gives
            // banner 1.
            return banners == null ? null : banners.get(position % bannerCount);
        }
    }

    private class BannerClickListener implements AdapterView.OnItemClickListener {

        @Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

            if (bannerCount > 0) {
                // The clicked virtual position is reduced to a real index the same way the adapter
                // does, and the banner at that index is dispatched.
                CarouselItem banner = bannerList.get(pos % bannerCount);
                dispatchBannerLink(banner);
            }

        }

    }


    private class BannerSelectListener implements AdapterView.OnItemSelectedListener {

        /**
         * Resets the dot at lastIndex, then focuses the dot and shows the title for position %
         * bannerCount. Any exception while doing this, such as a missing dot, is caught and
         * logged.
         */
        @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int miLastPosition;
            Logger.info("home", "===enter===miBigPosterLastIndex=" + lastIndex);
            miLastPosition = lastIndex; // 原来选中
            ImageView btn = (ImageView) (pointLayout.getChildAt(miLastPosition)); // 取控件
            // 将原来焦点的图片更换为未选中状态
            btn.setImageResource(R.drawable.guide_point);

            if (position >= 0) {
                try {
                    if (bannerCount > 0) {
                        int cur = position % bannerCount; // 循环滚动时取实际位置
                        Logger.info("home", "===oldeFocus===" + lastIndex + "===newFocus===" + cur);
                        lastIndex = cur; // 设置新的位置
                        ImageView focusPoint =
                            (ImageView) (pointLayout.getChildAt(lastIndex)); // 取控件
                        // 将当前焦点的图片更换为选中状态
                        focusPoint.setImageResource(R.drawable.guide_point_foc);
                        // 当前焦点海报发生变化，相应的标题也要变化
                        titleView.setText(bannerList.get(cur).getTitle());
                        Logger.info("txtBannerTitle", bannerList.get(cur).getTitle());
                        Logger.info("home", "===quit===");
                    }
                } catch (Exception e) {
                    Logger.info(logTag, "errormessage = " + e.getMessage());
                }
            }
        }

        @Override public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * 按排序字段降序排列banner
     *
     * @param list
     *
     * @return ArrayList<CarouselItem>
     */
    public static ArrayList<CarouselItem> sortBanners(ArrayList<CarouselItem> list) {
        // Swaps in place so that larger sort orders come first; the same list is returned. It
        // takes O(n²) comparisons. Example: orders 1, 3, 2 end as 3, 2, 1.
        for (int i = 0, size = list.size(); i < size; i++) {
            for (int j = i + 1; j < size; j++) {
                if (list.get(i).getSortOrder().compareTo(list.get(j).getSortOrder()) < 0) {
                    CarouselItem temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }

        return list;
    }

    public static int getScreenWidth(Context cxt) {
        WindowManager wm = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels, read from the WindowManager service.
        return wm.getDefaultDisplay().getWidth();
    }

    private void addVodColumn(String name) {
        // Each row is added hidden with the fragment as its listener, then its own loadData is
        // started; the TV and TVOD variants below follow the same steps.
        HomeRecommendVODColumnView columnView = new HomeRecommendVODColumnView(context, name, this);
        columnView.setVisibility(View.GONE);
        recommendLayout.addView(columnView);
        columnView.loadData();
    }

    private void addTvColumn(String name) {
        HomeRecommendTVColumnView columnView = new HomeRecommendTVColumnView(context, name, this);
        columnView.setVisibility(View.GONE);
        recommendLayout.addView(columnView);
        columnView.loadData();
    }

    private void addTvodColumn(String name) {
        HomeRecommendTvodColumnView columnView = new HomeRecommendTvodColumnView(context, name, this);
        columnView.setVisibility(View.GONE);
        recommendLayout.addView(columnView);
        columnView.loadData();
    }

}

/*
 * Shows the HD live TV channel list, split into column tabs with a locally built favorites tab
 * first. When the view is created, the column list comes from the cache or the server, and the
 * channel list comes from ChannelDataManager or the server. EventBus holders can replace either
 * list later, and each new channel list triggers a favorite-status query. Choosing a tab fills
 * displayedChannels and rebuilds the adapter. It then asks PrevueBatchQuery for schedules of the
 * first pageSize channel codes. The loadPending flag marks a tab fill that had to wait, and it is
 * retried when a refresh completes or the user comes back from search.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.adapter.ChannelListAdapter2;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.ChannelRefreshEvent;
import com.talletia.iptvclient.android.hd.model.ItemHolder;
import com.talletia.iptvclient.android.hd.model.ItemListHolder;
import com.talletia.iptvclient.android.hd.model.VideoListHolder;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.NamedInfo;
import com.talletia.iptvclient.android.ui.LiveChannelPage;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollViewHD;
import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveTvChannelListFragmentHD extends SupportFragment implements Listener, SearchFragmentHD.BackListener {
    private static final String TAG = "LiveTvChannelListHDFragment";
    private PlayerHelper playerHelper;
    Activity activity;
    LiveChannelPage channelPage;
    private ListView channelListView;
    String baseUrl;
    /**
     * The schedule query currently in flight; its listener is cleared before any new query is
     * started.
     */
    private PrevueBatchQuery channelQueryTask;
    /**
     * The full channel list, taken from ChannelDataManager, an ItemListHolder event or the server;
     * tab filtering and favorite resets both work on it.
     */
    ArrayList<ChannelItem> channelList;
    /**
     * The channels of the selected tab; the adapter is always built over this list.
     */
    ArrayList<ChannelItem> displayedChannels;
    /**
     * Source of the favorites tab; this class only creates it, empty, in initAdapter.
     */
    ArrayList<ChannelItem> allChannels;
    ChannelListAdapter2 channelAdapter;
    List<ColumnInfo> columnList;
    /**
     * Codes of displayedChannels in the same order; the first pageSize of them form each schedule
     * request.
     */
    List<String> channelCodes;
    /**
     * Gets one false entry appended per page of displayed channels each time a tab is filled.
     */
    List<Boolean> queriedFlags;
    NormalHorizontalScrollViewHD columnScrollView;
    private LayoutInflater inflater;
    int selectedColumnIndex = 0;
    boolean refreshPending = false;
    int unusedCounter = 0;
    /**
     * Number of channels whose schedules are requested in one query, and the page size used to
     * count queriedFlags.
     */
    int pageSize = 24;
    ChannelItem selectedChannel = null;
    UserSession userManager = null;
    /**
     * Set when a tab could not be filled yet; refreshIfPending uses it to re-run
     * queryFavoriteChannels.
     */
    boolean loadPending = false;
    int favoriteColumnIndex = 0;
    int columnIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
        // The activity field is set in onAttach, which runs before onCreate, so UserSession is
        // built with the attached activity.
        userManager = new UserSession(activity);
        // Registration lets the @Subscribe handlers below receive refresh and list events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Reuses a column list that is already loaded; only an empty or null list goes to the server.
     */
    private void refreshColumnList() {
        if (this.columnList == null || this.columnList.size() == 0) {
            queryColumnList();
            return;
        }
        this.showColumnTabs();
    }

    /**
     * Takes the shared cached channel list; if it is empty a full channel query is sent, otherwise
     * only favorite flags are refreshed.
     */
    private void refreshChannelList() {
        this.channelList = ChannelDataManager.getInstance().getChannelList();
        if (this.channelList == null || this.channelList.size() == 0) {
            this.queryChannelList();
            return;
        }
        this.queryFavoriteChannels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_tv_channellist_left_fragment_hd, null);
        this.inflater = inflater;
        this.bindViews(view);
        // Column tabs are requested before channels; both may finish asynchronously through their
        // callbacks.
        this.refreshColumnList();
        this.refreshChannelList();
        return view;
    }

    @Subscribe
    public void onEventMainThread(final ChannelRefreshEvent para) {
        if (this.channelList == null || this.channelList.size() == 0) {
            this.queryChannelList();
            return;
        }
        this.queryFavoriteChannels();
    }

    @Subscribe
    public void onEventMainThread(final ItemListHolder holder) {
        this.channelList = holder.getItems();
        if (this.channelList == null || this.channelList.size() == 0) {
            this.queryChannelList();
            return;
        }
        this.queryFavoriteChannels();
    }

    @Subscribe
    public void onEventMainThread(final VideoListHolder holder) {
        this.columnList = holder.getVideos();
        if (this.columnList == null || this.columnList.size() == 0) {
            this.queryColumnList();
            return;
        }
        this.showColumnTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void bindChannelPage() {
        this.channelPage.setListView(this.channelListView);
    }

    private void bindViews(final View view) {
        this.columnScrollView = view.findViewById(R.id.hs_view);
        ViewStyler.apply(this.columnScrollView);
        this.channelPage = view.findViewById(R.id.list_channel_page);
        ViewStyler.apply(this.channelPage);
        this.channelListView = (ListView) this.channelPage.findViewById(R.id.list_channel);
        ViewStyler.apply(this.channelListView);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Adapter, page binding and listeners need the views that onCreateView bound, so they are
        // set up here rather than in onCreate.
        super.onActivityCreated(savedInstanceState);
        this.initAdapter();
        this.bindChannelPage();
        this.setListeners();
    }

    /**
     * Sends a GET to the EPG add-favorite endpoint for this channel with favoritetype 5,
     * authenticated by the stored cookie; AddFavoriteCallback2 handles the reply.
     */
    private void addFavorite(final ChannelItem item) {
        String url = "http://{epgdomain}/iptvepg/datasource/doaddfavorite.jsp".replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
        url = url + "?favoritetype=5&contentcode=" + item.getChannelCode() + "&columncode=" + LoginHelper.decryptStatic("TV_Column_All");
        Logger.debug(TAG, "sdkAddFavotite url = " + url);
        final HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new AddFavoriteCallback2(this, item));
    }

    /**
     * Mirror of addFavorite against the delete endpoint, with the same parameters and cookie;
     * DelFavoriteCallback2 handles the reply.
     */
    private void removeFavorite(final ChannelItem item) {
        String url = "http://{epgdomain}/iptvepg/datasource/dodelfavorite.jsp".replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
        url = url + "?favoritetype=5&contentcode=" + item.getChannelCode() + "&columncode=" + LoginHelper.decryptStatic("TV_Column_All");
        Logger.debug(TAG, "sdkDelFavorite url = " + url);
        final HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new DelFavoriteCallback2(this, item));
    }

    /**
     * Creates the working lists and binds an adapter over displayedChannels.
     * filterChannelsByColumn skips its work while channelCodes is still null, so it does nothing
     * before this has run.
     */
    private void initAdapter() {
        this.channelCodes = new ArrayList<String>();
        this.queriedFlags = new ArrayList<Boolean>();
        this.baseUrl = "http://" + ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort();
        this.displayedChannels = new ArrayList<ChannelItem>();
        this.allChannels = new ArrayList<ChannelItem>();
        this.channelAdapter = new ChannelListAdapter2(this.activity, this.displayedChannels, this);
        this.channelListView.setAdapter(this.channelAdapter);
        // Makes this fragment the refresh view's listener, which routes refresh completion to
        // onComplete.
        this.channelPage.getRefreshView().setListener(this);
    }

    /**
     * Posts the tapped channel as an ItemHolder event; positions at or past the end of
     * displayedChannels and null entries are ignored.
     */
    public void onChannelSelected(final int position) {
        if (this.displayedChannels != null && position < this.displayedChannels.size() && this.displayedChannels.get(position) != null) {
            this.selectedChannel = this.displayedChannels.get(position);
            if (this.selectedChannel != null) {
                final ItemHolder holder = new ItemHolder();
                holder.setItem(this.selectedChannel);
                EventBus.getDefault().post(holder);
            }
        }
    }

    void setChannelPageLoading(final boolean isLoading) {
        this.channelPage.setLoading(isLoading);
    }

    private void queryColumnList() {
        // The favorites entry, with an empty code and the localized name, is always put at index 0
        // before any request. If the configured column code is empty, no request is sent and the
        // list holds just that entry.
        this.columnList = new ArrayList<ColumnInfo>();
        final ColumnInfo favoriteColumn = new ColumnInfo();
        favoriteColumn.setColumnCode("");
        favoriteColumn.setColumnName(this.getString(R.string.tv_favorite));
        this.columnList.add(favoriteColumn);
        final String columnCode = LoginHelper.decryptStatic("tv_column");
        if (!StringUtils.isEmpty(columnCode)) {
            Logger.debug(TAG, "start query columnlist ,columncode is " + columnCode);
            final HttpRequest request = new HttpRequest();
            request.addParam("pageno", "1");
            // Asks for up to 500 first-level columns on one page, so no paging follow-up is made.
            request.addParam("numperpage", "500");
            request.addParam("columncode", columnCode);
            request.addParam("columnlevel", "1");
            request.addParam("isfilter", "0");
            request.addParam("sorttype", "5");
            request.addParam("jsessionid", LoginManager.getInstance().getSessionId());
            final String url = String.format("http://%s:%s/iptvepg/datasource/getcolumn.jsp", ServerConfig.getEpgHost(), ServerConfig.getEpgPort());
            request.send(url, "Get", new ColumnListCallback(this));
        }
    }

    // Selects the tab after the favorites column when that column exists.
    final void showColumnTabs() {
        int pos = 0;
        boolean found = false;
        // For example, with columns [Favorites, News, Sports] the favorites entry is found at 0,
        // favoriteColumnIndex becomes 0 and the selected tab becomes 1 (News); without a match the
        // first tab is chosen.
        for (int i = 0; i < this.columnList.size(); ++i) {
            if (this.columnList.get(i).getColumnCode().equals("") && this.columnList.get(i).getColumnName().equals(this.getString(R.string.tv_favorite))) {
                this.favoriteColumnIndex = i;
                found = true;
                break;
            }
        }
        if (found) {
            this.selectedColumnIndex = this.favoriteColumnIndex + 1;
        } else {
            this.selectedColumnIndex = 0;
        }
        Logger.debug(TAG, "mColumnList size is " + this.columnList.size());
        final ArrayList<String> columnNames = new ArrayList<String>();
        if (this.columnList != null) {
            while (pos < this.columnList.size()) {
                columnNames.add(this.columnList.get(pos).getColumnName());
                ++pos;
            }
        }
        // Tab names follow columnList order, so a tab position is also an index into columnList,
        // which filterChannelsByColumn depends on.
        this.columnScrollView.setColumns(true, columnNames, new ChannelTabSelectListener(this));
        this.columnScrollView.selectColumn(this.selectedColumnIndex, new CategorySelectListener(this));
    }

    final void queryFavoriteChannels() {
        // Clears loadPending first, so a pending load is retried only once per call.
        this.loadPending = false;
        if (this.channelList == null || this.channelList.size() == 0) {
            return;
        }
        String url = "http://{epgdomain}/iptvepg/{frame}/getuserfavoritelist.jsp".replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrame());
        // Fixed query for the first page of up to 500 favorites of type 5.
        url += "?pageno=1&numperpage=500&favoritetype=5&isqueryvodinfo=1&unique=1&timestamp=&dirid=&ordertype=1&sorttype=1&state=";
        Logger.debug(TAG, "sdkQueryChannelFavorite:   url = " + url);
        if (this.channelList != null) {
            // Every channel is reset to "0" before the request, so a "1" left from an earlier
            // query does not carry over.
            for (int i = 0; i < this.channelList.size(); ++i) {
                this.channelList.get(i).setFavorite("0");
            }
        }
        final HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new FavoriteQueryCallback(this));
    }

    private void setListeners() {
        this.channelListView.setOnItemClickListener(new ChannelItemClickListener3(this));
        this.channelListView.setOnScrollListener(new ChannelScrollListener(this));
    }

    /**
     * Requests all channels of the configured column, with schedules from now until the end of
     * today. An empty column code is sent as an empty id.
     */
    private void queryChannelList() {
        String columnCode = LoginHelper.decryptStatic("tv_column");
        if (StringUtils.isEmpty(columnCode)) {
            columnCode = "";
        }
        String url = "http://{epgdomain}/iptvepg/{frame}/get_channellist.jsp".replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrame());
        url = url + "?begintime=" + DateFormatUtil.format(DateFormatUtil.now(), "yyyy.MM.dd HH:mm:ss") + "&endtime=" + DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.now()), "yyyy.MM.dd HH:mm:ss") + "&id=" + columnCode;
        Logger.debug(TAG, "sdkQueryRequestChannel   url   " + url);
        final HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new ChannelListCallback2(this));
    }

    protected void filterChannelsByColumn(final int position) {
        // Without columns there is no tab to map the position to, so the fill is deferred through
        // loadPending.
        if (this.columnList == null || this.columnList.size() == 0) {
            this.loadPending = true;
            return;
        }
        if (this.displayedChannels == null) {
            this.displayedChannels = new ArrayList<ChannelItem>();
        } else {
            this.displayedChannels.clear();
        }
        if (this.channelCodes != null) {
            if (this.channelCodes.size() > 0) {
                this.channelCodes.clear();
            }
            Logger.debug(TAG, "current username = " + this.userManager.getUserName() + ",guestname = " + ConfigStore.get("GuestName"));
            // The favorites tab is not filled for the guest account, whose name matches the stored
            // GuestName. Instead the loading indicator is turned off and loadPending is set.
            if (position == this.favoriteColumnIndex) {
                final String username = this.userManager.getUserName();
                final String guestname = ConfigStore.get("GuestName");
                if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(guestname) && username.equals(guestname)) {
                    this.loadPending = true;
                    this.channelPage.setLoading(false);
                    return;
                }
                if (this.channelList == null) {
                    this.loadPending = true;
                    return;
                }
                // The favorites tab copies allChannels as is, without matching column codes.
                for (int j = 0; j < this.allChannels.size(); ++j) {
                    this.displayedChannels.add(this.allChannels.get(j));
                    this.channelCodes.add(this.allChannels.get(j).getChannelCode());
                }
            } else {
                if (this.channelList == null) {
                    Logger.debug(TAG, "not update channel list ,return 2");
                    this.loadPending = true;
                    return;
                }
                for (int j = 0; j < this.channelList.size(); ++j) {
                    // Other tabs keep the channels whose column code equals the selected column's
                    // code, skipping null entries and out-of-range positions.
                    if (this.columnList != null && position < this.columnList.size() && this.columnList.get(position) != null && this.channelList.get(j) != null && this.columnList.get(position).getColumnCode().equals(this.channelList.get(j).getColumnCode())) {
                        this.displayedChannels.add(this.channelList.get(j));
                        this.channelCodes.add(this.channelList.get(j).getChannelCode());
                    }
                }
            }
            // A new adapter is built over the refilled list, which rebinds the list view to the
            // new tab's channels.
            this.channelAdapter = new ChannelListAdapter2(this.activity, this.displayedChannels, this);
            this.channelListView.setAdapter(this.channelAdapter);
            this.updateQueriedFlags();
            // Only the first page (page 0) of schedules is requested here.
            this.queryChannelsFromServer(this.buildChannelCodes(), 0);
        }
    }

    // Left-pads the code with zeros to at least three characters.
    protected String padChannelCode(String serialNo) {
        // For example "7" becomes "007", while "1234" is returned unchanged.
        while (serialNo.length() < 3) {
            serialNo = "0" + serialNo;
        }
        return serialNo;
    }

    /**
     * Shows a modal progress dialog, then requests the channel by id with today's schedule window
     * and the shared extra parameters. The dialog and the tapped view go to
     * ChannelDetailQueryCallback.
     */
    public void playChannelById(final String contentCode, final View channelView) {
        final ProgressDialog channelDetailProgressDia = ProgressDialog.show(this.activity, "", this.getResources().getString(R.string.play_activity_play_load_data));
        final HttpRequest request = new HttpRequest();
        String url = "http://{epgdomain}/iptvepg/{frame}/get_channelbyid.jsp".replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrame());
        url = url + "?id=" + contentCode;
        url = url + "&begintime=" + DateFormatUtil.format(DateFormatUtil.now(), "yyyy.MM.dd HH:mm:ss") + "&endtime=" + DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.now()), "yyyy.MM.dd HH:mm:ss");
        url += UrlParams.getExtraParams();
        Logger.debug(TAG, "sdkQueryChannelDetailById   url   " + url);
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new ChannelDetailQueryCallback(this, channelDetailProgressDia, channelView));
    }

    /**
     * Builds the player Bundle from the channel and hands it to a new PlayerHelper. An empty auth
     * id is passed as -1; a non-numeric one makes Integer.valueOf throw NumberFormatException.
     */
    void playChannel(final ChannelItem channelInfo) {
        int i = 0;
        this.playerHelper = new PlayerHelper();
        final Bundle playParaBundle = new Bundle();
        playParaBundle.putString("URL", channelInfo.getPlayUrl());
        playParaBundle.putString("programname", channelInfo.getProgramName());
        playParaBundle.putString("isprotection", channelInfo.getIsProtection());
        playParaBundle.putString("supportTimeShift", channelInfo.getSupportTimeShift());
        playParaBundle.putString("tsavailable", channelInfo.getTsAvailable());
        playParaBundle.putString("playuri4dlna", DlnaUri.build(channelInfo.getChannelId(), channelInfo.getDlnaCode(), channelInfo.getChannelCode()));
        playParaBundle.putString("poster_image", channelInfo.getPosterImage());
        playParaBundle.putBoolean("Is_Dash_URL", UrlParams.isDashUrl());
        playParaBundle.putInt("authid", TextUtils.isEmpty(channelInfo.getAuthId()) ? -1 : Integer.valueOf(channelInfo.getAuthId()));
        // Definitions and play URLs are read as parallel comma-separated lists, matched by index;
        // with no definitions both stay empty.
        String[] qualitys = new String[0];
        String[] urls = new String[0];
        if (channelInfo.getDefinitions() != null) {
            qualitys = channelInfo.getDefinitions().split(",");
            urls = channelInfo.getPlayUrl().split(",");
        }
        // The first non-empty URL replaces the full play URL string under "URL"; for "a,b" the key
        // ends up as "a".
        for (int mapIndex = 0; mapIndex < urls.length; ++mapIndex) {
            if (!StringUtils.isEmpty(urls[mapIndex])) {
                playParaBundle.putString("URL", urls[mapIndex]);
                break;
            }
        }
        // Quality code "1" maps to url_sd, "2" to url_sd_h and "4" to url_hd, by matching index;
        // other codes are skipped. For definitions "1,4" and URLs "u1,u4", url_sd is u1 and url_hd
        // is u4; a code with no URL at its index gets "".
        while (i < qualitys.length) {
            if (qualitys[i].equals("1")) {
                if (i < urls.length) {
                    playParaBundle.putString("url_sd", urls[i]);
                } else {
                    playParaBundle.putString("url_sd", "");
                }
            } else if (qualitys[i].equals("2")) {
                if (i < urls.length) {
                    playParaBundle.putString("url_sd_h", urls[i]);
                } else {
                    playParaBundle.putString("url_sd_h", "");
                }
            } else if (qualitys[i].equals("4")) {
                if (i < urls.length) {
                    playParaBundle.putString("url_hd", urls[i]);
                } else {
                    playParaBundle.putString("url_hd", "");
                }
            }
            ++i;
        }
        final NamedInfo namedInfo = new NamedInfo();
        namedInfo.setLabel(channelInfo.getLabel());
        namedInfo.setText(channelInfo.getText());
        Logger.debug(TAG, "beginPlayTV");
        this.playerHelper.play(namedInfo, playParaBundle, this.activity);
    }

    /**
     * Ceiling division of the displayed count by pageSize. For 50 channels, 50 % 24 = 2, so the
     * result is 50 / 24 + 1 = 3 pages and three false entries. Entries are appended and never
     * cleared here.
     */
    private void updateQueriedFlags() {
        int totalPage = 0;
        if (this.displayedChannels.size() > 0) {
            if (this.displayedChannels.size() % this.pageSize != 0) {
                totalPage = this.displayedChannels.size() / this.pageSize + 1;
            } else {
                totalPage = this.displayedChannels.size() / this.pageSize;
            }
            for (int i = 0; i < totalPage; ++i) {
                this.queriedFlags.add(false);
            }
            Logger.debug(TAG, "isQueryedList size :  " + this.queriedFlags.size());
        }
    }

    // Cancels any running schedule query and starts a new one for the given channel codes.
    void queryChannelsFromServer(final String channels, final int page) {
        // Uses ServerTime rather than the device clock as the schedule start.
        final Date now = ServerTime.now();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        final String begintime = sdf.format(now);
        Logger.debug(TAG, "begintime is : " + begintime);
        // The old query is detached even when no new one starts, so its callback no longer reaches
        // this fragment.
        if (this.channelQueryTask != null) {
            this.channelQueryTask.clearListener();
        }
        // An empty code list means the tab has no channels; the loading indicator is shown and no
        // query is sent.
        if (StringUtils.isEmpty(channels)) {
            this.setChannelPageLoading(true);
            return;
        }
        this.channelQueryTask = new PrevueBatchQuery(channels, begintime);
        this.refreshPending = true;
        // The page number is handed to PrevueInfoCallback so the results can be placed on the
        // right page.
        this.channelQueryTask.requestSchedules(new PrevueInfoCallback(this, page));
    }

    /**
     * Toggles the favorite state: "1" sends a delete and "0" sends an add; any other value does
     * nothing.
     */
    public void onChannelClick(final ChannelItem channelItem) {
        if ("1".equals(channelItem.getFavorite())) {
            this.removeFavorite(channelItem);
        } else if ("0".equals(channelItem.getFavorite())) {
            this.addFavorite(channelItem);
        }
    }

    /**
     * Joins at most the first pageSize codes with commas and drops the trailing comma. For codes
     * [A, B, C] the result is "A,B,C"; no codes give "".
     */
    private String buildChannelCodes() {
        String codes = "";
        if (this.channelCodes.size() > this.pageSize) {
            for (int i = 0; i < this.pageSize; ++i) {
                codes = codes + this.channelCodes.get(i) + ",";
            }
        } else {
            for (int i = 0; i < this.channelCodes.size(); ++i) {
                codes = codes + this.channelCodes.get(i) + ",";
            }
        }
        if (codes.length() <= 0) {
            Logger.warn(TAG, "channelcodes is empty ");
            return "";
        }
        final String substring = codes.substring(0, codes.length() - 1);
        Logger.debug(TAG, "channelcodes is : " + substring);
        Logger.debug(TAG, "6. current time = " + System.currentTimeMillis());
        return substring;
    }

    /**
     * Retries the deferred load only when a previous tab fill or favorites step left loadPending
     * set.
     */
    public void refreshIfPending() {
        if (this.loadPending) {
            this.queryFavoriteChannels();
        }
    }

    @Override
    public void onComplete() {
        this.refreshIfPending();
    }

    @Override
    public void onBack() {
        this.refreshIfPending();
    }
}

/*
 * Shows a TV channel search as a grid and reloads it when the page resumes, when a refresh
 * completes or when a SearchUpdateEvent arrives. The data source is chosen once in onCreate. When
 * the decrypted "Search_Server_IP" setting is non-empty, a SearchChannelList pages channels from
 * the search server and fills in each row's details. Otherwise EpgSearchHelper fetches EPG results
 * 15 at a time into the channels list and advances miCurrentPage. The lifecycle fixes the order:
 * onCreate picks the mode, onCreateView wires the views, and onActivityCreated builds the source
 * and adapter, then loads. Row taps post a detail fragment through an EventBus FragmentEvent, and
 * the favourite button sends add or delete GET requests that carry the server cookie.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.VodItem;
import com.talletia.iptvclient.android.baseclient.search.EpgSearchHelper;
import com.talletia.iptvclient.android.baseclient.search.SearchChannelList;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;
import com.talletia.iptvclient.android.baseclient.searchmodel.PrevueInfo;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.model.PageRefreshEvent;
import com.talletia.iptvclient.android.hd.model.SearchUpdateEvent;
import com.talletia.iptvclient.android.ui.SearchTvPage;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchTVFragmentHD extends SupportFragment implements Listener {
    private static final String TAG = "SearchTVFragmentHD";
    private String guestName;
    private UserSession userManager;
    private FragmentEvent detailNavigator;
    /**
     * Set only in onCreate, and read by initViews, initContent, loadData, the adapter and
     * updateEmptyView, so the fragment stays in one mode for its whole lifetime.
     */
    private boolean isSearchServerExist = false;

    private SearchChannelList liveChannelLoader;
    private SearchQuery searchParams;
    private String keyword;
    Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Time in ms of the last tap that isOperateLimited let through; starting at 0 lets the first
     * tap pass.
     */
    private long mlngLastOperatePic = 0;

    GridView gridView;
    ChannelAdapter adapter;
    private SearchTvPage searchTvPage;
    /** 是否加载过数据 */
    boolean hasLoaded = false;

    /** 标识是否正在加载数据 */
    boolean isLoading = false;

    boolean isRefreshing = false;

    /** Set by LoadMoreScrollListener while the list scrolls. */
    boolean isScrolling = false;

    /** 标识是否加载完毕 */
    boolean isEnd = false;

    /**
     * EPG-mode results, allocated only in initEpgAdapter; server-mode paths in getCount, getView,
     * loadData and updateEmptyView never read it, so it may stay null there.
     */
    List<VodItem> channels;
    Map<String, List<String>> channelsByColumn;
    private LinearLayout noSearchLayout;
    private TextView noSearchText;

    /** 标识是否需要更新页面 */
    boolean needsRefresh = false;

    /**
     * initChannelLoader copies the keyword into searchParams, and search copies each new one.
     * queryEpgPage reads the field on every call, so EPG mode picks up the new value.
     */
    public void setKeyword(String query) {
        this.keyword = query;
    }

    /** A new search: the keyword is kept and, once the page is shown, the results are loaded. */
    public void search(String keyword) {
        setKeyword(keyword);
        // searchParams exists only in server mode because initChannelLoader builds it, so in EPG
        // mode only the keyword field changes.
        if (searchParams != null) {
            searchParams.setKeyword(keyword);
        }
        // Before the fragment is added nothing loads here; onActivityCreated later loads with the
        // stored keyword.
        if (isAdded()) {
            loadData();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for UserSession, the adapters, the query's string resource, the EPG helper and the
        // login prompt.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isNotGuest compares the session's user name against this value.
        guestName = ConfigStore.get("GuestName");
        this.userManager = new UserSession(activity);
        detailNavigator = new FragmentEvent();

        // Only whether the setting is non-empty matters here; its value is not used by this class.
        if (!TextUtils.isEmpty(LoginHelper.decryptStatic("Search_Server_IP"))) {
            isSearchServerExist = true;
        }
        Logger.info(TAG, "mIsSearchServerExist=" + isSearchServerExist);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_live_fragment_hd, container, false);
        // Found before initViews, which makes this fragment the listener of the page's refresh
        // view, and before bindListView, which hands it the grid.
        searchTvPage = (SearchTvPage) v.findViewById(R.id.search_tv_page);
        initViews(v);
        // Runs after initViews because it needs gridView.
        bindListView();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before loadData: in EPG mode loadData clears channels, which initEpgAdapter
        // allocates, and in server mode it queries liveChannelLoader, which initChannelLoader
        // builds.
        initContent();
        // isLoading is set synchronously here, so the refreshIfIdle call from the following
        // onResume is skipped while this first load is still flagged.
        loadData();
    }

    private void bindListView() {
        searchTvPage.setListView((AbsListView) gridView);
    }

    private void loadData() {
        // Server mode asks the loader for page 1 again.
        if (isSearchServerExist) {
            queryServerChannels();
        } else {
            // EPG mode restarts from an empty list and notifies the adapter, so the grid clears at
            // once, before new results arrive.
            channels.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            // Reset so that this request fetches page 1.
            miCurrentPage = 1;
            queryEpgPage();
        }
    }

    private void queryServerChannels() {
        // Set before the request is issued so that refreshIfIdle skips reloads while it is true;
        // this method does not clear it.
        isLoading = true;
        liveChannelLoader.queryPage(1, new ChannelListCallback3(this));
    }

    private void initViews(View v) {
        gridView = (GridView) v.findViewById(R.id.search_live_gv);
        searchTvPage.getRefreshView().setListener(this);
        noSearchLayout = (LinearLayout) v.findViewById(R.id.no_search_rl);
        noSearchText = (TextView) v.findViewById(R.id.no_search_text);
        noSearchLayout.setVisibility(View.INVISIBLE);

        ViewStyler.apply(noSearchLayout);
        ViewStyler.apply(noSearchText);
        ViewStyler.apply(gridView);
        ViewStyler.apply(searchTvPage);
        // Only EPG mode pages by scrolling; in server mode getView requests missing pages itself
        // through ensurePage.
        if (!isSearchServerExist) {
            gridView.setOnScrollListener(new LoadMoreScrollListener(this));
        }
    }

    /** 每页查询的条数 */
    private final int miNumPerPage = 15;

    /**
     * 1-based page for the next EPG request; loadData resets it to 1, and parseChannelJson
     * advances it after a full page or sets it to 0 after a short one.
     */
    int miCurrentPage = 1;

    final void queryEpgPage() {
        Logger.info(TAG, "queryDataFromEPGServer fro page=" + miCurrentPage);
        // A new helper for each page, built from the current keyword field, so a keyword changed
        // through setKeyword applies from the next page on.
        EpgSearchHelper helper = new EpgSearchHelper(activity, keyword, "2");
        isLoading = true;
        // Requests up to miNumPerPage rows of page miCurrentPage; EpgQueryCallback receives the
        // response.
        helper.query(miNumPerPage, miCurrentPage, new EpgQueryCallback(this));
    }

    private void initContent() {
        if (isSearchServerExist) {
            initChannelLoader();
        } else {
            initEpgAdapter();
        }
    }

    private void initEpgAdapter() {
        Logger.info(TAG, "initEPGServerRequest");
        channels = new ArrayList<VodItem>();
        adapter = new ChannelAdapter(activity);
        gridView.setAdapter(adapter);
        // In EPG mode clicks go through the grid's item listener; server mode instead puts click
        // listeners on each row's views in bindChannelItem.
        gridView.setOnItemClickListener(new ChannelItemClickListener4(this));
    }

    private void initChannelLoader() {
        searchParams = new SearchQuery("0", activity.getResources().getString(R.string.search_language_type));
        searchParams.setContentType("2|5");
        // The null check keeps equals off a missing setting; only the exact value "1" selects
        // search type "0", and anything else, including a missing setting, selects "4".
        if ((ConfigStore.get("SearchType_Chinese") != null)
                && (ConfigStore.get("SearchType_Chinese").equals("1"))) {
            searchParams.setSearchType("0");// 只检索中文
        } else {
            searchParams.setSearchType("4");
        }
        searchParams.setQueryMode("4");
        // Matches the 15 rows per page used in EPG mode.
        searchParams.setPageSize("15");
        searchParams.setColumnCode(LoginHelper.decryptStatic("tv_column"));
        searchParams.setFilter("");
        // The keyword is copied here; later changes reach the query only through search().
        searchParams.setKeyword(keyword);

        // Built only after every query field is set.
        liveChannelLoader = new SearchChannelList(searchParams, true);
        adapter = new ChannelAdapter(activity);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy, and only when needsRefresh is true, for EventBus
        // subscribers of PageRefreshEvent.
        if (needsRefresh) {
            EventBus.getDefault().post(new PageRefreshEvent());
        }
        super.onDestroy();
    }

    /**
     * Cache of a row's views, stored as the convertView tag, so that recycled rows skip the
     * findViewById and ViewStyler work.
     */
    class ViewHolder extends DialogOptions {
        LinearLayout favLayout;
        ImageView favIcon;
        LinearLayout channelItemLayout;
        LinearLayout describeLayout;
        RelativeLayout favButton;
        TextView programName;
        TextView channelName;
        TextView programDuration;
        ImageView channelIcon;
    }

    /**
     * One adapter for both modes: counts and rows come from liveChannelLoader in server mode and
     * from channels in EPG mode.
     */
    class ChannelAdapter extends BaseAdapter {

        final SearchTVFragmentHD fragment = SearchTVFragmentHD.this;
        public ChannelAdapter(Context c) {
            // Sets the fragment's inflater field, which getView then uses for every new row.
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Logger.info(TAG, "create Live grid view adapter");
        }

        @Override
        public int getCount() {
            // Returns 0 in server mode until initChannelLoader has created the loader.
            return isSearchServerExist ? (liveChannelLoader != null ? liveChannelLoader.getCount() : 0)
                    : channels.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not a data object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated, looked up and styled only once; recycled rows reuse the
            // holder from their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.search_live_item_hd, null);
                holder.channelItemLayout = (LinearLayout) convertView.findViewById(R.id.ll_channel_item_01);
                holder.describeLayout = (LinearLayout) convertView.findViewById(R.id.ll_channel_item_describ_01);
                holder.favButton = (RelativeLayout) convertView.findViewById(R.id.rl_fav_01);
                holder.favLayout = (LinearLayout) convertView.findViewById(R.id.rl_fav_layout_01);
                holder.programName = (TextView) convertView.findViewById(R.id.txt_channel_current_program_name_01);
                holder.channelName = (TextView) convertView.findViewById(R.id.txt_channel_name_01);
                holder.programDuration = (TextView) convertView
                        .findViewById(R.id.txt_channel_current_program_duration_01);
                holder.channelIcon = (ImageView) convertView.findViewById(R.id.img_channel_icon_01);
                holder.favIcon = (ImageView) convertView.findViewById(R.id.img_channel_fav_01);
                ViewStyler.apply(holder.channelItemLayout);
                ViewStyler.apply(holder.describeLayout);
                ViewStyler.apply(holder.favLayout);
                ViewStyler.apply(holder.programName);
                ViewStyler.apply(holder.channelName);
                ViewStyler.apply(holder.programDuration);
                ViewStyler.apply(holder.channelIcon);
                ViewStyler.apply(holder.favIcon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Logger.info(TAG, "getView SearchTV position == " + position);
            if (isSearchServerExist) {
                final ChannelInfo channel = liveChannelLoader.getChannel(position);
                // Every server-mode row shows the favourite icon, even before its channel has
                // arrived.
                holder.favIcon.setVisibility(View.VISIBLE);
                holder.favIcon.setBackgroundResource(R.drawable.tv_fav_bg);

                // A null channel means its page has not arrived yet. ensurePage requests it, with
                // a ChannelAdapterRefreshCallback built on this adapter. Until then, a recycled
                // row keeps whatever it showed before.
                if (channel == null) {
                    // 当前位置channel还没加载（请求结果未返回）,加载
                    liveChannelLoader.ensurePage(position, new ChannelAdapterRefreshCallback(this));
                } else {

                    Logger.info(TAG, "channel is not null");
                    holder.channelName.setText(channel.getChannelName());

                    String iconUrl = channel.getLogoUrl();
                    // Glide shows default_video_thumb while loading and on failure and cross-fades
                    // over 300 ms; an empty URL sets the default image at once.
                    if (!StringUtils.isEmpty(iconUrl)) {
                        Glide.with(hostActivity).load(iconUrl).placeholder(R.drawable.default_video_thumb)
                                .error(R.drawable.default_video_thumb)
                                .crossFade(300).into(holder.channelIcon);
                    } else {
                        holder.channelIcon.setImageResource(R.drawable.default_video_thumb);
                    }

                    // Details are loaded per channel: once loaded they are bound directly;
                    // otherwise refreshChannelInfo is given the position, this row's holder and a
                    // ShowChannelCallback.
                    if (channel.isInfoLoaded()) {
                        bindChannelItem(channel, holder);
                    } else {
                        liveChannelLoader.refreshChannelInfo(position, holder, new ShowChannelCallback(this));
                    }
                }

            } else {// epg版本
                // Positions past the end of the list return the row unchanged.
                if (position < channels.size()) {

                    Logger.info(TAG, "channelCode=" + channels.get(position).getChannelCode());

                    String channelName = channels.get(position).getChannelName();
                    holder.channelName.setText(channelName);

                    Logger.debug(TAG, "channelName=" + channelName);
                    String markURL = channels.get(position).getMarkFileName();

                    /** epg图片路径为固定路径+markurl */
                    String serverIP = ServerConfig.getHost();
                    String serverPort = ServerConfig.getPort();
                    String completeChannelURL = "http://" + serverIP + ":" + serverPort + "/images/markurl/" + markURL;

                    Glide.with(hostActivity).load(completeChannelURL).into(holder.channelIcon);

                    holder.programName.setText(channels.get(position).getProgramName());
                    holder.programDuration.setText(channels.get(position).getProgramTime());
                    // EPG rows have no favourite control.
                    holder.favIcon.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

    }

    /**
     * Fills a row from a channel whose details are loaded; for any other channel it does nothing.
     */
    void bindChannelItem(ChannelInfo channel, ViewHolder holder) {
        if (channel.isInfoLoaded()) {
            // 判断收藏状态，分别设置图片
            if (!isNotGuest()) {
                holder.favLayout.setVisibility(View.VISIBLE);
            } else {
                if (channel.isFavorite()) {
                    holder.favLayout.setSelected(true);
                    holder.favLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.favLayout.setSelected(false);
                    holder.favLayout.setVisibility(View.VISIBLE);
                }
            }
            // 直播及回看节目显示
            if (null != channel.getCurrentPrevueList() && channel.getCurrentPrevueList().size() > 0) {
                holder.programName.setText(((PrevueInfo) channel.getCurrentPrevueList().get(0)).getPrevueName());
                Logger.info(TAG, "txtProgramName; "
                        + ((PrevueInfo) channel.getCurrentPrevueList().get(0)).getPrevueName());
                String beginTime = ((PrevueInfo) channel.getCurrentPrevueList().get(0)).getBeginTime();
                try {
                    // Both times must match "yyyy.MM.dd HH:mm:ss"; e.g. times 20:00:00 and
                    // 21:30:00 display as "20:00 - 21:30".
                    Date beginDate = DateUtils.parseDate(beginTime, "yyyy.MM.dd HH:mm:ss");
                    Date endDate = DateUtils.parseDate(
                            ((PrevueInfo) channel.getCurrentPrevueList().get(0)).getEndTime(), "yyyy.MM.dd HH:mm:ss");
                    holder.programDuration.setText(
                            DateFormatUtil.format(beginDate, "HH:mm")
                                    + " - "
                                    + DateFormatUtil.format(endDate, "HH:mm"));
                } catch (ParseException e) {
                    // A parse failure clears only the duration; the programme name set above
                    // stays.
                    holder.programDuration.setText("");
                    e.printStackTrace();
                }
            } else {
                // Cleared explicitly because the row may be a recycled one that still shows
                // another channel's programme.
                holder.programName.setText("");
                holder.programDuration.setText("");
                Logger.info(TAG, "txtProgramName; null!! for channel.getCurrentPrevueList()==null!");
            }

            Logger.info(TAG, "channel.getChannelName=" + channel.getChannelName() + "is Fav=" + channel.isFavorite());
            // Both listeners capture the current channel and holder, so clicks on a recycled row
            // follow the channel bound to it last.
            holder.favButton.setOnClickListener(new ItemClickListener(channel, holder));
            holder.channelItemLayout.setOnClickListener(new ItemClickListener(channel, holder));
            holder.channelItemLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A single listener class serves both the favourite button and the whole row, telling them
     * apart by the clicked view's id.
     */
    class ItemClickListener implements View.OnClickListener {
        private ChannelInfo channel;
        private ViewHolder holder;

        public ItemClickListener(ChannelInfo channel, DialogOptions holder) {
            this.channel = channel;
            // The cast holds because bindChannelItem passes the adapter's ViewHolder.
            this.holder = (ViewHolder) holder;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.rl_fav_01:
                if (channel != null) {

                    // Guests get the login prompt instead of a favourite change.
                    if (!isNotGuest()) {
                        LoginPromptHelper.showLoginConfirm(activity, false);
                        return;
                    }
                    Logger.info(TAG,
                            "clik favorite channel=" + channel.getChannelName() + "is favorite="
                                    + channel.isFavorite());
                    // The request follows the channel's current isFavorite flag; the callback
                    // receives the channel and its icon.
                    if (channel.isFavorite()) {
                        deleteFavorite(channel, holder.favIcon);
                    } else {
                        addFavorite(channel, holder.favIcon);
                    }
                }
                break;

            case R.id.ll_channel_item_01:
                // At most one detail open per 1000 ms; taps inside that window are dropped.
                if (isOperateLimited(1000)) {
                    return;
                }

                if (null != channel) {
                    String channelID = channel.getChannelId();
                    String channelName = channel.getChannelName();
                    openDetail(channelID, channelName);
                }
                break;
            default:
                break;
            }
        }

    }

    private void addFavorite(ChannelInfo channel, ImageView favIcon) {
        // The EPG host and port replace "{epgdomain}"; contentcode is the channel id, columncode
        // the decrypted "TV_Column_All" value, and favoritetype is fixed.
        String url = "http://{epgdomain}/iptvepg/datasource/doaddfavorite.jsp".replace("{epgdomain}",
                ServerConfig.getHost() + ":" + ServerConfig.getPort())
                + "?favoritetype=5&contentcode=" + channel.getChannelId() + "&columncode="
                + LoginHelper.decryptStatic("TV_Column_All");
        Logger.info(TAG, "sdkAddFavorite  url =  " + url);
        // 添加cookie
        HttpRequest request = new HttpRequest();
        // Sends the EPG session cookie from ServerConfig with the request.
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new AddFavoriteCallback3(this, channel, favIcon));
    }

    private void deleteFavorite(ChannelInfo channel, ImageView favIcon) {
        // Same URL shape as addFavorite, but aimed at the delete page.
        String url = "http://{epgdomain}/iptvepg/datasource/dodelfavorite.jsp".replace("{epgdomain}",
                ServerConfig.getHost() + ":" + ServerConfig.getPort())
                + "?favoritetype=5&contentcode=" + channel.getChannelId() + "&columncode="
                + LoginHelper.decryptStatic("TV_Column_All");
        Logger.info(TAG, "sdkDelFavorite  url = " + url);
        Logger.info(TAG, "sdkDelFavorite  channel = " + channel.getChannelName());
        // 添加cookie
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new DelFavoriteCallback3(this, channel, favIcon));
    }

    /**
     * Shared entry for onResume, SearchUpdateEvent and the refresh view's onComplete; while
     * isLoading is true the request is dropped, not queued.
     */
    public void refreshIfIdle() {
        if (!isLoading) {
            loadData();
        }
    }

    /**
     * A user counts as a guest when the session's user name equals the configured GuestName.
     */
    private Boolean isNotGuest() {
        return !userManager.getUserName().equals(this.guestName);
    }

    /**
     * 是否过于频繁操作
     * 
     * @param mlngMinOperateDiff 最小大于多少毫秒
     * @return 是否大于最小毫秒不能操作
     */
    boolean isOperateLimited(int mlngMinOperateDiff) {
        // E.g. with the last accepted tap at 10000 ms and a limit of 1000, a tap at 10800 is
        // limited (800 ≤ 1000) and leaves the timestamp alone. A tap at 11001 passes and becomes
        // the new timestamp. A gap exactly equal to the limit counts as limited.
        long mlng = System.currentTimeMillis();
        boolean blnRet = false;
        if (mlng - mlngLastOperatePic <= mlngMinOperateDiff) {
            blnRet = true;
            Logger.warn("UseeTv", "Operate limit,less than " + mlngMinOperateDiff
                    + "(ms)!");
        } else {
            mlngLastOperatePic = mlng;
            blnRet = false;
        }
        return blnRet;
    }

    /**
     * Only a true hasPage does anything: it marks loading complete and shows the no-results layout
     * when the active source has zero items, hiding it otherwise.
     */
    void updateEmptyView(final boolean hasPage) {
        if (hasPage) {
            if (hasPage || isEnd) {
                searchTvPage.setLoadComplete(true);
                if (isSearchServerExist) {
                    if (liveChannelLoader.getCount() == 0) {
                        noSearchLayout.setVisibility(View.VISIBLE);
                    } else {
                        noSearchLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (channels.size() == 0) {
                        noSearchLayout.setVisibility(View.VISIBLE);
                    } else {
                        noSearchLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                /** mIsEnd :没有数据，则不显示loading,不设置noMoreData */
                searchTvPage.setLoadComplete(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        refreshIfIdle();
    }

    @Subscribe
    public void onEventMainThread(SearchUpdateEvent event) {
        refreshIfIdle();
    }

    @Override
    public void onComplete() {
        refreshIfIdle();
    }

    void openDetail(String channelID, String channelName) {
        // The FragmentEvent created in onCreate is reused for every open; only its fragment,
        // carrying "channelid" and "title" arguments, is replaced before posting.
        DetilTVNewFragmentHD detailFragment = new DetilTVNewFragmentHD();
        Bundle args = new Bundle();
        args.putString("channelid", channelID);
        args.putString("title", channelName);
        detailFragment.setArguments(args);
        detailNavigator.setFragment(detailFragment);
        EventBus.getDefault().post(detailNavigator);
    }

    /**
     * Parses an EPG search response held as parallel arrays, with one index per result, into
     * VodItems.
     */
    List<VodItem> parseChannelJson(String json) {
        List<VodItem> vodItemList = new ArrayList<VodItem>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                String errorCodeStr = jsonObject.optString("ErrorCode");
                // A missing ErrorCode gives "", and parseInt then throws; that exception and any
                // other is caught below, and the list is returned as built so far.
                int iErrorCode = Integer.parseInt(errorCodeStr);
                if (iErrorCode == 0) {
                    String totalHitsStr = jsonObject.optString("TotalHits");
                    int iTotalHits = Integer.parseInt(totalHitsStr);

                    JSONArray contentNameArray = jsonObject.optJSONArray("ContentName");
                    JSONArray contentCodeArray = jsonObject.optJSONArray("ContentCode");
                    JSONArray postFileListArray = jsonObject.optJSONArray("PostFileList");
                    JSONArray channelNameArray = jsonObject.optJSONArray("ChannelName");
                    Logger.debug(TAG, "channelNameArray=" + String.valueOf(channelNameArray));
                    JSONArray programCodeArray = jsonObject.optJSONArray("ProgramCode");
                    JSONArray prevueCodeArray = jsonObject.optJSONArray("PrevueCode");
                    JSONArray startTimeArray = jsonObject.optJSONArray("StartTime");
                    JSONArray markFileNameArray = jsonObject.optJSONArray("MarkFileName");
                    JSONArray channelCodeArray = jsonObject.optJSONArray("ChannelCode");
                    JSONArray endTimeArray = jsonObject.optJSONArray("EndTime");
                    JSONArray contentTypeArray = jsonObject.optJSONArray("ContentType");

                    // ContentCode's length overrides TotalHits, e.g. TotalHits 20 with 15 codes
                    // reads 15 entries; without that array TotalHits is used as sent.
                    if (contentCodeArray != null) {
                        if (contentCodeArray.length() != iTotalHits) {// 以ContentCode数组的长度为准
                            iTotalHits = contentCodeArray.length();
                        }
                    }

                    for (int i = 0; i < iTotalHits; i++) {
                        VodItem bean = new VodItem();
                        String contentName = optStringAt(contentNameArray, i);
                        String contentCode = optStringAt(contentCodeArray, i);
                        String postFileList = optStringAt(postFileListArray, i);
                        String channelName = optStringAt(channelNameArray, i);
                        Logger.debug(TAG, "channelName=" + channelName);
                        String programCode = optStringAt(programCodeArray, i);
                        String prevueCode = optStringAt(prevueCodeArray, i);
                        String startTime = optStringAt(startTimeArray, i);
                        String markFileName = optStringAt(markFileNameArray, i);
                        String channelCode = optStringAt(channelCodeArray, i);
                        String endTime = optStringAt(endTimeArray, i);
                        String contentType = optStringAt(contentTypeArray, i);

                        bean.setContentName(contentName);
                        bean.setContentCode(contentCode);
                        bean.setPostFileList(postFileList);
                        bean.setChannelName(channelName);
                        bean.setProgramCode(programCode);
                        bean.setPrevueCode(prevueCode);
                        bean.setStartTime(startTime);
                        bean.setMarkFileName(markFileName);
                        bean.setChannelCode(channelCode);
                        bean.setEndTime(endTime);
                        bean.setContentType(contentType);

                        vodItemList.add(bean);
                    }
                    // A full page of 15 advances miCurrentPage, e.g. from 1 to 2; fewer than 15
                    // sets it to 0. A non-zero ErrorCode leaves it unchanged.
                    if (iTotalHits < miNumPerPage) {
                        miCurrentPage = 0;
                    } else {
                        miCurrentPage++;
                    }
                    Logger.info(TAG, "miCurrentPage = " + miCurrentPage);
                } else {
                    // Errors are only logged, and an empty list is returned.
                    if (ErrorCodes.isAnyNetworkError(iErrorCode)) {
                        Logger.error("Search", "network error");
                    } else {
                        Logger.error("Search", "response error.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.warn(TAG, " faild convertJsonToBeanList for Json is null!");
        }
        return vodItemList;
    }

    /**
     * Requests today's programme info for one EPG result's channel, from now to 23:59:59 local
     * time, one row, with the favourite check flag; nothing is sent when the channel code is
     * empty.
     */
    void queryChannelInfo(final VodItem vodItem) {
        String channelCode = vodItem.getChannelCode();
        Logger.debug(TAG, "querySingleChannelInfo for channelCode=" + channelCode);
        if (!TextUtils.isEmpty(channelCode)) {
            HttpRequest request = new HttpRequest();
            request.addHeader("Cookie", ServerConfig.getCookie());
            // Here host and port fill separate placeholders, unlike in the favourite URLs.
            String url = "http://{epgdomain}:{port}/iptvepg/datasource/getinfobar.jsp"
                    .replace("{epgdomain}", ServerConfig.getHost())
                    .replace("{port}", ServerConfig.getPort())
                    + "?pageno=1&numperpage=1&channelcode=" + channelCode + "&starttime=" + getCurrentTime()
                    + "&endtime=" + getEndOfDayTime() + "&ischeckfavorite=1";
            Logger.debug(TAG, "querySingleChannelInfo url:" + url);
            request.send(url, "GET", new ChannelInfoCallback(this, vodItem));
        }
    }

    /**
     * Keeps the second space-separated token of each value, e.g. values ending in " 20:00:00" and
     * " 21:30:00" give "20:00:00-21:30:00". Empty input, or a value with no space, gives "".
     */
    String buildTimeRange(String beginTime, String endTime) {
        String formatTime = "";
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            Logger.warn(TAG, "beginTime or endTime is null !");
        } else {
            String[] beginTimeArray = beginTime.split(" ");
            String[] endTimeArray = endTime.split(" ");
            if ((null == beginTimeArray) || (beginTimeArray.length <= 1) || (null == endTimeArray)
                    || (endTimeArray.length <= 1)) {
                Logger.warn(TAG, "beginTimeArray or endTimeArray is null !");
            } else {
                formatTime = beginTimeArray[1] + "-" + endTimeArray[1];
                Logger.info(TAG, "formatTime =" + formatTime);
            }
        }

        return formatTime;
    }

    /**
     * Current local time as "yyyy.MM.dd HH:mm:ss". Calendar months start at 0, hence the +1, and
     * padZero makes each field two digits, e.g. 9:05:03 becomes "09:05:03".
     */
    public String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String getCurrentTime = "";

        getCurrentTime = String.valueOf(year) + "." + padZero(String.valueOf(month)) + "." + padZero(String
                .valueOf(day)) + " " + padZero(String.valueOf(hour)) + ":" + padZero(String.valueOf(minute)) + ":"
                + padZero(String.valueOf(second));
        Logger.info(TAG, "getCurrentTime =" + getCurrentTime);
        return getCurrentTime;
    }

    /**
     * Today's date in the same format, with the time fixed at 23:59:59.
     */
    public String getEndOfDayTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String getLastTime = String.valueOf(year) + "." + padZero(String.valueOf(month)) + "." + padZero(String
                .valueOf(day))
                + " 23:59:59";
        Logger.info(TAG, "getLastTime =" + getLastTime);
        return getLastTime;
    }

    /**
     * Pads only one-character values: "7" becomes "07", while "12" and "" come back unchanged.
     */
    public String padZero(String value) {
        final int ONE_SIZE = 1;

        if (value.length() == ONE_SIZE) {
            value = "0" + value;
        }

        Logger.info(TAG, "getFormatTime =" + value);
        return value;
    }

    /**
     * Returns "" for a missing array or an index past its end, so the parallel arrays in
     * parseChannelJson may differ in length.
     */
    String optStringAt(JSONArray jsonArray, int position) {
        if (jsonArray != null && position < jsonArray.length()) {
            return jsonArray.optString(position);
        }

        return "";
    }

}

/*
 * Shows a channel's detail screen with a grid of days and a program list for the chosen day, and
 * starts live or catch-up playback. When the activity is created it reads the channel id and title
 * from the arguments and rebuilds the lists and adapters. It then queries the channel detail over
 * HTTP, builds the day list from today backwards and loads programs for the selected date through
 * ChannelQuery. Responses are handled by separate callback classes that receive this fragment. A
 * ReloadEvent on the EventBus, or the detail page's onComplete, triggers refreshData, which
 * repeats the same sequence and keeps the selected date while it is still listed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.iptvclient.android.adapter.DayListAdapter;
import com.talletia.iptvclient.android.adapter.ProgramListAdapter;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.ReloadEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.NamedInfo;
import com.talletia.iptvclient.android.player.model.SummaryInfo;
import com.talletia.iptvclient.android.ui.DetilTvodPageHD;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DetilTVNewFragmentHD extends SupportFragment implements Listener {

    private GridView                   daysGrid;

    /** 节目列表 */
    ListView                           programList;
    /** 没有节目时的空布局 */
    private LinearLayout               emptyLayout;
    private LinearLayout               vodEmptyLayout;

    /**
     * Shared with programAdapter and cleared before each load; initData replaces this instance and
     * wraps the new list in a new adapter.
     */
    ArrayList<ProgramItem>             programs;
    /**
     * Days as yyyy-MM-dd strings, with today at index 0 and each later index one day earlier.
     */
    ArrayList<String>                  dateList;

    DayListAdapter                     dateAdapter;
    ProgramListAdapter                 programAdapter;

    TextView                           programNameText;
    private TextView                   nowPlayingText;

    /** 详情页面 */
    private DetilTvodPageHD            detailPage;

    private String                     title;
    String                             baseUrl;

    /** 返回按钮 */
    private Button                     backButton;
    /** 标题 */
    TextView                           titleText;

    boolean                            isReady                 = false;
    boolean                            isSelected              = false;

    /**
     * Holds one yyyy-MM-dd entry of dateList; initDateList falls back to today when this is empty
     * or no longer listed, and loadPrograms turns its dashes into dots.
     */
    String                             selectedDate;
    /**
     * Supplies the poster, program name, time-shift flag and description in playTvodWithUrls.
     */
    ChannelItem                        currentChannel          = null;
    ChannelItem                        otherChannel            = null;

    private PlayerHelper               playerHelper;
    Activity                           activity;
    UserSession                        accountHelper           = null;

    /** rootview */
    private View                       rootView                = null;

    /** 频道id */
    private String                     channelId               = "";

    /** 定义标识 */
    Boolean                            isFirstLoad             = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for use in onCreate, the adapters, dialogs and playback, since onAttach runs before
        // onCreate.
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; this registration is what lets
        // onEventMainThread receive ReloadEvent.
        EventBus.getDefault().register(DetilTVNewFragmentHD.this);
        accountHelper = new UserSession(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.detil_live_channel_hd, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        backButton = (Button) view.findViewById(R.id.btn_back);
        ViewStyler.applyStyle(backButton);
        titleText = (TextView) view.findViewById(R.id.title_text);
        ViewStyler.applyStyle(titleText);
        ViewStyler.applyStyle(view.findViewById(R.id.title_rlayout));
        ViewStyler.applyStyle(view.findViewById(R.id.tv_channels_menu));
        view.findViewById(R.id.tv_channels_menu).setOnClickListener(new ChannelMenuClickListener(this));
        detailPage = (DetilTvodPageHD) view.findViewById(R.id.detail_page);
        ViewStyler.applyStyle(detailPage);
        daysGrid = (GridView) view.findViewById(R.id.hlv_days);
        ViewStyler.applyStyle(daysGrid);
        programList = (ListView) detailPage.findViewById(R.id.list);
        ViewStyler.applyStyle(programList);
        emptyLayout = (LinearLayout) detailPage.findViewById(R.id.ll_empty);
        programNameText = (TextView) detailPage.findViewById(R.id.txt_program_name);
        nowPlayingText = (TextView) detailPage.findViewById(R.id.txt_nowplaying);
        ViewStyler.applyStyle(emptyLayout);
        ViewStyler.applyStyle(programNameText);
        ViewStyler.applyStyle(nowPlayingText);
        ViewStyler.applyStyle(detailPage.findViewById(R.id.bottom_line));
        ViewStyler.applyStyle(detailPage.findViewById(R.id.ll_empty_text));
        vodEmptyLayout = (LinearLayout) detailPage.findViewById(R.id.ll_vod_empty);
        ViewStyler.applyStyle(vodEmptyLayout);
        ViewStyler.applyStyle(detailPage.findViewById(R.id.txt_empty1));
        ViewStyler.applyStyle(detailPage.findViewById(R.id.txt_empty2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("channelid");
            setChannelId(channelId);
            Logger.debug("DetilTVNewFragmentHD", "mstrChannelId=" + channelId);
            title = bundle.getString("title");
            setTitle(title);
        }
        // Order matters here: initData needs the channelId and title read from the arguments,
        // initDateList sets selectedDate, and loadPrograms then queries that date.
        initData();
        initDateList();
        bindProgramList();
        bindListeners();
        loadPrograms(selectedDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(DetilTVNewFragmentHD.this);
    }

    private void initData() {

        dateList = new ArrayList<String>();
        programs = new ArrayList<ProgramItem>();

        // A new adapter is built on every call because programs was replaced just above.
        programAdapter = new ProgramListAdapter(activity, programs, this);
        programList.setAdapter(programAdapter);
        programList.setSelected(true);
        titleText.setText(title);
        // Registers this fragment as the detail page's Listener, so its onComplete calls
        // refreshData.
        detailPage.getController().register(this);
        baseUrl = "http://" + ServerConfig.getHost() + ":" + ServerConfig.getPort();

        // 获取频道详情
        Logger.debug("DetilTVNewFragmentHD", "sdkQueryChannelDetilById=" + channelId);

        // This also runs on every refreshData, so each reload shows another progress dialog and
        // sends a new channel query.
        queryChannelDetail(channelId);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new DetilTVBackClickListener(this));
        daysGrid.setOnItemClickListener(new ChannelItemClickListener(this));
        emptyLayout.setOnClickListener(new RefreshClickListener(this));
        programList.setOnItemClickListener(new TvShowItemClickListener(this));
    }

    /**
     * Starts live playback of the given channel through a new PlayerHelper, passing stream URLs
     * and channel attributes in a Bundle under fixed string keys.
     */
    void playChannel(ChannelItem item) {
        playerHelper = new PlayerHelper();
        Bundle bundle = new Bundle();

        // onlive
        bundle.putString("URL", item.getUrls());
        bundle.putString("programname", item.getProgramName());
        bundle.putString("isprotection", item.getProtection());
        bundle.putString("supportTimeShift", item.getTimeShift());
        bundle.putString("tsavailable", item.getTsAvailable());
        bundle.putString("playuri4dlna",
                DlnaUri.createUri(item.getId(), item.getCode(), item.getSource()));
        bundle.putString("poster_image", item.getPosterImage());
        bundle.putBoolean("Is_Dash_URL", UrlParams.isDashUrl());
        // An empty auth id becomes -1; otherwise the text is parsed as an integer.
        bundle.putInt("authid", TextUtils.isEmpty(item.getAuthId()) ? -1 : Integer.valueOf(item
                .getAuthId()));

        String[] urlIndexs = {};
        String[] structUrls = {};
        // When urlIndexes is present, both strings are split on commas and matched by position;
        // without it, URL keeps the whole getUrls() value.
        if (item.getUrlIndexes() != null) {
            urlIndexs = item.getUrlIndexes().split(",");
            structUrls = item.getUrls().split(",");
        }
        // The first non-empty split entry replaces URL, so urls ",b,c" give URL b.
        for (int index = 0; index < structUrls.length; index++) {
            boolean isPlayableUrl = !StringUtils.isEmpty(structUrls[index]);
            if (isPlayableUrl) {
                bundle.putString("URL", structUrls[index]);
                break;
            }
        }

        // Each code picks the key for the URL at the same position: 1 gives url_sd, 2 gives
        // url_sd_h, 4 gives url_hd, and other codes are skipped. Indexes "1,4" with urls "a,b"
        // give url_sd a and url_hd b, and a code beyond the end of urls maps to an empty string.
        for (int index = 0; index < urlIndexs.length; index++) {
            if (urlIndexs[index].equals("1")) {
                if (index < structUrls.length) {
                    bundle.putString("url_sd", structUrls[index]);
                }
                else {
                    bundle.putString("url_sd", "");
                }
            }
            else if (urlIndexs[index].equals("2")) {
                if (index < structUrls.length) {
                    bundle.putString("url_sd_h", structUrls[index]);
                }
                else {
                    bundle.putString("url_sd_h", "");
                }
            }
            else if (urlIndexs[index].equals("4")) {
                if (index < structUrls.length) {
                    bundle.putString("url_hd", structUrls[index]);
                }
                else {
                    bundle.putString("url_hd", "");
                }
            }
        }

        NamedInfo info = new NamedInfo();
        info.setLabel(item.getChannelName());
        info.setText(item.getDescription());

        playerHelper.play(info, bundle, activity);
    }

    /**
     * 播放TVOD
     * 
     * @param channelId
     * @param timeShiftUrl
     * @param urls
     * @param urlIndexes
     * @param item
     * @param authid
     */
    final void playTvodWithUrls(String channelId, String timeShiftUrl, String[] urls,
            String[] urlIndexes, JSONObject item, String authid) {
        // Unlike playChannel, URL stays unset when every entry is empty, and the caller's
        // already-split arrays are used directly with the same 1/2/4 key mapping.
        playerHelper = new PlayerHelper();
        Bundle bundle = new Bundle();
        // onlive
        for (int index = 0; index < urls.length; index++) {
            boolean isPlayableUrl = !StringUtils.isEmpty(urls[index]);
            if (isPlayableUrl) {
                bundle.putString("URL", urls[index]);
                break;
            }
        }

        for (int index = 0; index < urlIndexes.length; index++) {
            if (urlIndexes[index].equals("1")) {
                if (index < urls.length) {
                    bundle.putString("url_sd", urls[index]);
                }
                else {
                    bundle.putString("url_sd", "");
                }
            }

            else if (urlIndexes[index].equals("2")) {
                if (index < urls.length) {
                    bundle.putString("url_sd_h", urls[index]);
                }
                else {
                    bundle.putString("url_sd_h", "");
                }
            }

            else if (urlIndexes[index].equals("4")) {
                if (index < urls.length) {
                    bundle.putString("url_hd", urls[index]);
                }
                else {
                    bundle.putString("url_hd", "");
                }

            }
        }

        // An empty authid is sent as -1; any other value is parsed as an integer.
        if (!TextUtils.isEmpty(authid)) {
            bundle.putInt("authid", Integer.valueOf(authid));
        }
        else {
            bundle.putInt("authid", -1);
        }

        // Program fields come from the JSON keys acara, tv_id, isprotection, channelcode and
        // telecomcode. A missing key throws JSONException, which is caught here, so playback does
        // not start.
        try {
            bundle.putString("poster_image", currentChannel.getPosterImage());
            bundle.putString("prevue_name", item.getString("acara"));
            bundle.putString("tv_name", currentChannel.getProgramName());
            bundle.putString("tv_id", item.getString("tv_id"));
            bundle.putString("supportTimeShift", currentChannel.getTimeShift());
            // The timeShiftUrl argument is passed under the duration key.
            bundle.putString("duration", timeShiftUrl);
            bundle.putString("isprotection", item.getString("isprotection"));
            String programcode = item.getString("channelcode");
            bundle.putString("playuri4dlna",
                    DlnaUri.createUriWithCode(channelId, programcode, item.getString("telecomcode")));
            SummaryInfo summaryInfo = new SummaryInfo();
            // The summary label is the item's channelcode, not the channel name that playChannel
            // uses.
            summaryInfo.setLabel(programcode);
            summaryInfo.setText(currentChannel.getDescription());

            playerHelper.play(summaryInfo, bundle, activity);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void queryChannelDetail(String channelId) {
        // The dialog is handed to ChannelDetailCallback together with the channel id.
        ProgressDialog proDialog = ProgressDialog.show(activity, "", getResources()
                .getString(R.string.play_activity_play_load_data));
        String mSessionId = LoginManager.getInstance().getSessionId();

        String queryFormat = "http://{epgdomain}/iptvepg/{frame}/get_channelbyid.jsp";
        // The placeholders are filled with host:port and frame before the id is appended.
        // begintime is the current time and endtime is the end of today, both as yyyy.MM.dd
        // HH:mm:ss, followed by the shared UrlParams string.
        String mUrl = queryFormat.replace("{epgdomain}",
                ServerConfig.getHost() + ":" + ServerConfig.getPort()).replace("{frame}",
                ServerConfig.getFrame())
                + "?id=" + channelId;

        // 时移时间
        mUrl +=
                "&begintime=" + DateFormatUtil.format(DateFormatUtil.getCurrentDate(), "yyyy.MM.dd HH:mm:ss")
                        + "&endtime=" +
                        DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.getCurrentDate()), "yyyy.MM.dd HH:mm:ss");

        mUrl += UrlParams.getParams();
        Logger.debug("DetilTVNewFragmentHD", "sdkQueryChannelDetilById   url   " + mUrl);
        HttpRequest request = new HttpRequest();
        // The session here comes from LoginManager as a JSESSIONID cookie, while the other two
        // queries send ServerConfig's cookie.
        request.addHeader("Cookie", "JSESSIONID=" + mSessionId);
        request.send(mUrl, "GET", new ChannelDetailCallback(this, proDialog, channelId));
    }

    /**
     * query program detail
     * 
     * @param contentId
     * @param view
     */
    public void queryProgramDetail(final String contentId, final View view) {
        ProgressDialog proDialog = ProgressDialog.show(activity, "", getResources()
                .getString(R.string.play_activity_play_load_data));

        HttpRequest request = new HttpRequest();

        // Same endpoint and time window as queryChannelDetail, but for contentId, with
        // ServerConfig's cookie and ChannelDetailCallback2, which also receives the given view.
        String queryFormat = "http://{epgdomain}/iptvepg/{frame}/get_channelbyid.jsp";
        String mUrl = queryFormat.replace("{epgdomain}",
                ServerConfig.getHost() + ":" + ServerConfig.getPort()).replace("{frame}",
                ServerConfig.getFrame())
                + "?id=" + contentId;
        // 时移时间
        mUrl +=
                "&begintime=" + DateFormatUtil.format(DateFormatUtil.getCurrentDate(), "yyyy.MM.dd HH:mm:ss")
                        + "&endtime=" +
                        DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.getCurrentDate()), "yyyy.MM.dd HH:mm:ss");
        mUrl += UrlParams.getParams();
        Logger.debug("DetilTVNewFragmentHD", "sdkQueryChannelDetailById   url   " + mUrl);
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(mUrl, "GET", new ChannelDetailCallback2(this, proDialog, view));
    }

    /** 前面补零至三位 */
    String padDayNumber(String dayNumber) {
        // Left-pads with zeros to at least three characters: "7" becomes "007" and "42" becomes
        // "042", while "1234" is returned unchanged.
        String number = dayNumber;
        if (number.length() < 3) {
            do {
                number = "0" + number;
            }
            while (number.length() < 3);
        }
        return number;
    }

    /**
     * query tvod meta
     * 
     * @param id
     * @param channelCode
     */
    void queryTvodDetail(final String id, final String channelCode) {
        String queryFormat = "http://{epgdomain}/iptvepg/{frame}/get_tvodbyid.jsp";
        // No time window, UrlParams or progress dialog is added here; the id and channelCode go
        // straight to TvodQueryCallback.
        String mUrl = (queryFormat + "?id=" + id).replace("{epgdomain}",
                ServerConfig.getHost() + ":" + ServerConfig.getPort()).replace("{frame}",
                ServerConfig.getFrame());
        Logger.debug("DetilTVNewFragmentHD", "sdkQueryTvodById   url = " + mUrl);

        HttpRequest request = new HttpRequest();

        request.addHeader("Cookie", ServerConfig.getCookie());

        request.send(mUrl, "GET", new TvodQueryCallback(this, id, channelCode));
    }

    protected void updateListVisibility(boolean hasList) {
        if (hasList) {
            programList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            vodEmptyLayout.setVisibility(View.GONE);
        }
        else {
            programList.setVisibility(View.GONE);
            // Position 0 is today because initDateList adds today first. An empty today shows
            // emptyLayout, which bindListeners wires to a refresh click, while an empty earlier
            // day shows vodEmptyLayout.
            boolean isToday = dateAdapter.getSelectedPosition() == 0;
            if (isToday) {
                emptyLayout.setVisibility(View.VISIBLE);
                vodEmptyLayout.setVisibility(View.GONE);
            }
            else {
                emptyLayout.setVisibility(View.GONE);
                vodEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    void refreshDetailPage(boolean hasData) {

        // Does nothing until isReady is set; after that, the data area is shown or hidden
        // according to isSelected, and hasData plays no part.
        if (isReady) {
            if (isSelected) {
                detailPage.setDataVisible(true);
            }
            else {
                detailPage.setDataVisible(false);
            }
        }
    }

    /**
     * bind the program list to the detail page
     */
    public void bindProgramList() {
        detailPage.bindList(programList);
    }

    /** 节目列表加载 */
    final void loadPrograms(String timestamp) {

        // Cleared before the query so entries from the previously shown day are not mixed in.
        if (programs != null) {
            programs.clear();
        }
        ProgressDialog proDialog = ProgressDialog.show(activity, "", "");

        // Day strings arrive as yyyy-MM-dd, and the query uses yyyy.MM.dd.
        String queryDate = timestamp.replace("-", ".");
        Date now = DateFormatUtil.getCurrentDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String startDate = sdf.format(now);
        // 非当天时从零点开始查询
        if (startDate.indexOf(queryDate) < 0) {
            startDate = queryDate + " 00:00:00";
        }
        Logger.debug("BaseDAO", "start time " + startDate);
        String endDate = queryDate + " 23:59:59";
        Logger.debug("BaseDAO", "startTime is " + startDate + "   endTime is " + endDate);
        ChannelQuery query = new ChannelQuery();
        HashMap<String, String> params1 = new HashMap<String, String>();
        params1.put("channelcode", channelId);
        params1.put("begintime", startDate);
        params1.put("endtime", endDate);
        // A single page of up to 500 programs is requested.
        params1.put("pageno", String.valueOf(1));
        params1.put("numperpage", String.valueOf(500));
        query.query(params1, new ProgramListCallback(this, proDialog));

    }

    /** 初始化日期数据 */
    private void initDateList() {
        String days = LoginHelper.decryptStatic("TVOD_Early_Query_Days");
        int dateNums = 0;
        try {
            // An unparsable value falls back to 7, and a negative one is made positive, so -3
            // becomes 3.
            dateNums = Integer.parseInt(days);

        }
        catch (NumberFormatException e) {
            dateNums = 7;
        }
        if (dateNums < 0) {
            dateNums *= -1;
        }

        Date ackStart = ServerTime.now();
        // The bound is inclusive, so N gives N+1 days: with 7, today and the seven days before it.
        // Any date that fails to format is logged and skipped.
        for (int i = 0; i <= dateNums; i++) {
            try {
                String curTime =
                        DateFormatUtil.format(DateFormatUtil.addToDate(ackStart,
                                Calendar.DAY_OF_MONTH, i * (-1)), "yyyy-MM-dd");
                dateList.add(curTime);
            }
            catch (Exception e) {
                Logger.debug("DetilTvActivity", "translate time Failed.......");
            }

        }
        // Built once and reused by refreshData; the new list is passed to it below.
        if (dateAdapter == null) {
            dateAdapter = new DayListAdapter(activity, dateList);
        }
        daysGrid.setAdapter(dateAdapter);
        // When the adapter's count equals the list size, for example 8, this is 4 - (4 % 8) = 0,
        // so today is scrolled into view.
        int position = (dateAdapter.getCount() / 2) - (dateAdapter.getCount() / 2 % dateList.size());
        daysGrid.setSelection(position);

        dateAdapter.setDays(dateList);
        int i = 0;
        // An empty selectedDate skips every entry, so i reaches the size and today is chosen. A
        // matching entry is selected and the method returns early, keeping the existing date.
        for (i = 0; i < dateList.size(); i++) {
            if (StringUtils.isEmpty(selectedDate)) {
                continue;
            }
            if (selectedDate.equals(dateList.get(i))) {
                dateAdapter.setSelectedPosition(i);
                return;
            }
        }
        if (i == dateList.size()) {
            dateAdapter.setSelectedPosition(0);
            selectedDate = dateList.get(dateAdapter.getSelectedPosition());
        }
    }

    @Override
    public void onComplete() {
        // Reached through the Listener registration made in initData.
        refreshData();
    }

    /**
     * EventBus 事件回调
     * 
     * @param event
     */
    @Subscribe
    public void onEventMainThread(ReloadEvent event) {
        refreshData();
    }

    /**
     * 重新加载数据
     */
    public void refreshData() {
        // Clears the old lists, then repeats initData, initDateList and loadPrograms. selectedDate
        // is not reset, so the chosen day survives a reload while it stays within the day range.
        isFirstLoad = true;
        dateList.clear();
        programs.clear();
        initData();
        initDateList();
        programAdapter.notifyDataSetChanged();
        loadPrograms(selectedDate);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true so the back press counts as handled once this fragment is popped.
        pop();
        return true;
    }

}

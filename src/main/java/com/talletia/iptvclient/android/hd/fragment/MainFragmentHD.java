/*
 * Builds the tablet main screen: a bottom bar with four tabs over three root fragments that are
 * loaded together into one container, with live TV shown first. It registers on the default
 * EventBus in onCreate and unregisters in onDestroy. An account switch makes it reload the TV
 * column list and query today's channel list from the EPG server named in ServerConfig. A request
 * for the mine tab selects the tab that comes after the three loaded screens.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.AccountSwitchEvent;
import com.talletia.iptvclient.android.hd.model.SwitchToMineTabEvent;
import com.talletia.iptvclient.android.hd.model.VideoListHolder;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.widget.BottomBar;
import com.talletia.iptvclient.android.widget.TabItemView;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragmentHD extends SupportFragment {

    public static MainFragmentHD newInstance() {
        Bundle args = new Bundle();

        MainFragmentHD fragment = new MainFragmentHD();
        // Arguments are an empty Bundle, so getArguments is non-null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseUrl is built once here and is not rebuilt if ServerConfig's host or port changes
        // later.
        initBaseUrl();
        // This registration is paired with the unregister in onDestroy; registering the same
        // instance twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    Activity activity;
    /**
     * Holds only the three screens, at indices 0 to 2; the fourth tab has no entry here.
     */
    ArrayList<SupportFragment> fragments;
    int currentIndex;
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        this.activity=activity;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.hd_fragment_main, container, false);
        initBottomBar(view);
        return view;
    }
    private void initBottomBar(View view){
        bottomBar=(BottomBar)view.findViewById(R.id.bottomBar);

        fragments = new ArrayList<>();
        // The tab order is live TV, video, featured, mine; mActivity comes from SupportFragment.
        bottomBar.addItem(new TabItemView(mActivity, R.drawable.icon_livetv_hd, R.drawable.icon_livetv_foucs_hd, getResources().getString(R.string.tv)))
                .addItem(new TabItemView(mActivity, R.drawable.icon_vod_hd, R.drawable.icon_vod_foucs_hd, getResources().getString(R.string.tab_video))).
                addItem(new TabItemView(mActivity, R.drawable.icon_feature_hd, R.drawable.icon_feature_focus_hd, getResources().getString(R.string.wonderful))).
                addItem(new TabItemView(mActivity, R.drawable.menu_my_normal_hd, R.drawable.menu_my_focus_hd, getResources().getString(R.string.tab_mine)));

        fragments.add(new LiveTvFragmentHD());
        fragments.add(new VideoNewFragmentHD());
        fragments.add(new HomeFragmentHD());
        // Index 0 makes LiveTvFragmentHD the first visible screen.
        loadMultipleRootFragment(R.id.base_container, 0,fragments);

        bottomBar.setOnTabSelectedListener(new TabSwitchListener(this));
    }

    String baseUrl;
    private BottomBar bottomBar;
    private void initBaseUrl(){
        baseUrl = "http://" + ServerConfig.getEpgHost() + ":"
                + ServerConfig.getEpgPort();
    }
    /**
     * EventBus's default thread mode is POSTING, so this runs on the thread that posted the event,
     * whatever the method name says.
     */
    @Subscribe
    public void onEventMainThread(AccountSwitchEvent msg) {
        loadTvColumns();
        queryChannelList();
        Logger.debug("MainFragmentHD", "recv AccountSwitchEvent event");

    }


    @Subscribe
    public void onEventMainThread(SwitchToMineTabEvent event) {
        // The mine tab follows the three loaded screens; the host's MineTabListener shows it.
        bottomBar.setCurrentItem(fragments.size());
        reset();
        loadRootFragment(MainFragmentHD.class,false);

    }

    private void reset(){
    }

    private void loadTvColumns() {
        // An empty "tv_column" value means there is no TV column, and only a local favorites entry
        // is published.
        String tvColumnID = LoginHelper.decryptStatic("tv_column");
        if (StringUtils.isEmpty(tvColumnID)) {
            ArrayList<ColumnInfo> columnInfolist = new ArrayList<ColumnInfo>();

            // 添加无栏目的收藏
            ColumnInfo columnInfo = new ColumnInfo();
            //无栏目的编号为空
            columnInfo.setColumnCode("");
            columnInfo.setColumnName(activity.getResources().getString(R.string.tv_favorite));
            columnInfolist.add(columnInfo);

            // The one-item list goes to VideoListHolder subscribers on the bus without any network
            // call.
            EventBus.getDefault().post(new VideoListHolder(columnInfolist));
        } else {
            HttpRequest request = new HttpRequest();
            request.addParam("columncode", tvColumnID);
            request.addParam("isfilter", "0");
            request.addParam("sorttype", "5");
            request.addParam("columnlevel", "1");
            // This builds the URL from the current ServerConfig values rather than from baseUrl,
            // and FavoriteCategoryCallback receives the response.
            request.send(String.format(
                    "http://%s:%s/iptvepg/datasource/getcolumn.jsp",
                    ServerConfig.getEpgHost(), ServerConfig.getEpgPort()),
                    "Get", new FavoriteCategoryCallback(this));
        }
    }

    private void queryChannelList () {

        String tvColumnID = LoginHelper.decryptStatic("tv_column");
        // A missing column id becomes "", so the request is still sent, with an empty id
        // parameter.
        if (StringUtils.isEmpty(tvColumnID)) {
            tvColumnID = "";
        }

        String strUrl = "http://{epgdomain}/iptvepg/{frame}/get_channellist.jsp";
        String url = strUrl.replace("{epgdomain}",
                ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).
                replace("{frame}", ServerConfig.getFrame());
        // The window runs from now to the end of the current day, in "yyyy.MM.dd HH:mm:ss" form.
        String startTime = DateFormatUtil.format(DateFormatUtil.getCurrentDate(), "yyyy.MM.dd HH:mm:ss");
        String endTime = DateFormatUtil.format(DateUtils.endOfDay(DateFormatUtil.getCurrentDate()), "yyyy.MM.dd HH:mm:ss");

        url += "?" +ServerConfig.getCookie() + "&begintime=" + startTime + "&endtime=" + endTime + "&id=" + tvColumnID;
        // 查询参数带有会话信息，日志中只输出地址部分
        Logger.debug("MainFragmentHD", "sdkQueryRequestChannel :  url = " + url.substring(0, url.indexOf('?')));
        HttpRequest request = new HttpRequest();
        // The cookie string is sent both in the query and as the Cookie header.
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new ChannelQueryCallback(this));
    }
    protected String padWithZeros(String i) {
        // Left-pads to three characters: "7" becomes "007", "42" becomes "042", and "1234" is
        // unchanged.
        if (i.length() < 3)
            do {
                i = "0" + i;
            } while (i.length() < 3);

        return i;
    }
}

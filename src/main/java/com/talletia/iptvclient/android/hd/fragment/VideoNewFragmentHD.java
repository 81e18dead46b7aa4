/*
 * Shows the video catalogue as a paged grid with one tab per column and optional filters. Once the
 * activity exists, the list, adapter and listeners are set up, and the columns come from
 * ColumnCache or, if that is unusable, from the server. Each query builds a searchvod.jsp URL from
 * the filters, column code and page and hands the reply to VideoColumnQueryCallback.
 * parseVideoList fills videoList, moves pageIndex on or sets it to -1, and ends the loading
 * footer. Pull-to-refresh, filter confirmation and column events restart at page 1, and tapping a
 * movie or series posts its detail fragment on EventBus.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.adapter.CarouselAdapter;
import com.talletia.iptvclient.android.adapter.VideoItemAdapter;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ColumnCache;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.dialogs.VideoFilterHdPopup;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.event.ColumnRefreshEvent;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollViewHD;
import com.talletia.iptvclient.android.ui.VideoPageHD;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class VideoNewFragmentHD extends SupportFragment implements
        VideoFilterHdPopup.HdFilterPopupConfirmCallback, Listener {

    /**
     * Rows in a full page: a reply with fewer rows than this ends paging. It equals pageSize, the
     * numperpage value that is sent.
     */
    private static final int ITEM_COUNT = 18;

    String tag = "VideoNewFragmentHD";
    private VideoPageHD videoPage;
    private ImageView remoteImage;
    private ImageView filterImage;
    private RelativeLayout searchLayout;
    private TextView searchText;
    String searchKeyword;
    private NormalHorizontalScrollViewHD horizontalScrollView;
    private GridView gridAll;
    private LinearLayout filteredLayout;
    TextView filterResultText;
    RelativeLayout filterResultLayout;
    private Button filterClearButton;
    private CarouselAdapter videoAdapter;
    private LayoutInflater inflater;
    /**
     * Backing list of gridAdapter: it is cleared for page 1 and appended to for later pages, and
     * it is never replaced while the adapter uses it.
     */
    ArrayList<ProgramDetail> videoList;
    private ArrayList<ProgramDetail> cachedVideos;
    VideoFilterHdPopup dataSource;
    ArrayList<String> columnCodes;
    ArrayList<String> columnNames;
    VideoItemAdapter gridAdapter;

    ArrayList<String> pendingNames = null;
    ArrayList<String> pendingCodes = null;
    ArrayList<ArrayList<String>> filterOptions = null;
    ArrayList<ArrayList<String>> filterSelections = null;

    /**
     * finishLoad pushes footerVisible to videoPage only when needFooterUpdate is set, and then
     * clears needFooterUpdate.
     */
    private boolean footerVisible = false;
    boolean needFooterUpdate = false;
    /** Set by VideoScrollListener: the list scrolls, or its last row is showing. */
    boolean scrolling = false;
    boolean atListEnd = false;
    /**
     * Next page to request, counted from 1; -1 after a short page means there are no more pages.
     * initColumns, setupColumnTabs, refreshVideos and onConfirm set it back to 1.
     */
    int pageIndex = 0;
    private int pageSize = 18;
    boolean unusedFlagC = false;
    boolean unusedFlagD = false;
    boolean filterMode = false;
    /**
     * Set when a query is sent and cleared by parseVideoList; refreshVideos does not reload while
     * it is set.
     */
    boolean requesting = false;
    /**
     * Index into columnCodes of the column whose videos are queried; initColumns sets it to 0.
     */
    int columnIndex = 0;
    /**
     * Filters of the last query, which refreshVideos reuses so that a refresh keeps them.
     */
    HashMap<String, String> filterParams = null;

    private long lastActionTime = 0L;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(tag, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        Logger.log(tag, "onCreateView");
        View view = inflater.inflate(R.layout.video_fragment_hd, container,
                false);
        initViews(view);
        return view;
    }

    /**
     * Looks up and styles the views of video_fragment_hd. The filter icon starts hidden, and the
     * search box shows the configured default keyword, or the search string when that keyword is
     * empty.
     */
    private void initViews(View view) {
        videoPage = (VideoPageHD) view.findViewById(R.id.video_page);
        searchLayout = (RelativeLayout) view.findViewById(R.id.rl_search);
        remoteImage = (ImageView) view.findViewById(R.id.remote_image);
        filterImage = (ImageView) view.findViewById(R.id.filter_image);
        filterImage.setVisibility(View.GONE);
        searchText = (TextView) view.findViewById(R.id.edtSearch);
        searchKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
        if(TextUtils.isEmpty(searchKeyword))
            searchText.setText(context.getResources().getString(R.string.search));
        else
            searchText.setText(searchKeyword);
        horizontalScrollView = (NormalHorizontalScrollViewHD) view
                .findViewById(R.id.hs_view);
        gridAll = (GridView) view.findViewById(R.id.grid_all);
        filteredLayout = (LinearLayout) view
                .findViewById(R.id.ll_video_filtered);
        filterResultText = (TextView) view
                .findViewById(R.id.filter_result_text);
        filterClearButton = (Button) view.findViewById(R.id.filter_result_clear);
        filterResultLayout = (RelativeLayout) view.findViewById(R.id.filter_result_title);
        ViewStyler.apply(videoPage);
        ViewStyler.apply(gridAll);
        ViewStyler.apply(filteredLayout);
        ViewStyler.apply(filterResultText);
        ViewStyler.apply(filterClearButton);
        ViewStyler.apply(horizontalScrollView);
        ViewStyler.apply(remoteImage);
        ViewStyler.apply(filterImage);
        ViewStyler.apply(view.findViewById(R.id.title_rlayout_hd));
        ViewStyler.apply(view.findViewById(R.id.logo_icon));
        ViewStyler.apply(view.findViewById(R.id.rl_search));
        ViewStyler.apply(view.findViewById(R.id.search_image));
        ViewStyler.apply(view.findViewById(R.id.edtSearch));
        ViewStyler.apply(view.findViewById(R.id.edit_txt));
        ViewStyler.apply(view.findViewById(R.id.title_bottom_line));
        ViewStyler.apply(view.findViewById(R.id.hs_view_line));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(tag, "onActivityCreated");
        // The order matters: videoList must exist before initAdapter wraps it, and the adapter and
        // grid must be bound before initColumns can start a query whose results go into them.
        initVideoList();
        initAdapter();
        bindGridView();
        bindListeners();
        initColumns();
    }

    /**
     * Chooses the column source. If both cached lists exist, have the same size and are not empty,
     * it builds the tabs and queries page 1 of the first column at once. Otherwise it fetches the
     * column list from the server, and page 1 is not requested here.
     */
    private void initColumns() {
        columnNames = ColumnCache.getInstance().getColumnNameList();
        columnCodes = ColumnCache.getInstance().getColumnCodeList();
        if (null != columnNames && null != columnCodes && columnNames.size() == columnCodes.size() && columnCodes.size() > 0) {
            Logger.log(tag, "getCache()getColumnCodeList() is not null!" + columnCodes.toString());
            setupColumnTabs();
            pageIndex = 1;
            columnIndex = 0;
            Logger.log(tag, "columnCodeList="+columnCodes.size());
            showFilterPage();
        } else {
            Logger.log(tag, "getCache()getColumnCodeList() is  null");
            pageIndex = 1;
            columnIndex = 0;
            fetchColumnList(true);
        }
    }

    /**
     * Builds the search URL and sends it. Filters become key=value& pairs in map iteration order,
     * ahead of the fixed part; for example, {sorttype=6}, column C and page 2 give
     * sorttype=6&columncode=C&pageno=2&numperpage=18. Keys and values are appended as given,
     * without URL encoding.
     */
    void queryVideosByColumn(String colCode, int page, HashMap<String, String> queryFilters) {
        // Set before sending, so a pull-to-refresh that arrives before the reply only closes its
        // indicator.
        requesting = true;
        Logger.log(tag, "sdkQueryVideoByColumnCode=" + colCode + "pageId=" + page);
        // Stored even when null, so a later refresh repeats this query's exact filters.
        filterParams = queryFilters;
        // {epgdomain} becomes host:port and {frame} becomes the configured frame.
        String serverUrl = "http://{epgdomain}/iptvepg/{frame}/searchvod.jsp"
                .replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        StringBuffer queryFilterStr = new StringBuffer();
        if (null != queryFilters) {
            Set<Map.Entry<String, String>> set = queryFilters.entrySet();
            for (Map.Entry<String, String> entry : set) {
                queryFilterStr.append(entry.getKey() + "=" + entry.getValue()).append("&");
            }
        }
        String finalUrl = serverUrl + "?" + queryFilterStr.append("columncode=" + colCode + "&pageno=" + String.valueOf(page) + "&numperpage=" + pageSize).toString();
        Logger.log(tag, "sdkQueryVideoByColumnCode   url   " + finalUrl);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.addHeader("Cookie", ServerConfig.getSessionId());
        httpRequest.addHeader("charset", "gbk");
        // The callback also receives this request's column code and page.
        httpRequest.sendRequest(finalUrl, "GET", new VideoColumnQueryCallback(this, colCode, page));
    }

    /**
     * Rebuilds the tab strip from a copy of columnNames and resets pageIndex to 1; tab selections
     * are reported to VideoFilterSelectListener.
     */
    final void setupColumnTabs() {
        pageIndex = 1;
        ArrayList<String> tabItems = new ArrayList<>();
        if (null != columnNames) {
            for (int i = 0; i < columnNames.size(); i++) {
                tabItems.add(columnNames.get(i));
            }
        }
        horizontalScrollView.setColumns(true, tabItems, new VideoFilterSelectListener(this));
    }

    private void initAdapter() {
        gridAdapter = new VideoItemAdapter(context, videoList);
        gridAll.setAdapter(gridAdapter);
    }

    /**
     * Asks for up to 500 columns in a single page under the configured root column code, with
     * columnlevel 1, and passes the reply to VideoColumnListCallback together with autoRefresh.
     */
    private void fetchColumnList(boolean autoRefresh) {
        String rootColumnCode = LoginHelper.decryptStatic("video_column");
        Logger.log(tag, "columCode=" + rootColumnCode + "needGetColumnList=" + autoRefresh);
        // The lists are replaced with empty ones before the reply arrives, so until they are
        // filled refreshVideos finds no columns and only closes its indicator.
        columnCodes = new ArrayList<>();
        columnNames = new ArrayList<>();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.addParam("pageno", "1");
        httpRequest.addParam("numperpage", "500");
        httpRequest.addParam("columncode", rootColumnCode);
        httpRequest.addParam("columnlevel", "1");
        httpRequest.addParam("isfilter", "0");
        httpRequest.addParam("sorttype", "5");
        httpRequest.addParam("jsessionid", ServerConfig.getSessionId());
        String url = String.format("http://%s:%s/iptvepg/datasource/getcolumn.jsp", ServerConfig.getEpgHost(), ServerConfig.getEpgPort());
        Logger.log(tag, "sdkQueryVideoFilter: get column list url is " + url);
        httpRequest.sendRequest(url, "Get", new VideoColumnListCallback(this, autoRefresh));
    }

    /**
     * Queries the current page of the selected column with sorttype 6 and makes the grid visible.
     * columnCodes must be non-null and contain columnIndex, or get throws; initColumns checks this
     * before calling it.
     */
    final void showFilterPage() {
        Logger.log(tag, "showVideoFilterPage");
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("sorttype", "6");
        Logger.log(tag,"columnCodeList="+columnCodes.size());
        queryVideosByColumn(columnCodes.get(columnIndex), pageIndex, queryParams);
        if (null != videoPage) {
            videoPage.setVisibility(View.VISIBLE);
        }
        if (null != gridAll) {
            gridAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses one page of results. The reply holds parallel arrays indexed by row: programcode sets
     * the row count, and every other array must have at least that many items. Otherwise the
     * JSONException goes to the catch, and the rows read so far stay in videoList.
     */
    protected void parseVideoList(final JSONObject json) {
        try {
            if (json.getString("returncode").equals("0")) {
                JSONArray jsonArray = json.getJSONArray("programcode");
                int itemCount = jsonArray.length();
                // Page 1 replaces the grid contents, and later pages append to them.
                if (this.pageIndex == 1) {
                    Logger.log(this.tag, "current iPageIndex is 1 ,clear before listVideoAll date ,for bindDateview");
                    videoList.clear();

                }
                for (int i = 0; i < itemCount; i++) {
                    ProgramDetail program = new ProgramDetail();
                    program.setProgramCode(json.getJSONArray("programcode").getString(i));
                    program.setProgramName(json.getJSONArray("programname").getString(i));
                    program.setColumnCode(json.getJSONArray("columncode").getString(i));
                    program.setContentCode(json.getJSONArray("contentcode").getString(i));
                    program.setPoster(json.getJSONArray("poster4").getString(i));
                    program.setRatingNum(json.getJSONArray("ratingnum").getString(i));
                    program.setRatingSum(json.getJSONArray("ratingsum").getString(i));
                    program.setProgramType(json.getJSONArray("programtype").getString(i));
                    program.setStarLevel(json.getJSONArray("starlevel").getString(i));
                    videoList.add(program);
                }
                gridAdapter.notifyDataSetChanged();
                this.requesting = false;
                // 不足一页，没有更多数据
                if (itemCount < ITEM_COUNT) {
                    // For example, a page of 7 rows sets -1, while 18 rows on page 2 move
                    // pageIndex to 3.
                    this.pageIndex = -1;
                } else {
                    this.pageIndex = (this.pageIndex + 1);
                }
                // needFooterUpdate is set so that finishLoad passes the footer state to videoPage;
                // the non-zero returncode branch and the catch end the load the same way, so the
                // loading indicator is closed on those paths too.
                this.needFooterUpdate = true;
                finishLoad(true);
            } else {
                this.requesting = false;
                this.needFooterUpdate = true;
                finishLoad(true);
            }

        } catch (Exception e) {
            this.requesting = false;
            this.needFooterUpdate = true;
            finishLoad(true);
            Logger.log("UseeTv", e.getMessage());
            finishLoad(false);
        }
    }

    private void initVideoList() {
        videoList = new ArrayList<>();
    }

    /**
     * true only turns footerVisible on, and false leaves it as it was; only refreshVideos turns it
     * off again. The update happens only while needFooterUpdate is set and then clears that flag,
     * so a second call with no new load changes nothing.
     */
    public void finishLoad(boolean hasMoreData) {
        if (hasMoreData) {
            this.footerVisible = true;
        }
        if (this.needFooterUpdate) {
            if (this.footerVisible) {
                this.videoPage.onLoadComplete(true);
            } else {
                this.videoPage.onLoadComplete(false);
            }
            this.needFooterUpdate = false;
        }

    }

    /**
     * Connects the refresh view to this fragment, and also the search tap, filter clear button,
     * grid scroll, grid item taps and remote icon; onDestroy detaches the scroll, item and refresh
     * listeners again.
     */
    private void bindListeners() {
        videoPage.getRefreshView().setListener(this);
        searchLayout.setOnClickListener(new VideoSearchClickListener(this));
        filterClearButton.setOnClickListener(new VideoLoadMoreClickListener(this));
        gridAll.setOnScrollListener(new VideoScrollListener(this));
        gridAll.setOnItemClickListener(new VideoItemClickListener());
        remoteImage.setOnClickListener(new RemoteControlOpenClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(tag, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(tag, "onPause");
    }

    /**
     * Drops the adapters and lists and detaches the grid and refresh listeners before calling the
     * superclass.
     */
    @Override
    public void onDestroy() {
        Logger.log(tag, "onDestroy");
        if (null != videoAdapter) {
            videoAdapter = null;
        }
        if (null != gridAdapter) {
            gridAdapter = null;
        }
        if (null != videoList) {
            videoList.clear();
            videoList = null;
        }
        if (null != cachedVideos) {
            cachedVideos.clear();
            cachedVideos = null;
        }
        if (null != gridAll) {
            gridAll.setOnScrollListener(null);
            gridAll.setOnItemClickListener(null);
        }
        videoPage.getRefreshView().setListener((Listener) null);
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        refreshVideos();
    }

    /**
     * Pull-to-refresh handler. With inconsistent lists or fewer than two columns, it only ends the
     * refresh indicator, and likewise while a query is already in flight. Otherwise it clears the
     * grid and reloads page 1 with the last filters.
     */
    private void refreshVideos() {
        // Both footer flags are reset so the next finishLoad starts from a hidden footer; on the
        // early path needFooterUpdate is then set again so the indicator is closed.
        this.needFooterUpdate = false;
        this.footerVisible = false;
        if (null == columnNames || null == columnCodes || columnNames.size() != columnCodes.size() || columnCodes.size() <= 1 || requesting) {
            this.needFooterUpdate = true;
            finishLoad(true);
        } else {
            pageIndex = 1;
            // The grid is emptied and notified before the query is sent, so old rows disappear
            // while page 1 loads.
            videoList.clear();
            if (null != gridAdapter) {
                gridAdapter.notifyDataSetChanged();
            }
            queryVideosByColumn(columnCodes.get(columnIndex), pageIndex, filterParams);
        }
    }

    public void bindGridView() {
        videoPage.setGridView(gridAll);
    }

    /**
     * Applies the filters chosen in the popup. The time and rating entries are removed from the
     * caller's name list, so they never appear in the result bar, and the bar is hidden when no
     * name remains. The grid is then cleared, and page 1 is reloaded with the new parameters if
     * usable columns exist.
     */
    @Override
    public void onConfirm(HashMap<String,String> paramsFilterName, ArrayList<String> checkBoxNameList) {
        checkBoxNameList.remove(context.getResources().getString(R.string.filt_by_time));
        checkBoxNameList.remove(context.getResources().getString(R.string.filt_by_rating));
        if(checkBoxNameList.size() > 0)
            filterResultLayout.setVisibility(View.VISIBLE);
        else
            filterResultLayout.setVisibility(View.GONE);
        StringBuffer filterText = new StringBuffer();
        // Names are joined with "  /  "; for [A, B] the text is "A  /  B".
        for(int i =0; i< checkBoxNameList.size(); i++){
            if(i> 0 )
                filterText.append("  /  ");
            filterText.append(checkBoxNameList.get(i));
        }
        filterResultText.setText(filterText.toString());
        videoList.clear();
        gridAdapter.notifyDataSetChanged();
        // Without usable columns the grid stays empty and pageIndex is left unchanged.
        if (null != columnNames && null != columnCodes
                && columnNames.size() == columnCodes.size()
                && columnCodes.size() > 0)
        {
            pageIndex = 1;
            queryVideosByColumn(columnCodes.get(columnIndex), pageIndex, paramsFilterName);
        }
    }
    /**
     * filterMode chooses the view to show; showVideoPage also clears the filter summary text.
     */
    final void toggleFilterView() {
        if (this.filterMode) {
            showFilterResult();
        } else {
            showVideoPage();
        }
    }

    private void showVideoPage() {
        videoPage.setVisibility(View.VISIBLE);
        filteredLayout.setVisibility(View.GONE);
        filterResultText.setText("");
    }

    private void showFilterResult() {
        videoPage.setVisibility(View.GONE);
        filteredLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Detail screens open by posting a FragmentEvent that carries the new fragment, with
     * programcode and columncode as its arguments.
     */
    private void openSeriesDetail(String movieId, String columnCode) {
        Bundle bundle = new Bundle();
        bundle.putString("programcode", movieId);
        bundle.putString("columncode", columnCode);
        DetilSeriesNewFragmentHD detilSeriesFra = new DetilSeriesNewFragmentHD();
        detilSeriesFra.setArguments(bundle);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(detilSeriesFra);
        EventBus.getDefault().post(event);
    }

    private void openMovieDetail(String movieId, String columnCode) {
        DetilMovieNewFragmentHD detilMovieFragment = new DetilMovieNewFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", movieId);
        bundle.putString("columncode", columnCode);
        detilMovieFragment.setArguments(bundle);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(detilMovieFragment);
        EventBus.getDefault().post(event);
    }

    /**
     * getCount and getItem read fragments directly, so the list must be set before a pager uses
     * this adapter.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        protected MyFragmentPagerAdapter() {
            super(null);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Reruns initColumns, which reads ColumnCache again and either queries page 1 or fetches the
     * column list.
     */
    @Subscribe
    public void onEventMainThread(ColumnRefreshEvent event) {
        initColumns();
    }

    /**
     * Only reads the default search keyword again and updates the search box, the same way
     * initViews does.
     */
    @Subscribe
    public void onEventMainThread(DetailHolder event) {
        searchKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
        if(TextUtils.isEmpty(searchKeyword))
            searchText.setText(context.getResources().getString(R.string.search));
        else
            searchText.setText(searchKeyword);
    }

    /**
     * Opens movie detail for program type "1" and series detail for "14"; other types, null types
     * and null entries are ignored.
     */
    private class VideoItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (null != videoList.get(position)) {
                String pType = videoList.get(position).getProgramType();
                if(null != pType) {
                    if(pType.equals("1")) {
                        openMovieDetail(videoList.get(position).getProgramCode(), videoList.get(position).getColumnCode());
                    }else if(pType.equals("14")) {
                        openSeriesDetail(videoList.get(position).getProgramCode(), videoList.get(position).getColumnCode());
                    }
                }
            }
        }
    }
}

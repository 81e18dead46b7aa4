/*
 * Shows a paged list of programs for one video column at a time, with a column navigation bar, a
 * pull-to-refresh page and a bar naming the active filters. After the activity is created, columns
 * come from ColumnListManager or are requested from ColumnService; once some exist, loadPage asks
 * ProgramService for page 1 of the selected column. onProgramsLoaded turns a reply into
 * ProgramDetail items and appends them to videoList, which the adapter shows. Pull-to-refresh and
 * filter confirmation both clear the list and reload page 1, and the loading, needsLoad and
 * pendingRefresh flags decide when the refresh indicator is updated.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.column.ColumnService;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.account.ColumnListManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.dialogs.VideoFilterPopup;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.adapter.VideoCategoryAdapter;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.model2.ColumnListUpdatedEvent;
import com.talletia.iptvclient.android.model2.ColumnNavRefreshEvent;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollView;
import com.talletia.iptvclient.android.ui.VideoPage;
import com.talletia.iptvclient.android.widget.text.CommonHeaderManager;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the filter popup's confirm callback (onConfirm) and as the refresh Listener whose
 * onComplete restarts the list from page 1.
 */
public class VideoFragment extends SupportFragment implements
        VideoFilterPopup.FilterPopupConfirmCallback, Listener {

    MainActivityNew activity;
    private UserSession requestManager;

    private LinearLayout videoPageLayout;
    VideoFilterPopup contentLoader;
    private VideoPage videoPage;
    private ListView listView;

    VideoCategoryAdapter adapter;
    /**
     * Owned here but handed to the adapter in initAdapter, so every clear or add must be followed
     * by notifyDataSetChanged for the list view to match.
     */
    ArrayList<ProgramDetail> videoList;
    ArrayList<ColumnInfo> columns;

    private LayoutInflater inflater;
    private boolean loaded = false;
    TextView filterResult;
    ArrayList<String> filterValues = null;
    ArrayList<ArrayList<String>> filterGroups = null;
    ArrayList<ArrayList<String>> selectedFilters = null;
    RelativeLayout filterResultLayout;

    private String type = "";
    /**
     * Set by refreshIfReady(true) and cleared only by switchColumn; its value is what
     * refreshIfReady passes to videoPage.setRefreshing.
     */
    private boolean pendingRefresh = false;
    private boolean ready = true;
    private boolean viewReady = false;
    /**
     * Set by switchColumn and cleared by the first refreshIfReady call that passes the gate, so
     * the refresh indicator is updated once per pull.
     */
    private boolean needsLoad = false;
    /**
     * Next page to request: 1 after a reset, one higher after each full page, and -1 once a page
     * brings fewer than pageSize items.
     */
    int pageNo = 0;

    boolean refreshing = false;
    /**
     * True from loadPage until onProgramsLoaded handles the reply; switchColumn will not start a
     * second load while it is set.
     */
    boolean loading = false;
    boolean pendingLoad = false;
    boolean atBottom = false;

    private Button filterResultClear;

    private NormalHorizontalScrollView columnNav;

    /**
     * Index into columns of the shown column; loads, the column match in onProgramsLoaded and the
     * nav bar's highlight all read it.
     */
    int selectedColumn = 0;

    private ArrayList<String> columnTitles;
    private ArrayList<String> maxTextLineShow;

    /**
     * Items per page, sent as numperpage and used to detect the last page.
     */
    private final int pageSize = 24;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivityNew) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("Type");
        }
        videoList = new ArrayList<ProgramDetail>();

        columnTitles = new ArrayList<String>();
        columns = new ArrayList<ColumnInfo>();
        maxTextLineShow = new ArrayList<String>();
        // The setting is a comma-separated list; each piece becomes a separate entry of
        // maxTextLineShow, e.g. "2,3" gives ["2","3"].
        String maxTextLineStrVaule = LoginHelper.decryptStatic("Max_TextLine_Show");
        if (!StringUtils.isEmpty(maxTextLineStrVaule)) {
            String[] strAttr = maxTextLineStrVaule.split(",");
            // String.split drops trailing empty strings, so a value made only of commas gives an
            // empty array; the value is then kept whole.
            if (strAttr.length > 0) {
                for (int i = 0; i < strAttr.length; i++) {
                    maxTextLineShow.add(strAttr[i]);
                }
            } else {
                maxTextLineShow.add(maxTextLineStrVaule);
            }
        }
        requestManager = new UserSession(activity);
        // Registration here is paired with unregister in onDestroy; the two @Subscribe methods
        // below receive column events only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        final View layout = inflater.inflate(R.layout.video_fragment, container, false);
        initViews(layout);
        initFilter(layout);
        TextView top = (TextView) layout.findViewById(android.support.design.R.id.top);
        int statusbarHeight = ActivityRegistry.getStatusBarHeight();
        // A non-positive status bar height is treated as unknown and replaced by 60 pixels for the
        // spacer view.
        if (statusbarHeight <= 0) {
            statusbarHeight = 60;
        }
        top.setHeight(statusbarHeight);
        return layout;
    }

    private void initViews(View layout) {
        videoPageLayout = (LinearLayout) layout.findViewById(R.id.ll_video_page);
        videoPage = (VideoPage) layout.findViewById(R.id.video_page);
        listView = (ListView) layout.findViewById(R.id.list_all);
        filterResult = (TextView) layout.findViewById(R.id.filter_result_text);
        filterResultClear = (Button) layout.findViewById(R.id.filter_result_clear);
        columnNav = (NormalHorizontalScrollView) layout.findViewById(R.id.scrollview_column_nav);
        filterResultLayout = (RelativeLayout) layout.findViewById(R.id.filter_result_title);

        ViewStyler.apply(listView);
        ViewStyler.apply(filterResult);
        ViewStyler.apply(filterResultClear);
        ViewStyler.apply(columnNav);
        ViewStyler.apply(filterResultLayout);
        ViewStyler.apply(layout.findViewById(R.id.gallery_title_rlayout));
        ViewStyler.apply(layout.findViewById(R.id.rl_filter));
        ViewStyler.apply(layout.findViewById(R.id.line_top));
        ViewStyler.apply(layout.findViewById(R.id.line_bottom));
    }

    private void initFilter(View layout) {
        // The header's filter button and back button each get a listener object that holds this
        // fragment.
        CommonHeaderManager headerManager = new CommonHeaderManager(hostActivity);
        headerManager.setButtonListener(CommonHeaderManager.HeaderButton.FILTER, new VideoFullscreenClickListener(this));
        headerManager.buildHeader(layout.findViewById(R.id.title_rlayout), headerConfig, CommonHeaderManager.TabType.VOD);
        headerManager.setBackListener(new VideoRetryClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initColumns, because resetPaging calls
        // adapter.notifyDataSetChanged; bindList and initListeners need the views found in
        // onCreateView.
        initAdapter();
        bindList();
        initListeners();
        initColumns();
    }

    private void initAdapter() {
        adapter = new VideoCategoryAdapter(this, videoList);
        listView.setAdapter(adapter);
    }

    /**
     * Records a wanted refresh state and, when a switchColumn is waiting (needsLoad), applies
     * pendingRefresh to the refresh view once. E.g. after a pull, a failed load calls
     * refreshIfReady(false), pendingRefresh is still false from switchColumn, so
     * setRefreshing(false) ends the indicator.
     */
    public void refreshIfReady(boolean refresh) {
        if (refresh) {
            pendingRefresh = true;
        }
        viewReady = true;
        if (ready && viewReady && needsLoad) {
            if (pendingRefresh) {
                videoPage.setRefreshing(true);
            } else {
                videoPage.setRefreshing(false);
            }
            needsLoad = false;
        }
    }

    private void initListeners() {
        videoPage.getRefreshView().setListener(this);
        filterResultClear.setOnClickListener(new VideoClearClickListener(this));
        listView.setOnScrollListener(new VideoScrollListener(this));
    }

    private void requestColumns() {
        // Columns are looked up under the code from the "video_column" setting with ordertype 5;
        // VideoColumnQueryCallback receives the reply.
        String columnCode = LoginHelper.decryptStatic("video_column");
        ColumnService columnQuery = new ColumnService();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("columncode", columnCode);
        params.put("ordertype", "5");
        columnQuery.query(params, new VideoColumnQueryCallback(this));
    }

    /**
     * Does nothing with no columns; otherwise restarts from page 1 with an empty list before
     * loadCurrentColumn sends the request.
     */
    final void resetPaging() {
        if (columns.size() > 0) {
            pageNo = 1;
            videoList.clear();
            adapter.notifyDataSetChanged();
            loadCurrentColumn();
        }
    }

    /**
     * A second ProgramService query with only the column code, separate from the paged loadPage;
     * its reply goes to VideoFilterCallback.
     */
    void queryColumn(final String columncode) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("columncode", columncode);
        ProgramService programQuery = new ProgramService();
        programQuery.query(params, new VideoFilterCallback(this));
    }

    private void initColumns() {
        // Replaces the list made in onCreate with the manager's; an empty result triggers
        // requestColumns instead of a load.
        columns = ColumnListManager.getInstance().getColumns();
        if (columns.size() > 0) {
            initColumnNav();
            resetPaging();

        } else {
            requestColumns();
        }
    }

    @Subscribe
    public void onEventMainThread(ColumnListUpdatedEvent event) {
        initColumns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ColumnNavRefreshEvent event) {
        columnNav.notifySelected(selectedColumn);
    }

    /**
     * Called after pull-to-refresh. It reloads page 1 with the filter of the last loadPage. While
     * a request is in flight (loading), or with no columns, the refresh is ended at once.
     */
    public void switchColumn() {
        // These three flags arm refreshIfReady so the next call after this one updates the
        // indicator, starting from a not-refreshing state.
        needsLoad = true;
        pendingRefresh = false;
        viewReady = false;
        if (columns.size() > 0 && !loading) {
            pageNo = 1;
            videoList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (!loading) {
                loadPage(columns.get(selectedColumn).getCode(), pageNo, pageFilter);
            }
        } else {
            // needsLoad was just set and pendingRefresh cleared, so this call reaches
            // setRefreshing(false).
            refreshIfReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops references held by the fragment and detaches the list and button listeners so they
        // no longer point back at it.
        if (videoPage != null) {
            videoPage = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (contentLoader != null) {
            contentLoader = null;
        }
        if (requestManager != null) {
            requestManager = null;
        }
        if (filterResultClear != null) {
            filterResultClear.setOnClickListener(null);
        }
        if (listView != null) {
            listView.setOnScrollListener(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        switchColumn();
    }

    public void bindList() {
        videoPage.setListView(listView);
    }

    @Override
    public boolean onBackPressed() {
        // A hidden video page is shown again and the back press is consumed; otherwise false lets
        // the host handle it.
        if (videoPageLayout.getVisibility() == View.GONE) {
            videoPageLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * The filter of the most recent loadPage call; switchColumn reuses it so a pull-to-refresh
     * keeps the active filter, while loadCurrentColumn replaces it with an empty map.
     */
    HashMap<String, String> pageFilter = null;

    /**
     * Labels are joined with "  /  ", e.g. ["A","B"] gives "A  /  B". The result bar is hidden
     * when there are no labels. The list is cleared in every case, but it is reloaded only when
     * there is at least one column.
     */
    @Override
    public void onConfirm(HashMap<String, String> filter, ArrayList<String> displayFilterText) {
        if (displayFilterText.size() > 0) {
            filterResultLayout.setVisibility(View.VISIBLE);
        } else {
            filterResultLayout.setVisibility(View.GONE);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < displayFilterText.size(); i++) {
            if (i > 0) {
                sb.append("  /  ");
            }
            sb.append(displayFilterText.get(i));
        }

        filterResult.setText(sb.toString());
        videoList.clear();
        adapter.notifyDataSetChanged();
        if (columns.size() > 0) {
            // loadPage reads the pageNo field rather than its argument, so the field must be 1
            // before the call.
            pageNo = 1;
            loadPage(columns.get(selectedColumn).getCode(), pageNo, filter);
        }
    }


    protected void onProgramsLoaded(JSONObject jsonObject) {
        try {
            String returnCode = jsonObject.optString("returncode");
            // Only returncode "0" is parsed; any other code just clears loading and ends the
            // refresh.
            if (returnCode.equals("0")) {
                // optJSONArray gives null when "data" is missing, and the length call then throws
                // into the catch below.
                JSONArray list = jsonObject.optJSONArray("data");
                int length = list.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject programJson = list.optJSONObject(i);
                    ProgramDetail program = new ProgramDetail();
                    program.setProgramCode(programJson.optString("programcode"));
                    program.setProgramName(programJson.optString("programname"));
                    program.setColumnCode(programJson.optString("columncode"));
                    program.setDescription(programJson.optString("contentcode"));
                    program.setPosterPath(programJson.optString("poster4"));
                    program.setPosterFileList(programJson.optString("posterfilelist"));
                    program.setProgramType(programJson.optString("programtype"));
                    program.setReleaseDate(programJson.optString("ratingid"));

                    // Items whose columncode differs from the selected column, or whose
                    // programcode is already listed, are dropped, e.g. a reply arriving after the
                    // user switched column adds nothing.
                    if (columns.get(selectedColumn).getCode().equals(program.getColumnCode())) {
                        if (!containsProgram(program.getProgramCode())) {
                            videoList.add(program);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.setCurrentColumn(columns.get(selectedColumn).getCode());

                loading = false;
                // The test uses the raw reply length, before filtering: 24 items on page 2 move
                // pageNo to 3, while 10 items set it to -1.
                if (length < pageSize) {
                    pageNo = -1;
                } else {
                    pageNo++;
                }
                // refreshIfReady(true) sets pendingRefresh; it changes the indicator only when
                // switchColumn has armed needsLoad.
                refreshIfReady(true);
            } else {
                loading = false;
                refreshIfReady(false);
            }
        } catch (Exception e) {
            loading = false;
            refreshIfReady(false);
            e.printStackTrace();
            Logger.error("VideoFragment", e.getMessage());
        }
    }

    /**
     * Linear scan by program code, so each added item costs one comparison per item already in the
     * list.
     */
    private boolean containsProgram(String programCode) {
        for (ProgramDetail program : videoList) {
            if (program.getProgramCode().equals(programCode)) {
                return true;
            }
        }
        return false;
    }

    final void initColumnNav() {
        columnTitles.clear();
        for (int i = 0; i < columns.size(); i++) {
            // Columns with an empty title or code get no tab.
            if (TextUtils.isEmpty(columns.get(i).getTitle()) || TextUtils.isEmpty(columns.get(i).getCode())) {
                continue;
            }
            columnTitles.add(columns.get(i).getTitle());
        }
        columnNav.setColumns(true, columnTitles, selectedColumn, new VideoColumnSelectListener(this));
    }

    void loadCurrentColumn() {
        // The empty map becomes pageFilter in loadPage, so loading through here drops any earlier
        // filter.
        HashMap<String, String> params = new HashMap<String, String>();
        String columnCode = columns.get(selectedColumn).getCode();

        // With an empty code nothing is requested and the views keep their visibility.
        if (!TextUtils.isEmpty(columnCode)) {
            loadPage(columnCode, pageNo, params);
            queryColumn(columnCode);
            if (null != videoPage) {
                videoPage.setVisibility(View.VISIBLE);
            }
            if (null != listView) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    void loadPage(String columnCode, int pageNo, HashMap<String, String> params) {
        // Set before the request is sent; onProgramsLoaded clears it on every path.
        loading = true;
        pageFilter = params;
        ProgramService query = new ProgramService();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        // The pageno sent comes from the field this.pageNo; the parameter with that name is not
        // read.
        requestParams.put("pageno", String.valueOf(this.pageNo));
        requestParams.put("numperpage", String.valueOf(pageSize));
        requestParams.put("ordertype", "0");
        requestParams.put("columncode", columnCode);
        // Filter entries with empty values are left out, and the rest are put after the fixed
        // keys, so a filter key such as ordertype would replace "0". E.g. {area:"X", year:""} adds
        // only area=X.
        if (null != pageFilter) {
            for (Map.Entry<String, String> filter : pageFilter.entrySet()) {
                if (!TextUtils.isEmpty(filter.getValue())) {
                    requestParams.put(filter.getKey(), filter.getValue());
                }
            }
        }

        query.query(requestParams, new VideoQueryCallback(this, columnCode));
    }

    /**
     * Fragment pager adapter that returns the fragment at each position of pages and the size of
     * pages as the count.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        ArrayList<Fragment> pages;

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        protected MyFragmentPagerAdapter() {
            super(null);
        }
    }
}

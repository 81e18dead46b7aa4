/*
 * Builds a vertical page of content columns for one column code. The column list and each column's
 * movies come from EPG HTTP requests. The fragment stores the activity in onAttach and reads the
 * column code and view style in onCreate. It inflates the layout in onCreateView, and
 * onActivityCreated starts the first request. The request callbacks are handed this fragment and
 * drive addColumnView, loadColumnMovies, bindColumnMovies and showLoadedColumns, which all share
 * the columns list, the container's child order, hiddenViews and loadedCount. Pulling to refresh
 * on the sticky view calls back into onComplete, which clears that state and reloads.
 */
package com.talletia.iptvclient.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.DynamicVideoAdapter;
import com.talletia.iptvclient.android.adapter.VideoListAdapter;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ScrollViewEx;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.ui.DynamicPage;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

/**
 * Shows each column either as a horizontal list or as a grid, chosen once from the "viewstyle"
 * argument. Rows stay hidden until every column has reported back.
 */
public class DynamicColumnFragment extends BaseFragment implements Listener {

    String logTag = "DynamicColumnFragment";
    private Activity activity;
    private DynamicPage dynamicPage;
    LinearLayout columnContainer;
    /**
     * Default only; initData overwrites it from ServerConfig before any request is sent.
     */
    private String epgHost = "10.47.202.139:8080";
    private String frameId = "frame1075";
    /**
     * Sent as the JSESSIONID cookie on every request, and filled by initData.
     */
    private String sessionId = "";

    /**
     * Filled outside this class by the column query callback, and emptied again by refresh.
     */
    ArrayList<ColumnInfo> columns;

    // 没有内容、需要隐藏的栏目view
    ArrayList<View> hiddenViews;
    /**
     * Set only once all columns are shown, and it gates refresh so that a reload cannot start
     * while a load is still in progress.
     */
    boolean allColumnsLoaded = false;

    private final String columnCodeKey = "columncode";

    private final String viewStyleKey = "viewstyle";

    private String columnCode;
    private String viewStyle;

    /**
     * Filled in onCreate, but nothing in this class reads it.
     */
    ArrayList<String> maxTextLines;

    /**
     * Number of columns that have finished loading; showLoadedColumns compares it with
     * columns.size().
     */
    int loadedCount = 0;

    /**
     * Nothing in this class assigns or calls this listener.
     */
    ColumnDataListener listener = null;

    // 0: 横向列表, 1: 网格
    int viewMode = 0;

    /**
     * Callback contract for a column's loaded programs and for a selected program.
     */
    public interface ColumnDataListener {
        void onColumnDataLoaded(ColumnInfo column, ArrayList<ProgramDetail> list);

        void onItemSelected(ProgramDetail program);
    }

    public DynamicColumnFragment(){
    }

    /**
     * A "viewstyle" of "1" selects the grid; null, empty, "0" or any other value, such as "2",
     * leaves the horizontal list (0).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCode = getArguments().getString(this.columnCodeKey);
            viewStyle = getArguments().getString(this.viewStyleKey);
        }

        if (StringUtils.isEmpty(viewStyle)) {
            viewMode = 0;
        } else {
            if (viewStyle.equals("0")) {
                viewMode = 0;
            } else if (viewStyle.equals("1")) {
                viewMode = 1;
            }
        }

        // The decrypted setting is split on commas, so "3,2" gives two entries, "3" and "2". An
        // empty result leaves the list empty.
        maxTextLines = new ArrayList<String>();
        String maxshow = LoginHelper.decryptStatic("Max_TextLine_Show");
        if (!StringUtils.isEmpty(maxshow)) {
            String[] maxs = maxshow.split(",");
            if (maxs.length > 0) {
                for (int i = 0; i < maxs.length; i++) {
                    maxTextLines.add(maxs[i]);
                }
            } else {
                maxTextLines.add(maxshow);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.dynamic_column_fragment, container, false);
        initViews(mainView);
        return mainView;
    }

    /**
     * Turns on software rendering for the whole page and gives the container a vertical
     * orientation so that column rows stack top to bottom.
     */
    private void initViews(View mainView) {
        mainView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dynamicPage = (DynamicPage) mainView.findViewById(R.id.dynamic_page);
        columnContainer = (LinearLayout) mainView.findViewById(R.id.ll_dynamic_view);
        columnContainer.setOrientation(LinearLayout.VERTICAL);
        View img = mainView.findViewById(R.id.dynamic_line_img);

        ViewStyler.applyStyle(img);
    }

    /**
     * Must run after onCreateView, because it calls getView() and uses dynamicPage; that is why
     * onActivityCreated calls it. It also creates columns and hiddenViews, which later methods
     * rely on not being null.
     */
    private void initData() {
        sessionId = ServerConfig.getSessionId();
        epgHost = ServerConfig.getEpgHost();
        frameId = ServerConfig.getFrameId();
        columns = new ArrayList<ColumnInfo>();

        hiddenViews = new ArrayList<View>();
        dynamicPage.getStickyView().setListener(this);

        dynamicPage.getStickyView().setScrollView(
                (ScrollViewEx) getView().findViewById(R.id.scDynamicFragmentContent));
        loadColumns(columnCode);
    }

    private void loadColumns(final String channels) {

        if (StringUtils.isEmpty(channels)) {
            dynamicPage.setLoadMoreEnabled(false);
            return;
        }

        HttpRequest client = new HttpRequest();
        String urlTemplate = "http://{ipadd:port}/iptvepg/datasource/getcolumn.jsp";
        String url = urlTemplate.replace("{ipadd:port}",
                ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort())
                + "?pageno=1&numperpage=500&columncode=" + channels + "&columnlevel=&sorttype=5&isfilter=";

        Logger.error(logTag, "sdkQueryDynamicContent url " + url);
        client.addHeader("Cookie", "JSESSIONID=" + sessionId);
        client.send(url, "GET", new ColumnQueryCallback(this));
    }

    /**
     * Appends one hidden row to the container, so child i lines up with columns.get(i) only if
     * rows are added in column order. The method needs the activity from onAttach.
     */
    @SuppressLint("InflateParams")
    final void addColumnView() {
        View dynamicColumn;
        View v = LayoutInflater.from(activity.getApplicationContext()).inflate(
                R.layout.dynamic_column_bean, null);

        TextView tv_dynamic_column = (TextView) v.findViewById(R.id.dynamic_column);
        HListView lv_dynamic_column = (HListView) v.findViewById(R.id.lvDynamic_column);
        GridView gv_dynamic_column = (GridView) v.findViewById(R.id.preview_column_video);
        LinearLayout ll_dynamic_column_more = (LinearLayout) v.findViewById(R.id.dynamic_column_more_llayout);

        // 样式设置
        ViewStyler.applyStyle(v);
        ViewStyler.applyStyle(lv_dynamic_column);
        ViewStyler.applyStyle(tv_dynamic_column);
        ViewStyler.applyStyle(ll_dynamic_column_more);
        ViewStyler.applyStyle(v.findViewById(R.id.dynamic_column_list_rlayout));
        ViewStyler.applyStyle(v.findViewById(R.id.Dynamic_column_header_rlayout));
        ViewStyler.applyStyle(v.findViewById(R.id.dynamic_column_more_txt));
        ViewStyler.applyStyle(v.findViewById(R.id.dynamic_column_more_img));

        ViewStyler.applyStyle(v.findViewById(R.id.dynamic_line_img));
        // The row's own divider stays gone; the page-level divider styled in initViews is the one
        // shown.
        v.findViewById(R.id.dynamic_line_img).setVisibility(View.GONE);
        ViewStyler.applyStyle(v.findViewById(R.id.dynamic_bottom_line));
        ViewStyler.applyStyle(gv_dynamic_column);

        if (viewMode == 0) {
            lv_dynamic_column.setVisibility(View.VISIBLE);
            gv_dynamic_column.setVisibility(View.GONE);
        } else if (viewMode == 1) {
            lv_dynamic_column.setVisibility(View.GONE);
            gv_dynamic_column.setVisibility(View.VISIBLE);
        }

        // Each row starts hidden, and only showLoadedColumns makes it visible once every column
        // has loaded.
        v.setVisibility(View.GONE);
        dynamicColumn = v;
        columnContainer.addView(dynamicColumn);
    }

    /**
     * Asks for the first 10 programs of the column at columnIndex, in the sort order also used for
     * the column list. Both indexes go to the callback so that the results land on the matching
     * row.
     */
    final void loadColumnMovies(int columnIndex, int dataIndex) {
        HttpRequest client = new HttpRequest();

        String urlTemplate = "http://{epgdomain}/iptvepg/{frame}/get_moviebycolumn.jsp";
        String url = urlTemplate.replace("{epgdomain}",
                ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace("{frame}",
                        frameId)
                + "?id=" + columns.get(columnIndex).getId()
                + "&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=10";
        Logger.error(logTag, "sdkQueryDynamicContentData url " + url);
        client.addHeader("Cookie", "JSESSIONID=" + sessionId);
        client.send(url, "GET", new DynamicContentCallback(this, columnIndex, dataIndex));

    }

    /**
     * Does nothing until loadedCount equals columns.size(). It then shows every row except those
     * in hiddenViews, marks loading as finished and turns load-more back on.
     */
    final void showLoadedColumns() {
        if (loadedCount == columns.size()) {
            View bean;
            for (int i = 0; i < columnContainer.getChildCount(); i++) {
                bean = columnContainer.getChildAt(i);
                if (bean != null) {
                    if (hiddenViews.contains(bean)) {
                        bean.setVisibility(View.GONE);
                    } else {
                        bean.setVisibility(View.VISIBLE);
                    }

                }
            }
            allColumnsLoaded = true;
            this.dynamicPage.setLoadMoreEnabled(true);
        }
    }

    /**
     * Fills the row at columnIndex with its programs. dataIndex is passed on to the adapter
     * unchanged.
     */
    @SuppressLint("InflateParams")
    final void bindColumnMovies(ArrayList<ProgramDetail> movies, int columnIndex, int dataIndex) {
        final int index;
        TextView dynamicColumnName;
        View bean = columnContainer.getChildAt(columnIndex);
        // A missing row means the index does not match the container, so load-more is turned off
        // and nothing is bound.
        if (bean == null) {
            dynamicPage.setLoadMoreEnabled(false);
            return;
        }

        // A row with no program list or with a blank column name is recorded in hiddenViews, so
        // showLoadedColumns keeps it hidden.
        if (movies == null || TextUtils.isEmpty(columns.get(columnIndex).getName())) {
            // 不显示空row
            hiddenViews.add(bean);
            return;
        }
        Logger.debug(logTag, "DynamicColumnName=" + columns.get(columnIndex).getName());
        dynamicColumnName = (TextView) bean.findViewById(R.id.dynamic_column);
        HListView lvDynamic_column = (HListView) bean.findViewById(R.id.lvDynamic_column);
        LinearLayout lvDynamic_more = (LinearLayout) bean.findViewById(R.id.dynamic_column_more_llayout);
        dynamicColumnName.setText(columns.get(columnIndex).getName());
        GridView gv_dynamic_column = (GridView) bean.findViewById(R.id.preview_column_video);

        if (viewMode == 0) {
            lvDynamic_column.setVisibility(View.VISIBLE);
            gv_dynamic_column.setVisibility(View.GONE);
            DynamicVideoAdapter dynamicListViewAdapter = new DynamicVideoAdapter(activity,
                    movies, dataIndex);
            lvDynamic_column.setAdapter(dynamicListViewAdapter);

            lvDynamic_column.setOnItemClickListener(new ProgramClickListener(this));

        } else if (viewMode == 1) {

            lvDynamic_column.setVisibility(View.GONE);
            gv_dynamic_column.setVisibility(View.VISIBLE);

            gv_dynamic_column.setHorizontalSpacing(ViewStyler.scale(24));

            // Measuring with UNSPECIFIED sizes gives the height of a single grid row. With more
            // items than columns, the grid is set to exactly two rows. For example, a row height
            // of 200, spacing of 10, 6 items and 4 columns give a height of 410, and any further
            // items have to be scrolled to.
            gv_dynamic_column.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int childheight = gv_dynamic_column.getMeasuredHeight();
            int targetNumColumn = gv_dynamic_column.getNumColumns();
            if (movies.size() > targetNumColumn) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gv_dynamic_column.getLayoutParams();
                params.height = (childheight * 2) + gv_dynamic_column.getVerticalSpacing();
                gv_dynamic_column.setLayoutParams(params);
            }

            VideoListAdapter videoListAdapter = new VideoListAdapter(activity, movies, dataIndex);
            gv_dynamic_column.setAdapter(videoListAdapter);
            gv_dynamic_column.setOnItemClickListener(new ProgramItemClickListener(this));
        }

        // The "more" control gets this row's index and its programs, so the click handler can open
        // that column.
        index = columnIndex;
        lvDynamic_more.setOnClickListener(new ColumnTabClickListener(this,index,movies));
    }

    /**
     * Starts the load here, once the view exists, rather than in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * A refresh that arrives while columns are still loading only disables load-more and is
     * otherwise dropped.
     */
    public void refresh() {
        if (!allColumnsLoaded) {
            dynamicPage.setLoadMoreEnabled(false);
            return;
        }

        // 清空columns和view,重新拉列表数据
        this.columns.clear();
        this.columnContainer.removeAllViews();
        this.hiddenViews.clear();
        this.loadedCount = 0;

        allColumnsLoaded = false;

        loadColumns(this.columnCode);

    }

    /**
     * Called by the sticky view, which initData registers as this listener.
     */
    @Override
    public void onComplete() {
        refresh();
    }

}

/*
 * Builds a vertically stacked page of content columns for one column code. It reads that code and
 * a view style from its arguments, then requests the column list from the EPG server with the
 * session cookie. The response goes to a callback object holding this fragment. addColumnView
 * appends one hidden view per column, and loadColumnContent requests that column's movies;
 * bindColumnView fills the view at the same index, so columns and child views must stay in the
 * same order. Once the loaded count equals the column count, onAllColumnsLoaded shows every view
 * except those on the hidden list and finishes the refresh.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.adapter.DynamicVideoHdAdapter;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ScrollViewEx;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.ui.DynamicPage;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class DynamicColumnFragmentHD extends SupportFragment implements Listener {
    LinearLayout columnContainer;
    ArrayList<ColumnInfo> columns;
    /**
     * Views of columns whose movie list was null or whose name was empty; onAllColumnsLoaded keeps
     * these GONE while showing the rest.
     */
    ArrayList<View> hiddenColumnViews;
    /**
     * Set only by onAllColumnsLoaded; until then reload refuses to start a new fetch and just ends
     * the pull refresh as failed.
     */
    boolean dataLoaded;
    /**
     * Compared with columns.size() in onAllColumnsLoaded to decide when every column has answered;
     * reload resets it to 0.
     */
    int loadedCount;
    /**
     * 0 or 1; chooses which grid item click listener bindColumnView installs.
     */
    int viewStyleMode;
    ColumnCallback listener;
    private Activity activity;
    private DynamicPage dynamicPage;
    String logTag = "DynamicColumnFragmentHD";
    /**
     * Defaults only: initData overwrites host, frame name and session with the values from
     * ServerConfig and LoginManager before any request is built.
     */
    private String epgHost = "10.47.202.139:8080";
    private String frameName = "frame1075";
    private String sessionId = "";
    private final String columnCodeKey = "columncode";
    private final String viewStyleKey = "viewstyle";
    private String columnCode;
    private String viewStyle;

    public DynamicColumnFragmentHD() {
        dataLoaded = false;
        loadedCount = 0;
        viewStyleMode = 0;
        listener = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.columnCode = getArguments().getString("columncode");
            this.viewStyle = getArguments().getString("viewstyle");
        }

        // An empty or missing style and "0" map to mode 0 and "1" maps to mode 1; any other value,
        // such as "2", keeps the constructor's 0.
        if (StringUtils.isEmpty(this.viewStyle)) {
            this.viewStyleMode = 0;
        } else if (this.viewStyle.equals("0")) {
            this.viewStyleMode = 0;
        } else if (this.viewStyle.equals("1")) {
            this.viewStyleMode = 1;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_column_fragment, container, false);
        this.initViews(view);
        return view;
    }

    private void initViews(View fragmentView) {
        fragmentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.dynamicPage = (DynamicPage)fragmentView.findViewById(R.id.dynamic_page);
        this.columnContainer = (LinearLayout)fragmentView.findViewById(R.id.ll_dynamic_view);
        this.columnContainer.setOrientation(LinearLayout.VERTICAL);
        ViewStyler.apply(fragmentView.findViewById(R.id.dynamic_line_img));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData calls getView() to find the scroll view, which only works after onCreateView
        // has returned a view, so it runs here and not in onCreate.
        this.initData();
    }

    private void initData() {
        this.sessionId = LoginManager.getInstance().getSessionId();
        // loadColumnContent builds its URL from epgHost and frameName cached here, while
        // loadColumns reads ServerConfig again on every call.
        this.epgHost = ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort();
        this.frameName = ServerConfig.getFrameName();
        this.columns = new ArrayList();
        this.hiddenColumnViews = new ArrayList();
        // With this fragment as the refresh listener, a finished pull calls onComplete and so
        // reload.
        dynamicPage.getRefreshView().setListener(this);
        dynamicPage.getRefreshView().setScrollView((ScrollViewEx)this.getView().findViewById(R.id.scDynamicFragmentContent));
        loadColumns(this.columnCode);
    }

    private void loadColumns(String columnCode) {
        if (StringUtils.isEmpty(columnCode)) {
            // Without a column code nothing is requested and the refresh ends as failed.
            this.dynamicPage.finishRefresh(false);
        } else {
            HttpRequest httpRequest = new HttpRequest();
            String url = "http://{ipadd:port}/iptvepg/datasource/getcolumn.jsp".replace("{ipadd:port}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort());
            StringBuilder urlBuilder = new StringBuilder(url);
            // Asks for page 1 with up to 500 columns, sort type 5, and empty columnlevel and
            // isfilter values; for code abc the query is
            // ?pageno=1&numperpage=500&columncode=abc&columnlevel=&sorttype=5&isfilter=.
            urlBuilder.append("?pageno=").append("1").append("&numperpage=").append("500").append("&columncode=").append(columnCode).append("&columnlevel=").append("").append("&sorttype=").append("5").append("&isfilter=");
            url = urlBuilder.toString();
            Logger.error(this.logTag, "sdkQueryDynamicContent url " + url);
            // The session id fetched in initData is sent as the JSESSIONID cookie.
            httpRequest.addHeader("Cookie", "JSESSIONID=" + this.sessionId);
            httpRequest.send(url, "GET", new DynamicColumnDataCallback(this));
        }

    }

    /**
     * Each call appends at the end of the container, so the n-th call creates child n-1, the index
     * bindColumnView later looks up by columnIndex. The view starts GONE so a half-built page
     * stays invisible until onAllColumnsLoaded sets visibility for all children.
     */
    final void addColumnView() {
        View column = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.dynamic_column_bean_hd, null);
        ImageView moreImg = (ImageView)column.findViewById(R.id.dynamic_column_img);
        TextView txtColumn = (TextView)column.findViewById(R.id.dynamic_column);
        GridView gvDynamicColumn = (GridView)column.findViewById(R.id.lvDynamic_column);
        LinearLayout llMore = (LinearLayout)column.findViewById(R.id.dynamic_column_more_llayout);
        ViewStyler.apply(column);
        ViewStyler.apply(gvDynamicColumn);
        ViewStyler.apply(moreImg);
        ViewStyler.apply(txtColumn);
        ViewStyler.apply(llMore);
        ViewStyler.apply(column.findViewById(R.id.dynamic_column_list_rlayout));
        ViewStyler.apply(column.findViewById(R.id.Dynamic_column_header_rlayout));
        ViewStyler.apply(column.findViewById(R.id.dynamic_column_more_txt));
        ViewStyler.apply(column.findViewById(R.id.dynamic_column_more_img));
        ViewStyler.apply(column.findViewById(R.id.dynamic_line_img));
        // The separator line inside each column view is always hidden.
        column.findViewById(R.id.dynamic_line_img).setVisibility(View.GONE);
        ViewStyler.apply(column.findViewById(R.id.dynamic_bottom_line));
        gvDynamicColumn.setVisibility(View.VISIBLE);
        column.setVisibility(View.GONE);
        this.columnContainer.addView(column);
    }

    void loadColumnContent(int columnIndex, int cacheIndex) {
        // An index past the list or a null entry sends no request, so no result arrives for that
        // column.
        if (this.columns != null && this.columns.size() > columnIndex && this.columns.get(columnIndex) != null) {
            HttpRequest httpRequest = new HttpRequest();
            String url = "http://{epgdomain}/iptvepg/{frame}/get_moviebycolumn.jsp".replace("{epgdomain}", this.epgHost).replace("{frame}", this.frameName);
            StringBuilder urlBuilder = new StringBuilder(url);
            // Requests the first 12 movies of the column (page 1, sort type 5) by the column's id.
            urlBuilder.append("?id=").append(this.columns.get(columnIndex).getId()).append("&type=0&vodtype=-1&sorttype=5&pageindex=1&pagesize=12");
            url = urlBuilder.toString();
            Logger.error(this.logTag, "sdkQueryDynamicContentData url " + url);
            httpRequest.addHeader("Cookie", "JSESSIONID=" + this.sessionId);
            // Both indices travel with the callback so the result can be bound to the matching
            // child view and adapter cache slot.
            httpRequest.send(url, "GET", new ColumnDataCallback(this, columnIndex, cacheIndex));
        }

    }

    /**
     * Looks up the child view at columnIndex; if it is missing the refresh ends as failed, and if
     * movies is null or the column name is blank the view joins the hidden list instead of being
     * filled.
     */
    void bindColumnView(ArrayList<ProgramDetail> movies, int columnIndex, int cacheIndex) {
        View columnView = this.columnContainer.getChildAt(columnIndex);
        if (columnView == null) {
            this.dynamicPage.finishRefresh(false);
        } else if (movies != null && !TextUtils.isEmpty(this.columns.get(columnIndex).getName())) {
            Logger.debug(this.logTag, "DynamicColumnName=" + this.columns.get(columnIndex).getName());
            TextView txtColumn = (TextView)columnView.findViewById(R.id.dynamic_column);
            GridView gvDynamicColumn = (GridView)columnView.findViewById(R.id.lvDynamic_column);
            LinearLayout llMore = (LinearLayout)columnView.findViewById(R.id.dynamic_column_more_llayout);
            txtColumn.setText(this.columns.get(columnIndex).getName());
            int colunmMeasuredHeight;
            int gvNumColumns;
            LinearLayout.LayoutParams params;
            if (this.viewStyleMode == 0) {
                gvDynamicColumn.setVisibility(View.VISIBLE);
                // The grid is measured with unspecified size before the new adapter is set; that
                // measured height is doubled when the movies exceed one row, e.g. 4 grid columns
                // and 12 movies give twice the height, while 3 movies leave it unchanged.
                gvDynamicColumn.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                colunmMeasuredHeight = gvDynamicColumn.getMeasuredHeight();
                gvNumColumns = gvDynamicColumn.getNumColumns();
                // More items than one row holds: make room for a second row.
                if (movies.size() > gvNumColumns) {
                    params = (LinearLayout.LayoutParams)gvDynamicColumn.getLayoutParams();
                    params.height = colunmMeasuredHeight * 2;
                    gvDynamicColumn.setLayoutParams(params);
                }

                gvDynamicColumn.setAdapter(new DynamicVideoHdAdapter(this.activity, movies, cacheIndex));
                gvDynamicColumn.setOnItemClickListener(new DynamicColumnItemClickListener(this));
            } else if (this.viewStyleMode == 1) {
                gvDynamicColumn.setVisibility(View.VISIBLE);
                gvDynamicColumn.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                colunmMeasuredHeight = gvDynamicColumn.getMeasuredHeight();
                gvNumColumns = gvDynamicColumn.getNumColumns();
                if (movies.size() > gvNumColumns) {
                    params = (LinearLayout.LayoutParams)gvDynamicColumn.getLayoutParams();
                    params.height = colunmMeasuredHeight * 2;
                    gvDynamicColumn.setLayoutParams(params);
                }

                gvDynamicColumn.setAdapter(new DynamicVideoHdAdapter(this.activity, movies, cacheIndex));
                gvDynamicColumn.setOnItemClickListener(new DynamicColumnGridItemClickListener(this));
            }

            // The "more" row gets this column's index and its movie list.
            llMore.setOnClickListener(new ColumnItemClickListener(this, columnIndex, movies));
        } else {
            this.hiddenColumnViews.add(columnView);
        }
    }

    final void onAllColumnsLoaded() {
        // Columns are shown only once every column request has returned.
        if (this.loadedCount == this.columns.size()) {
            // Each child in hiddenColumnViews is set GONE and every other child VISIBLE, so a
            // column is shown only if it was bound with data.
            for(int index = 0; index < this.columnContainer.getChildCount(); ++index) {
                View child = this.columnContainer.getChildAt(index);
                if (child != null) {
                    if (this.hiddenColumnViews.contains(child)) {
                        child.setVisibility(View.GONE);
                    } else {
                        child.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Marking the load done lets the next pull refresh clear and refetch instead of ending
            // as failed.
            this.dataLoaded = true;
            this.dynamicPage.finishRefresh(true);
        }

    }

    @Override
    public void onComplete() {
        this.reload();
    }

    private void reload() {
        // dataLoaded is false while a load is in progress or after one that never completed, so
        // the pull just stops as failed.
        if (!this.dataLoaded) {
            this.dynamicPage.finishRefresh(false);
        } else {
            // All three lists and the loaded count are cleared before the new request, so the next
            // column views are added from index 0 and stay aligned with the new columns, and a
            // request that fails finds the count equal to the empty list and finishes the refresh.
            this.columns.clear();
            this.columnContainer.removeAllViews();
            this.hiddenColumnViews.clear();
            this.loadedCount = 0;
            this.dataLoaded = false;
            this.loadColumns(this.columnCode);
        }

    }

    public interface ColumnCallback {
        void onColumnData(ColumnInfo column, ArrayList<ProgramDetail> movies);

        void onMovieClick(ProgramDetail movie);
    }
}

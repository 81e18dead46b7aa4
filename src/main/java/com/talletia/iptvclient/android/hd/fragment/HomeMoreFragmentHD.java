/*
 * Shows a paged grid of videos for one column and lets the user open a movie or series from it.
 * onCreate turns the "Type" argument into vodType, rankType and sortType. onActivityCreated builds
 * the views and requests page 1 over HTTP. parseColumnResponse appends each item of a response to
 * contentList, refreshes the grid adapter and reports the result to the VideoPageHD. The fields
 * isLoading, pageIndex, reloadPending, requestDone and pageLoaded are shared by the request, the
 * response parser, the pull-to-refresh reload and the listener objects built with this fragment.
 * Tapping a movie or series posts a FragmentEvent holding a detail fragment on the default
 * EventBus.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.CarouselAdapter;
import com.talletia.iptvclient.android.adapter.VideoItemAdapter;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.ui.VideoPageHD;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Listener so that the refresh view registered in bindListeners can call onComplete,
 * which reloads the list from the first page.
 */
public class HomeMoreFragmentHD extends SupportFragment implements Listener {
    String TAG = "HomeMoreFragmentHD";
    private MainActivityHD mainActivity;
    private LayoutInflater layoutInflater;
    private CarouselAdapter filterAdapter;
    private Button backButton;
    private TextView titleText;
    private VideoPageHD videoPage;
    private VideoItemAdapter adapter;
    private LinearLayout filterLayout;
    private LinearLayout pageLayout;
    private GridView gridView;
    private ArrayList<ProgramDetail> contentList;
    /**
     * Replaced from ServerConfig at the start of every requestColumnPage, so these initial values
     * only last until the first request is built; frameName is handled the same way.
     */
    private String epgHost = "10.47.202.139:8080";
    private String frameName = "frame1075";
    private String columnName;
    String columnCode;
    private String type = "";
    private String rankType = "";
    private String vodType = "";
    private String sortType = "";
    /**
     * Becomes true after any successful parse and is only reset by reloadContent, so a later
     * failed page does not undo an earlier success.
     */
    private boolean pageLoaded = false;
    /**
     * Set after each response is handled and cleared again by updateLoadState, so each response
     * reports its result to the page once.
     */
    boolean requestDone = false;
    /**
     * Pages are numbered from 1. The value is 0 before the first request and -1 after a page
     * shorter than pageSize arrives.
     */
    int pageIndex = 0;
    /**
     * Sent as the pagesize parameter and compared with the item count of each response to find the
     * last page.
     */
    private int pageSize = 24;
    boolean isRefreshing = false;
    boolean isFirstLoad = false;
    private boolean isPaused = false;
    boolean isLoading = false;
    /**
     * Set when a reload is asked for while a request is still running; the next response is then
     * dropped and the first page is requested instead.
     */
    private boolean reloadPending = false;
    private long lastUpdateTime = 0;
    private FragmentEvent fragmentLauncher;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivityHD) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();

        if(arg!=null) {
            type = arg.getString("Type");
            columnCode=arg.getString("ColumnCode");
            columnName = arg.getString("ColumnName");
        }


        // Matching ignores case. For example, "MovieHot" gives rankType "1" and vodType "1", and
        // "SeriesNew" gives rankType "2" and vodType "14". If no type matches, or there are no
        // arguments, the values stay "", so vodType is sent empty.
        if(type.equalsIgnoreCase("DynamicColumn")){
            Logger.e(TAG,"sdkQueryHomeHDMoreContentData ="+type);
            rankType = "0";
            vodType = "-1";
            sortType="5";
        }else if(type.equalsIgnoreCase("MovieNew")){
            rankType = "2";
            vodType = "1";
            Logger.e(TAG,"sdkQueryHomeHDMoreContentData ="+type);
        }else if(type.equalsIgnoreCase("MovieHot")){
            rankType = "1";
            vodType = "1";
            Logger.e(TAG,"sdkQueryHomeHDMoreContentData ="+type);
        }else if(type.equalsIgnoreCase("SeriesNew")){
            rankType = "2";
            vodType = "14";
            Logger.e(TAG,"sdkQueryHomeHDMoreContentData ="+type);
        }else if(type.equalsIgnoreCase("SeriesHot")){
            rankType = "1";
            vodType = "14";
            Logger.e(TAG,"sdkQueryHomeHDMoreContentData ="+type);
        }
        fragmentLauncher = new FragmentEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View rootView  = inflater.inflate(R.layout.home_more_fragment_hd, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * 初始化view
     */
    private void bindViews(View rootView) {
        videoPage = (VideoPageHD) rootView.findViewById(R.id.video_page);
        backButton = (Button)rootView.findViewById(R.id.btn_back);
        titleText=(TextView)rootView.findViewById(R.id.title_text);
        gridView =(GridView)rootView.findViewById(R.id.grid_all);
        gridView.setVerticalSpacing(ViewStyler.scaleSize(35));
        filterLayout = (LinearLayout) rootView.findViewById(R.id.ll_video_filtered);
        titleText.setText(columnName);
        ViewStyler.scaleView(backButton);
        ViewStyler.scaleView(titleText);
        ViewStyler.scaleView(gridView);
        ViewStyler.scaleView(filterLayout);
        ViewStyler.scaleView(pageLayout);
        ViewStyler.scaleView(rootView.findViewById(R.id.ll_home_more_page));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // contentList must exist before setupAdapter passes it to the adapter, and the views from
        // onCreateView must exist before any of these run.
        bindViewsData();
        setupAdapter();
        bindVideoList();

        // The request URL reads the pageIndex field, not the method parameter, so the field is set
        // before the call.
        pageIndex = 1;
        requestColumnPage(columnCode,pageIndex);
        bindListeners();
    }
    /**
     * 请求column content 接口拿到数据
     * @param packageCode
     * @param pageIndex
     */
    void requestColumnPage(String packageCode,int pageIndex){
        isLoading = true;
        // Host, port and frame are read again on every request, so a change in ServerConfig
        // applies from the next page on.
        epgHost = ServerConfig.getEpgHost() +":"+ServerConfig.getEpgPort();
        frameName = ServerConfig.getFrameName();
        HttpRequest httpRequest = new HttpRequest();
        String url = "http://{epgdomain}/iptvepg/{frame}/get_moviebycolumn.jsp".replace(
                "{epgdomain}", epgHost).replace("{frame}", frameName);
        // With columnCode "C1", vodType "1" and pageIndex 1, this appends
        // "?id=C1&vodtype=1&pageindex=1&pagesize=24".
        url += "?id=" + packageCode + "&vodtype=" + vodType + "&pageindex=" + this.pageIndex + "&pagesize=" + pageSize;
        // Only the DynamicColumn type sends extra filters; it sends vodType again as the type
        // parameter, together with sortType "5".
        if(type.equalsIgnoreCase("DynamicColumn")){
            url += "&type=" + vodType + "&sorttype=" + sortType;
        }
        Logger.e(TAG,"sdkQueryHomeHDMoreContentData url "+url);
        Logger.debug(TAG, "sdkQueryVideoByColumnCode   url   " + url);
        // The session cookie from ServerConfig goes with each request. The response object is
        // built by HomeMoreDataCallback, which is given this fragment.
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        httpRequest.addHeader("charset","gbk");
        httpRequest.send(url, "GET", new HomeMoreDataCallback(this));
    }


    /**
     * 创建adapter
     */
    private void setupAdapter() {
        adapter = new VideoItemAdapter(mainActivity,contentList);
        gridView.setAdapter(adapter);
    }

    /**
     * 解析page 请求回来的数据
     * @param object
     */
    protected void parseColumnResponse(JSONObject object) {
        if (reloadPending) {
            // This response belongs to the request that was running before the reload.
            reloadPending = false;
            // requestColumnPage sets isLoading again, so a reload asked for during this new
            // request is also deferred.
            requestColumnPage(columnCode, pageIndex);
            return;
        }
        try {
            String status = object.getString("status");
            if (status.equals("ok")) {
                JSONArray dataArray = object.getJSONArray("item");
                Logger.debug(TAG, "DynamicContent Data: " + dataArray);
                // The raw item count, not the number of parsed items, decides below whether more
                // pages exist.
                int dataLength = dataArray.length();
                for (int i = 0;
                     i < dataArray.length(); i++) {
                    JSONObject videoJson = dataArray
                            .getJSONObject(i);
                    ProgramDetail video = new ProgramDetail();

                    // getString throws when a key is missing, so one item without any of these
                    // fields sends the whole page to the catch block. The items before it stay in
                    // contentList, and the catch block shows them.
                    video.setProgramType(videoJson.getString("programtype"));
                    video.setActor(videoJson.getString("actor"));
                    video.setBigImg1(videoJson.getString("big_img1"));
                    video.setBigImg2(videoJson.getString("big_img2"));
                    video.setCategoryCode(videoJson.getString("category_code"));
                    video.setGenre(videoJson.getString("genre"));
                    video.setId(videoJson.getString("id"));
                    video.setLanguage(videoJson.getString("language"));
                    video.setLength(videoJson.getString("length"));
                    video.setPosterImg(videoJson.getString("poster_img"));
                    video.setRegion(videoJson.getString("region"));
                    video.setSmallImg1(videoJson.getString("small_img1"));
                    video.setSmallImg2(videoJson.getString("small_img2"));
                    video.setStreamUrl(videoJson.getString("stream_url"));
                    video.setTrailer(videoJson.getString("trailer"));
                    video.setTitle(videoJson.getString("title"));
                    video.setYear(videoJson.getString("year"));
                    video.setClipCode(videoJson.getString("clipcode"));
                    video.setItemCode(videoJson.getString("itemcode"));
                    video.setPackageCode(videoJson.getString("package_code"));
                    video.setPackageName(videoJson.getString("package"));
                    video.setPrice(videoJson.getString("price"));
                    video.setDirector(videoJson.getString("director"));
                    video.setWebUrl(videoJson.getString("web_url"));
                    // These three keys are optional. When one is missing, the setter is not
                    // called.
                    if(videoJson.has("ratingnum")){
                        video.setRatingNum(videoJson.getString("ratingnum"));
                    }
                    if(videoJson.has("ratingsum")){
                        video.setRatingSum(videoJson.getString("ratingsum"));
                    }
                    if(videoJson.has("starlevel")){
                        video.setStarLevel(videoJson.getString("starlevel"));
                    }

                    contentList.add(video);
                }
                adapter.notifyDataSetChanged();

                isLoading = false;
                // With pageSize 24, a full page of 24 items moves pageIndex from 1 to 2. A page of
                // 10 items sets it to -1.
                if (dataLength < pageSize) {
                    pageIndex = -1;
                } else {
                    pageIndex++;
                }

                requestDone = true;
                updateLoadState(true);
            } else {
                isLoading = false;
                requestDone = true;
                updateLoadState(true);
            }
        } catch (Exception e) {
            // The adapter is still notified here, so items added before the exception are shown.
            isLoading = false;
            requestDone = true;
            adapter.notifyDataSetChanged();
            Logger.debug("UseeTv", e.getMessage());
            updateLoadState(false);
        }
    }

    private void bindViewsData() {
        contentList = new ArrayList<ProgramDetail>();
    }

    /**
     * 判断page 加载状态
     * @param success
     */
    public void updateLoadState(boolean success) {
        // Example: page 1 succeeds and sets pageLoaded. If page 2 then fails, pageLoaded is still
        // true and the page still shows a successful result.
        if (success) {
            pageLoaded = true;
        }

        if (requestDone) {
            if (pageLoaded) {
                videoPage.setLoadResult(true);

            } else {
                videoPage.setLoadResult(false);
            }
            // Without this reset, a later call with no new response finished would report a result
            // again.
            requestDone = false;
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // The back-button and scroll listener objects get this fragment so they can reach its
        // package-private state and methods.
        backButton.setOnClickListener(new HomeMoreRefreshClickListener(this));
        videoPage.getRefreshView().setListener(this);
        gridView.setOnScrollListener(new HomeMoreScrollListener(this));
        gridView.setOnItemClickListener(new ItemClickListener());

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Drops the adapter and the list and detaches the grid and refresh-view listeners, so
        // these views no longer call back into this fragment.
        if (filterAdapter != null) {
            filterAdapter = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (contentList != null) {
            contentList.clear();
            contentList = null;
        }
        if (gridView != null) {
            gridView.setOnScrollListener(null);
            gridView.setOnItemClickListener(null);
        }

        videoPage.getRefreshView().setListener((Listener) null);
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        reloadContent();
    }



    /**
     * 从第一页重新加载数据
     */
    void reloadContent() {
        // Clearing pageLoaded makes the first response after a reload decide on its own whether
        // the page shows success.
        requestDone = false;
        pageLoaded = false;
        pageIndex = 1;
        // The list is emptied at once, but the adapter is only notified when the next response is
        // parsed.
        contentList.clear();
        // Only one request runs at a time. If one is already loading, its response is dropped and
        // the first page is requested then.
        if(!isLoading) {
            requestColumnPage(columnCode, pageIndex);
        } else {
            reloadPending = true;
        }
    }


    /**
     * 创建page
     */
    public void bindVideoList() {
        videoPage.setGridView(gridView);
    }




    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only program type "1" (movie) and "14" (series) open a detail page; items of any
            // other or null type ignore the tap.
            if(contentList.get(position)!=null){
                String programtype=contentList.get(position).getProgramType();
                if(programtype!=null) {
                    if (programtype.equals("1")) {
                        openMovieDetail(contentList.get(position).getProgramCode());
                    } else if (programtype.equals("14")) {
                        String programcode = contentList.get(position).getProgramCode();
                        String columncode = contentList.get(position).getColumnCode();
                        openSeriesDetail(programcode, columncode);
                    }
                }
            }
        }
    }

    private void openSeriesDetail(String programcode, String columncode) {

        Bundle bundle = new Bundle();
        bundle.putString("programcode", programcode);
        bundle.putString("columncode", columncode);

        // The series page gets both the program code and the column code of the tapped item, while
        // the movie page below gets only the program code.
        DetilSeriesNewFragmentHD fragment = new DetilSeriesNewFragmentHD();
        fragment.setArguments(bundle);
        // The same FragmentEvent instance is reused for every tap; only the fragment inside it is
        // replaced before posting.
        fragmentLauncher.setFragment(fragment);
        EventBus.getDefault().post(fragmentLauncher);
    }


    /**
     * 打开movie详情页面
     *
     * @param code
     */
    private void openMovieDetail(String code) {
        DetilMovieNewFragmentHD fragment = new DetilMovieNewFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", code);
        fragment.setArguments(bundle);
        fragmentLauncher.setFragment(fragment);
        EventBus.getDefault().post(fragmentLauncher);
    }


    @Override
    public boolean onBackPressedSupport() {
        Logger.debug(TAG,"onBackPressedSupport()");
        // Returning true reports the back press as handled after pop() is called.
        pop();
        return true;
    }


}

/*
 * Searches video-on-demand content for a keyword and shows the results two to a row in a list,
 * with a no-result view and detail pages opened on tap. onCreate picks one of two paths for the
 * fragment's whole life. When the login info holds a search server address, a VodSearchLoader
 * serves BookmarkItem pages that getView requests as rows come into view. Otherwise
 * EpgSearchHelper is queried in pages of 15, and parseSearchResult turns the JSON reply into
 * VodItem entries for vodList. Calls must run in order: onCreate decides the path, onCreateView
 * builds the views, and onActivityCreated creates the adapter and starts the first load.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.image.util.BitmapUtil;
import android.graphics.BitmapFactory;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.search.EpgSearchHelper;
import com.talletia.iptvclient.android.baseclient.search.VodSearchLoader;
import com.talletia.iptvclient.android.baseclient.model.VodItem;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.ui.SearchVODPage;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.PosterType;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.ImageCacheManager2;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

// 搜索点播节目
public class SearchVodFragmentHD extends SupportFragment implements Listener {
    /**
     * Saved in onAttach. It is the context for the adapter and the EPG query helper, and the
     * resource source for the search language and for the default poster in server mode.
     */
    private Activity activity;

    /**
     * Set by the VodGridAdapter constructor, not by the inflater handed to onCreateView, and used
     * to inflate each two-cell row.
     */
    private LayoutInflater inflater = null;
    // 点播节目列表
    private ListView gridView;
    private LinearLayout noResultLayout;
    private TextView noResultText;
    /**
     * Time in milliseconds of the last click that isTooFrequent let through; starting at 0 makes
     * the first click always pass.
     */
    private long lastClickTime = 0;

    /**
     * Set when the adapter is built: the width is 114/480 of the screen width and the height is
     * 1.5 times that, so a 1920-pixel-wide screen gives 456 by 684.
     */
    private int posterWidth;
    private int posterHeight;


    // 是否正在加载
    boolean loadingMore = false;
    /**
     * Raised before every search request; reloadIfIdle starts no new load while it is true.
     */
    boolean requesting = false;

    // 控制无结果提示显示的开关
    boolean emptyViewsEnabled = false;

    /**
     * updateEmptyView reads it: when true the page is marked finished and the no-result view
     * follows the result count, otherwise the page is marked as still loading.
     */
    boolean resultsReady = false;

    /**
     * Decided once in onCreate; every later branch splits on it, server search through
     * vodSearchLoader versus EPG search into vodList.
     */
    private boolean useServerSearch = false;

    VodGridAdapter adapter;
    /**
     * Created only on the EPG path; in server mode it stays null and results are read from
     * vodSearchLoader.
     */
    ArrayList<VodItem> vodList;
    private String searchKeyword;

    /**
     * Holds the list and the refresh view; it is assigned in onCreateView before initViews, which
     * registers this fragment as the refresh listener on it.
     */
    private SearchVODPage searchPage;


    /**
     * The keyword is stored, and once the server query exists it is also pushed into that query so
     * the next loadPage uses it; before initAdapter runs, initAdapter copies searchKeyword into
     * the new query itself.
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        if (searchParams != null) {
            searchParams.setKeyword(keyword);
        }
    }

    /** A new search: the keyword is kept and, once the page is shown, the results are loaded. */
    public void search(String keyword) {
        setSearchKeyword(keyword);
        // Before the fragment is added, the keyword is only stored; onActivityCreated then runs
        // the first load with it.
        if (isAdded()) {
            loadData();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty Search_Server_IP in the login info switches the fragment to server search;
        // an empty or missing value keeps the EPG path.
        String strSearchServerIP = LoginHelper.getAuthInfoString("Search_Server_IP");
        if (!TextUtils.isEmpty(strSearchServerIP)) {
            useServerSearch = true;
        }

        Logger.debug("SearchVodFragmentHD", "strSearchServerIP is exit=" + useServerSearch);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.search_fragment_hd, container, false);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // searchPage must be found first because initViews and bindListToPage both use it.
        searchPage = (SearchVODPage) view.findViewById(R.id.search_page);
        initViews(view);
        bindListToPage();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The adapter, and either vodList or the server query and loader, must exist before
        // loadData, which uses them.
        initAdapter();
        loadData();

    }


    public void bindListToPage() {
        searchPage.setListView(gridView);
    }


    /**
     * In server mode page 1 is requested again from the loader. In EPG mode the page counter
     * returns to 1, the list is emptied and the rows are redrawn, so old results vanish before the
     * new query answers.
     */
    private void loadData() {
        //在服务器进行搜索
        if (useServerSearch) {
            searchFromServer();
        } else {
            currentPage = 1;
            vodList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            queryEpgServer();

        }

    }

    /**
     * Always asks the loader for page 1, with SearchVodListListener holding this fragment as the
     * callback.
     */
    private void searchFromServer() {
        requesting = true;
        vodSearchLoader.loadPage(1, new SearchVodListListener(this));
    }


    private void initViews(View view) {
        gridView = (ListView) view.findViewById(R.id.search_vod_gv);
        this.searchPage.getRefreshView().setListener(this);
        /**
         * 没有搜索结果
         */

        noResultLayout = (LinearLayout) view.findViewById(R.id.no_search_rl);
        noResultText = (TextView) view.findViewById(R.id.no_search_text);

        //适应分辨率
        ViewStyler.scaleView(noResultLayout);
        ViewStyler.scaleView(noResultText);
        //适应分辨率
        ViewStyler.scaleView(searchPage);
        ViewStyler.scaleView(gridView);

        // The scroll listener is attached only on the EPG path; in server mode missing pages are
        // requested from getView through ensurePage.
        if (!useServerSearch) {
            gridView.setOnScrollListener(new SearchVodScrollListener(this));
        }

    }


    /**
     * 1-based page number for the EPG query. parseSearchResult moves it up after a full page and
     * sets it to 0 once a short page shows the end was reached.
     */
    int currentPage = 1;

    /**
     * Sends one EPG search for currentPage with a page size of 15 and the content type "0"; the
     * reply goes to an EpgDataListener built around this fragment.
     */
    final void queryEpgServer() {
        EpgSearchHelper loader = new EpgSearchHelper(activity, searchKeyword, "0");
        Logger.debug("SearchVodFragmentHD", "queryDataFromEPGServer fro page=" + currentPage);
        requesting = true;
        loader.query(PAGE_ITEM_SIZE, currentPage, new EpgDataListener(this));

    }

    private SearchQuery searchParams;
    private VodSearchLoader vodSearchLoader;

    private FragmentEvent fragmentSwitcher;

    /**
     * Also creates the single FragmentEvent that every detail-page switch reuses. In server mode
     * it builds the query that the loader is created from.
     */
    private void initAdapter() {
        fragmentSwitcher = new FragmentEvent();
        if (!useServerSearch) {
            vodList = new ArrayList<VodItem>();
            adapter = new VodGridAdapter(activity);
            gridView.setAdapter(adapter);
        } else {
            //在服务器进行搜索
            searchParams = new SearchQuery("0", activity.getResources().getString(R.string.search_language_type));
            searchParams.setMediaTypes("2|5");
            // SearchType_Chinese set to "1" selects search language "0"; any other value, or no
            // value, selects "4".
            if (ConfigStore.getConfig("SearchType_Chinese") != null && ConfigStore.getConfig("SearchType_Chinese").equals("1")) {
                searchParams.setSearchLanguage("0");
            } else {
                searchParams.setSearchLanguage("4");
            }
            searchParams.setSearchType("4");
            searchParams.setProgramTypes("1|14");
            // Server pages hold 15 items, the same size as PAGE_ITEM_SIZE on the EPG path.
            searchParams.setPageSize("15");
            searchParams.setColumnCode("");
            searchParams.setKeyword(searchKeyword);
            vodSearchLoader = new VodSearchLoader(searchParams);
            searchParams.setSortType("2");
            adapter = new VodGridAdapter(activity);
            gridView.setAdapter(adapter);

        }
    }

    /**
     * Page size for EPG queries, and the threshold parseSearchResult uses to tell a short last
     * page from a full one.
     */
    private final int PAGE_ITEM_SIZE = 15;


    /**
     * Does nothing until emptyViewsEnabled is on. When results are ready, zero results show the
     * no-result view and any other count hides it. The count is the loader's total in server mode
     * and the size of vodList in EPG mode.
     */
    void updateEmptyView(boolean hasResult) {
        Logger.debug("SearchVodFragmentHD", "setListBanViews");
        if (!emptyViewsEnabled) {
            return;
        }

        if (resultsReady) {
            searchPage.setLoadFinished(true);
            if (useServerSearch) {
                if (vodSearchLoader.getTotalCount() == 0) {
                    noResultLayout.setVisibility(View.VISIBLE);
                } else {
                    noResultLayout.setVisibility(View.GONE);
                }
            } else {
                if (vodList.size() == 0) {
                    noResultLayout.setVisibility(View.VISIBLE);
                } else {
                    noResultLayout.setVisibility(View.GONE);
                }
            }

        } else {
            searchPage.setLoadFinished(false);
        }
    }

    /**
     * Runs from onComplete when the refresh view finishes, so a refresh doesn't start a second
     * query while one is marked as in progress.
     */
    public void reloadIfIdle() {
        if (!requesting) {
            loadData();
        }
    }

    /**
     * 检测连续点击频率的工具方法
     */
    private boolean isTooFrequent(int interval) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD <= interval) {
            Logger.warn("MediaClient", "Operate limit,less than " + interval + "(ms)!");
            return true;
        }

        lastClickTime = time;
        return false;
    }

    /**
     * Each list row shows two items side by side, so row p covers items 2p and 2p+1. The
     * constructor also sets the fragment's inflater and poster size.
     */
    class VodGridAdapter extends BaseAdapter {

        final SearchVodFragmentHD fragment = SearchVodFragmentHD.this;
        public VodGridAdapter(Context context) {
            super();
            Logger.debug("SearchVodFragmentHD", "create grid view adapter");
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            posterWidth = ViewStyler.getScreenWidth() * 114 / 480;
            posterHeight = posterWidth * 3 / 2;
        }

        @Override
        public int getCount() {
            if (!useServerSearch) {
                // Rows needed to show vodList in pairs: 5 items give (5-1)/2+1 = 3 rows. With an
                // empty list, -1/2 is 0 in Java, so one row is returned and getView hides both of
                // its cells.
                return (vodList.size() - 1) / 2 + 1;
            } else {
                // Counts from the loader's total rather than from loaded items, so rows exist for
                // pages not fetched yet; a total of zero or less gives no rows.
                return vodSearchLoader == null || vodSearchLoader.getTotalCount() <= 0 ? 0 :
                        (vodSearchLoader.getTotalCount() - 1) / 2 + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the row index itself; getView reads item data from vodList or the loader by
            // position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Logger.debug("SearchVodFragmentHD", "VODGridViewAdapter start, position = " + position);
            ViewHolder holder;
            // For new row views, every holder list is filled cell 1 then cell 2, so index i in
            // each list refers to the same cell.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.search_vod_list_itme_hd, null);
                holder.itemLayouts.add((LinearLayout) convertView.findViewById(R.id.video_item_fl1));
                holder.itemLayouts.add((LinearLayout) convertView.findViewById(R.id.video_item_fl2));

                holder.infoViews.add((TextView) convertView.findViewById(R.id.movie_detail_recomend_info_direct_txt_01));
                holder.infoViews.add((TextView) convertView.findViewById(R.id.movie_detail_recomend_info_direct_txt_02));

                holder.posterViews.add((ImageView) convertView.findViewById(R.id.movie_detail_recomend_poster_01));
                holder.posterViews.add((ImageView) convertView.findViewById(R.id.movie_detail_recomend_poster_02));

                holder.nameViews.add((TextView) convertView.findViewById(R.id.movie_detail_recomend_info_name_01));
                holder.nameViews.add((TextView) convertView.findViewById(R.id.movie_detail_recomend_info_name_02));

                holder.starViews.add((TextView) convertView.findViewById(R.id.movie_detail_recomend_info_stars_txt_01));
                holder.starViews.add((TextView) convertView.findViewById(R.id.movie_detail_recomend_info_stars_txt_02));

                for (int i = 0; i < holder.itemLayouts.size(); i++) {
                    ViewStyler.scaleView(holder.itemLayouts.get(i));
                    ViewStyler.scaleView(holder.infoViews.get(i));
                    ViewStyler.scaleView(holder.nameViews.get(i));
                    ViewStyler.scaleView(holder.starViews.get(i));
                    ViewStyler.scaleView(holder.posterViews.get(i));
                }
                //适应分辨率
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_info_layout_01));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_info_layout_02));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_direct_layout_01));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_direct_layout_02));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_stars_layout_01));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_stars_layout_02));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_info_direct_title_01));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_info_direct_title_02));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_info_stars_title_01));
                ViewStyler.scaleView(convertView.findViewById(R.id.movie_detail_recomend_info_stars_title_02));


                // The holder is kept on the view so a recycled row skips the lookups and scaling
                // above.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String programName;
            for (int i = 0; i < holder.itemLayouts.size(); i++) {
                // Absolute item index: 2 * position + i, so row 3 shows items 6 and 7.
                int realPosition = holder.itemLayouts.size() * position + i;
                if (useServerSearch) {
                    if (realPosition < vodSearchLoader.getTotalCount()) {
                        BookmarkItem item = vodSearchLoader.getItem(realPosition);
                        // A null item means its page is not loaded yet. ensurePage is asked to
                        // fetch it with a refresh listener, and the cell is left as it is in this
                        // pass.
                        if (item == null) {
                            vodSearchLoader.ensurePage(realPosition, new SearchVodRefreshListener(this));
                        } else {
                            this.bindItemView(item, i, realPosition, holder);
                        }
                    } else {
                        // Past the total count the cell is made INVISIBLE rather than GONE, so a
                        // half-filled last row keeps the empty cell's space.
                        holder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
                    }

                } else {
                    if (realPosition < vodList.size()) {
                        programName = vodList.get(realPosition).getProgramName();
                        holder.nameViews.get(i).setText(programName);
                        Logger.info("SearchVodFragmentHD", "i=" + i + ",realPosition=" + realPosition + ",strProgramname=" + programName);

                        // The name's drawn width is measured against the poster's layout width: a
                        // longer name gets a 30-pixel fading edge, and a shorter one gets none.
                        float measureTextSize = holder.nameViews.get(i).getPaint().measureText(String.valueOf(holder.nameViews.get(i).getText()));

                        float posterWidth2 = holder.posterViews.get(i).getLayoutParams().width;
                        holder.nameViews.get(i).setGravity(Gravity.LEFT);
                        if (measureTextSize < posterWidth2) {
                            // 名称长度没有海报宽度长，则不需要渐隐边缘
                            holder.nameViews.get(i).setHorizontalFadingEdgeEnabled(false);
                        } else {
                            // 名称长度超过海报宽度，则显示渐隐边缘
                            holder.nameViews.get(i).setHorizontalFadingEdgeEnabled(true);
                            holder.nameViews.get(i).setFadingEdgeLength(30);
                        }

                        // 设置默认海报
                        try {
                            // The default poster is set first, so a reused cell doesn't keep the
                            // previous item's image while Glide loads or when there is no poster
                            // URL; a decode or resize failure is only printed.
                            holder.posterViews.get(i).setImageBitmap(BitmapUtil.resize(posterWidth, posterHeight, BitmapFactory.decodeResource(getResources(), R.drawable.common_default_poster), 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 海报URL
                        String posterURL = vodList.get(realPosition).getPosterFileList();
                        if (!TextUtils.isEmpty(posterURL)) {
                            // One entry, selected by 3, is taken from the ';'-separated poster
                            // list; an empty result keeps the default poster.
                            posterURL = StringUtils.getSplitValue(posterURL, ";", 3);
                            Logger.debug("SearchVodFragmentHD", "strPosterURL=" + posterURL);
                            // 有效性判断
                            if (!TextUtils.isEmpty(posterURL)) {
                                String strPath = "images/poster/" + posterURL.trim().replace("../", "").replace(";", "");

                                String imgUrl = "http://" + ServerConfig.getEpgServerIp() + ":" + ServerConfig.getEpgServerPort() + "/"
                                        + strPath;
                                Logger.debug("SearchVodFragmentHD", "imgUrl=" + imgUrl);
                                Glide.with(hostActivity).load(imgUrl).into(holder.posterViews.get(i));
                            }
                        }
                        // EPG cells take clicks on the poster, while bindItemView puts the
                        // server-mode listener on the whole cell layout.
                        holder.posterViews.get(i).setOnClickListener(new ItemClickListener(realPosition));
                        holder.itemLayouts.get(i).setVisibility(View.VISIBLE);
                    } else {
                        holder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

            return convertView;
        }

        /**
         * Fills one server-mode cell from a BookmarkItem and returns early on a null item or
         * holder. A missing title is shown as a single space, which clears the old text in a
         * reused cell. The poster is loaded through ImageCacheManager2 at poster size, or the
         * default poster is drawn when there is no URL.
         */
        private void bindItemView(BookmarkItem mapResult, int index, int realPosition, ViewHolder holder) {
            if (mapResult == null) {
                Logger.warn("SearchVodFragmentHD", "showView,listview mapResult is null");
                return;
            }
            if (holder == null) {
                Logger.warn("SearchVodFragmentHD", "showView,listview viewHolder is null");
                return;
            }


            String strItemTitle = mapResult.getName();
            if (strItemTitle != null && !StringUtils.isEmpty(strItemTitle)) {
                holder.nameViews.get(index).setText(strItemTitle);

            } else {
                holder.nameViews.get(index).setText(" ");
            }

            holder.starViews.get(index).setText(mapResult.getStarring());

            holder.infoViews.get(index).setText(mapResult.getDirector());
            String strPosterURL = mapResult.getPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
            if (!StringUtils.isEmpty(strPosterURL)) {

                ImageCacheManager2.getInstance().display(strPosterURL, holder.posterViews.get(index), posterWidth,
                        posterHeight, 0);
            } else {
                Logger.warn("SearchVodFragmentHD", "get strPosterURL is null");
                try {
                    holder.posterViews.get(index).setImageBitmap(BitmapUtil.resize(posterWidth, posterHeight, BitmapFactory.decodeResource(activity.getResources(), R.drawable.common_default_poster), 0));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            holder.itemLayouts.get(index).setOnClickListener(new ItemClickListener(realPosition));
            holder.itemLayouts.get(index).setVisibility(View.VISIBLE);
        }

        /**
         * Five parallel lists with one entry per cell, filled in the same order in getView.
         */
        private class ViewHolder extends DialogOptions {
            ArrayList<ImageView> posterViews;
            ArrayList<TextView> nameViews;
            ArrayList<TextView> infoViews;
            ArrayList<TextView> starViews;
            ArrayList<LinearLayout> itemLayouts;

            public ViewHolder() {
                posterViews = new ArrayList<ImageView>();
                nameViews = new ArrayList<TextView>();
                infoViews = new ArrayList<TextView>();
                starViews = new ArrayList<TextView>();
                itemLayouts = new ArrayList<LinearLayout>();
            }
        }
    }


    @Override
    public void onComplete() {
        reloadIfIdle();
    }


    /**
     * Holds the absolute item index, not the row, so the click reads the same index getView used.
     */
    private class ItemClickListener implements View.OnClickListener {
        private int position = 0;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Clicks within 500 ms of the last accepted one are dropped.
            if (!isTooFrequent(500)) {
                // 进详情
                if (useServerSearch) {
                    BookmarkItem item = vodSearchLoader.getItem(position);
                    if (item != null) {
                        String contentCode = item.getProgramCode();
                        String type = item.getProgramType();
                        String strProgramCode = item.getProgramCode();
                        String strColumnCode = item.getColumnCode();
                        if ("1".equalsIgnoreCase(type)) {
                            openMovieDetail(contentCode);
                        } else {
                            openSeriesDetail(strProgramCode, strColumnCode);
                        }
                    }
                } else {
                    if (position < vodList.size()) {
                        String contentCode = vodList.get(position)
                                .getContentCode();
                        String type = vodList.get(position)
                                .getContentType();
                        // EPG mode: an empty content type counts as "1", so untyped items open as
                        // movies, and series get an empty column code.
                        if (TextUtils.isEmpty(type)) {
                            type = "1";
                        }
                        if ("1".equalsIgnoreCase(type)) {
                            openMovieDetail(contentCode);
                        } else {
                            openSeriesDetail(contentCode, "");
                        }
                    }
                }
            }
        }

    }


    /**
     * 打开系列节目详情
     */
    private void openSeriesDetail(String strProgramCode, String strColumnCode) {
        Bundle bundle = new Bundle();
        bundle.putString("programcode", strProgramCode);
        bundle.putString("columncode", strColumnCode);
        DetilSeriesNewFragmentHD fragment = new DetilSeriesNewFragmentHD();
        fragment.setArguments(bundle);
        fragmentSwitcher.setFragment(fragment);
        EventBus.getDefault().post(fragmentSwitcher);

    }


    /**
     * 打开单点节目详情
     */
    private void openMovieDetail(String strProgramCode) {
        // Same as the series path but with only the "programcode" key.
        DetilMovieNewFragmentHD fragment = new DetilMovieNewFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", strProgramCode);
        fragment.setArguments(bundle);
        fragmentSwitcher.setFragment(fragment);
        EventBus.getDefault().post(fragmentSwitcher);
    }


    /**
     * Reads an EPG reply made of parallel JSON arrays, one per field, where index i across the
     * arrays describes one item. A non-zero ErrorCode is logged as a network or response error,
     * and the list is empty. An empty string or a parse failure, such as a missing ErrorCode that
     * makes parseInt throw, also gives an empty list. The call also moves currentPage, so each
     * reply must be parsed once.
     */
    List<VodItem> parseSearchResult(String strResultJson) {
        List<VodItem> searchList = new ArrayList<>();
        if (!TextUtils.isEmpty(strResultJson)) {
            try {
                JSONObject resultJson = new JSONObject(strResultJson);
                String intErrorCode = resultJson.optString("ErrorCode");
                int errorCode = Integer.parseInt(intErrorCode);
                if (errorCode == 0) {
                    String intTotalHits = resultJson.optString("TotalHits");
                    int totalhits = Integer.parseInt(intTotalHits);
                    JSONArray jsonArrContentName = resultJson.optJSONArray("ContentName");
                    JSONArray jsonArrContentCode = resultJson.optJSONArray("ContentCode");
                    JSONArray jsonArrPostURLFile = resultJson.optJSONArray("PostFileList");
                    JSONArray jsonArrChannelName = resultJson.optJSONArray("ChannelName");
                    JSONArray jsonArrProgramCode = resultJson.optJSONArray("ProgramCode");
                    JSONArray jsonArrPrevueName = resultJson.optJSONArray("PrevueCode");
                    JSONArray jsonArrStartTime = resultJson.optJSONArray("StartTime");
                    JSONArray jsonArrMarkFileName = resultJson.optJSONArray("MarkFileName");
                    JSONArray jsonArrChannelCode = resultJson.optJSONArray("ChannelCode");
                    JSONArray jsonArrEndTime = resultJson.optJSONArray("EndTime");
                    JSONArray jsonArrContentType = resultJson.optJSONArray("ContentType");
                    JSONArray jsonArrSubType = resultJson.optJSONArray("SubType");


                    if (jsonArrContentCode != null) {
                        // The ContentCode array length wins over TotalHits: a TotalHits of 40 with
                        // 15 codes gives 15 items. Without that array, TotalHits is used and
                        // getJsonString fills missing entries with "".
                        if (totalhits != jsonArrContentCode.length()) {
                            totalhits = jsonArrContentCode.length();
                        }
                    }

                    for (int index = 0; index < totalhits; index++) {
                        VodItem item = new VodItem();
                        String strContentName = getJsonString(jsonArrContentName, index);

                        String strContentCode = getJsonString(jsonArrContentCode, index);

                        String strPostFileList = getJsonString(jsonArrPostURLFile, index);

                        String strChannelName = getJsonString(jsonArrChannelName, index);

                        String strProgramCode = getJsonString(jsonArrProgramCode, index);

                        String strPrevueCode = getJsonString(jsonArrPrevueName, index);
                        String strStartTimes = getJsonString(jsonArrStartTime, index);

                        String strMarkFileName = getJsonString(jsonArrMarkFileName, index);

                        String strChannelCode = getJsonString(jsonArrChannelCode, index);

                        String strEndTime = getJsonString(jsonArrEndTime, index);

                        String strContentType = getJsonString(jsonArrContentType, index);

                        String strSubType = getJsonString(jsonArrSubType, index);

                        item.setContentName(strContentName);
                        item.setContentCode(strContentCode);
                        item.setPostFileList(strPostFileList);
                        item.setChannelName(strChannelName);
                        item.setProgramCode(strProgramCode);
                        item.setPrevueCode(strPrevueCode);
                        item.setStartTime(strStartTimes);
                        item.setMarkFileName(strMarkFileName);
                        item.setChannelCode(strChannelCode);
                        item.setEndTime(strEndTime);
                        item.setContentType(strContentType);
                        item.setSubType(strSubType);

                        searchList.add(item);
                    }

                    // A full reply of 15 moves page 2 to 3, while a reply of 9 sets currentPage to
                    // 0, the marker that no further page exists.
                    if (totalhits < PAGE_ITEM_SIZE) {
                        //总记录数小于PAGE_ITEM_SIZE，说明已经是最后一页的数据了，之后不再请求
                        currentPage = 0;
                    } else {
                        currentPage++;
                    }

                    Logger.debug("SearchVodFragmentHD", "miCurrentPage = " + currentPage);

                } else {
                    if (ErrorCodes.isAnyNetworkError(errorCode)) {
                        Logger.error("SearchVodFragmentHD", "network error");
                    } else {
                        Logger.error("SearchVodFragmentHD", "response error.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Logger.error("SearchVodFragmentHD", "convertJsonToBeanList for Json String is null!");
        }
        return searchList;
    }

    /**
     * Returns "" for a null array or an index past its end, so short or missing arrays in the
     * reply don't stop the item loop.
     */
    private String getJsonString(JSONArray jsonArray, int index) {
        String strResult = "";
        if (jsonArray != null) {
            if (index < jsonArray.length()) {
                strResult = jsonArray.optString(index);
            }
        }
        Logger.debug("SearchVodFragmentHD", "strOfArray=" + strResult);
        return strResult;
    }
}

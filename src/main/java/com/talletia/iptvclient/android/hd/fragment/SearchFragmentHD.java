/*
 * Builds the HD search screen: a keyword box with live hint suggestions, a panel of saved history
 * and hot keywords, and a result area whose pager holds three child result fragments switched by a
 * row of type tabs. Lifecycle callbacks inflate the views and bind listeners first.
 * onActivityCreated then creates the stores, providers and adapters, loads history and hot words,
 * builds the tabs and may run a search from the InitCondition argument. History is kept in two
 * shared forms, the comma-joined historyString persisted through UserSession and the historyList
 * behind HistoryAdapter, and each load or save rebuilds the list from the string. doSearch saves
 * the keyword, swaps the history panel for the results panel and sends the text to all three child
 * fragments, while tab clicks re-run the search on one fragment and switch the pager page.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.search.HintKeywords;
import com.talletia.iptvclient.android.baseclient.search.HotKeywords;
import com.talletia.iptvclient.android.baseclient.search.SearchConstants;
import com.talletia.iptvclient.android.baseclient.searchmodel.HintKeyword;
import com.talletia.iptvclient.android.baseclient.searchmodel.HotKeyword;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchRequest;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindowNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.ui.CustomViewPage;
import com.talletia.iptvclient.android.widget.TabChangeListener;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment hosting the search screen; its package-private fields and final methods are used by the
 * listener classes built in bindListeners, each of which receives this instance.
 */
public class SearchFragmentHD extends SupportFragment {
    /**
     * Key handed to LoginHelper.decryptStatic in onCreate; a non-empty result turns on the third
     * result tab.
     */
    private static final String SERVER_IP_KEY = "Search_Server_IP";
    private SearchVodFragmentHD vodFragment;
    private SearchTVFragmentHD tvFragment;
    private SearchTvodFragmentHD tvodFragment;
    private LinearLayout typeNavLayout;
    private LinearLayout searchImageLayout;
    /**
     * inflater
     **/
    private LayoutInflater m_Inflater = null;
    /**
     * Separate inflater, created from the activity in initTypeTabs for the tab views; m_Inflater,
     * taken from onCreateView, serves the list adapters.
     */
    private LayoutInflater tabInflater;
    private View rootView;
    private CustomViewPage viewPager;

    EditText searchEditText;
    private LinearLayout historyLayout;
    private LinearLayout resultLayout;
    private LinearLayout clearLayout;
    private TextView historyDesc;
    private TextView hotTitle;

    /**
     * Page list handed to the pager adapter; it is created on the first doSearch and cleared and
     * refilled on later ones, so the adapter and this field share one list.
     */
    private ArrayList<Fragment> fragments;

    private ListView historyListView;
    private TextView clearHistoryButton;
    private ImageView historyLine;
    HistoryAdapter historyAdapter;

    HintAdapter hintAdapter;

    HintKeywords hintProvider;

    private SearchRequest searchRequest;
    private ArrayList<String> tabTitles;
    /**
     * 热搜关键字
     **/
    private HotKeywords hotProvider;
    ListView lenovoListView;
    private ListView hotListView;
    List<HotKeyword> hotKeywords;

    /**
     * 存储返回搜索历史
     **/
    String historyString = "";
    /**
     * Upper bound used three ways: HistoryAdapter shows at most this many rows, addSearchHistory
     * trims the saved string to this many entries, and refreshHistoryVisibility picks its middle
     * state up to this size.
     */
    private final int maxHistorySize = 10;
    private View selectedTypeView;
    /**
     * Tab positions double as pager positions and as indexes into tabTitles. Pages are added as
     * vod, tv, tvod at 0, 1, 2, so these values must match that order. Being constant ints, they
     * also serve as case labels in selectTab.
     */
    private final int vodTabIndex = 0;
    private final int tvodTabIndex = 2;
    private final int tvTabIndex = 1;
    private final int maxHotKeywords = 10;
    private final int maxHintKeywords = 10;
    // 记录上一次刷新时间,防止重复刷新
    private long lastOperateTime = 0L;
    private MainActivityHD mainActivity;
    /**
     * 视频搜索历史记录
     **/
    UserSession historyStore;
    private Button backButton;
    private ImageView searchImage;
    private InputMethodManager inputMethodManager;
    /**
     * Set in onCreate before initData runs, so the third tab title is added only when this is
     * true.
     */
    private boolean serverIpConfigured;
    private SearchType searchType = SearchType.VOD;
    private String initCondition = "";
    private int selectedTabIndex = 0;
    /**
     * When true, onSearchTextChanged shows the clear button but skips the hint request;
     * applyInitialKeyword sets it before filling the box so the preset keyword does not start a
     * hint query.
     */
    boolean hintSuppressed = false;
    boolean historyVisible = true;
    boolean hintEnabled = true;
    /**
     * When true, the next call to onSearchTextChanged reopens the history panel and clears the
     * flag; clearSearchHistory also clears it.
     */
    boolean historyPending = false;
    /**
     * Single listener instance, given to HistoryAdapter through setListener in initData.
     */
    private TabChangeListener historyClickListener = new SearchKeywordRemoveListener(this);
    private ImageView clearIcon;

    /**
     * Static, so one listener is shared by every instance of this fragment; setBackListener
     * replaces it and onBackPressed calls it before popping.
     */
    static BackListener backListener;

    private enum SearchType {
        VOD, TVOD, Live
    }

    public interface BackListener {
        void onBack();
    }

    /**
     * The cast makes MainActivityHD a precondition: attaching to any other activity throws
     * ClassCastException. mainActivity supplies resources and system services for the rest of the
     * class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivityHD) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when the key is absent; applyInitialKeyword tests with
            // TextUtils.isEmpty, which treats null and empty alike, so a missing argument just
            // skips the initial search.
            initCondition = bundle.getString("InitCondition");

        }
        // Only whether the returned value is empty matters here; serverIpConfigured stays false
        // for a null or empty result.
        String sp = LoginHelper.decryptStatic(SERVER_IP_KEY);
        if (!TextUtils.isEmpty(sp)) {
            serverIpConfigured = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        m_Inflater = inflater;
        // rootView is kept because showKeyboard needs its window token.
        rootView = m_Inflater.inflate(R.layout.search_new_hd, null);
        // findViews must run before bindListeners, which attaches listeners to the views it looks
        // up.
        findViews(rootView);
        bindListeners();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. initData creates historyStore, historyList, the providers and every
        // adapter the next calls use, and builds tabTitles for initTypeTabs. applyInitialKeyword
        // runs last because doSearch needs the child fragments and the history store to exist.
        initData();
        loadSearchHistory();
        loadHotKeywords();
        initTypeTabs();
        applyInitialKeyword();
    }

    /**
     * Runs a search at once when the fragment was opened with a keyword. For example,
     * InitCondition "news" fills the box and calls doSearch, which saves "news" to history and
     * shows results on the selected tab, 0 after initTypeTabs.
     */
    private void applyInitialKeyword() {
        if (!TextUtils.isEmpty(initCondition)) {
            hintSuppressed = true;
            searchEditText.setText(initCondition);
            doSearch();
        }
    }

    /**
     * Looks up each view by id and scales it through ViewStyler; the popup configuration is
     * attached to the search box here, before any listener is bound.
     */
    private void findViews(View view) {
        searchEditText = ((EditText) view.findViewById(R.id.edtSearch));
        searchImage = ((ImageView) view.findViewById(R.id.search_image));
        searchImageLayout = (LinearLayout) view
                .findViewById(R.id.ll_search_image);
        backButton = ((Button) view.findViewById(R.id.btn_back));
        historyListView = ((ListView) view
                .findViewById(R.id.search_history_lv));
        clearHistoryButton = ((TextView) view
                .findViewById(R.id.search_history_more_btn));
        hotListView = ((ListView) view.findViewById(R.id.most_searched_lv));
        historyLine = (ImageView) view
                .findViewById(R.id.search_history_lv_line);
        historyLayout = (LinearLayout) view
                .findViewById(R.id.search_history_layout);
        resultLayout = (LinearLayout) view
                .findViewById(R.id.search_result_layout);
        lenovoListView = (ListView) view.findViewById(R.id.search_lenovo_lv);
        historyDesc = (TextView) view.findViewById(R.id.search_history_des_tv);
        hotTitle = (TextView) view.findViewById(R.id.most_searched_tv);
        typeNavLayout = (LinearLayout) view.findViewById(R.id.search_type_nav);
        viewPager = (CustomViewPage) view.findViewById(R.id.viewpager);
        clearIcon = (ImageView) view.findViewById(R.id.search_clear_iv);
        clearLayout = (LinearLayout) view.findViewById(R.id.ll_clear_search);

        ConfigurePopupWindowNew.configure(getActivity()
                .getApplicationContext(), searchEditText);

        ViewStyler.adaptView(view
                .findViewById(R.id.title_rlayout));
        ViewStyler.adaptView(backButton);
        ViewStyler.adaptView(view
                .findViewById(R.id.search_history_tv));
        ViewStyler.adaptView(historyLayout);
        ViewStyler.adaptView(resultLayout);
        ViewStyler.adaptView(searchEditText);
        ViewStyler.adaptView(searchImageLayout);
        ViewStyler.adaptView(clearLayout);
        ViewStyler.adaptView(searchImage);
        ViewStyler.adaptView(historyListView);
        ViewStyler.adaptView(hotListView);
        ViewStyler.adaptView(clearHistoryButton);
        ViewStyler.adaptView(historyLine);
        ViewStyler.adaptView(lenovoListView);
        ViewStyler.adaptView(historyDesc);
        ViewStyler.adaptView(hotTitle);
        ViewStyler.adaptView(viewPager);
        ViewStyler.adaptView(clearIcon);
        ViewStyler.adaptView(typeNavLayout);

    }

    /**
     * Creates all per-view state. It reads the views from findViews and serverIpConfigured from
     * onCreate, so it must follow both.
     */
    private void initData() {
        historyStore = new UserSession(mainActivity.getApplicationContext());
        // 视频搜索相关初始化
        searchRequest = new SearchRequest("", "16|17|18",
                SearchConstants.TYPE_SEARCHTYPE_WORDS_CBT, "0", mainActivity
                .getResources().getString(R.string.search_language_type));
        // Hint paging starts at index 0 with pages of 100; the literal constructor values and the
        // search scope are passed on as they are.
        searchRequest.setStartIndex("0");
        searchRequest.setPageSize("100");
        searchRequest.setSearchScope("0|1");
        // hintProvider is given the same SearchRequest object that onSearchTextChanged later
        // updates with setKeyword before each hint query.
        hintProvider = new HintKeywords(searchRequest);
        // 历史搜索初始化
        historyList = new ArrayList();
        // 热词搜索相关初始化
        hotProvider = new HotKeywords("0", mainActivity.getResources().getString(R.string.search_language_type), "");
        // Starts empty, so updateHotVisibility and HotKeywordAdapter have a list before the
        // hot-keyword query answers.
        hotKeywords = new ArrayList<>();
        // 热词搜索初始化
        hotAdapter = new HotKeywordAdapter();
        hotListView.setAdapter(hotAdapter);
        // 关键词搜索初始化
        hintAdapter = new HintAdapter();
        lenovoListView.setAdapter(hintAdapter);

        // 历史搜索初始化
        historyAdapter = new HistoryAdapter(mainActivity);
        historyListView.setAdapter(historyAdapter);
        historyAdapter.setListener(historyClickListener);
        // 初始化 Fragment
        vodFragment = new SearchVodFragmentHD();
        tvodFragment = new SearchTvodFragmentHD();
        tvFragment = new SearchTVFragmentHD();
        // 初始化tab
        tabTitles = new ArrayList<>();
        // add(index, value) needs the index to be at most the current size, so titles must be
        // added in index order: video at 0, live at 1, then the optional third at 2.
        tabTitles.add(vodTabIndex, mainActivity.getResources().getString(R.string.tab_video));
        tabTitles.add(tvTabIndex, mainActivity.getResources().getString(R.string.tv_tag_live));
        // Without a configured server value only two tabs are built, while doSearch still adds all
        // three result pages to the pager.
        if (serverIpConfigured) {
            tabTitles.add(tvodTabIndex, mainActivity.getResources().getString(R.string.search_btn_right));
        }
        inputMethodManager = (InputMethodManager) mainActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Builds one equal-width tab view per title. Existing children are removed first so a rebuild
     * does not append duplicate tabs, and nothing is built when tabTitles is empty.
     */
    private void initTypeTabs() {
        tabInflater = LayoutInflater.from(mainActivity);
        if (tabTitles.size() != 0) {
            if (typeNavLayout.getChildCount() != 0) {
                typeNavLayout.removeAllViews();
            }
            for (int i = 0; i < tabTitles.size(); i++) {
                View view = tabInflater.inflate(R.layout.search_type_layout,
                        null);
                TextView tvTitle = ((TextView) view
                        .findViewById(R.id.search_tv_title));
                tvTitle.setText(tabTitles.get(i));
                ViewStyler.adaptView(view);
                ViewStyler.adaptView(tvTitle);
                ViewStyler.adaptView(view
                        .findViewById(R.id.search_tv_title_bottom_line));
                // Only the first tab starts selected, and selectedTabIndex is reset to 0 on every
                // build.
                if (i == 0) {
                    selectedTypeView = view;
                    view.setSelected(true);
                    selectedTabIndex = i;
                }
                // Each listener keeps its own index, which TypeTabClickListener stores in
                // selectedTabIndex and passes to selectTab.
                view.setOnClickListener(new TypeTabClickListener(i));
                // Width 0 with weight 1 splits the bar evenly; three tabs each take a third.
                typeNavLayout.addView(view,
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    /**
     * Each listener receives this fragment and calls back into its package-private members, such
     * as doSearch, onSearchTextChanged and clearSearchHistory.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new SearchHeaderClickListener(this));

        clearLayout.setOnClickListener(new SearchClearClickListener(this));
        searchImageLayout.setOnClickListener(new SearchSubmitClickListener(this));

        searchEditText.addTextChangedListener(new SearchInputWatcher(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.setOnFocusChangeListener(new SearchFocusChangeListener(this));

        lenovoListView.setOnItemClickListener(new SearchHintItemClickListener(this));
        lenovoListView.setOnScrollListener(new SearchScrollListener(this));

        historyListView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
        hotListView.setOnItemClickListener(new SearchResultItemClickListener(this));
        historyLayout.setOnClickListener(new SearchInputClickListener(this));
        clearHistoryButton.setOnClickListener(new SearchActionClickListener(this));
    }

    /**
     * Empties both history forms and persists the empty string, so the next loadSearchHistory also
     * finds nothing; the panel then falls into the empty state of refreshHistoryVisibility.
     */
    final void clearSearchHistory() {
        historyList.clear();
        historyString = "";
        historyStore.setSearchHistory(historyString);
        if (null != historyAdapter) {
            historyAdapter.notifyDataSetChanged();
            historyPending = false;
        }
        refreshHistoryVisibility();
    }

    /**
     * Non-empty text shows the clear button and, unless hintSuppressed is set, copies the text
     * into searchRequest and asks for page 1 of hints. Empty text hides the clear button and the
     * hint list.
     */
    final void onSearchTextChanged() {
        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
            Logger.debug("SearchFragmentHD", "updateHint isNotEmpty ");
            clearLayout.setVisibility(View.VISIBLE);
            if (!hintSuppressed) {
                searchRequest.setKeyword(searchEditText.getText().toString());
                Logger.debug("SearchFragmentHD", "mSearchHintKewwords="
                        + searchEditText.getText().toString());
                requestHints();
            }
        } else {
            Logger.debug("SearchFragmentHD", "edtSearch.getText() isEmpty ");
            clearLayout.setVisibility(View.GONE);
            lenovoListView.setVisibility(View.GONE);
        }
        // Checked after the hint branch, so a pending request to reopen history is honoured
        // whatever the text is; the flag is then cleared so this happens once.
        if (historyPending) {
            showHistoryPanel();
            historyPending = false;
        }
    }

    /**
     * 刷新清空历史按钮
     */
    protected void refreshHistoryVisibility() {
        // Three states keyed on historyList size. At 0 only the empty description shows. From 1 to
        // maxHistorySize the list, divider and clear button show. Larger sizes show the list and
        // clear button and leave the divider as it was.
        Logger.debug("SearchFragmentHD", "mSearchHistoryList ="
                + historyList.size());
        // 历史为空
        if (historyList.size() == 0) {
            historyDesc.setVisibility(View.VISIBLE);
            historyListView.setVisibility(View.GONE);
            historyLine.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
            // 当前历史记录占满一屏
        } else if (historyList.size() > 0
                && historyList.size() <= maxHistorySize) {
            historyDesc.setVisibility(View.GONE);
            historyListView.setVisibility(View.VISIBLE);
            historyLine.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
            clearHistoryButton.setText(mainActivity.getResources().getString(
                    R.string.clear_search_history_hd));
        } else {
            // 当前历史记录总数超过一屏
            historyDesc.setVisibility(View.GONE);
            historyListView.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
            clearHistoryButton.setText(mainActivity.getResources().getString(
                    R.string.clear_search_history_hd));
        }
    }

    /**
     * The hot title stays visible in both cases; only the list hides while hotKeywords is empty.
     */
    final void updateHotVisibility() {
        if (hotKeywords.size() == 0) {
            hotTitle.setVisibility(View.VISIBLE);
            hotListView.setVisibility(View.GONE);
        } else {
            hotTitle.setVisibility(View.VISIBLE);
            hotListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hint keywords adapter
     */
    class HintAdapter extends BaseAdapter {
        /**
         * Reference to the outer fragment; rows read hintProvider and m_Inflater from it.
         */
        final SearchFragmentHD fragment = SearchFragmentHD.this;

        private HintAdapter() {
        }

        /**
         * Row count is the total reported by hintProvider, not the number of hints loaded so far,
         * so getView can be asked for positions whose page has not arrived.
         */
        @Override
        public int getCount() {
            return hintProvider != null ? hintProvider.getTotalCount() : 0;
        }

        @Override
        public Object getItem(int position) {
            // The position stands in for the item; the keyword itself lives in hintProvider and is
            // read by position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its HintItemHolder tag, inflating and styling a new row
         * only when convertView is null.
         */
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            HintItemHolder holder;
            if (convertView == null) {
                holder = new HintItemHolder();
                convertView = m_Inflater.inflate(
                        R.layout.search_hint_list_item_hd, null);
                holder.hintLayout = ((LinearLayout) convertView
                        .findViewById(R.id.hint_item));
                holder.hintIcon = ((ImageView) convertView
                        .findViewById(R.id.serach_hint_iv));
                holder.hintText = ((TextView) convertView
                        .findViewById(R.id.search_hint_txt));
                ViewStyler.adaptView(holder.hintLayout);
                ViewStyler.adaptView(holder.hintText);
                ViewStyler.adaptView(holder.hintIcon);
                convertView.setTag(holder);
            } else {
                holder = (HintItemHolder) convertView.getTag();
            }
            HintKeyword item = hintProvider
                    .getKeyword(position);
            // A null keyword means its page is not loaded. loadPageIfMissing is given a callback
            // built on this adapter, and the row is returned meanwhile without new text.
            if (item == null) {
                hintProvider.loadPageIfMissing(position,
                        new SearchHistoryRefreshCallback(this));
            } else {
                // A blank keyword hides the row's layout instead of showing an empty line.
                if (!TextUtils.isEmpty(item.getKeyword())) {
                    holder.hintLayout.setVisibility(View.VISIBLE);
                    holder.hintText.setText(item.getKeyword());
                    Logger.debug("SearchFragmentHD", "showSearchHintKeywords; " + item.getKeyword());
                } else {
                    holder.hintLayout.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holder stored in each hint row's tag, so getView skips repeated findViewById lookups.
     */
    class HintItemHolder extends DialogOptions {
        LinearLayout hintLayout;
        ImageView hintIcon;
        TextView hintText;
    }

    /**
     * Each show...Results method re-sends the current box text to one child fragment and jumps the
     * pager to that page without animation.
     */
    private void showVodResults() {
        vodFragment.search(searchEditText.getText().toString());
        viewPager.setCurrentItem(vodTabIndex, false);
    }

    private void showTvodResults() {
        tvodFragment.search(searchEditText.getText().toString());
        viewPager.setCurrentItem(tvodTabIndex, false);
    }

    private void showTvResults() {
        tvFragment.search(searchEditText.getText().toString());
        viewPager.setCurrentItem(tvTabIndex, false);
    }

    HotKeywordAdapter hotAdapter;

    /**
     * Always asks for page 1, so each text change starts the hint list over; the listener receives
     * this fragment.
     */
    private void requestHints() {
        hintProvider.query(1,
                new SearchHintKeywordsListener(this));
    }

    /**
     * hot keywords adapter
     */
    class HotKeywordAdapter extends BaseAdapter {

        private HotKeywordAdapter() {
        }

        /**
         * Shows at most maxHotKeywords rows: 14 keywords give 10 rows, 3 give 3, and a null list
         * gives 0.
         */
        @Override
        public int getCount() {
            Logger.debug("SearchFragmentHD",
                    "mSearchHotKeywordsList" + hotKeywords.size());

            int number;
            if (hotKeywords == null) {
                number = 0;
            } else if (hotKeywords.size() > maxHotKeywords) {
                number = maxHotKeywords;
            } else {
                number = hotKeywords.size();
            }

            return number;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills the rank badge and keyword for one hot row, reusing the recycled view's
         * HotKeywordHolder.
         */
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            HotKeywordHolder holder;

            if (convertView == null) {
                holder = new HotKeywordHolder();
                convertView = m_Inflater.inflate(
                        R.layout.search_most_searched_item_hd, null);
                holder.orderText = (TextView) convertView
                        .findViewById(R.id.search_most_searched_order);
                holder.keywordText = (TextView) convertView
                        .findViewById(R.id.search_most_searched_txt);

                ViewStyler.adaptView(holder.orderText);
                ViewStyler.adaptView(holder.keywordText);
                ViewStyler.adaptView(convertView
                        .findViewById(R.id.ll_search_hot_item));
                convertView.setTag(holder);

            } else {
                holder = (HotKeywordHolder) convertView.getTag();
            }

            if (position == hotKeywords.size()) {
                holder.orderText.setVisibility(View.INVISIBLE);
                holder.keywordText.setText("");
            } else {
                // Ranks are 1-based, so position 0 shows "1". The first three positions each get
                // their own badge drawable, and later ones share one badge plus the default hint
                // text colour.
                holder.orderText.setText("" + (position + 1));
                if (position == 0) {
                    holder.orderText
                            .setBackgroundResource(R.drawable.search_hot_order_1);
                } else if (position == 1) {
                    holder.orderText
                            .setBackgroundResource(R.drawable.search_hot_order_2);
                } else if (position == 2) {
                    holder.orderText
                            .setBackgroundResource(R.drawable.search_hot_order_3);
                } else {
                    holder.orderText
                            .setBackgroundResource(R.drawable.search_hot_order_other);
                    holder.orderText.setTextColor(mainActivity.getResources().getColor(R.color.default_hint));
                }
                // Only a non-empty keyword is written into the row.
                if (!TextUtils.isEmpty(hotKeywords.get(position).getKeyword())) {
                    holder.keywordText.setText(hotKeywords.get(position).getKeyword());
                }
            }
            return convertView;
        }

        /**
         * Holder cached in each hot row's tag.
         */
        class HotKeywordHolder extends DialogOptions {
            TextView orderText;
            TextView keywordText;
        }
    }

    /**
     * 加载热词数据
     */
    private void loadHotKeywords() {
        // Requests page 1 of hot keywords; the listener, built on this fragment, handles the
        // answer.
        hotProvider.query(1,
                new SearchHotKeywordsListener(this));
    }

    /**
     * In-memory history, newest first, rebuilt from historyString on every load or save;
     * HistoryAdapter reads it directly.
     */
    ArrayList<String> historyList;

    /**
     * 加载搜索历史数据
     */
    final void loadSearchHistory() {
        // Notifying right after the clear keeps the ListView's count in step with the emptied list
        // while it is refilled.
        historyList.clear();
        if (null != historyAdapter) {
            historyAdapter.notifyDataSetChanged();
        }
        historyString = historyStore.getSearchHistory();
        Logger.debug("SearchFragmentHD", "getmStrSearchHistory=" + historyString);
        if (!StringUtils.isEmpty(historyString)) {
            // The stored form is keywords joined by commas, newest first, so "news,movie" becomes
            // two entries in that order. Because the split is on commas, a keyword that contains a
            // comma comes back as two entries.
            String[] searchArray = historyString.split(",");
            if (searchArray.length > 0) {
                for (int i = 0; i < searchArray.length; i++) {
                    historyList.add(searchArray[i]);
                }
                Logger.debug("SearchFragmentHD",
                        "mSearchHistoryListget=" + historyList.size());
                if (null != historyAdapter) {
                    historyAdapter.notifyDataSetChanged();
                }
            }
        }
        refreshHistoryVisibility();

    }

    /**
     * Switches from results back to the history panel and reloads history from storage, so the
     * panel shows the latest saved list.
     */
    private void showHistoryPanel() {
        historyLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        loadSearchHistory();
    }

    /**
     * 点击搜索图标时，执行搜索，显示搜索内容界面并将数据显示在列表中
     */
    final void doSearch() {
        // Focus is cleared and the keyboard hidden before the keyword is saved and the panels
        // switch.
        searchEditText.clearFocus();
        hideKeyboard(searchEditText);

        // Saves the current text to history first, then hides the history and hint lists and shows
        // the results area.
        rebuildAndSaveHistory();
        historyVisible = false;
        historyLayout.setVisibility(View.GONE);
        lenovoListView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // All three child fragments search the same text. A tab click still repeats the search for
        // its own page through selectTab.
        vodFragment.search(searchEditText.getText().toString());
        tvodFragment.search(searchEditText.getText().toString());
        tvFragment.search(searchEditText.getText().toString());

        // The page list is reused when it exists, and it always gets vod, tv, tvod in that order,
        // matching the tab index constants.
        if (null != fragments) {
            fragments.clear();

        } else {
            fragments = new ArrayList<Fragment>();
        }
        fragments.add(vodFragment);
        fragments.add(tvFragment);
        fragments.add(tvodFragment);

        // A new pager adapter is set on every search, then the pager opens on the last selected
        // tab. After the live tab is chosen, selectedTabIndex is 1 and the next search opens page
        // 1.
        viewPager.setAdapter(new MyFragmentPagerAdapter(
                getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(selectedTabIndex, false);
    }

    /**
     * Maps a tab index to its results method; -1 and unknown values do nothing.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex != -1) {
            switch (tabIndex) {
                case vodTabIndex:
                    showVodResults();
                    break;
                case tvTabIndex:
                    showTvResults();
                    break;
                case tvodTabIndex:
                    showTvodResults();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pager adapter over a supplied fragment list. It keeps the caller's list reference, so it
     * reads the same list doSearch clears and refills. FragmentPagerAdapter calls getItem only for
     * pages the FragmentManager does not already hold.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the existing fragment instance at that index; no fragment is created here.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * This override and instantiateItem only delegate to FragmentPagerAdapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);// 返回的是当前页面的资源对象
        }

    }

    /**
     * Click handler for one type tab, bound to a fixed index.
     */
    private class TypeTabClickListener implements View.OnClickListener {
        private int tabIndex;

        public TypeTabClickListener(int index) {
            this.tabIndex = index;
        }

        @Override
        public void onClick(View view) {
            // Hides the keyboard and hint list and moves the selected state from the old tab view
            // to the clicked one. It records the index before running that tab's search.
            searchEditText.clearFocus();
            hideKeyboard(searchEditText);
            lenovoListView.setVisibility(View.GONE);
            selectedTypeView.setSelected(false);
            view.setSelected(true);
            selectedTypeView = view;
            selectedTabIndex = tabIndex;
            selectTab(tabIndex);
        }
    }

    /**
     * Reloads historyList from historyString before adding, so the duplicate check in
     * addSearchHistory sees the saved entries rather than whatever the list last held.
     */
    private void rebuildAndSaveHistory() {
        String currKey;
        if (searchEditText.getText() != null) {
            currKey = searchEditText.getText().toString();
        } else {
            return;
        }
        historyList.clear();
        if (null != historyAdapter) {
            historyAdapter.notifyDataSetChanged();
        }
        // Splitting an empty historyString yields one empty element, which is why isEmpty is
        // checked before copying.
        String[] searchArray = historyString.split(",");
        if (!StringUtils.isEmpty(historyString) && searchArray.length > 0) {
            for (int j = 0; j < searchArray.length; j++) {
                Logger.debug("SearchFragmentHD", "mSearchHistoryList item="
                        + searchArray[j]);
                historyList.add(searchArray[j]);
            }
        }
        if (null != historyAdapter) {
            historyAdapter.notifyDataSetChanged();
        }
        addSearchHistory(currKey);
    }

    /**
     * 将搜索结果放置头部
     */
    private void addSearchHistory(String keyword) {
        // 是否重复
        if (!historyList.contains(keyword)) {
            // 是否越界
            int historyItemNum = historyString.split(",").length;
            // A new keyword goes to the front only while the saved count is at most
            // maxHistorySize, and an empty string still counts as one. With 10 saved entries,
            // adding a new one gives 11 here, which is trimmed back to 10 below.
            if (historyItemNum <= maxHistorySize) {
                if (!StringUtils.isEmpty(historyString)) {
                    historyString = keyword + "," + historyString;
                } else {
                    historyString = keyword;
                }
            }
        } else {
            // 重复时移除
            historyList.remove(keyword);
            // For a repeat, the keyword is removed, the rest rejoined and the keyword put first.
            // With list [a,b,c,d] and keyword c, removal gives [a,b,d] and reversing gives
            // [d,b,a]. Prepending each builds "a,b,d,", and the keyword makes "c,a,b,d,".
            historyString = "";
            // 逆序
            Collections.reverse(historyList);
            // The reversal is needed because each pass prepends, which would otherwise invert the
            // order.
            for (int j = 0; j < historyList.size(); j++) {
                historyString = historyList.get(j) + "," + historyString;
            }
            historyString = keyword + "," + historyString;
        }
        if (null != historyAdapter) {
            historyAdapter.notifyDataSetChanged();
        }

        // String.split drops trailing empty strings, so the trailing comma left by the repeat
        // branch adds no element.
        String[] searchArray = historyString.split(",");
        // Blanking the entry at index maxHistorySize drops the oldest of 11 entries, because
        // blanks are skipped when rejoining below.
        if (searchArray.length > maxHistorySize) {
            searchArray[maxHistorySize] = "";
            historyString = "";
        }
        // Rejoins the non-empty entries with commas, so [c,a,b,d] becomes "c,a,b,d", which is then
        // persisted.
        for (int i = 0; i < searchArray.length; i++) {
            Logger.debug("SearchFragmentHD", "searchArray=" + searchArray[i]);
            if (i == 0) {
                if (!StringUtils.isEmpty(searchArray[i])) {
                    historyString = searchArray[i];
                }
            } else {
                if (!StringUtils.isEmpty(searchArray[i])) {
                    historyString = historyString + "," + searchArray[i];
                }
            }

        }

        // 存入
        historyStore.setSearchHistory(historyString);
        Logger.debug("SearchFragmentHD", "SaveStrSearchHistory=" + historyString);
    }

    /**
     * 隐藏软键盘
     *
     * @param v
     */
    final void hideKeyboard(View v) {
        // Both branches hide the keyboard from the given view's window; when isActive is false,
        // the manager is first fetched again from the activity.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    v.getWindowToken(), 0);
        } else {
            inputMethodManager = (InputMethodManager) mainActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    v.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘
     *
     */
    protected void showKeyboard() {
        // Like hideKeyboard, refetches the manager when isActive is false, then asks to show input
        // for the root window and toggles the keyboard with SHOW_FORCED.
        if (inputMethodManager.isActive()) {
            inputMethodManager.showSoftInputFromInputMethod(
                    rootView.getWindowToken(),
                    InputMethodManager.SHOW_FORCED);
            inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            inputMethodManager = (InputMethodManager) mainActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInputFromInputMethod(
                    rootView.getWindowToken(),
                    InputMethodManager.SHOW_FORCED);
            inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 防止快速刷新
     */
    boolean isOperateLimited(int limit) {
        // Throttle that returns true if at most limit ms have passed since the last accepted call.
        // Only accepted calls update lastOperateTime, so refused calls do not extend the wait.
        // With limit 500 and the last accepted call at 1000, a call at 1400 is limited, while one
        // at 1600 passes and becomes the new mark. The first call passes because the mark starts
        // at 0.
        long current = System.currentTimeMillis();
        long diff = current - lastOperateTime;
        boolean isLimit;
        if (diff <= limit) {
            Logger.info(
                    "SearchFragmentHD",
                    "Operate limit,less than " + limit
                            + "(ms)!");
            isLimit = true;
        } else {
            isLimit = false;
            lastOperateTime = current;
        }
        return isLimit;
    }

    /**
     * History list adapter. Rows come straight from the fragment's historyList, and
     * historyClickListenerRef is set through setListener from initData.
     */
    public class HistoryAdapter extends BaseAdapter {

        final SearchFragmentHD fragment = SearchFragmentHD.this;
        private LayoutInflater inflater = null;
        private boolean editing = false;
        TabChangeListener historyClickListenerRef;

        public void setListener(TabChangeListener listener) {
            this.historyClickListenerRef = listener;
        }

        public HistoryAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Caps rows at maxHistorySize, so a list of 12 shows 10.
         */
        @Override
        public int getCount() {
            return historyList.size() > maxHistorySize ? maxHistorySize
                    : historyList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            HistoryHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.search_history_new_item_hd, null);
                holder = new HistoryHolder();
                holder.historyText = (TextView) convertView
                        .findViewById(R.id.search_history_txt);
                holder.deleteIcon = (ImageView) convertView
                        .findViewById(R.id.delete_action);
                ViewStyler.adaptView(holder.historyText);
                ViewStyler.adaptView(holder.deleteIcon);
                convertView.setTag(holder);
            } else {
                holder = (HistoryHolder) convertView.getTag();
            }
            String item = historyList
                    .get(position);
            holder.historyText.setText(item);

            // A new ItemActionClickListener is made on every bind because a recycled row may now
            // show a different position, and the delete icon must act on the current one.
            ItemActionClickListener listener = new ItemActionClickListener(this,
                    position);
            holder.deleteIcon.setOnClickListener(listener);
            return convertView;
        }

        class HistoryHolder extends DialogOptions {
            TextView historyText;
            ImageView deleteIcon;
        }

    }

    /**
     * Calls the shared backListener if one is set, then pops this fragment; it returns true in
     * every case.
     */
    @Override
    public boolean onBackPressed() {
        if (backListener != null) {
            backListener.onBack();
        }
        pop();
        return true;
    }

    /**
     * Replaces the static listener for all instances; passing null turns the callback off.
     */
    public static void setBackListener(BackListener listener) {
        backListener = listener;
    }
}

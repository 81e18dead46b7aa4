/*
 * Runs a search screen with three states on one root view: a panel of saved history and hot
 * keywords, a hint list that is refilled while the user types, and a tabbed result pager. onCreate
 * reads a starting condition, onCreateView binds and scales the views, and onActivityCreated
 * registers for events and queues the setup; initAdapters must run before setupTabs, because
 * setupTabs reads the tab titles and page fragments it creates. Whether a search server address is
 * configured decides between three tabs with hot keywords and two tabs without. A submitted
 * keyword moves the screen to the results, is posted as an event and is stored at the front of a
 * comma-separated history string.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindowNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model.UserInfo;
import com.talletia.iptvclient.android.model2.ValueHolder;
import com.talletia.iptvclient.android.ui.CustomViewPage;
import com.talletia.iptvclient.android.ui.LineGridView;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below are shared by all three view states; the show methods switch visibility between
 * the history scroll view, the hint list and the result layout rather than replacing views.
 */
public class SearchFragmentNew extends SupportFragment {

    /**
     * Listener for one tab header; each header gets its own instance holding the tab position it
     * was created for in setupTabs.
     */
    private class TabClickListener implements View.OnClickListener {

        public TabClickListener(int i) {
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            Logger.debug(SearchFragmentNew.TAG, "onClick");
            // Clicks within 500 ms of the last accepted click are ignored, so a fast double tap
            // does not switch pages twice.
            if (!isRapidClick()) {
                // The old header loses its selected state before the new one gains it, so exactly
                // one header is selected; selectedIndex is kept so showSearchResults reopens this
                // page after the next search.
                SearchFragmentNew.this.searchEdit.clearFocus();
                SearchFragmentNew.this.selectedTab.setSelected(false);
                v.setSelected(true);
                SearchFragmentNew.this.selectedTab = v;
                SearchFragmentNew.this.selectedIndex = position;
                // The position is compared with vodIndex, tvodIndex and liveIndex in that order,
                // so if two indexes hold the same value the earlier branch is the one taken.
                if (position == vodIndex) {
                    selectType(SearchType.VOD);
                } else if (position == tvodIndex) {
                    selectType(SearchType.TVOD);
                } else if (position == liveIndex) {
                    selectType(SearchType.LIVE);
                }
            }
        }

        private int position;
    }

    /**
     * Pager adapter that serves a fixed list of fragment instances; it keeps the list reference,
     * so setupTabs can clear and refill that list and then call notifyDataSetChanged.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls getItem when the fragment for that position is not
            // already attached, so the same instances are reused across page changes.
            return this.fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        ArrayList<Fragment> fragments = null;
    }

    /**
     * Grid adapter over the history keywords; it reads the outer historyExpanded flag to decide
     * how many cells to show.
     */
    public class HistoryAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private ArrayList<String> history;
        private boolean showAll = false;

        class HistoryHolder extends DialogOptions {
            TextView textView;
        }

        public HistoryAdapter(Context context, ArrayList<String> strings) {
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.history = strings;
        }

        /**
         * The count is padded to an even number and capped: 8 cells when collapsed, 10 when
         * expanded. For example 5 entries give 6 cells, 12 entries give 8 collapsed and 10
         * expanded.
         */
        @Override
        public int getCount() {
            int size = 0;

            if (this.history.size() == 0) {
                size = 0;
            } else if (this.history.size() % 2 == 0) {
                // Even sizes up to 8 show every entry; above 8 the collapsed grid shows 8 and the
                // expanded grid shows all entries up to 10.
                if (this.history.size() > 8) {
                    if (historyExpanded) {
                        if (this.history.size() <= 10) {
                            size = this.history.size();
                        }

                        else
                            size = 10;

                    } else
                    {
                        size = 8;
                    }
                } else {
                    size = this.history.size();
                }
            } else {

                // Odd sizes get one extra blank cell so each row of two is full: 7 entries give 8
                // cells, 9 entries give 8 collapsed and 10 expanded, 11 entries give 8 or 10.
                if (this.history.size() > 7) {
                    if (historyExpanded) {
                        if (this.history.size() <= 9) {
                            size = this.history.size() + 1;
                        }

                        else
                            size = 10;

                    } else
                    {
                        size = 8;
                    }
                } else {
                    size = this.history.size() + 1;
                }
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified by position only; callers read the keyword from the history
            // list themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryHolder holder = null;
            if (convertView == null) {
                convertView = this.inflater.inflate(
                        com.iptvclient.android.fastway.R.layout.search_history_item, null);
                holder = new HistoryHolder();
                holder.textView = (TextView) convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.search_history_txt01);
                ViewStyler.scale(convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.ll_search_history_item));
                ViewStyler.scale(holder.textView);
                convertView.setTag(holder);
            } else {
                holder = (HistoryHolder) convertView.getTag();
            }
            // The padding cell sits at index history.size() and is shown blank; text is reset
            // every time because the view may be recycled from a keyword cell.
            if (position == this.history.size()) {

                holder.textView.setText("");
            } else {

                String keyword = this.history.get(position);
                holder.textView.setText(keyword);
            }

            return convertView;
        }
    }

    /**
     * Grid adapter over the hot keywords, showing a rank badge beside each keyword.
     */
    class MostSearchedAdapter extends BaseAdapter {
        class MostSearchedHolder extends DialogOptions {
            TextView orderView;
            ColorStateList orderColors;
            TextView keywordView;
        }

        private ArrayList<String> keywords;
        private Activity activity;

        public MostSearchedAdapter(Activity activity, ArrayList<String> keywords) {
            this.activity = activity;
            this.keywords = keywords;
        }

        /**
         * Odd counts get one blank cell and the total is capped at 10: 7 keywords give 8 cells, 11
         * keywords give 10.
         */
        @Override
        public int getCount() {
            int size = 0;
            if (this.keywords.size() == 0) {
                size = 0;
            } else if (this.keywords.size() % 2 == 0) {
                if (this.keywords.size() <= 10) {
                    size = this.keywords.size();
                } else {
                    size = 10;
                }
            } else {
                if (this.keywords.size() <= 9) {
                    size = this.keywords.size() + 1;
                } else {
                    size = 10;
                }
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MostSearchedHolder holder;
            if (convertView == null) {
                holder = new MostSearchedHolder();
                LayoutInflater inflater = (LayoutInflater) this.activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        com.iptvclient.android.fastway.R.layout.search_most_searched_item, null);
                holder.orderView = (TextView) convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.search_most_searched_order);
                holder.keywordView = (TextView) convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.search_most_searched_txt);
                // The text colors of the badge as inflated are saved once per view, so ranks from
                // 4 down can restore them after the view was reused for a top-three row with white
                // text.
                holder.orderColors = holder.orderView.getTextColors();
                ViewStyler.scale(holder.orderView);
                ViewStyler.scale(holder.keywordView);
                ViewStyler.scale(convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.ll_search_hot_item));
                convertView.setTag(holder);
            } else {
                holder = (MostSearchedHolder) convertView.getTag();
            }

            // The padding cell hides its badge but keeps its space, so the blank cell lines up
            // with the others.
            if (position == this.keywords.size()) {
                holder.orderView.setVisibility(View.INVISIBLE);
                holder.keywordView.setText("");
            } else {

                holder.orderView.setVisibility(View.VISIBLE);
                // Ranks are shown 1-based: position 0 shows "1".
                holder.orderView.setText("" + (position + 1));
                // Positions 0, 1 and 2 each get their own badge background and white text; every
                // other position uses a shared background.
                if (position == 0) {
                    holder.orderView
                            .setBackgroundResource(com.iptvclient.android.fastway.R.drawable.search_hot_order_1);
                    holder.orderView.setTextColor(getResources().getColor(
                            com.saiwubigkoo.pickerview.R.color.white));

                } else if (position == 1) {
                    holder.orderView
                            .setBackgroundResource(com.iptvclient.android.fastway.R.drawable.search_hot_order_2);
                    holder.orderView.setTextColor(getResources().getColor(
                            com.saiwubigkoo.pickerview.R.color.white));

                } else if (position == 2) {
                    holder.orderView
                            .setBackgroundResource(com.iptvclient.android.fastway.R.drawable.search_hot_order_3);
                    holder.orderView.setTextColor(getResources().getColor(
                            com.saiwubigkoo.pickerview.R.color.white));

                } else {
                    holder.orderView
                            .setBackgroundResource(com.iptvclient.android.fastway.R.drawable.search_hot_order_other);
                    holder.orderView.setTextColor(holder.orderColors);
                }
                String keyword = keywords.get(position);
                holder.keywordView.setText(keyword);
            }

            return convertView;
        }
    };

    class HintHolder extends DialogOptions {
        RelativeLayout itemLayout;
        TextView textView;
    }

    /**
     * List adapter for the hints returned while the user types; it holds the same list that
     * requestSearchResults clears and the result callback fills.
     */
    class HintAdapter extends BaseAdapter {
        private ArrayList<UserInfo> hints;
        private Activity activity;

        public HintAdapter(Activity activity, ArrayList<UserInfo> hints) {
            this.activity = activity;
            this.hints = hints;

        }

        @Override
        public int getCount() {
            // A null list counts as empty so the list view can be bound before any hints arrive.
            return this.hints == null ? 0 : this.hints.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HintHolder holder;
            if (convertView == null) {
                holder = new HintHolder();
                LayoutInflater inflater = (LayoutInflater) this.activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        com.iptvclient.android.fastway.R.layout.search_hint_keywords_item, null);
                holder.itemLayout = (RelativeLayout) convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.hint_item);
                holder.textView = (TextView) convertView
                        .findViewById(com.iptvclient.android.fastway.R.id.search_hint_txt);

                ViewStyler.scale(holder.itemLayout);
                ViewStyler.scale(holder.textView);
                convertView.setTag(holder);
            } else {
                holder = (HintHolder) convertView.getTag();
            }

            // The guard skips out-of-range positions and null entries, leaving the recycled view's
            // old text in place in those cases.
            if (position < this.hints.size() && this.hints.get(position) != null) {
                UserInfo hint = this.hints.get(position);
                // The text shown for each hint is the value of its getUserId field; an empty value
                // shows an empty row.
                if (!TextUtils.isEmpty(hint.getUserId())) {
                    Logger.debug(TAG, "hintText=" + hint.getUserId());
                    holder.textView.setText(hint.getUserId());

                } else {
                    holder.textView.setText("");
                }
            }
            return convertView;
        }
    }

    /**
     * The result page kinds; selectType maps each to the matching pager index.
     */
    enum SearchType {
        VOD, TVOD, LIVE
    };

    View rootView;
    private LinearLayout searchLayout;
    EditText searchEdit;
    private ImageView searchImage;
    private Button backButton;

    private LineGridView historyGrid;
    private LinearLayout historyClearLayout;
    Button historyMoreButton;
    private LinearLayout mostSearchedLayout;
    private LineGridView mostSearchedGrid;
    private ScrollView scrollView;
    private LinearLayout historyLayout;
    private LinearLayout resultLayout;
    ListView lenovoList;

    private TextView historyDesc;
    private TextView historyMoreClearView;
    private RelativeLayout historyTextLayout;
    private TextView mostSearchedDesc;

    private LinearLayout typeNavLayout;
    private CustomViewPage viewPager;

    private ImageView clearImage;
    /**
     * Comma-separated history with the newest keyword first, kept in step with what historyStore
     * holds.
     */
    private String historyText = "";
    boolean searchPending = false;
    /**
     * Set from outside this file when the user expands the history; updateHistoryVisibility resets
     * it to false whenever there are more than 8 entries, which brings HistoryAdapter back to its
     * collapsed count.
     */
    boolean historyExpanded = false;
    private final int maxHistory = 8;

    HintAdapter hintAdapter;
    MostSearchedAdapter mostSearchedAdapter;
    HistoryAdapter historyAdapter;
    ArrayList<String> mostSearchedList;
    ArrayList<UserInfo> hintList;
    ArrayList<String> historyList;
    /**
     * Persists the history string; it is created in initAdapters, so loadHistory and saveHistory
     * depend on that method having run.
     */
    private UserSession historyStore;
    private LayoutInflater inflater;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    private MyFragmentPagerAdapter pagerAdapter;

    private SearchVodFragment vodFragment;
    private SearchTvodFragment tvodFragment;
    private SearchLiveFragment liveFragment;

    private View selectedTab;
    long lastUnusedTime;
    /**
     * While true, text changes do not request hints; search sets it to false.
     */
    boolean searching = false;
    private long lastClickTime = 0;
    /**
     * Starts as VOD, so the first click on the VOD tab is a no-op in selectType.
     */
    private SearchType searchType = SearchType.VOD;
    boolean hintVisible = true;
    private boolean initialized = true;
    static final String TAG = SearchFragmentNew.class.getSimpleName();
    boolean needRefresh = false;
    /**
     * Pager index of the selected tab; it starts at 0, is reset to 0 by setupTabs and is updated
     * by tab clicks.
     */
    private int selectedIndex = 0;
    /**
     * True only when a search server address is configured; it controls the tab count, the hot
     * keyword request and hint requests.
     */
    private boolean hasServerIp = false;
    /**
     * The search condition: first the InitCondition argument, then replaced by non-empty values
     * from ValueHolder events and by the typed text before each hint request.
     */
    String condition = "";

    /**
     * Page positions of each result kind; initAdapters reassigns them to match the tabs it builds.
     */
    private int vodIndex = 0;
    private int tvodIndex = 1;
    private int liveIndex = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read here so that bindViews, called from onCreateView, can already show
        // it as the hint of the search box.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            condition = bundle.getString("InitCondition");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root is inflated without a parent, so its own layout parameters come from whatever
        // container later attaches it.
        View view = layoutInflater.inflate(
                com.iptvclient.android.fastway.R.layout.search_new, null);
        this.bindViews(view);
        this.rootView = view;

        TextView tv = (TextView) view.findViewById(android.support.design.R.id.top);

        // The top spacer takes the status bar height; 60 is used when the height is not positive.
        int h = ActivityRegistry.getStatusBarHeight();
        tv.setHeight(h <= 0 ? 60 : h);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; a second register on the same
        // instance would make EventBus throw.
        EventBus.getDefault().register(this);
        // Setup work is queued as a callback rather than run directly here.
        this.enqueueAction(new SearchSetupCallback(this));
    }

    private void bindViews(View rootView) {

        // search box
        this.searchLayout = (LinearLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_layout);
        this.searchEdit = (EditText) rootView.findViewById(com.iptvclient.android.fastway.R.id.edtSearch);
        // The initial condition, if any, is shown as the hint text; otherwise the default prompt
        // string is used.
        if (!TextUtils.isEmpty(condition))
            searchEdit.setHint(condition);
        else
            searchEdit.setHint(activity.getResources().getString(
                    com.iptvclient.android.fastway.R.string.input_keywords_here));
        ConfigurePopupWindowNew.initEditText(activity.getApplicationContext(), this.searchEdit);
        this.searchImage = (ImageView) rootView.findViewById(com.iptvclient.android.fastway.R.id.search_image);
        this.backButton = (Button) rootView.findViewById(com.iptvclient.android.fastway.R.id.btn_back);

        // search history
        this.historyGrid = (LineGridView) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_history_lv);
        this.historyClearLayout = (LinearLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.ll_search_history_clear);
        this.historyMoreButton = (Button) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_history_more_btn);

        // hot search
        this.mostSearchedLayout = (LinearLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.most_searched_llayout);
        this.mostSearchedGrid = (LineGridView) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.most_searched_lv);

        // main layout and suggestion/history scroll layout
        this.scrollView = (ScrollView) rootView.findViewById(com.iptvclient.android.fastway.R.id.re_scro_view);
        this.historyLayout = (LinearLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_history_layout);
        this.resultLayout = (LinearLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_result_layout);

        // suggestion list
        this.lenovoList = (ListView) rootView.findViewById(com.iptvclient.android.fastway.R.id.search_lenovo_lv);

        // special layouts
        this.historyDesc = (TextView) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_history_des_tv);
        this.historyMoreClearView = (TextView) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_history_more_clear);
        this.historyTextLayout = (RelativeLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.ll_search_history_text);
        this.mostSearchedDesc = (TextView) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.most_searched_des_tv);

        // results
        this.typeNavLayout = (LinearLayout) rootView
                .findViewById(com.iptvclient.android.fastway.R.id.search_type_nav);
        this.viewPager = (CustomViewPage) rootView.findViewById(com.iptvclient.android.fastway.R.id.viewpager);

        this.clearImage = (ImageView) rootView.findViewById(com.iptvclient.android.fastway.R.id.search_clear_iv);

        // layout dimensions
        ViewStyler.scale(rootView.findViewById(com.iptvclient.android.fastway.R.id.title_rlayout));
        ViewStyler.scale(rootView.findViewById(com.iptvclient.android.fastway.R.id.ll_header_search_back));

        ViewStyler.scale(rootView.findViewById(com.iptvclient.android.fastway.R.id.search_history_description));
        ViewStyler.scale(rootView.findViewById(com.iptvclient.android.fastway.R.id.header_clear_line));
        ViewStyler.scale(rootView.findViewById(com.iptvclient.android.fastway.R.id.buttom_clear_line));
        ViewStyler.scale(rootView.findViewById(com.iptvclient.android.fastway.R.id.hot_buttom_line));

        ViewStyler.scale(this.typeNavLayout);
        ViewStyler.scale(this.searchLayout);
        ViewStyler.scale(this.searchImage);
        ViewStyler.scale(this.searchEdit);
        ViewStyler.scale(this.backButton);
        ViewStyler.scale(this.mostSearchedLayout);
        ViewStyler.scale(this.historyGrid);
        ViewStyler.scale(this.mostSearchedGrid);
        ViewStyler.scale(this.scrollView);
        ViewStyler.scale(this.historyLayout);
        ViewStyler.scale(this.historyClearLayout);
        ViewStyler.scale(this.historyMoreButton);
        ViewStyler.scale(this.historyMoreClearView);
        ViewStyler.scale(this.viewPager);
        ViewStyler.scale(this.resultLayout);
        ViewStyler.scale(this.historyTextLayout);
        ViewStyler.scale(this.lenovoList);
        ViewStyler.scale(this.historyDesc);
        ViewStyler.scale(this.mostSearchedDesc);
        ViewStyler.scale(this.clearImage);
    }

    /**
     * Builds data lists, adapters, result fragments and tab titles, chooses the tab layout from
     * the configured search server, and loads the saved history.
     */
    final void initAdapters() {
        // init search server ip
        if (!TextUtils.isEmpty(LoginHelper.decryptStatic("Search_Server_IP"))) {
            this.hasServerIp = true;
        }
        // init and setup history
        historyStore = new UserSession(activity);

        // init and setup hot search list
        this.mostSearchedList = new ArrayList<String>();
        this.mostSearchedAdapter = new MostSearchedAdapter(activity, this.mostSearchedList);
        this.mostSearchedGrid.setAdapter(this.mostSearchedAdapter);

        // init and setup hint list
        this.hintList = new ArrayList<UserInfo>();
        this.hintAdapter = new HintAdapter(activity, this.hintList);
        this.lenovoList.setAdapter(this.hintAdapter);

        // init and setup history list
        this.historyList = new ArrayList<String>();
        this.historyAdapter = new HistoryAdapter(activity, this.historyList);
        this.historyGrid.setAdapter(this.historyAdapter);

        // init fragments
        this.vodFragment = new SearchVodFragment();
        this.tvodFragment = new SearchTvodFragment();
        this.liveFragment = new SearchLiveFragment();

        // init tabs
        this.tabTitles = new ArrayList<String>();
        // With a server the tabs are VOD, TVOD and live at positions 0, 1 and 2, the same order in
        // which setupTabs adds the fragments.
        if (this.hasServerIp) {
            // add vod tab
            this.tabTitles
                    .add(0, activity.getResources().getString(
                            com.iptvclient.android.fastway.R.string.search_and_favorite_list_vod));
            // add tvod tab
            this.tabTitles.add(1, activity.getResources().getString(
                    com.iptvclient.android.fastway.R.string.search_btn_right));
            // add live tab
            this.tabTitles.add(2,
                    activity.getResources().getString(com.iptvclient.android.fastway.R.string.tv_tag_live));

            this.vodIndex = 0;
            this.tvodIndex = 1;
            this.liveIndex = 2;

            // Hot keywords are only requested when a server address exists.
            requestHotKeywords();
        } else {
            // add vod tab
            this.tabTitles
                    .add(0, activity.getResources().getString(
                            com.iptvclient.android.fastway.R.string.search_and_favorite_list_vod));
            // add live tab
            this.tabTitles.add(1,
                    activity.getResources().getString(com.iptvclient.android.fastway.R.string.tv_tag_live));

            // Without a server there are two tabs, VOD at 0 and live at 1; tvodIndex keeps its
            // previous value, which by default is 1.
            this.vodIndex = 0;
            this.liveIndex = 1;

            // hide hot search title layout
            this.mostSearchedLayout.setVisibility(View.GONE);
        }

        // load history
        this.loadHistory();
    }

    /**
     * Builds the pager pages and one header view per tab title; it needs tabTitles and the three
     * fragments from initAdapters.
     */
    final void setupTabs() {
        this.inflater = LayoutInflater.from(activity);
        // With no titles there are no pages and no headers, so nothing is built.
        if (this.tabTitles.size() == 0) {
            return;
        }
        // The existing list is reused because the pager adapter, once created, holds this same
        // list.
        if (this.fragments != null) {
            this.fragments.clear();
        } else {
            this.fragments = new ArrayList<Fragment>();
        }
        if (this.hasServerIp) {
            this.fragments.add(this.vodFragment);
            this.fragments.add(this.tvodFragment);
            this.fragments.add(this.liveFragment);
            // The offscreen limit equals the number of pages, so every result page stays alive
            // while the user switches tabs.
            this.viewPager.setOffscreenPageLimit(3);
        } else {
            this.fragments.add(this.vodFragment);
            this.fragments.add(this.liveFragment);
            this.viewPager.setOffscreenPageLimit(2);
        }

        // The adapter is built only once; a repeat call refills its list and notifies it instead.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new MyFragmentPagerAdapter(this.getChildFragmentManager(),
                    this.fragments);
        }

        this.viewPager.setAdapter(this.pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();
        // Old headers are removed so a repeat call does not append a second row of tabs.
        if (this.typeNavLayout.getChildCount() != 0) {
            this.typeNavLayout.removeAllViews();
        }
        for (int i = 0; i < this.tabTitles.size(); i++) {
            View v = this.inflater.inflate(
                    com.iptvclient.android.fastway.R.layout.search_type_layout, null);
            TextView tvTitle = (TextView) v
                    .findViewById(com.iptvclient.android.fastway.R.id.search_tv_title);
            tvTitle.setText(tabTitles.get(i));
            ViewStyler.scale(v);
            ViewStyler.scale(tvTitle);
            ViewStyler.scale(v
                    .findViewById(com.iptvclient.android.fastway.R.id.search_tv_title_bottom_line));
            // The first header starts selected, matching selectedIndex 0.
            if (i == 0) {
                this.selectedTab = v;
                v.setSelected(true);
                this.selectedIndex = 0;
            }

            v.setOnClickListener(new TabClickListener(i));
            // Width 0 with weight 1 splits the row equally between the tabs; -1 makes each header
            // fill the row height.
            this.typeNavLayout.addView(v, new LinearLayout.LayoutParams(0, -1, 1f));
        }
    }

    /**
     * Attaches the listeners for hint rows, history cells, hot keyword cells, the back and clear
     * buttons, the search icon, the text box and the history buttons, each given this fragment to
     * call back into.
     */
    final void bindListeners() {
        this.lenovoList.setOnItemClickListener(new SearchResultItemClickListener(this));

        this.historyGrid.setOnItemClickListener(new SearchHistoryItemClickListener(this));

        this.mostSearchedGrid.setOnItemClickListener(new SearchSuggestItemClickListener(this));

        this.backButton.setOnClickListener(new SearchBoxClickListener(this));

        this.clearImage.setOnClickListener(new SearchClearClickListener(this));
        this.searchImage.setOnClickListener(new SearchSubmitClickListener(this));
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));

        this.historyMoreButton.setOnClickListener(new SearchToggleClickListener(this));

        this.historyMoreClearView.setOnClickListener(new SearchResetClickListener(this));
    }

    /**
     * Delivered on the main thread; empty values are ignored so the current condition is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder event) {
        if (!TextUtils.isEmpty(event.getValue())) {
            condition = event.getValue();
        }
    }

    /**
     * Empties the in-memory and stored history, then switches the panel to its empty-history
     * state.
     */
    final void clearHistory() {
        this.historyList.clear();
        this.historyText = "";
        this.historyStore.setSearchHistory(this.historyText);
        if (this.historyAdapter != null) {
            this.historyAdapter.notifyDataSetChanged();
            needRefresh = false;
        }
        this.updateHistoryVisibility();
    }

    /**
     * Runs a search for the given keyword: fills the box, posts the keyword as an event, switches
     * to the result pages and records the keyword in history.
     */
    private void search(String keywords) {
        if (searchEdit != null) {
            // The cursor is placed after the last character so further typing appends.
            searchEdit.setText(keywords);
            searchEdit.setSelection(keywords.length());
        }
        // This fragment is itself subscribed, so once registered the post also reaches
        // onEventMainThread and sets condition to a non-empty keyword.
        ValueHolder eventBusObject = new ValueHolder(keywords);
        EventBus.getDefault().post(eventBusObject);

        // searching is cleared so later edits can request hints again; results are shown before
        // the keyword is saved to history.
        this.searching = false;
        this.hideSoftInput();
        this.showSearchResults();
        this.addToHistory(keywords);
    }

    /** The search of a keyword, for the page's listeners and callbacks. */
    static void search(SearchFragmentNew fragment, String keywords) {
        // Static entry point that lets the listener and callback classes reach the private search
        // method.
        fragment.search(keywords);
    }

    /** Back from the result pages to the search box with the history and hot words. */
    final void showSearchBox() {
        this.showHistoryPanel();
    }

    final void focusSearch() {
        this.showKeyboard(this.searchEdit);
    }

    final void showKeyboard(EditText editText) {
        this.showSoftInput(editText);
    }

    /**
     * Reacts to each edit of the search box: non-empty text requests hints from the server and
     * shows the clear icon; empty text hides the hints and shows the history panel.
     */
    final void onSearchTextChanged() {
        if (!TextUtils.isEmpty(this.searchEdit.getText().toString())) {
            // Hints are only requested when no search is marked as running and a server address
            // exists; the typed text becomes the condition sent to the server.
            if (!searching) {
                if (this.hasServerIp) {
                    this.condition = this.searchEdit.getText().toString();
                    requestSearchResults();
                }
            }
            if (TextUtils.isEmpty(this.searchEdit.getText().toString())) {
                this.clearImage.setVisibility(View.GONE);
            } else {
                this.clearImage.setVisibility(View.VISIBLE);
            }
            // needRefresh triggers one full rebuild of the history panel, then is cleared so later
            // edits do not repeat it.
            if (needRefresh) {
                this.showHistoryPanel();
                needRefresh = false;
            }

            this.showHistoryList();
        } else {
            // Empty text hides the hint list and the clear icon and brings back the history scroll
            // view.
            this.lenovoList.setVisibility(View.GONE);
            this.clearImage.setVisibility(View.GONE);
            this.scrollView.setVisibility(View.VISIBLE);
            this.historyLayout.setVisibility(View.VISIBLE);
            if (needRefresh) {
                this.showHistoryPanel();
                needRefresh = false;
            }
        }
    }

    private void showHistoryList() {
        // The grid is shown first; loadHistory then sets the final visibility from the stored
        // entry count.
        this.historyGrid.setVisibility(View.VISIBLE);
        this.loadHistory();
    }

    /**
     * Chooses among three panel states by history size: none, 1 to 8, or more than 8.
     */
    protected void updateHistoryVisibility() {
        Logger.debug(TAG, "mSearchHistoryList 1" + this.historyList.size());
        // With no history only the description is shown; the grid and every history button are
        // hidden.
        if (this.historyList.size() == 0) {
            this.historyDesc.setVisibility(View.VISIBLE);
            this.historyGrid.setVisibility(View.GONE);
            this.historyClearLayout.setVisibility(View.GONE);
            this.historyMoreButton.setVisibility(View.GONE);
            this.historyMoreClearView.setVisibility(View.GONE);
        }
        else if ((this.historyList.size() > 0) && (this.historyList.size() <= 8)) {
            this.historyDesc.setVisibility(View.GONE);
            this.historyGrid.setVisibility(View.VISIBLE);
            this.historyClearLayout.setVisibility(View.VISIBLE);
            this.historyMoreButton.setVisibility(View.GONE);
            this.historyMoreClearView.setVisibility(View.VISIBLE);
            this.historyMoreButton.setText(this.getResources().getString(com.iptvclient.android.fastway.R.string.clear_all_history));

            Drawable mydrawable = this.getResources().getDrawable(
                    com.iptvclient.android.fastway.R.drawable.search);
            // A compound drawable needs bounds before it is drawn; here they are set to its
            // minimum size.
            mydrawable.setBounds(0, 0, mydrawable.getMinimumWidth(), mydrawable.getMinimumHeight());
            this.historyMoreButton.setTextColor(Color.parseColor("#383838"));
            this.historyMoreButton.setCompoundDrawables(mydrawable, null, null, null);
        }

        else {
            // With more than 8 entries the more button is shown with its icon on the right side.
            this.historyDesc.setVisibility(View.GONE);
            this.historyGrid.setVisibility(View.VISIBLE);
            this.historyClearLayout.setVisibility(View.VISIBLE);
            this.historyMoreButton.setVisibility(View.VISIBLE);
            this.historyMoreClearView.setVisibility(View.VISIBLE);
            this.historyMoreButton.setText(this.getResources().getString(com.iptvclient.android.fastway.R.string.more_history));
            Drawable mydrawable = this.getResources().getDrawable(
                    com.iptvclient.android.fastway.R.drawable.detail_more_normal);

            // The bounds start at x = 5, which shifts the icon's drawn area within its slot.
            mydrawable.setBounds(5, 0, mydrawable.getMinimumWidth(), mydrawable.getMinimumHeight());
            this.historyMoreButton.setCompoundDrawables(null, null, mydrawable, null);
            // Collapsing here makes HistoryAdapter count at most 8 cells the next time the grid
            // asks.
            historyExpanded = false;
        }
    }

    /**
     * Hides both the title and the grid of hot keywords when the list is empty.
     */
    final void updateMostSearchedVisibility() {
        if (this.mostSearchedList.size() == 0) {
            this.mostSearchedDesc.setVisibility(View.GONE);
            this.mostSearchedGrid.setVisibility(View.GONE);
        } else {
            this.mostSearchedDesc.setVisibility(View.VISIBLE);
            this.mostSearchedGrid.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each tab selection hides the hint list and jumps straight to the page index without a scroll
     * animation.
     */
    private void selectVodTab() {
        this.lenovoList.setVisibility(View.GONE);
        this.viewPager.setCurrentItem(this.vodIndex, false);
    }

    private void selectTvodTab() {
        this.lenovoList.setVisibility(View.GONE);
        this.viewPager.setCurrentItem(this.tvodIndex, false);
    }

    private void selectLiveTab() {
        this.lenovoList.setVisibility(View.GONE);
        this.viewPager.setCurrentItem(this.liveIndex, false);
    }

    /**
     * Requests hints for the current condition; SearchResultParser receives the reply.
     */
    private void requestSearchResults() {
        // Old hints are cleared and the list notified first, so stale rows do not stay visible
        // while the new request runs.
        if (this.hintList != null) {
            this.hintList.clear();
            this.hintAdapter.notifyDataSetChanged();
        }

        HashMap<String, String> p = new HashMap<String, String>();
        p.put("condition", this.condition);
        // The condition type, search type, paging, filter and sort values are fixed for every hint
        // request, and the language is always sent as "eng".
        p.put("conditiontype", "16|17|18");
        p.put("searchtype", "2");
        p.put("platformid", "0");
        p.put("languagetype", "eng");
        p.put("pageno", "1");
        p.put("numperpage", "20");
        p.put("filtertype", "0");
        p.put("sorttype", "0|1");

        // A new manager is created per request and pointed at the configured server address and
        // port over plain HTTP.
        SearchManager searchRef = new SearchManager();
        searchRef.setServerUrl("http://"
                + LoginHelper.decryptStatic("Search_Server_IP")
                + ":"
                + LoginHelper.decryptStatic("Search_Server_Port"));
        searchRef.search(p, new SearchResultParser(this));
    }

    /**
     * Requests the hot keyword list from the same server; SearchSuggestCallback receives the
     * reply.
     */
    private void requestHotKeywords() {
        // The list is cleared without notifying the adapter, so the grid refreshes only when the
        // adapter is next notified.
        if (this.mostSearchedList != null) {
            this.mostSearchedList.clear();
        }

        HashMap<String, String> p = new HashMap<String, String>();
        p.put("platformid", "0");
        p.put("languagetype", activity.getResources().getString(com.iptvclient.android.fastway.R.string.search_language_type));
        String cp = LoginHelper.decryptStatic("Search_Server_CpCode");
        // The cp code is sent as an empty string when none is configured.
        p.put("cpcode", TextUtils.isEmpty(cp) ? "" : cp);

        String ip = LoginHelper.decryptStatic("Search_Server_IP");
        String port = LoginHelper.decryptStatic("Search_Server_Port");

        SearchManager searchRef = new SearchManager();
        searchRef.setServerUrl("http://" + ip + ":" + port);
        searchRef.search(p, new SearchSuggestCallback(this));
    }

    /**
     * Rebuilds historyList from the stored string, then refreshes the panel state and the grid.
     */
    private void loadHistory() {
        this.historyList.clear();
        this.historyText = this.historyStore.getSearchHistory();
        Logger.debug(TAG, "getmStrSearchHistory=" + this.historyText);
        if (!TextUtils.isEmpty(this.historyText)) {
            // The stored string is split on commas: "news,movies" gives two entries. Java's split
            // drops trailing empty pieces, so "b,c,a," also gives three entries.
            String[] str = this.historyText.split(",");
            if (str.length > 0) {
                for (int i = 0; i < str.length; i++) {
                    this.historyList.add(str[i]);
                }

                Logger.debug(TAG, "mSearchHistoryListget=" + this.historyList.size());
                // Visibility is updated before the adapter is notified, so the grid's new count is
                // drawn in its final visible state.
                this.updateHistoryVisibility();
                if (this.historyAdapter != null)
                    this.historyAdapter.notifyDataSetChanged();
            }

        } else {

            // An empty stored string leaves the list empty and moves the panel to its no-history
            // state.
            this.updateHistoryVisibility();
            Logger.info("getmSearchHistoryList", this.historyList.toString());
            if (this.historyAdapter != null)
                this.historyAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onActivityCreated so events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns from results or hints to the history panel and reloads the history so entries added
     * by the last search appear.
     */
    private void showHistoryPanel() {
        this.resultLayout.setVisibility(View.GONE);
        this.lenovoList.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
        this.historyLayout.setVisibility(View.VISIBLE);
        this.loadHistory();
    }

    /**
     * Hides the history panel and hint list and shows the result pages with the clear icon
     * visible.
     */
    private void showSearchResults() {
        this.hintVisible = false;
        this.scrollView.setVisibility(View.GONE);
        this.historyLayout.setVisibility(View.GONE);
        this.lenovoList.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.VISIBLE);
        this.clearImage.setVisibility(View.VISIBLE);

        // The pager opens on the tab the user last chose; false skips the scroll animation.
        this.viewPager.setCurrentItem(this.selectedIndex, false);

    }

    /**
     * Moves the pager to the page for the given kind; selecting the kind already current does
     * nothing.
     */
    private void selectType(SearchType type) {
        if (type == this.searchType) {

            return;
        }
        this.searchType = type;
        switch (this.searchType) {
        case VOD:

            selectVodTab();

            break;
        case LIVE:

            selectLiveTab();

            break;
        case TVOD:

            selectTvodTab();

            break;
        }
    }

    /**
     * Records a submitted keyword; empty keywords are ignored.
     */
    private void addToHistory(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        // historyList is rebuilt from historyText so saveHistory checks for duplicates against
        // what is stored.
        this.historyList.clear();
        String[] str = this.historyText.split(",");
        // With no stored history the keyword becomes the whole string, since the empty list cannot
        // contain it.
        if (TextUtils.isEmpty(this.historyText)) {
            this.saveHistory(keywords);
            return;
        }

        if (str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                this.historyList.add(str[i]);
            }
            this.saveHistory(keywords);
        }

    }

    // Stores the history as a comma separated string with the newest keyword first.
    private void saveHistory(String keywords) {

        // A new keyword is put in front: "b,a" plus "c" gives "c,b,a". Only historyText changes in
        // this branch; historyList catches up on the next loadHistory.
        if (!this.historyList.contains(keywords)) {
            if (!StringUtils.isEmpty(this.historyText)) {
                this.historyText = keywords + "," + this.historyText;
            } else {
                this.historyText = keywords;
            }
        }

        else {

            // A repeated keyword is moved to the front. For "c,b,a" and "b": removing gives [c,a],
            // reversing gives [a,c], prepending each gives "c,a,", and the keyword in front gives
            // "b,c,a,".
            this.historyList.remove(keywords);
            this.historyText = "";
            Collections.reverse(this.historyList);
            for (int i = 0; i < this.historyList.size(); i++) {
                this.historyText = this.historyList.get(i) + "," + this.historyText;
            }
            this.historyText = keywords + "," + this.historyText;
            Logger.debug(TAG, "SavemStrSearchHistory=" + this.historyText);
        }

        Logger.debug(TAG, "SavemSearchHistoryList =" + this.historyList.size());
        // The new string is written to the store on both branches.
        this.historyStore.setSearchHistory(this.historyText);

    }

    /**
     * Returns true when this call comes within 500 ms of the last accepted click; only accepted
     * clicks update lastClickTime.
     */
    final boolean isRapidClick() {
        boolean rapidClick = false;
        long currentMillis = System.currentTimeMillis();
        // With an accepted click at 1000 ms, a click at 1400 returns true and leaves the time at
        // 1000, while a click at 1600 returns false and becomes the new reference.
        if (currentMillis - this.lastClickTime <= 500) {
            Logger.info("UseeTv", "Operate limit,less than 500(ms)!");
            rapidClick = true;
        } else {
            this.lastClickTime = currentMillis;
        }
        return rapidClick;
    }

    /**
     * Switches the window's keyboard mode to pan, leaves this page with pop, and always returns
     * true.
     */
    @Override
    public boolean onBackPressed() {
        this.activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.pop();
        return true;
    }
}

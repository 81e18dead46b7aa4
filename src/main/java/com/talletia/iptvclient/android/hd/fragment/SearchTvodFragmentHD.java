/*
 * Searches catch-up TV programs by keyword, shows the results in a paged grid, and hands a chosen
 * program to the player. A keyword given before the view exists is kept in a field and copied into
 * the query that setupData builds once the activity is created; loadData then asks the data source
 * for page 1. The adapter reads items by position from that shared data source and requests any
 * page that has not arrived yet. Pull-to-refresh and a RefreshEvent both clear the results and
 * reload them, gated by the loaded flag. queryTvodById fetches one program's details over HTTP,
 * and startPlayback turns such details into a player bundle.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.search.SearchTvodList;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.searchmodel.SearchQuery;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.RefreshEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.SummaryInfo;
import com.talletia.iptvclient.android.ui.SearchTVODPageHD;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SearchTvodFragmentHD extends SupportFragment implements
        Listener {

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** A new search: the keyword is kept and, once the page is shown, the results are loaded. */
    public void search(String keyword) {
        setKeyword(keyword);
        if (searchQuery != null) {
            searchQuery.setKeyword(keyword);
        }
        if (isAdded()) {
            loadData();
        }
    }

    protected UserSession epgRequest;
    Activity activity;
    GridView gridView;
    TvodAdapter adapter;
    SearchTvodList tvodDataSource;
    /**
     * Holds a program picked from the grid.
     */
    com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo selectedPrevue;
    /**
     * Cleared by loadData whenever a search starts; refreshList reloads only while this is true,
     * and updateEmptyState shows the empty hint or the grid only while it is true.
     */
    boolean loaded = false;
    /** Set when a result page has arrived and the list waits to be shown. */
    boolean pendingLoad = false;

    private PlayerHelper playerHelper;
    private SearchQuery searchQuery;
    private String keyword;
    private LinearLayout noSearchLayout;
    private TextView noSearchText;

    /**
     * No code in this class reads or writes this field.
     */
    boolean viewsExist = false;

    private SearchTVODPageHD searchPage;

    public SearchTvodFragmentHD() {
    }

    /**
     * Filled by the TvodAdapter constructor and used by getView to inflate grid cells.
     */
    LayoutInflater inflater = null;

    @Override
    public void onAttach(Activity attachedActivity) {
        super.onAttach(attachedActivity);
        activity = attachedActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_tvod_fragment_hd, container,
                false);
        searchPage = (SearchTVODPageHD) view
                .findViewById(R.id.search_tvod_page);

        initViews(view);
        bindListView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupData must run before loadData, because it creates tvodDataSource and the adapter
        // that loadData and the grid depend on.
        setupData();
        loadData();
    }

    private void bindListView() {
        searchPage.setListView((AbsListView) gridView);
    }

    private void loadData() {
        // Reset before the request, so refreshes and empty-state updates wait until something
        // marks the search as finished again.
        loaded = false;
        // Always starts again from page 1. TvodListCallback receives the result, and later pages
        // are requested one by one from getView.
        tvodDataSource.search(1, new TvodListCallback(this));
    }

    private void initViews(View view) {
        gridView = (GridView) view.findViewById(R.id.search_tvod_lv);
        searchPage.getRefreshView().setListener(this);

        ViewStyler.adapt(gridView);

        noSearchLayout = (LinearLayout) view.findViewById(R.id.no_search_rl);
        noSearchText = (TextView) view.findViewById(R.id.no_search_text);
        // Kept INVISIBLE rather than GONE until the search result is known, so the layout keeps
        // its space while loading.
        noSearchLayout.setVisibility(View.INVISIBLE);

        ViewStyler.adapt(noSearchLayout);
        ViewStyler.adapt(noSearchText);

        ViewStyler.adapt(searchPage);
    }

    private void setupData() {
        epgRequest = new UserSession(this.activity);

        // The first argument is passed as the literal "0", and the language comes from a string
        // resource.
        searchQuery = new SearchQuery("0", activity.getResources().getString(R.string.search_language_type));

        searchQuery.setSearchFields("2|5");
        // When the config value SearchType_Chinese is exactly "1", the search type is "0"; when
        // the value is missing or anything else, it is "4".
        if (ConfigStore.getValue("SearchType_Chinese") != null && ConfigStore.getValue("SearchType_Chinese").equals("1")) {
            searchQuery.setSearchType("0");
        } else {
            searchQuery.setSearchType("4");
        }

        searchQuery.setProgramType("4");
        // Each result page holds 15 items, so requestPageForItem is needed for positions 15 and
        // beyond.
        searchQuery.setPageSize("15");
        searchQuery.setFilterValue("");
        searchQuery.setKeyword(keyword);

        tvodDataSource = new SearchTvodList(searchQuery);

        adapter = new TvodAdapter(activity);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new TvodItemClickListener(this));
    }

    @Override
    public void onComplete() {
        // Called by the refresh view's listener, which initViews registered on searchPage.
        refreshList();
    }

    /**
     * Caches the views of one grid cell, so recycled cells skip findViewById. It is stored as the
     * cell's tag.
     */
    class ViewHolder extends DialogOptions {
        ImageView channelIcon;
        ImageView favIcon;
        TextView channelName;
        TextView programName;
        TextView programTime;
        LinearLayout itemLayout;
        LinearLayout describLayout;
        LinearLayout favLayout;
        RelativeLayout favContainer;

    }

    public class TvodAdapter extends BaseAdapter {

        final SearchTvodFragmentHD fragment = SearchTvodFragmentHD.this;

        /**
         * Assigns the fragment's inflater field, not a field of the adapter, so getView depends on
         * this constructor having run.
         */
        public TvodAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Logger.debug("SearchTvodFragmentHD", "create Tvod grid view adapter");
        }

        @Override
        public int getCount() {
            // Uses the total hit count, not the number of items loaded, so the grid reserves cells
            // for pages that have not been fetched yet.
            return (tvodDataSource != null) ? tvodDataSource.getTotalCount()
                    : 0;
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater
                        .inflate(R.layout.search_live_item_hd, null);

                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_channel_item_01);
                holder.describLayout = (LinearLayout) convertView

                        .findViewById(R.id.ll_channel_item_describ_01);
                holder.favContainer = (RelativeLayout) convertView

                        .findViewById(R.id.rl_fav_01);
                holder.favLayout = (LinearLayout) convertView

                        .findViewById(R.id.rl_fav_layout_01);
                holder.programName = (TextView) convertView

                        .findViewById(R.id.txt_channel_current_program_name_01);
                holder.channelName = (TextView) convertView
                        .findViewById(R.id.txt_channel_name_01);
                holder.programTime = (TextView) convertView

                        .findViewById(R.id.txt_channel_current_program_duration_01);
                holder.channelIcon = (ImageView) convertView
                        .findViewById(R.id.img_channel_icon_01);
                holder.favIcon = (ImageView) convertView
                        .findViewById(R.id.img_channel_fav_01);

                ViewStyler.adapt(holder.itemLayout);
                ViewStyler.adapt(holder.describLayout);
                ViewStyler.adapt(holder.favLayout);
                ViewStyler.adapt(holder.programName);
                ViewStyler.adapt(holder.channelName);
                ViewStyler.adapt(holder.programTime);
                ViewStyler.adapt(holder.channelIcon);
                ViewStyler.adapt(holder.favIcon);

                // The favourite area is hidden once, when the cell is created. Recycled cells keep
                // it hidden because nothing shows it again.
                holder.favContainer.setVisibility(View.GONE);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo prevue = tvodDataSource
                    .getItem(position);
            // Reset on every bind, because a recycled cell may carry the background set for a
            // previous item.
            holder.favIcon.setBackgroundResource(R.drawable.tv_fav_bg);
            // Each cell of an unloaded page sends a request, passing this adapter to
            // TvodRefreshCallback. The cell is returned unchanged until the page arrives.
            if (prevue == null) {
                // the page holding this item is not loaded yet
                tvodDataSource.requestPageForItem(position,
                        new TvodRefreshCallback(this));
            } else {
                bindPrevue(prevue, holder);
            }

            return convertView;

        }

    }

    private void bindPrevue(
            com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo prevue,
            ViewHolder viewHolder) {
        // A null program or holder is logged and skipped, so the cell keeps whatever it showed
        // before.
        if ((prevue == null) || (viewHolder == null)) {
            Logger.warn("SearchTvodFragmentHD",
                    "showTvod,prevue or viewHolder is null");
            return;
        }

        if (prevue != null) {
            try {


                viewHolder.channelName.setText(prevue.getChannelName());
                Logger.debug("MediaClient",
                        "txtChannelName=" + prevue.getChannelName());

                viewHolder.programName.setText(prevue.getProgramName());

                Logger.debug("MediaClient",
                        "txtProgramName=" + prevue.getProgramName());
                String start_time = prevue.getStartTime();

                Logger.debug("MediaClient",
                        "startTime =" + prevue.getStartTime());

                // List items give times as compact yyyyMMddHHmmss strings, unlike the yyyy-MM-dd
                // HH:mm:ss times that startPlayback reads.
                Date startdate = DateUtils.parseDate(start_time, "yyyyMMddHHmmss");
                Logger.debug("MediaClient", "startdate =" + startdate);

                String end_time = prevue.getEndTime();

                Logger.debug("MediaClient", "endTime =" + end_time);

                Date enddate = DateUtils.parseDate(end_time, "yyyyMMddHHmmss");
                Logger.debug("MediaClient", "enddate =" + enddate);


                String startDate = DateFormatUtil.format(startdate, "MM/dd");
                String startTime = DateFormatUtil.format(startdate, "HH:mm");
                String endTime = DateFormatUtil.format(enddate, "HH:mm");

                // A start of 20:30 and an end of 21:15 are shown as the start's MM/dd, two spaces,
                // then "20:30 - 21:15". When the start cannot be parsed, the text is left empty
                // instead.
                viewHolder.programTime.setText(startdate == null ? "" : startDate + "  " + startTime + " - " + endTime);

                Logger.debug(
                        "SearchTvodFragmentHD",
                        "txtProgramDuration="
                                + DateFormatUtil.format(
                                startdate, "MM/dd") + "  " + DateFormatUtil.format(startdate, "HH:mm") + " - " + DateFormatUtil.format(
                                enddate, "HH:mm"));

                String picPath = prevue.getPicPath();
                int defaultid = R.drawable.default_video_thumb;
                // A program with no picture path shows the bundled default thumbnail. This also
                // overwrites any image left on a recycled cell.
                if (!StringUtils.isEmpty(picPath)) {

                    Glide.with(hostActivity)
                            .load(picPath).into(viewHolder.channelIcon);
                } else {
                    viewHolder.channelIcon.setImageResource(defaultid);
                }

                viewHolder.itemLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private long lastOperationTime = 0L;

    /**
     * Returns true when the previous accepted call was at most limitTime ms ago. Only accepted
     * calls move the timestamp. With limitTime 1000 and an accepted call at t=5000, a call at
     * t=5800 is limited (800 ≤ 1000) and the timestamp stays 5000. A call at t=6001 is accepted
     * (1001 > 1000) and becomes the new timestamp. The gap exactly at limitTime still counts as
     * limited. The first call is always accepted, because the timestamp starts at 0.
     */
    boolean isRateLimited(int limitTime) {
        boolean result = false;

        long currentTime = System.currentTimeMillis();

        // 频繁操作error
        if (currentTime - lastOperationTime <= limitTime) {
            result = true;

            Logger.warn("MediaClient", "Operate limit,less than "
                    + limitTime + "(ms)!");

        } else {
            lastOperationTime = currentTime;
        }

        return result;
    }




    public void refreshList() {
        // 首先释放原数据
        // 然后刷新列表
        tvodDataSource.clearResults();
        adapter.notifyDataSetChanged();
        // A new search starts only while loaded is true. Because loadData clears that flag,
        // refreshing while a load is outstanding does not start a second one.
        if (loaded) {
            loadData();
        }
    }



    // shows the empty hint or the grid once the search has finished
    void updateEmptyState(boolean visibility) {
        // Nothing happens when the argument is false.
        if (visibility) {
            if (loaded) {
                searchPage.setLoadFinished(true);
                // Zero hits shows the "no results" layout. Otherwise the hint is removed with GONE
                // and the grid is made visible.
                if (tvodDataSource.getTotalCount() == 0) {
                    noSearchLayout.setVisibility(View.VISIBLE);

                } else {
                    noSearchLayout.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                }
            } else {
                searchPage.setLoadFinished(false);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        refreshList();
    }


    void queryTvodById(com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo prevue) {
        final String prevueID = prevue.getPrevueCode();

        // The progress dialog is created here and passed to PopularQueryCallback together with the
        // program and its picture path.
        final ProgressDialog loadDialog = ProgressDialog.show(
                this.activity,
                "",
                getResources().getString(
                        R.string.play_activity_play_load_data));

        String url = "http://{epgdomain}/iptvepg/{frame}/get_tvodbyid.jsp?id="
                + prevueID;
        // Fills both placeholders from ServerConfig. The EPG host and port become "host:port" in
        // place of {epgdomain}, and the frame name replaces {frame}.
        url = url.replace("{epgdomain}",
                ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort()).replace(
                "{frame}", ServerConfig.getFrame());
        Logger.debug("SearchTvodFragmentHD", "sdkQueryPopularById   url  = "
                + url);

        Logger.debug("SearchTvodFragmentHD",
                "sdkQueryPopularById prevue  channelname   "
                        + prevue.getChannelName());
        final String channelicon = prevue.getPicPath();

        // 进行 http 的 get 请求

        HttpRequest httpReq = new HttpRequest();
        // The request carries the EPG session cookie from ServerConfig.
        httpReq.setHeader("Cookie", ServerConfig.getCookie());
        httpReq.send(url, "GET", new PopularQueryCallback(this,
                loadDialog, prevue, channelicon));
    }

    /**
     * 播控转播
     */
    final void startPlayback(com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo prevueState,
                             String columncode, String[] playurls, String[] streamtypes,
                             JSONObject data, String authid, String picPath) {
        playerHelper = new PlayerHelper();

        Bundle bundle = new Bundle();

        // The "URL" key receives the column code passed in, not a play address; the play addresses
        // go under the url_* keys below.
        bundle.putString("URL", columncode);
        bundle.putString("poster_image", picPath);
        // streamtypes and playurls are parallel arrays. Type "1" maps to url_sd, "2" to url_sd_h
        // and "4" to url_hd, and other types are ignored. For types ["1","4"] and urls ["a","b"],
        // url_sd is "a" and url_hd is "b". An index with no matching URL, or an empty URL, is
        // skipped, and a later entry of the same type overwrites an earlier one.
        for (int i = 0; i < streamtypes.length; i++) {
            if (streamtypes[i].equals("1")) {

                if (i < playurls.length && !TextUtils.isEmpty(playurls[i])) {
                    bundle.putString("url_sd", playurls[i]);
                }

            } else if (streamtypes[i].equals("2")) {

                if (i < playurls.length && !TextUtils.isEmpty(playurls[i])) {
                    bundle.putString("url_sd_h", playurls[i]);
                }

            } else if (streamtypes[i].equals("4")) {

                if (i < playurls.length && !TextUtils.isEmpty(playurls[i])) {
                    bundle.putString("url_hd", playurls[i]);
                }
            }
        }

        // A missing authid is stored as -1. A present one must be numeric, because Integer.valueOf
        // runs outside the try below.
        if (!TextUtils.isEmpty(authid)) {
            bundle.putInt("authid", Integer.valueOf(authid));
        } else {
            bundle.putInt("authid", -1);
        }

        // Every key read from data must be present, since get and getString throw when one is
        // missing. The exception is logged and play is never reached, because it is the last call
        // in this block.
        try {
            Date startdata = DateUtils.parseDate(data.get("start_time")
                    .toString(), "yyyy-MM-dd HH:mm:ss");

            Date enddata = DateUtils.parseDate(data.get("end_time").toString(),
                    "yyyy-MM-dd HH:mm:ss");

            // Only clock times appear here, so 20:30 to 21:15 becomes "20:30 - 21:15" and no date
            // is shown.
            bundle.putString(
                    "duration",
                    DateFormatUtil.format(startdata,
                            "HH:mm")
                            + " - "
                            + DateFormatUtil.format(enddata,
                            "HH:mm"));

            bundle.putString("prevue_name", data.getString("acara"));

            String isProtection = data.getString("isprotection");
            bundle.putString("isprotection", isProtection);

            String telecomcode = data.getString("telecomcode");
            bundle.putString("telecomcode", telecomcode);

            // tv_name is left out of the bundle when the list item has no channel name.
            if (prevueState.getChannelName() != null) {
                bundle.putString("tv_name", prevueState.getChannelName());
            }
            bundle.putString("tv_id", data.getString("tv_id"));

            String channelcode = data.getString("channelcode");
            String programid = data.getString("programid");

            // The DLNA play address is built from the program id, the channel code and the telecom
            // code taken from the response.
            String playuri4dlna = DlnaUri.buildPlayUri(programid,
                    channelcode, telecomcode);

            bundle.putString("playuri4dlna", playuri4dlna);

            // The player receives the channel and column codes through SummaryInfo, and everything
            // else through the bundle, with the attached activity as its context.
            SummaryInfo summaryInfo = new SummaryInfo();
            summaryInfo.setChannelCode(channelcode);
            summaryInfo.setColumnCode(data.getString("columncode"));
            playerHelper.play(summaryInfo, bundle, this.activity);
        } catch (Exception e) {
            Logger.error("MediaClient", e.getMessage());
        }
    }


}

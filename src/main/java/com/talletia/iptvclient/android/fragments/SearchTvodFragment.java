/*
 * Shows TVOD search results in a pull-to-refresh list. A keyword arrives as a ValueHolder event on
 * the main thread, and performSearch restarts at page one. It sends the query either to
 * SearchManager's default endpoint or, when a search server IP was loaded, to that server, and
 * each request callback is given the fragment itself. parseResponse turns the column-style JSON
 * reply into SessionConfig rows appended to results, the list the adapter reads directly, and
 * finishLoad settles the refresh layout and switches between the list and the empty view. A
 * DetailHolder event whose title is "0" reruns the search unless one is flagged as loading.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.model2.ValueHolder;
import com.talletia.iptvclient.android.ui.DefaultRefreshHeader;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchTvodFragment extends SupportFragment {
    private ListView listView;

    private SearchTvodAdapter adapter;
    private RelativeLayout emptyView;

    /**
     * Pull-to-refresh container around the list; its header, footer and listeners are attached in
     * initViews.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Set to true whenever a request is sent; refreshIfNeeded skips a new search while it is true.
     */
    boolean isLoading = false;
    /**
     * The same list instance is handed to the adapter, so clearing or adding rows here changes
     * what the list shows once notifyDataSetChanged runs.
     */
    ArrayList<SessionConfig> results = new ArrayList<>();

    /**
     * One-based page number sent as "pageno"; a value of 1 makes both search methods clear results
     * before sending.
     */
    int pageNo = 1;
    /**
     * Taken from the reply's "totalpages" field in parseResponse.
     */
    int totalPages = 1;

    /**
     * Empty until onActivityCreated loads it; an empty value sends performSearch down the default
     * search path.
     */
    String serverIp = "";
    private String serverPort ="";

    protected UserSession userSession;
    /**
     * Last non-empty search text; both search methods send nothing while it is empty.
     */
    String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views are wired here; the adapter is attached later in onActivityCreated.
        View view = inflater.inflate(R.layout.search_tvod_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration is paired with the unregister in onDestroy. This callback can run again
        // when the view is recreated, so an existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens
        // over the list.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Loaded on every onActivityCreated; performSearch checks only serverIp to pick the path,
        // and serverPort is used only to build the server URL.
        serverIp = LoginHelper.decryptStatic("Search_Server_IP");
        serverPort = LoginHelper.decryptStatic("Search_Server_Port");

        // Needs listView from initViews, which ran in onCreateView before this callback.
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder event) {
        // Empty values are ignored, so the previous keyword and results stay in place.
        if (!TextUtils.isEmpty(event.getValue())) {
            keyword = event.getValue();
            performSearch();
        }
    }

    private void performSearch() {
        // Every new keyword or refresh restarts at the first page, which makes the chosen search
        // method clear the old rows.
        pageNo = 1;

        // A configured search server takes precedence over the default search
        if (!TextUtils.isEmpty(serverIp)) {
            searchWithServer();
        } else {
            searchWithoutServer();
        }
    }

    /**
     * Searches TVOD content through the default server.
     */
    final void searchWithoutServer() {
        // With an empty keyword nothing is sent and isLoading keeps its value.
        if (!TextUtils.isEmpty(keyword))
        {
            isLoading = true;

            // Only page one clears, so later pages append to the existing rows; notifying right
            // away stops the list from showing stale rows while the request runs.
            if (results != null && pageNo == 1) {
                results.clear();
                adapter.notifyDataSetChanged();
            }
            HashMap params = new HashMap<String, String>();
            params.put("condition", keyword);
            params.put("conditiontype", "16|17|18");
            params.put("contenttype", "3");
            params.put("languagetype", activity.getResources().getString(R.string.search_language_type));
            params.put("pageno", String.valueOf(pageNo));
            // Matches the 100-row cap that parseResponse applies to "totalcount".
            params.put("numperpage", "100");

            SearchManager searchManager = new SearchManager();

            // A new SearchManager is made per request; the callback receives this fragment.
            searchManager.search(params, new SearchTvodResultCallback(this));
        }

    }

    /**
     * Searches TVOD content through the configured search server at serverIp:serverPort.
     */
    final void searchWithServer() {
        if (!TextUtils.isEmpty(keyword))
        {
            isLoading = true;

            if (results != null && pageNo == 1) {
                results.clear();
                adapter.notifyDataSetChanged();
            }
            HashMap params = new HashMap<String, String>();
            params.put("condition", keyword);
            params.put("conditiontype", "16|17|18");
            // The key is null-checked before equals so a missing setting selects the else branch:
            // "1" sends searchtype "0", while a missing key or any other value sends "4".
            if (ConfigStore.getValue("SearchType_Chinese") != null && ConfigStore.getValue("SearchType_Chinese").equals("1"))
                params.put("searchtype", "0");
            else
                params.put("searchtype", "4");
            params.put("platformid", "0");
            params.put("languagetype", "eng");
            params.put("pageno", String.valueOf(pageNo));
            params.put("numperpage", "100");
            params.put("contenttype", "3");
            params.put("subtype", "");
            params.put("filtertype", "2|5");
            params.put("mediaservices", "2");

            SearchManager searchManager = new SearchManager();

            searchManager.setServerUrl("http://" + serverIp + ":" + serverPort);
            searchManager.search(params, new SearchTvodLoadCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.search_tvod_lv);
        ViewStyler.apply(listView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        emptyView = (RelativeLayout) view.findViewById(R.id.rl_empty);
        ViewStyler.apply(emptyView.findViewById(R.id.ll_pullrefresh));
        ViewStyler.apply(emptyView.findViewById(R.id.txt_pullrefresh));
        ViewStyler.apply(emptyView.findViewById(R.id.refresh_image));

        // Hidden until finishLoad finds that results is empty.
        emptyView.setVisibility(View.GONE);

        refreshLayout.a(new DefaultRefreshHeader(activity));
        BallPulseFooter ballPulseFooter = new BallPulseFooter(activity);
        ballPulseFooter.a(activity.getResources().getColor(com.talletia.iptvclient.android.R.color.common_bg));
        refreshLayout.a(ballPulseFooter);
        refreshLayout.a(false);
        // Both listeners receive the fragment so they can call back into it.
        refreshLayout.a(new SearchTvodRefreshListener(this));
        refreshLayout.a(new SearchTvodLoadMoreListener(this));
    }

    /**
     * The reply is column-oriented: each key holds an array, and the entries at the same index
     * across all arrays form one row. "totalpages" and "totalcount" are read with getInt, so a
     * missing one throws into the catch; a missing "totalcount" leaves totalPages already updated
     * but adds no rows. Every other array is optional, and a missing one leaves its setter
     * uncalled on each row.
     */
    void parseResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            totalPages = json.getInt("totalpages");

            JSONArray contentCodeArray = json.optJSONArray("contentcode");
            JSONArray contentTypeArray = json.optJSONArray("contenttype");
            JSONArray subTypeArray = json.optJSONArray("subtype");
            JSONArray subjectCodeArray = json.optJSONArray("subjectcode");
            JSONArray subjectNameArray = json.optJSONArray("subjectname");
            JSONArray channelCodeArray = json.optJSONArray("channelcode");
            JSONArray programCodeArray = json.optJSONArray("programcode");
            JSONArray startTimeArray = json.optJSONArray("starttime");
            JSONArray endTimeArray = json.optJSONArray("endtime");
            JSONArray ratingIdArray = json.optJSONArray("ratingid");
            JSONArray cpCodeArray = json.optJSONArray("cpcode");
            JSONArray posterFileArray = json.optJSONArray("postfilelist");
            JSONArray seriesNumArray = json.optJSONArray("seriesnum");
            JSONArray actorArray = json.optJSONArray("actor");
            JSONArray genreArray = json.optJSONArray("genre");
            JSONArray subGenreArray = json.optJSONArray("subgenre");
            JSONArray releaseDateArray = json.optJSONArray("releasedate");
            JSONArray elapsedTimeArray = json.optJSONArray("elapsedtime");
            JSONArray prevueCodeArray = json.optJSONArray("prevuecode");
            JSONArray countryNameArray = json.optJSONArray("countryname");
            JSONArray directorArray = json.optJSONArray("director");
            JSONArray topPickArray = json.optJSONArray("toppick");
            JSONArray contentNameArray = json.optJSONArray("contentname");
            JSONArray channelNameArray = json.optJSONArray("channelname");
            JSONArray mediaServiceArray = json.optJSONArray("mediaservice");
            JSONArray markFileNameArray = json.optJSONArray("markfilename");
            JSONArray isFavoriteArray = json.optJSONArray("isfavorite");

            int nTotalCount = json.getInt("totalcount");
            // Caps the row count at 100. For example, totalcount 250 gives 100 rows, and
            // totalcount 40 gives 40.
            int nTrueTotalCount = Integer.valueOf("100");
            if(nTotalCount > nTrueTotalCount)
                nTotalCount = nTrueTotalCount;

            // Each present array must hold at least nTotalCount entries; a shorter one makes
            // get(i) throw, which ends the loop in the catch while the rows already added stay in
            // results.
            for (int i = 0; i < nTotalCount; i++)
            {
                SessionConfig recommendData = new SessionConfig();

                // bindItem reads these rows back through getMac, getToken, getDeviceId,
                // getServerAddress and getLastUpdate, so any change to which column feeds which
                // setter must be mirrored there.
                if(contentCodeArray != null)
                    recommendData.setStbId(contentCodeArray.get(i).toString());
                if(contentNameArray != null)
                    recommendData.setMac(contentNameArray.get(i).toString());
                if(contentTypeArray != null)
                    recommendData.setIp(contentTypeArray.get(i).toString());
                if(subTypeArray != null)
                    recommendData.setPort(subTypeArray.get(i).toString());
                if(subjectCodeArray != null)
                    recommendData.setRegion(subjectCodeArray.get(i).toString());
                if(subjectNameArray != null)
                    recommendData.setEpgUrl(subjectNameArray.get(i).toString());
                if(channelCodeArray != null)
                    recommendData.setUserName(channelCodeArray.get(i).toString());
                if(programCodeArray != null)
                    recommendData.setPassword(programCodeArray.get(i).toString());
                if(startTimeArray != null)
                    recommendData.setDeviceId(startTimeArray.get(i).toString());
                if(endTimeArray != null)
                    recommendData.setServerAddress(endTimeArray.get(i).toString());
                if(ratingIdArray != null)
                    recommendData.setAccountName(ratingIdArray.get(i).toString());
                if(cpCodeArray != null)
                    recommendData.setChannelId(cpCodeArray.get(i).toString());
                if(posterFileArray != null)
                    recommendData.setVersionName(posterFileArray.get(i).toString());
                if(seriesNumArray != null)
                    recommendData.setProfile(seriesNumArray.get(i).toString());
                if(actorArray != null)
                    recommendData.setUserType(actorArray.get(i).toString());
                if(genreArray != null)
                    recommendData.setVendor(genreArray.get(i).toString());
                if(subGenreArray != null)
                    recommendData.setModel(subGenreArray.get(i).toString());
                if(releaseDateArray != null)
                    recommendData.setOsVersion(releaseDateArray.get(i).toString());
                if(elapsedTimeArray != null)
                    recommendData.setAppVersion(elapsedTimeArray.get(i).toString());
                if(prevueCodeArray != null)
                    recommendData.setGatewayAddress(prevueCodeArray.get(i).toString());
                if(countryNameArray != null)
                    recommendData.setCookie(countryNameArray.get(i).toString());
                if(directorArray != null)
                    recommendData.setSecret(directorArray.get(i).toString());
                if(topPickArray != null)
                    recommendData.setProductId(topPickArray.get(i).toString());
                if(contentNameArray != null)
                    recommendData.setMac(contentNameArray.get(i).toString());
                if(channelNameArray != null)
                    recommendData.setToken(channelNameArray.get(i).toString());
                if(mediaServiceArray != null)
                    recommendData.setTimeZone(mediaServiceArray.get(i).toString());
                if(markFileNameArray != null)
                    recommendData.setLastUpdate(markFileNameArray.get(i).toString());
                if(isFavoriteArray != null)
                    recommendData.setSubscriberId(isFavoriteArray.get(i).toString());

                // Rows are appended, never replaced, so paging adds to the list and only the
                // page-one clear in the search methods empties it.
                results.add(recommendData);
            }
        } catch (Exception e) {

            // Parse failures are only logged; nothing is rethrown, and results keeps whatever rows
            // were added before the failure.
            Logger.error("SearchTvodFragment",e.getMessage());
        }
    }

    /**
     * Runs after initViews so listView exists, and gives the adapter the shared results list
     * instead of a copy.
     */
    private void initAdapter() {
        userSession = new UserSession(activity);
        adapter = new SearchTvodAdapter(activity, results);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchTvodItemClickListener(this));
    }


    /**
     * Fills one row from a SessionConfig; a null item leaves the recycled row as getView prepared
     * it.
     */
    private void bindItem(Context context, SessionConfig item, ViewHolder holder) {
        if (item != null) {
            try {
                holder.programNameView.setText(item.getMac());
                holder.channelNameView.setText(item.getToken());
                // Start and end times are expected as 14-digit yyyyMMddHHmmss strings taken from
                // the "starttime" and "endtime" columns.
                Date startdate = DateUtils.parseDate(item.getDeviceId(), "yyyyMMddHHmmss");
                Logger.debug("SearchTvodFragment","startdate =" + startdate);

                String endTime = item.getServerAddress();
                Logger.debug("SearchTvodFragment","endTime =" + endTime);
                Date enddate = DateUtils.parseDate(endTime, "yyyyMMddHHmmss");
                Logger.debug("SearchTvodFragment", "enddate =" + enddate);

                // Produces "MM/dd  HH:mm - HH:mm", showing the start's date with the start and end
                // clock times, separated by two spaces after the date.
                holder.durationView.setText((new StringBuilder()).append(DateFormatUtil.format(startdate, "MM/dd")).append("  ").append(DateFormatUtil.format(startdate, "HH:mm")).append(" - ").append(DateFormatUtil.format(enddate, "HH:mm")).toString());
                String serverip = ServerConfig.getServerIp() + ":" + ServerConfig.getServerPort();
                String imageName = item.getLastUpdate();
                // The poster file name from the "markfilename" column is appended under
                // /iptvepg/images/markurl/ on the host and port that ServerConfig returns, not on
                // the search server.
                String strPosterURL = "http://" + serverip + "/iptvepg/images/markurl/" + imageName ;
                Logger.debug("SearchTvodFragment","strPosterURL=" + strPosterURL);

                if (!TextUtils.isEmpty(strPosterURL)) {
                    // Glide shows default_tv_logo while loading and on failure, fading the image
                    // in over 300 ms.
                    Glide.with(context).load(strPosterURL).placeholder(R.drawable.default_tv_logo).error(R.drawable.default_tv_logo).crossFade(300).into(holder.posterView);
                } else {
                    holder.posterView.setImageResource(R.drawable.default_tv_logo);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Called from the DetailHolder event; it skips the search while a request is still flagged as
     * loading.
     */
    final void refreshIfNeeded() {
        if (!isLoading) {
            performSearch();
        }
    }

    /**
     * Settles the refresh layout, then shows the empty view when results holds no rows and the
     * list otherwise, and notifies the adapter last so it redraws from the current results.
     */
    final void finishLoad() {
        refreshLayout.n();
        refreshLayout.b(true);
        refreshLayout.o();
        if (results.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean handlesBackPress() {
        return false;
    }


    /**
     * Caches one row's views and is stored as the row's tag so recycled rows skip the findViewById
     * lookups.
     */
    class ViewHolder extends DialogOptions {

        ImageView posterView;
        ImageView playIcon;
        TextView programNameView;
        TextView channelNameView;
        TextView durationView;
    }

    /**
     * Reads the shared results list directly, so any change to that list shows up after
     * notifyDataSetChanged.
     */
    public class SearchTvodAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<SessionConfig> items;
        private LayoutInflater inflater;

        public SearchTvodAdapter(Context context, ArrayList<SessionConfig> items) {
            this.context = context;
            this.items = items;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the SessionConfig; getItemId does the same.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are inflated and styled only when no recycled view is offered; otherwise the
            // cached holder comes from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.tv_mostviewed_item,
                        null);
                holder.posterView = (ImageView) convertView
                        .findViewById(R.id.img_channel_icon);
                holder.playIcon = (ImageView) convertView
                        .findViewById(R.id.img_play);
                holder.programNameView = (TextView) convertView
                        .findViewById(R.id.txt_channel_program_name);
                holder.durationView = (TextView) convertView
                        .findViewById(R.id.txt_channel_program_duration);
                holder.channelNameView = (TextView) convertView
                        .findViewById(R.id.txt_channel_name);

                ViewStyler.apply(holder.posterView);
                ViewStyler.apply(holder.playIcon);
                ViewStyler.apply(holder.programNameView);
                ViewStyler.apply(holder.durationView);
                ViewStyler.apply(holder.channelNameView);
                ViewStyler.apply(convertView.findViewById(R.id.rl_channel_item));
                ViewStyler.apply(convertView.findViewById(R.id.ll_channel_item_describ));


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Resets the poster before binding, so a recycled row shows this thumbnail instead of
            // the previous row's image until Glide loads the new one.
            holder.posterView.setImageResource(R.drawable.default_video_thumb);
            SessionConfig item = items.get(position);
            bindItem(context, item, holder);
            return convertView;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailHolder detailHolder) {
        String callerId = null;
        callerId = detailHolder.getTitle();
        if(callerId.equals("0"))
            refreshIfNeeded();
    }
}

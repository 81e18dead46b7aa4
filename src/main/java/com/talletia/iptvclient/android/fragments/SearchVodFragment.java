/*
 * Shows video-on-demand search results in a grid with pull-to-refresh and load-more. A keyword
 * arrives as a ValueHolder event on the main thread. search() then resets to page one. If a search
 * server IP was read in onCreate, searchVod sends a fifteen-per-page query to that host; otherwise
 * searchDefault sends a shorter query without setting a server URL. Both clear the shared items
 * list on page one and pass the response to a callback built with this fragment; parseResults
 * turns each hit into a SessionConfig, and refreshComplete switches between the grid and the empty
 * view. The adapter reads the same items list object, so that list is only changed in place.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.ValueHolder;
import com.talletia.iptvclient.android.ui.DefaultRefreshHeader;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State such as pageNo, loading, totalPages, serverIp and refreshLayout has package access, so
 * other classes in this package can read and change it between calls.
 */
public class SearchVodFragment extends SupportFragment
{
    /**
     * log tag.
     */
    public static final String TAG = SearchVodFragment.class.getSimpleName();
    /**
     * vod List.
     */
    private GridView gridView;
    /**
     * vod adapter.
     */
    private VodAdapter adapter;
    /**
     * ItemWH.
     */
    private int itemWidth;
    /**
     * ItemWH.
     */
    private int itemHeight;
    /**
     * Operate time interval limit.
     */
    private long lastOperateTime = 0;
    /**
     * keyWord.
     */
    private String keyword = "";
    /**
     * whether to show the block title.
     */
    private boolean showBlockTitle = false;
    /**
     * search page number.
     */
    int pageNo = 1;
    /**
     * is searching?.
     */
    boolean loading = false;
    /**
     * Server IP.
     */
    String serverIp = "";
    /**
     * Server Port.
     */
    private String serverPort = "";
    /**
     * TotalPages.
     */
    int totalPages = 1;
    /**
     * Result rows for the grid. VodAdapter keeps this same list object, so clearing and adding
     * here shows up on the next notifyDataSetChanged. Assigning a new list to this field would
     * leave the adapter showing the old one.
     */
    private ArrayList<SessionConfig> items = new ArrayList<SessionConfig>();
    /**
     * Set by the VodAdapter constructor and used by getView to inflate grid cells; it stays null
     * until initAdapter has run.
     */
    private LayoutInflater inflater = null;
    /**
     * RefreshLayout.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Shown in place of the grid by refreshComplete when items is empty.
     */
    private RelativeLayout emptyLayout;

    /**
     * onCreate.
     * 
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both values are looked up through LoginHelper by key. An empty IP later routes search()
        // to searchDefault, and the port is only used to build the URL in searchVod.
        serverIp = LoginHelper.decryptStatic("Search_Server_IP");
        serverPort = LoginHelper.decryptStatic("Search_Server_Port");
    }

    @Override
    public boolean shouldInterceptBack()
    {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView;
        rootView = inflater.inflate(R.layout.search_vod_fragment, container,
                false);
        // Forces software rendering for the whole view tree of this fragment.
        rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps a repeated onActivityCreated on the same instance from registering
        // twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // With ADJUST_NOTHING the window is neither resized nor panned when the soft keyboard
        // opens, so the grid keeps its layout.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The adapter must exist before any search runs, because searchVod and searchDefault call
        // adapter.notifyDataSetChanged on page one; gridView was already found in onCreateView,
        // which runs before this.
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder valueHolder)
    {
        // Null or empty values are ignored, so the previous keyword and results stay. Any
        // non-empty value starts a fresh page-one search, even if it equals the current keyword.
        if (!TextUtils.isEmpty(valueHolder.getValue()))
        {
            keyword = valueHolder.getValue();
            search();
        }
    }

    /**
     * search.
     */
    private void search()
    {
        // Every new search restarts from the first page, which also makes searchVod and
        // searchDefault clear the old results before sending.
        pageNo = 1;

        if (!TextUtils.isEmpty(serverIp))
        {
            searchVod();
        }
        else
        {
            searchDefault();
        }

    }

    /**
     * searchVod.
     */
    final void searchVod()
    {

        // With an empty keyword nothing is sent, the list is not cleared, and loading keeps its
        // earlier value.
        if (!TextUtils.isEmpty(keyword))
        {
            // While this is true, searchIfIdle ignores further requests.
            loading = true;

            // Only page one clears the list; later pages are appended to it in parseResults.
            if (items != null && pageNo == 1)
            {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("condition", keyword);
            params.put("conditiontype", "16|17|18");

            // searchtype is 0 only when the config entry SearchType_Chinese is exactly "1"; a
            // missing entry or any other value sends 4.
            if (ConfigStore.getConfig("SearchType_Chinese") != null
                    && ConfigStore.getConfig("SearchType_Chinese").equals("1"))
            {
                params.put("searchtype", "0");
            }
            else
            {
                params.put("searchtype", "4");
            }
            params.put("platformid", "0");
            params.put("languagetype", "eng");
            // pageno comes from the pageNo field rather than always 1. The numperpage value of 15
            // matches the row cap applied in parseResults.
            params.put("pageno", String.valueOf(pageNo));
            params.put("numperpage", "15");
            params.put("contenttype", "0");
            params.put("subtype", "1|14");
            params.put("filtertype", "2|5");
            params.put("mediaservices", "2");

            SearchManager manager = new SearchManager();
            // The base URL is plain http, built from the IP and port read in onCreate and joined
            // by a colon.
            manager.setServerUrl("http://" + serverIp + ":" + serverPort);
            // A new SearchManager is created for each request, and the response goes to
            // SearchVodLoadCallback, which is given this fragment.
            manager.search(params, new SearchVodLoadCallback(this));
        }

    }

    /**
     * parse results.
     * @param response json result
     */
    void parseResults(String response)
    {

        // Each field of the response is a parallel JSON array, and entry i of every array belongs
        // to hit i. A missing array gives null, and that field is left unset on every
        // SessionConfig built from this response.
        JSONObject json = null;
        try
        {
            json = new JSONObject(response);
            // getInt throws if totalpages or totalcount is absent or not numeric; the catch below
            // then logs it and no rows are added.
            totalPages  = json.getInt("totalpages");
            JSONArray contentcodes = json.optJSONArray("contentcode");
            JSONArray contenttypes = json.optJSONArray("contenttype");
            JSONArray subtypes = json.optJSONArray("subtype");
            JSONArray subjectcodes = json.optJSONArray("subjectcode");
            JSONArray subjectnames = json.optJSONArray("subjectname");
            JSONArray channelcodes = json.optJSONArray("channelcode");
            JSONArray programcodes = json.optJSONArray("programcode");
            JSONArray starttimes = json.optJSONArray("starttime");
            JSONArray endtimes = json.optJSONArray("endtime");
            JSONArray ratingids = json.optJSONArray("ratingid");
            JSONArray cpcodes = json.optJSONArray("cpcode");
            JSONArray postfilelists = json.optJSONArray("postfilelist");
            JSONArray seriesnums = json.optJSONArray("seriesnum");
            JSONArray actores = json.optJSONArray("actor");
            JSONArray generes = json.optJSONArray("genre");
            JSONArray subgeneres = json.optJSONArray("subgenre");
            JSONArray releasedates = json.optJSONArray("releasedate");
            JSONArray elapsedtimes = json.optJSONArray("elapsedtime");
            JSONArray prevuecodes = json.optJSONArray("prevuecode");
            JSONArray countryname = json.optJSONArray("countryname");
            JSONArray directores = json.optJSONArray("director");
            JSONArray toppicks = json.optJSONArray("toppick");
            JSONArray contentnames = json.optJSONArray("contentname");
            JSONArray channelnames = json.optJSONArray("channelname");
            JSONArray mediacservie = json.optJSONArray("mediaservice");
            JSONArray markfilename = json.optJSONArray("markfilename");
            JSONArray isfavorite = json.optJSONArray("isfavorite");
            int totalcount = json.getInt("totalcount");
            // totalcount is capped at 15, the page size requested: a response reporting 42 hits
            // yields 15 rows, and one reporting 7 yields 7.
            if (totalcount > Integer.valueOf("15"))
            {
                totalcount = Integer.valueOf("15");
            }

            // Rows are appended, not replaced, so page two adds to page one's list. If any present
            // array has fewer than totalcount entries, get(i) throws; the catch logs it and keeps
            // the rows added before that index.
            for (int i = 0; i < totalcount; i++)
            {

                // Search fields are stored through SessionConfig setters by position in this list.
                // bindView reads back three of them: contentname through getMac, ratingid through
                // getAccountName and postfilelist through getVersionName.
                SessionConfig config = new SessionConfig();
                if (contentcodes != null)
                {
                    config.setStbId(contentcodes.get(i).toString());
                }
                if (contentnames != null)
                {
                    config.setMac(contentnames.get(i).toString());
                }
                if (contenttypes != null)
                {
                    config.setIp(contenttypes.get(i).toString());
                }
                if (subtypes != null)
                {
                    config.setPort(subtypes.get(i).toString());
                }
                if (subjectcodes != null)
                {
                    config.setRegion(subjectcodes.get(i).toString());
                }
                if (subjectnames != null)
                {
                    config.setEpgUrl(subjectnames.get(i).toString());
                }
                if (channelcodes != null)
                {
                    config.setUserName(channelcodes.get(i).toString());
                }
                if (programcodes != null)
                {
                    config.setPassword(programcodes.get(i).toString());
                }
                if (starttimes != null)
                {
                    config.setDeviceId(starttimes.get(i).toString());
                }
                if (endtimes != null)
                {
                    config.setServerAddress(endtimes.get(i).toString());
                }
                if (ratingids != null)
                {
                    config.setAccountName(ratingids.get(i).toString());
                }
                if (cpcodes != null)
                {
                    config.setChannelId(cpcodes.get(i).toString());
                }
                if (postfilelists != null)
                {
                    config.setVersionName(postfilelists.get(i).toString());
                }
                if (seriesnums != null)
                {
                    config.setProfile(seriesnums.get(i).toString());
                }
                if (actores != null)
                {
                    config.setUserType(actores.get(i).toString());
                }
                if (generes != null)
                {
                    config.setVendor(generes.get(i).toString());
                }
                if (subgeneres != null)
                {
                    config.setModel(subgeneres.get(i).toString());
                }
                if (releasedates != null)
                {
                    config.setOsVersion(releasedates.get(i).toString());
                }
                if (elapsedtimes != null)
                {
                    config.setAppVersion(elapsedtimes.get(i).toString());
                }
                if (prevuecodes != null)
                {
                    config.setGatewayAddress(prevuecodes.get(i).toString());
                }
                if (countryname != null)
                {
                    config.setCookie(countryname.get(i).toString());
                }
                if (directores != null)
                {
                    config.setSecret(directores.get(i).toString());
                }
                if (toppicks != null)
                {
                    config.setProductId(toppicks.get(i).toString());
                }
                if (contentnames != null)
                {
                    config.setMac(contentnames.get(i).toString());
                }
                if (channelnames != null)
                {
                    config.setToken(channelnames.get(i).toString());
                }
                if (mediacservie != null)
                {
                    config.setTimeZone(mediacservie.get(i).toString());
                }
                if (markfilename != null)
                {
                    config.setLastUpdate(markfilename.get(i).toString());
                }
                if (isfavorite != null)
                {
                    config.setSubscriberId(isfavorite.get(i).toString());
                }

                items.add(config);
            }
        }
        catch (Exception e)
        {
            // A parse failure is only logged. totalPages may already hold the new value while the
            // list holds only part of the page.
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * init views.
     * @param rootView rootView
     */
    private void initViews(View rootView)
    {

        gridView = (GridView) rootView.findViewById(R.id.search_vod_gv);
        ViewStyler.adaptView(gridView);
        refreshLayout = (SmartRefreshLayout) rootView
                .findViewById(R.id.refreshLayout);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty);
        ViewStyler.adaptView(emptyLayout.findViewById(R.id.ll_pullrefresh));
        ViewStyler.adaptView(emptyLayout.findViewById(R.id.txt_pullrefresh));
        ViewStyler.adaptView(emptyLayout.findViewById(R.id.refresh_image));
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.a(new DefaultRefreshHeader(activity));
        BallPulseFooter ballPulseFooter = new BallPulseFooter(activity);
        ballPulseFooter.a(activity.getResources().getColor(
                com.talletia.iptvclient.android.R.color.common_bg));
        refreshLayout.a(ballPulseFooter);
        refreshLayout.a(false);
        // The load-more and refresh listeners are each built with this fragment.
        refreshLayout
                .a(new SearchVodLoadMoreListener(this));
        refreshLayout
                .a(new SearchVodRefreshListener(this));
    }

    /**
     * search default.
     */
    final void searchDefault()
    {
        // Unlike searchVod, this runs even for an empty keyword and sends it as the condition.
        loading = true;

        if (items != null && pageNo == 1)
        {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("condition", keyword);
        params.put("conditiontype", "16|17|18");
        params.put("contenttype", "0");
        // languagetype comes from a string resource here, so it can vary with the app's resource
        // configuration, while searchVod always sends eng.
        params.put("languagetype", activity.getResources().getString(
                R.string.search_language_type));
        params.put("pageno", String.valueOf(pageNo));
        params.put("numperpage", "15");

        SearchManager manager = new SearchManager();

        // No setServerUrl call is made here, unlike searchVod. The response goes to
        // SearchVodResultCallback, which is given this fragment.
        manager.search(params, new SearchVodResultCallback(this));
    }

    /**
     * initVodAdapter.
     */
    private void initAdapter()
    {
        // The adapter gets the fragment's own items list, not a copy, which is what lets later
        // clear and add calls reach the grid.
        adapter = new VodAdapter(activity, items);
        gridView.setAdapter(adapter);

    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in onActivityCreated, so no more ValueHolder events reach
        // this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * finish refresh and load more, then show the list or the empty view.
     */
    final void refreshComplete()
    {
        refreshLayout.n();
        refreshLayout.o();
        // adapter is null if this runs before onActivityCreated; the visibility switch below still
        // happens.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
        // An empty list, whether from no hits or from a page-one parse failure, shows the empty
        // view and hides the grid.
        if (items.size() == 0)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        else
        {
            emptyLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * search again unless a search is running.
     */
    final void searchIfIdle()
    {
        // A call made while loading is true is dropped rather than queued. Otherwise search()
        // starts again from page one with the current keyword.
        if (!loading)
        {
            search();
        }
    }

    /**
     * limit check operation frequency.
     * @param interval minimum interval in ms
     * @return the result
     */
    boolean isOperateLimited(int interval)
    {
        // Calls within interval ms of the last accepted one are refused and do not move
        // lastOperateTime. With interval 1000 and a last accepted call at 5000 ms, a call at 5800
        // ms is limited, and one at 6200 ms passes and becomes the new reference time. The first
        // call passes because lastOperateTime starts at 0.
        long currentTime = System.currentTimeMillis();
        boolean limited;
        if ((currentTime - lastOperateTime) <= interval)
        {
            Logger.warn("UseeTv", "Operate limit,less than " + interval + "(ms)!");
            limited = true;
        }
        else
        {
            lastOperateTime = currentTime;
            limited = false;
        }
        return limited;
    }

    /**
     * vod Adapter.
     * 
     *
     */
    class VodAdapter extends BaseAdapter
    {
        /**
         * items.
         */
        private ArrayList<SessionConfig> items;
        /**
         * Package-visible handle to the enclosing fragment, reachable by anything holding this
         * adapter, such as the click listener created in bindView.
         */
        final SearchVodFragment fragment = SearchVodFragment.this;
        /**
         * context.
         */
        private Context context;

        /**
         * @param ctx context
         * @param items vodList
         */
        public VodAdapter(Context ctx, ArrayList<SessionConfig> items)
        {
            // The constructor also fills the fragment's inflater and item size fields.
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Width is 114/480 of the screen and height is 1.5 times the width, both using integer
            // division: a 1080-pixel screen gives 1080*114/480 = 256, then 256*3/2 = 384.
            itemWidth = ViewStyler.getScreenWidth() * 114 / 480;
            itemHeight = itemWidth * 3 / 2;
            context = ctx;
            this.items = items;
        }

        @Override
        public int getCount()
        {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            VodViewHolder holder;
            // Cells are inflated once and then reused; the holder kept in the view tag saves
            // repeated findViewById calls on recycled cells.
            if (convertView == null)
            {
                holder = new VodViewHolder();
                convertView = inflater.inflate(
                        R.layout.search_vod_item_layout, null);

                holder.itemLayout = (LinearLayout) convertView
                        .findViewById(R.id.video_item_fl1);
                holder.rating = (TextView) convertView
                        .findViewById(R.id.rating_txt1);
                holder.poster = (ImageView) convertView
                        .findViewById(R.id.poster_img1);
                holder.title2 = (TextView) convertView
                        .findViewById(R.id.title_txt1);
                TextView title = (TextView) convertView
                        .findViewById(R.id.title_txt1);

                title.setSingleLine(true);

                ViewStyler.adaptView(holder.itemLayout);
                ViewStyler.adaptView(holder.rating);
                ViewStyler.adaptView(holder.title2);
                ViewStyler.adaptView(holder.poster);
                ViewStyler.adaptView(convertView.findViewById(R.id.img_rlayout1));
                ViewStyler.adaptView(convertView.findViewById(R.id.rating_rl1));
                convertView.setTag(holder);
            }
            else
            {
                holder = (VodViewHolder) convertView.getTag();
            }

            // Guards against a position past the end of the list; in that case a reused cell keeps
            // its previous content.
            if (position < items.size())
            {
                
                    bindView(items.get(position), holder);

            }
            return convertView;
        }

        /**
         * @param session vod
         * @param holder item holder
         */
        private void bindView(SessionConfig session, VodViewHolder holder)
        {
            // parseResults stored contentname through setMac, so this is the hit's title.
            String title = session.getMac();

            // convert content title to block title
            if (showBlockTitle
                    && BlockChecker.isBlocked(session.getAccountName(),
                            activity))
            {
                // The block check uses the ratingid stored through setAccountName. It only runs
                // when IsShowBlockTitle was "1" the last time a holder was created.
                holder.title2.setText(R.string.common_blocktitle);
            }
            else if (!TextUtils.isEmpty(title))
            {
                holder.title2.setText(title);
            }
            else
            {
                // Any earlier title in a recycled cell is replaced, even when this entry has none.
                holder.title2.setText(" ");
            }

            // The poster URL is built from the postfilelist value stored through setVersionName.
            String posterUrl = ImageUrlUtils.getImageUrl(3,
                    session.getVersionName());

            if (!TextUtils.isEmpty(posterUrl))
            {
                // Glide shows the default thumbnail while loading and on failure, then cross-fades
                // the poster in over 300 ms.
                Glide.with(activity)
                      .load(posterUrl)
                      .placeholder(R.drawable.default_poster_thumb)
                      .error(R.drawable.default_poster_thumb)
                      .crossFade(300).into(holder.poster);


            }
            else
            {
                // Set explicitly so a recycled cell does not keep another item's poster.
                holder.poster.setImageResource(R.drawable.default_poster_thumb);
            }

            // A new listener is set on every bind, replacing the one from the cell's previous
            // item, so a tap refers to the row now shown.
            holder.poster
                    .setOnClickListener(new SearchVodItemClickListener(this,session
                            ));

            holder.itemLayout.setVisibility(View.VISIBLE);

        }

        /**
         * vod view holder.
         * 
         */
        private class VodViewHolder extends DialogOptions
        {
            /**
             * poster.
             */
            ImageView poster;
            /**
             * title2.
             */
            TextView title2;
            /**
             * rating.
             */
            TextView rating;
            /**
             * itemLayout
             */
            LinearLayout itemLayout;

            public VodViewHolder()
            {
                // Each new holder reloads IsShowBlockTitle into the fragment field that bindView
                // reads, so the setting is read only when cells are inflated, not on every bind.
                showBlockTitle = "1".equals(ConfigStore
                        .getConfig("IsShowBlockTitle"));
            }
        }
    }

}

package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelQuery;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.ValueHolder;
import com.talletia.iptvclient.android.ui.DefaultRefreshHeader;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The live-channel tab of the search page: the channels whose name or number matches the keyword
 * the search page posts (ValueHolder), from the search server when one is configured, else from
 * the EPG, each with the user's favourite star and the programme it shows now. A row plays its
 * channel (TitleHolder to the host); the star adds or removes the channel from the favourites.
 * Pulling the list down searches again, pulling it up at its end brings the next page.
 */
public class SearchLiveFragment extends SupportFragment {

    private static final String TAG = "SearchLiveFragment";
    private static final int PAGE_SIZE = 20;

    final ArrayList<SessionConfig> programs = new ArrayList<SessionConfig>();
    /** The programme on air now of each listed channel, by channel code. */
    final HashMap<String, ProgramItem> nowPlaying = new HashMap<String, ProgramItem>();
    LiveAdapter adapter;
    boolean loading;
    int pageIndex = 1;
    int pageCount = 1;
    /** The address of the next page when the answer names one; the EPG search pages by number. */
    String nextUrl = "";

    private String keyword = "";
    private long lastClickTime;
    private ListView listView;
    SmartRefreshLayout refreshLayout;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_live_list, container, false);
        listView = (ListView) view.findViewById(R.id.search_live_list);
        emptyView = view.findViewById(R.id.rl_empty);
        adapter = new LiveAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LiveSearchItemClickListener(this));
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.a(new DefaultRefreshHeader(getActivity()));
        refreshLayout.a(new BallPulseFooter(getActivity()));
        refreshLayout.a(false);
        refreshLayout.a(new LiveSearchLoadMoreListener(this));
        refreshLayout.a(new LiveSearchRefreshListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A new keyword from the search page: its first page of channels. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder event) {
        if (!TextUtils.isEmpty(event.getValue())) {
            keyword = event.getValue();
            reload();
        }
    }

    void reload() {
        pageIndex = 1;
        programs.clear();
        nowPlaying.clear();
        if (refreshLayout != null) {
            refreshLayout.c(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestPage();
    }

    void requestPage() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        loading = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("condition", keyword);
        params.put("contenttype", "2");
        params.put("pageno", String.valueOf(pageIndex));
        params.put("numperpage", String.valueOf(PAGE_SIZE));
        String serverIp = LoginHelper.decryptStatic("Search_Server_IP");
        SearchManager searchManager = new SearchManager();
        if (TextUtils.isEmpty(serverIp)) {
            searchManager.search(params, new LiveSearchCallback(this));
        } else {
            // A configured search server answers the channels as it answers the other tabs.
            params.put("conditiontype", "16|17|18");
            params.put("mediaservices", "2");
            searchManager.setServerUrl("http://" + serverIp + ":" + LoginHelper.decryptStatic("Search_Server_Port"));
            searchManager.search(params, new LiveSearchDataCallback(this));
        }
    }

    /** Turns the answer's columns into one row per channel and asks each one's favourite flag. */
    static void parseData(SearchLiveFragment fragment, String data) {
        try {
            JSONObject json = new JSONObject(data);
            int total = json.optInt("totalcount", 0);
            fragment.pageCount = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
            JSONArray codes = json.optJSONArray("channelcode");
            JSONArray names = json.optJSONArray("channelname");
            JSONArray numbers = json.optJSONArray("usermixnum");
            JSONArray columns = json.optJSONArray("subjectcode");
            for (int i = 0; codes != null && i < codes.length(); i++) {
                SessionConfig channel = new SessionConfig();
                channel.setUserName(codes.optString(i));
                channel.setAccountName(names == null ? "" : names.optString(i));
                channel.setDeviceId(numbers == null ? "" : numbers.optString(i));
                channel.setRegion(columns == null ? "" : columns.optString(i));
                channel.setSubscriberId("0");
                fragment.programs.add(channel);
                fragment.queryFavourite(fragment.programs.size() - 1);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    private void queryFavourite(int position) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", programs.get(position).getUserName());
        new FavoriteService().request(params, new LiveFavStatusCallback(this, position));
    }

    /** The next page by its number, as the EPG and the search server page their answers. */
    void loadLocalPage() {
        requestPage();
    }

    void showEmpty() {
        if (getView() == null) {
            return;
        }
        refreshLayout.n();
        refreshLayout.o();
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Shows the channels found and asks the programmes they show now; LiveSearchItemsCallback
     * ends the loading.
     */
    void showResults() {
        if (getView() == null) {
            loading = false;
            return;
        }
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        StringBuilder codes = new StringBuilder();
        for (SessionConfig channel : programs) {
            if (!nowPlaying.containsKey(channel.getUserName())) {
                codes.append(codes.length() == 0 ? "" : ",").append(channel.getUserName());
            }
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channelcodes", codes.toString());
        params.put("begintime", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(ServerTime.now()));
        new ChannelQuery().queryChannels(params, new LiveSearchItemsCallback(this));
    }

    /** Keeps each channel's programme on air now (the first of its list). */
    static void showItems(SearchLiveFragment fragment, ArrayList<ProgramItem> items) {
        for (ProgramItem item : items) {
            if (!fragment.nowPlaying.containsKey(item.getChannelCode())) {
                fragment.nowPlaying.put(item.getChannelCode(), item);
            }
        }
    }

    /** Ends a pull and shows the rows again. */
    void refreshView() {
        if (getView() == null) {
            return;
        }
        refreshLayout.n();
        refreshLayout.o();
        adapter.notifyDataSetChanged();
    }

    /** True for a second tap within interval ms of the last one. */
    static boolean isRapidClick(SearchLiveFragment fragment, long interval) {
        long now = System.currentTimeMillis();
        if (now - fragment.lastClickTime < interval) {
            return true;
        }
        fragment.lastClickTime = now;
        return false;
    }

    private HashMap<String, String> favouriteParams(SessionConfig channel) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("favoritetype", "5");
        params.put("contentcode", channel.getUserName());
        params.put("columncode", channel.getRegion());
        return params;
    }

    static void addFavourite(SearchLiveFragment fragment, SessionConfig channel, ImageView icon) {
        new FavoriteService().addFavorite(fragment.favouriteParams(channel), new AddFavouriteCallback(fragment, channel, icon));
    }

    void delFavourite(SessionConfig channel, ImageView icon) {
        new FavoriteService().request(favouriteParams(channel), new DelFavouriteCallback(this, channel, icon));
    }

    /** A channel a row: number, name and the favourite star. */
    class LiveAdapter extends BaseAdapter {

        final SearchLiveFragment fragment = SearchLiveFragment.this;
        private final Context context;
        private boolean hasMore;

        LiveAdapter(Context context) {
            this.context = context;
        }

        /** Whether the last page is in (the page count reached). */
        void setHasMore(boolean lastPage) {
            this.hasMore = !lastPage;
        }

        @Override
        public int getCount() {
            return programs.size();
        }

        @Override
        public Object getItem(int position) {
            return programs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LiveViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_live_row, parent, false);
                holder = new LiveViewHolder();
                holder.numberText = (TextView) convertView.findViewById(R.id.search_live_number);
                holder.nameText = (TextView) convertView.findViewById(R.id.title_txt);
                holder.favIcon = (ImageView) convertView.findViewById(R.id.favorite_img);
                holder.programText = (TextView) convertView.findViewById(R.id.search_live_program);
                convertView.setTag(holder);
            } else {
                holder = (LiveViewHolder) convertView.getTag();
            }
            SessionConfig channel = programs.get(position);
            holder.numberText.setText(channel.getDeviceId());
            holder.nameText.setText(channel.getAccountName());
            ProgramItem program = nowPlaying.get(channel.getUserName());
            holder.programText.setText(program == null ? "" : program.getProgramName());
            holder.favIcon.setImageResource("1".equals(channel.getSubscriberId()) ? R.drawable.tv_fav_added : R.drawable.tv_fav_normal);
            holder.favIcon.setOnClickListener(new LiveItemClickListener(this, channel, holder));
            return convertView;
        }
    }

    static class LiveViewHolder {
        TextView numberText;
        TextView nameText;
        TextView programText;
        ImageView favIcon;
    }
}

package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.EpisodeInfo;
import com.talletia.iptvclient.android.baseclient.model.SeriesHeadInfo;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.player.PlayerHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A series' detail page: the series' own detail (SeriesHeadInfoCallback), then its episodes page
 * by page (SeriesPageCallback) in a grid; a tapped episode plays. Arguments: "programcode" (the
 * series) and optional "columncode".
 */
public class DetailSeriesFragment extends SupportFragment {

    static final int PAGE_SIZE = 15;

    String programCode;
    String columnCode;

    SeriesHeadInfo seriesHeadInfo;
    /** The page the series was opened on, less one; pages load from pageIndex + 1. */
    int pageIndex;
    boolean loading;
    /** True once an episode page has answered. */
    boolean ready;

    final ArrayList<EpisodeInfo> programList = new ArrayList<EpisodeInfo>();
    final ArrayList<String> episodeNames = new ArrayList<String>();
    final ArrayList<Integer> loadedPages = new ArrayList<Integer>();
    EpisodeAdapter recommendAdapter;
    PlayerHelper playerHelper;

    private TextView titleText;
    private ImageView posterImage;
    private TextView nameText;
    private TextView directorText;
    private TextView actorText;
    private TextView descText;
    private TextView episodeCountText;
    private GridView episodeGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            programCode = args.getString("programcode");
            columnCode = args.getString("columncode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.series_info_fragment, container, false);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        posterImage = (ImageView) view.findViewById(R.id.poster_img);
        nameText = (TextView) view.findViewById(R.id.movie_info_name);
        directorText = (TextView) view.findViewById(R.id.movie_info_director);
        actorText = (TextView) view.findViewById(R.id.movie_info_actor);
        descText = (TextView) view.findViewById(R.id.movie_info_desc);
        episodeCountText = (TextView) view.findViewById(R.id.series_info_episode_count);
        episodeGrid = (GridView) view.findViewById(R.id.series_info_episode_grid);
        ((Button) view.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.btn_refresh).setOnClickListener(new RefreshClickListener(this));
        recommendAdapter = new EpisodeAdapter(getActivity());
        episodeGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View v, int position, long id) {
                playEpisode(DetailSeriesFragment.this, programList.get(position));
            }
        });
        DetailSeriesInfoFragment infoPanel = DetailSeriesInfoFragment.newInstance(getArguments());
        infoPanel.setListener(new SeriesInfoListener(this, infoPanel));
        addChildFragment(R.id.series_info_panel, infoPanel);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    /** Loads the series again from its detail on. */
    void refreshData() {
        if (loading) {
            return;
        }
        loading = true;
        programList.clear();
        episodeNames.clear();
        loadedPages.clear();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("programcode", programCode);
        if (!TextUtils.isEmpty(columnCode)) {
            params.put("columncode", columnCode);
        }
        new ProgramService().querySeriesHead(params, new SeriesHeadInfoCallback(this));
    }

    void bindHeadInfo() {
        if (getView() == null) {
            return;
        }
        titleText.setText(seriesHeadInfo.getName());
        nameText.setText(seriesHeadInfo.getName());
        String poster = seriesHeadInfo.getPoster();
        if (TextUtils.isEmpty(poster)) {
            posterImage.setImageResource(R.drawable.default_poster_thumb);
        } else {
            String url = poster.startsWith("http") ? poster : ServerConfig.getBaseUrl() + poster.substring(poster.indexOf("images/"));
            Glide.with(this).load(url).placeholder(R.drawable.default_poster_thumb).error(R.drawable.default_poster_thumb).into(posterImage);
        }
    }

    void bindSeriesInfo() {
        if (getView() == null) {
            return;
        }
        if (TextUtils.isEmpty(columnCode)) {
            columnCode = seriesHeadInfo.getColumnCode();
        }
        directorText.setText(getString(R.string.movie_info_director, seriesHeadInfo.getDirector()));
        actorText.setText(getString(R.string.movie_info_actor, seriesHeadInfo.getActor()));
        descText.setText(seriesHeadInfo.getDescription());
        episodeCountText.setText(getString(R.string.series_info_episode_count, seriesHeadInfo.getEpisodeCount()));
    }

    /** Asks for one page of episodes unless it is in already. */
    static void loadEpisodePage(DetailSeriesFragment fragment, int page) {
        if (page < 1 || fragment.loadedPages.contains(page) || fragment.seriesHeadInfo == null) {
            return;
        }
        fragment.loading = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("seriesprogramcode", fragment.seriesHeadInfo.getSeriesId());
        params.put("columncode", fragment.columnCode == null ? "" : fragment.columnCode);
        params.put("pageno", String.valueOf(page));
        params.put("numperpage", String.valueOf(PAGE_SIZE));
        new ProgramService().queryEpisodes(params, new SeriesPageCallback(fragment, page));
    }

    /** Puts the episode grid on screen; pages fill it as they come. */
    void loadEpisodes() {
        if (episodeGrid != null && episodeGrid.getAdapter() == null) {
            episodeGrid.setAdapter(recommendAdapter);
        }
    }

    /** Shows the episodes in, and asks for the next page while the series has more. */
    void updateEpisodeList() {
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
        int total = 0;
        try {
            total = Integer.parseInt(seriesHeadInfo.getEpisodeCount());
        } catch (NumberFormatException e) {
            total = 0;
        }
        int next = 1;
        while (loadedPages.contains(next)) {
            next++;
        }
        if ((next - 1) * PAGE_SIZE < total) {
            loadEpisodePage(this, next);
        }
    }

    /**
     * An episode's play address from the EPG, which refuses a series that is not ordered; the
     * episode then plays full screen.
     */
    static void playEpisode(final DetailSeriesFragment fragment, final EpisodeInfo episode) {
        if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(fragment.context, false);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", episode.getProgramCode());
        params.put("columncode", fragment.columnCode == null ? "" : fragment.columnCode);
        new PlayRequest().query(params, new PlayRequest.ResultListener() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                if (!"0".equals(returnCode) || fragment.getActivity() == null) {
                    ToastMessenger.getInstance().showStatus(R.string.movie_info_order_needed);
                    return;
                }
                Bundle args = new Bundle();
                try {
                    args.putString("URL", new JSONObject(data).optString("playurl"));
                } catch (JSONException e) {
                    return;
                }
                args.putString("programname", episode.getName());
                fragment.playerHelper = new PlayerHelper();
                fragment.playerHelper.play(episode, args, fragment.getActivity());
            }
        });
    }

    /** The episodes by number, with the tabs of tens they fall in. */
    class EpisodeAdapter extends BaseAdapter {

        private final Context context;
        private List<String> names = new ArrayList<String>();

        EpisodeAdapter(Context context) {
            this.context = context;
        }

        void setEpisodeNames(List<String> names) {
            this.names = names;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return programList.size();
        }

        @Override
        public Object getItem(int position) {
            return programList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.series_info_episode_item, parent, false);
            }
            EpisodeInfo episode = programList.get(position);
            ((TextView) convertView.findViewById(R.id.title_txt)).setText(String.valueOf(episode.getNumber()));
            convertView.setContentDescription(episode.getName() + (names.isEmpty() ? "" : " (" + episode.getGroupKey() + ")"));
            return convertView;
        }
    }
}

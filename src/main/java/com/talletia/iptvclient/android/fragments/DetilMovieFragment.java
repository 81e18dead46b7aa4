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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A movie's detail page: poster, name, director, cast and description from the EPG, the user's
 * favourite flag with a button that adds or removes it, play (refused when not ordered), a
 * download button that shows when the movie is among the downloads, and a row of other movies of
 * the same column. Arguments: "programcode", optional "columncode" and "isTrailer".
 */
public class DetilMovieFragment extends SupportFragment {

    private static final String TAG = "DetilMovieFragment";

    /** A series (programtype 14) opens the series page instead of this one. */
    static final String TYPE_SERIES = "14";

    String programCode;
    String columnCode;
    boolean isTrailer;

    /** The detail entries of the last answer; the first one is the movie shown. */
    final ArrayList<VideoDetailBean> videoDetails = new ArrayList<VideoDetailBean>();
    final ArrayList<VideoDetailBean> videoDetailList = videoDetails;

    /** True once the detail is on screen; the favourite button waits for it. */
    boolean isReady;
    /** True once the download manager said which tasks it holds. */
    boolean downloadStatusReceived;
    PlayerHelper playerHelper;

    View contentView;
    int layoutHeight;
    int layoutWidth;

    private TextView titleText;
    private ImageView posterImage;
    private TextView nameText;
    private TextView directorText;
    private TextView actorText;
    private TextView descText;
    private ImageView favoriteImage;
    private TextView favoriteText;
    private Button downloadButton;

    LinearLayout firstLayout;
    GridView firstList;

    public static DetilMovieFragment newInstance(String programCode) {
        return newInstance(programCode, null, false);
    }

    public static DetilMovieFragment newInstance(String programCode, boolean isTrailer) {
        return newInstance(programCode, null, isTrailer);
    }

    public static DetilMovieFragment newInstance(String programCode, String columnCode) {
        return newInstance(programCode, columnCode, false);
    }

    private static DetilMovieFragment newInstance(String programCode, String columnCode, boolean isTrailer) {
        DetilMovieFragment fragment = new DetilMovieFragment();
        Bundle args = new Bundle();
        args.putString("programcode", programCode);
        args.putString("columncode", columnCode);
        args.putBoolean("isTrailer", isTrailer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            programCode = args.getString("programcode");
            columnCode = args.getString("columncode");
            isTrailer = args.getBoolean("isTrailer");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_info_fragment, container, false);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        contentView = view.findViewById(R.id.movie_info_content);
        posterImage = (ImageView) view.findViewById(R.id.poster_img);
        nameText = (TextView) view.findViewById(R.id.movie_info_name);
        directorText = (TextView) view.findViewById(R.id.movie_info_director);
        actorText = (TextView) view.findViewById(R.id.movie_info_actor);
        descText = (TextView) view.findViewById(R.id.movie_info_desc);
        favoriteImage = (ImageView) view.findViewById(R.id.movie_info_fav_img);
        favoriteText = (TextView) view.findViewById(R.id.movie_info_fav_text);
        firstLayout = (LinearLayout) view.findViewById(R.id.movie_info_related_layout);
        firstList = (GridView) view.findViewById(R.id.movie_info_related_grid);

        ((Button) view.findViewById(R.id.btn_back)).setOnClickListener(new MovieBackClickListener(this));
        view.findViewById(R.id.movie_info_fav_layout).setOnClickListener(new MovieFavoriteClickListener(this));
        view.findViewById(R.id.movie_info_play).setOnClickListener(new MovieActionClickListener(this));
        downloadButton = (Button) view.findViewById(R.id.movie_info_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new MovieLayoutListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDetail();
    }

    /** Asks the EPG for the movie's detail; DetilMovieDataCallback shows it. */
    void loadDetail() {
        isReady = false;
        videoDetails.clear();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("programcode", programCode);
        if (!TextUtils.isEmpty(columnCode)) {
            params.put("columncode", columnCode);
        }
        new ProgramService().queryDetail(params, new DetilMovieDataCallback(this));
    }

    /** Takes over the column of the detail when none was given. */
    void applyVideoDetail(VideoDetailBean video) {
        if (TextUtils.isEmpty(columnCode)) {
            columnCode = video.getColumnCode();
        }
        isReady = true;
    }

    void showDetail(VideoDetailBean video) {
        if (getView() == null) {
            return;
        }
        titleText.setText(video.getProgramName());
        nameText.setText(video.getProgramName());
        directorText.setText(getString(R.string.movie_info_director, video.getDirector()));
        actorText.setText(getString(R.string.movie_info_actor, video.getActor()));
        descText.setText(video.getDescription());
        loadPoster(posterImage, video.getPoster());
        showFavorite(video);
        SDKDownloadMgr.getInstance().queryTasks(null, 1, new MovieDownloadCallback(this));
        Logger.debug(TAG, "showDetail " + video.getProgramCode());
    }

    void loadPoster(ImageView image, String path) {
        if (TextUtils.isEmpty(path)) {
            image.setImageResource(R.drawable.default_poster_thumb);
            return;
        }
        String url = path.startsWith("http") ? path : ServerConfig.getBaseUrl() + path.substring(path.indexOf("images/"));
        Glide.with(this).load(url).placeholder(R.drawable.default_poster_thumb).error(R.drawable.default_poster_thumb).into(image);
    }

    private void showFavorite(VideoDetailBean video) {
        boolean favorite = TextUtils.equals(video.getFavoriteFlag(), "1");
        favoriteImage.setImageResource(favorite ? R.drawable.vod_fav_click : R.drawable.vod_fav);
        favoriteText.setText(favorite ? R.string.movie_info_favorited : R.string.movie_info_favorite);
    }

    /** Other movies of the column, without this one; RelatedMoviesCallback fills the row. */
    void loadRelated() {
        if (TextUtils.isEmpty(columnCode)) {
            firstLayout.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("columncode", columnCode);
        params.put("pageno", "1");
        params.put("numperpage", "7");
        params.put("ordertype", "0");
        new ProgramService().queryList(params, new RelatedMoviesCallback(this));
    }

    private HashMap<String, String> favoriteParams(VideoDetailBean video) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("favoritetype", "1");
        params.put("contentcode", video.getContentCode());
        params.put("columncode", TextUtils.isEmpty(video.getColumnCode()) ? columnCode : video.getColumnCode());
        return params;
    }

    void addFavorite(VideoDetailBean video) {
        new FavoriteService().addFavorite(favoriteParams(video), new MovieFavoriteAddCallback(this, video));
    }

    void removeFavorite(VideoDetailBean video) {
        new FavoriteService().removeFavorite(favoriteParams(video), new MovieFavoriteDeleteCallback(this, video));
    }

    void onFavoriteAdded() {
        if (getView() != null && videoDetails.size() > 0) {
            showFavorite(videoDetails.get(0));
        }
        ToastMessenger.getInstance().showStatus(R.string.movie_info_favorite_added);
    }

    void onFavoriteRemoved() {
        if (getView() != null && videoDetails.size() > 0) {
            showFavorite(videoDetails.get(0));
        }
        ToastMessenger.getInstance().showStatus(R.string.movie_info_favorite_removed);
    }

    /** Adds the movie to the downloads and starts them; the downloads page lists it. */
    void startDownload() {
        if (!isReady || videoDetails.isEmpty()) {
            return;
        }
        VideoDetailBean video = videoDetails.get(0);
        DownloadItem item = new DownloadItem(video.getProgramCode());
        item.properties.put("contentCode", video.getContentCode());
        item.properties.put("columnCode", columnCode == null ? "" : columnCode);
        item.properties.put("videoName", video.getProgramName());
        item.properties.put("posterUrl", video.getPoster());
        item.properties.put("expiredDate", video.getEndTime());
        item.properties.put("isDrm", "1".equals(video.getProtection()) ? "true" : "false");
        item.properties.put("url", video.getStreamUrl());
        SDKDownloadMgr.getInstance().updateItem(1, item);
        SDKDownloadMgr.getInstance().start(1, null);
        ToastMessenger.getInstance().showStatus(R.string.movie_info_download_added);
    }

    /** Marks the download button when the movie is among the download tasks. */
    static void handleDownloadList(DetilMovieFragment fragment, ArrayList<DownloadItem> list) {
        if (fragment.getView() == null || list == null) {
            return;
        }
        for (DownloadItem item : list) {
            if (TextUtils.equals(item.get("taskID"), fragment.programCode)) {
                fragment.downloadButton.setText(R.string.movie_info_in_downloads);
                fragment.downloadButton.setEnabled(false);
            }
        }
    }

    /**
     * Play: a logged-in user's play address comes from the EPG, which refuses content that is not
     * ordered; the movie then plays full screen.
     */
    void onActionClick() {
        if (!isReady || videoDetails.isEmpty()) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(context, false);
            return;
        }
        final VideoDetailBean video = videoDetails.get(0);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", video.getContentCode());
        params.put("columncode", columnCode == null ? "" : columnCode);
        new PlayRequest().query(params, new PlayRequest.ResultListener() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                onPlayUrl(video, returnCode, data);
            }
        });
    }

    void onPlayUrl(VideoDetailBean video, String returnCode, String data) {
        if (!"0".equals(returnCode) || getActivity() == null) {
            ToastMessenger.getInstance().showStatus(R.string.movie_info_order_needed);
            return;
        }
        String url;
        try {
            url = new JSONObject(data).optString("playurl");
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
            return;
        }
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("programname", video.getProgramName());
        args.putString("isprotection", video.getProtection());
        playerHelper = new PlayerHelper();
        playerHelper.play(video, args, getActivity());
    }

    /** Opens the detail of a movie or series of a row. */
    void openProgram(ProgramDetail program) {
        SupportFragment fragment;
        if (TYPE_SERIES.equals(program.getProgramType())) {
            DetailSeriesFragment series = new DetailSeriesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("programcode", program.getProgramCode());
            bundle.putString("columncode", program.getColumnCode());
            series.setArguments(bundle);
            fragment = series;
        } else {
            fragment = newInstance(program.getProgramCode(), program.getColumnCode());
        }
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
    }

    /** A row of posters with their names; a tap opens the program's detail. */
    public class MovieAdapter extends BaseAdapter {

        private final Context context;
        private final ArrayList<ProgramDetail> items;

        public MovieAdapter(Context context, ArrayList<ProgramDetail> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.movie_info_related_item, parent, false);
            }
            final ProgramDetail program = items.get(position);
            ((TextView) convertView.findViewById(R.id.title_txt)).setText(program.getProgramName());
            loadPoster((ImageView) convertView.findViewById(R.id.poster_img), program.getPosterPath());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProgram(program);
                }
            });
            return convertView;
        }
    }
}

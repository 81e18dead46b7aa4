package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A movie's detail page: poster, name, director, cast and description from the EPG, the user's
 * favourite flag with a button that adds or removes it, play (refused when not ordered, with a hint
 * that offers the order), the trailer in the page's own player, a download button that the play
 * authorisation enables and that shows when the movie is among the downloads, a row of other
 * movies of the same column and two rows from the recommend server (same director, same stars).
 * Arguments: "programcode", optional "columncode" and "isTrailer".
 */
public class DetilMovieFragment extends SupportFragment implements BaseVOPlayerFragment.PlayerCallback {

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
    /** The play address and its expiry that the play authorisation gave; the download takes them. */
    String downloadUrl;
    String downloadExpiry;
    PlayerHelper playerHelper;

    /** The player's area (the top), whose first laid-out size MovieLayoutListener keeps for the small player. */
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
    LinearLayout secondLayout;
    GridView secondList;
    LinearLayout thirdLayout;
    GridView thirdList;

    /** The page's own player (the trailer, or the movie once ordered here) and where it goes. */
    VOPlayerFragment voPlayer;
    View playerContainer;
    private boolean playerPlaying;
    private View trailerButton;
    /** The top area, and the backdrop stretched to its width once laid out. */
    View referenceView;
    ImageView scaledView;
    /** The order hint; its close button hides it while hideEnabled is set (while it shows). */
    View hideView;
    boolean hideEnabled;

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
        contentView = view.findViewById(R.id.movie_info_top);
        posterImage = (ImageView) view.findViewById(R.id.poster_img);
        nameText = (TextView) view.findViewById(R.id.movie_info_name);
        directorText = (TextView) view.findViewById(R.id.movie_info_director);
        actorText = (TextView) view.findViewById(R.id.movie_info_actor);
        descText = (TextView) view.findViewById(R.id.movie_info_desc);
        favoriteImage = (ImageView) view.findViewById(R.id.movie_info_fav_img);
        favoriteText = (TextView) view.findViewById(R.id.movie_info_fav_text);
        firstLayout = (LinearLayout) view.findViewById(R.id.movie_info_related_layout);
        firstList = (GridView) view.findViewById(R.id.movie_info_related_grid);
        secondLayout = (LinearLayout) view.findViewById(R.id.movie_info_director_layout);
        secondList = (GridView) view.findViewById(R.id.movie_info_director_grid);
        thirdLayout = (LinearLayout) view.findViewById(R.id.movie_info_stars_layout);
        thirdList = (GridView) view.findViewById(R.id.movie_info_stars_grid);
        referenceView = view.findViewById(R.id.movie_info_top);
        scaledView = (ImageView) view.findViewById(R.id.movie_info_backdrop);
        playerContainer = view.findViewById(R.id.movie_info_player);
        trailerButton = view.findViewById(R.id.movie_info_trailer);
        trailerButton.setOnClickListener(new MoviePlayClickListener(this));
        hideView = view.findViewById(R.id.movie_info_order_hint);
        view.findViewById(R.id.movie_info_hide).setOnClickListener(new MovieHideClickListener(this));
        view.findViewById(R.id.movie_info_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });

        ((Button) view.findViewById(R.id.btn_back)).setOnClickListener(new MovieBackClickListener(this));
        view.findViewById(R.id.btn_refresh).setOnClickListener(new MovieRefreshClickListener(this));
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
        referenceView.getViewTreeObserver().addOnGlobalLayoutListener(new ScaleOnLayoutListener(this));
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
        loadPoster(scaledView, video.getPoster());
        trailerButton.setVisibility(TextUtils.isEmpty(video.getTrailer()) ? View.GONE : View.VISIBLE);
        showFavorite(video);
        queryDownloadAuth(video);
        loadRecommendations(video);
        Logger.debug(TAG, "showDetail " + video.getProgramCode());
    }

    void loadPoster(ImageView image, String path) {
        if (TextUtils.isEmpty(path)) {
            image.setImageResource(R.drawable.default_poster_thumb);
            return;
        }
        String url = path.startsWith("http") ? path : ServerConfig.getBaseUrl() + path.substring(Math.max(0, path.indexOf("images/")));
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

    /** The recommend server's rows: movies of the same director, then of the same stars. */
    void loadRecommendations(VideoDetailBean video) {
        String server = LoginHelper.decryptStatic("Recommend_Server");
        new RecommendLoader(getActivity(), server, recommendKey(video, video.getDirector(), ""), new MovieListLoadedSecond(this)).loadRecommendations();
        new RecommendLoader(getActivity(), server, recommendKey(video, "", video.getActor()), new MovieListLoadedThird(this)).loadRecommendations();
    }

    /** The movie as the recommend server matches one row: by the director alone or the cast alone. */
    static VideoDetailBean recommendKey(VideoDetailBean video, String director, String actor) {
        JSONObject key = new JSONObject();
        try {
            key.put("programcode", video.getProgramCode()).put("contentcode", video.getContentCode())
                    .put("columncode", video.getColumnCode()).put("contenttype", video.getContentType())
                    .put("cpcode", video.getCpCode()).put("bocode", video.getBocode())
                    .put("mediaservices", video.getMediaServices()).put("director", director).put("actor", actor);
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }
        return VideoDetailBean.fromJson(key);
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

    /**
     * Download waits for the play authorisation, as the series page does: the button is enabled
     * once it answers with an address (the movie is free or ordered), then the download tasks say
     * whether the movie is among them.
     */
    void queryDownloadAuth(VideoDetailBean video) {
        downloadUrl = null;
        downloadButton.setEnabled(false);
        queryPlay(video, new PlayRequest.ResultListener() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                onDownloadAuth(returnCode, data);
            }
        });
    }

    /** Asks the EPG for the movie's play address, which it refuses for content not ordered. */
    void queryPlay(VideoDetailBean video, PlayRequest.ResultListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcode", video.getContentCode());
        params.put("columncode", columnCode == null ? "" : columnCode);
        new PlayRequest().query(params, listener);
    }

    void onDownloadAuth(String returnCode, String data) {
        if (!"0".equals(returnCode) || getView() == null) {
            return;
        }
        try {
            JSONObject answer = new JSONObject(data);
            downloadUrl = answer.optString("playurl");
            downloadExpiry = answer.getJSONArray("data").getJSONObject(0).optString("ExpiredTime");
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
            return;
        }
        downloadButton.setEnabled(true);
        SDKDownloadMgr.getInstance().queryTasks(null, 1, new MovieDownloadCallback(this));
    }

    /** Adds the movie to the downloads and starts them; the downloads page lists it. */
    void startDownload() {
        if (!isReady || videoDetails.isEmpty() || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        VideoDetailBean video = videoDetails.get(0);
        DownloadItem item = new DownloadItem(video.getProgramCode());
        item.properties.put("contentCode", video.getContentCode());
        item.properties.put("columnCode", columnCode == null ? "" : columnCode);
        item.properties.put("videoName", video.getProgramName());
        item.properties.put("posterUrl", video.getPoster());
        item.properties.put("expiredDate", downloadExpiry);
        item.properties.put("isDrm", "1".equals(video.getProtection()) ? "true" : "false");
        item.properties.put("url", downloadUrl);
        SDKDownloadMgr.getInstance().updateItem(1, item);
        SDKDownloadMgr.getInstance().start(1, null);
        SDKDownloadMgr.getInstance().queryTasks(null, 1, new MovieDownloadCallback(this));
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
        queryPlay(video, new PlayRequest.ResultListener() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                onPlayUrl(video, returnCode, data);
            }
        });
    }

    void onPlayUrl(VideoDetailBean video, String returnCode, String data) {
        if (!"0".equals(returnCode) || getActivity() == null) {
            ToastMessenger.getInstance().showStatus(R.string.movie_info_order_needed);
            if (getView() != null) {
                hideView.setVisibility(View.VISIBLE);
                hideEnabled = true;
            }
            return;
        }
        Bundle args;
        try {
            args = PlayerHelper.definitionArgs(data);
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
            return;
        }
        args.putString("programname", video.getProgramName());
        args.putString("isprotection", video.getProtection());
        args.putString("contentcode", video.getContentCode());
        args.putString("columncode", columnCode);
        args.putString("playuri4dlna", DlnaUri.build(video.getId(), video.getType(), video.getVersion(), video.getToken()));
        playerHelper = new PlayerHelper();
        playerHelper.play(video, args, getActivity());
    }

    /** The page's player plays (trailer); MoviePlayClickListener starts no second one meanwhile. */
    boolean isPlayerActive() {
        return voPlayer != null && voPlayer.isAdded() && playerPlaying;
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        playerPlaying = playing;
    }

    /** Back leaves the page's player's full screen first, as the series page's does; else the page goes. */
    @Override
    public boolean handleBack() {
        return voPlayer != null && voPlayer.handleBack();
    }

    /** The page's player fills the screen, as the TV tab's does: the title bar and the Trailer button go and the window is full screen. */
    @Override
    public void skipToFullScreen(int screenOrientation) {
        getView().findViewById(R.id.title_rlayout).setVisibility(View.GONE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        trailerButton.setVisibility(View.GONE);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Undoes skipToFullScreen: the title bar, the window's status bar, the Trailer button (as showDetail sets it) and the player's first laid-out size. */
    @Override
    public void skipToSmallScreen() {
        getView().findViewById(R.id.title_rlayout).setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        trailerButton.setVisibility(videoDetails.isEmpty() || TextUtils.isEmpty(videoDetails.get(0).getTrailer()) ? View.GONE : View.VISIBLE);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, layoutHeight));
    }

    /** However the page is left, its player leaves full screen first, so the main screen asks portrait again. */
    @Override
    public void onDestroyView() {
        handleBack();
        super.onDestroyView();
    }

    /** The order hint's button: orders the movie; the EPG's answer goes to MoviePayCallback. */
    @Override
    public void startPurchase() {
        if (!isReady || videoDetails.isEmpty()) {
            return;
        }
        VideoDetailBean video = videoDetails.get(0);
        PurchaseHelper purchase = new PurchaseHelper(getActivity(), video.getProgramName(), video.getContentCode(), new MoviePayCallback(this), null);
        purchase.showAt(getView().findViewById(R.id.movie_info_order));
        purchase.purchase(video);
    }

    /**
     * The order was paid (MoviePayCallback, code 0 only): the hint goes and the movie itself goes
     * into the page's player, which the callback then lets play.
     */
    void onPaySuccess() {
        hideEnabled = false;
        hideView.setVisibility(View.GONE);
        voPlayer = new VOPlayerFragment();
        voPlayer.setPlayerCallback(this);
        if (!isAdded()) {
            return; // the page was left meanwhile: the new player goes nowhere
        }
        VideoDetailBean video = videoDetails.get(0);
        Bundle args = new Bundle();
        args.putString("URL", video.getStreamUrl());
        args.putString("programname", video.getProgramName());
        args.putString("isprotection", video.getProtection());
        playerHelper = new PlayerHelper();
        playerHelper.attach(this);
        playerHelper.play(video, args, getActivity(), getChildFragmentManager(), playerContainer.getId(), voPlayer);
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

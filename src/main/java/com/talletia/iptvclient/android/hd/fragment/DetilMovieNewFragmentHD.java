/*
 * Shows the detail page for one VOD program on the HD layout and plays or sells it. Arguments give
 * the program code, column code and resume point. The view builds an info panel and a three-column
 * recommendation panel. The base class then loads detail, and showDetail fills the panel and hands
 * director and actor to the recommendation loaders. Each loaded group lands in onRecommendLoaded,
 * which fills one row list that backs one adapter. The column nav picks which adapter the ListView
 * shows. A play tap passes a click throttle, then a free or preview check, login and purchase,
 * before skipToPlayerFragment hands a VOPlayerFragment to PlayerHelper inside the mini player
 * container.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.callback.Callback;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.utils.UrlParams;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.event.RefreshDetailEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.TagInfo;
import com.talletia.iptvclient.android.account.LoginPopup;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayControlFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as purchase callback, general callback, player callback and control callback at once. The
 * player-facing overrides near the end switch full screen and report the mini player's size and
 * position.
 */
public class DetilMovieNewFragmentHD extends BaseDetilMovieFragmentHD implements PurchaseHelper.PurchaseCallback, Callback,
        BaseVOPlayerFragment.PlayerCallback, VOPlayControlFragment.ControlCallback {

    /**
     * Resized by enterFullScreen and requestAddFavorite, and it carries the global layout listener
     * set in onCreateView.
     */
    LinearLayout miniPlayerContainer;
    private LinearLayout columnNav;
    private LayoutInflater layoutInflater;
    /**
     * The nav item currently drawn as selected; ColumnClickListener deselects it before marking
     * the tapped one.
     */
    private View selectedColumnView;
    /**
     * Index into recommAdapters that refreshRecommList rebinds to. It starts at 0 and is only
     * changed by a column tap.
     */
    private int selectedColumnIndex;
    /**
     * Holds three titles whose positions match the groups of recommendRows: 0 is "may like", 1 is
     * director, 2 is stars.
     */
    private ArrayList<String> columnTitles;

    private LinearLayout playerContainer;
    private ImageView playImage;
    private PlayerHelper playerHelper;
    VOPlayerFragment vodPlayerFragment;
    private LinearLayout favoriteLayout;
    private ImageView favoriteImage;

    private MainActivityHD mainActivity;

    private TextView titleText;
    private TextView genreText;
    private TextView directorText;
    private TextView starsText;
    private TextView descText;
    private Button backButton;

    private FrameLayout infoContainer;
    private FrameLayout rightLayout;

    private View infoView, recommView;

    private ListView recommList;

    /**
     * Adapter at index i wraps the list recommendRows.get(i) itself, so filling that list and
     * calling notifyDataSetChanged updates the screen.
     */
    private ArrayList<MovieRecommendAdapter> recommAdapters;
    private MovieRecommendAdapter recommAdapter;

    private LinearLayout headerLayout;

    String logTag = "DetilMovieNewFragmentHD";
    /**
     * requestAddFavorite restores the mini player to this width and height when leaving full
     * screen, and requestDelFavorite returns the height.
     */
    int miniPlayerWidth, miniPlayerHeight;
    protected String programCode;
    private String posterUrl;
    /**
     * Resume position as a decimal string, defaulting to "0". skipToPlayerFragment parses it with
     * Integer.parseInt, so a non-numeric value throws there.
     */
    private String breakpoint;

    protected String columnCode;
    /**
     * Time in milliseconds of the last click that isOperateLimited let through. It is shared by
     * the play button and recommendation items, so one window throttles both.
     */
    private long lastClickTime = 0;

    Bitmap posterBitmap = null;
    /** Set by the purchase callbacks once the user has paid for this item. */
    boolean hasPaid = false;

    /**
     * Arguments are read once here. Without a bundle, programCode, columnCode and breakpoint stay
     * null, and contentId is not set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(logTag, "onCreate");

        Bundle bundle = getArguments();
        if (null != bundle) {
            programCode = bundle.getString("programcode");
            columnCode = bundle.getString("columncode");
            // Bundle.getString with a default returns "0" when the key is absent or mapped to
            // null.
            breakpoint = bundle.getString("breakpoint", "0");
            // The inherited contentId is aligned with the program code so onSaveInstanceState and
            // the recommendation filter see the same id.
            contentId = programCode;
        }
    }

    /**
     * The host must be a MainActivityHD; any other activity makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for resources, system services, popups and window flags used throughout the
        // fragment.
        mainActivity = (MainActivityHD) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(logTag, "onCreateView");
        View view = inflater.inflate(R.layout.movie_fragment_new_hd, container, false);
        infoContainer = (FrameLayout) view.findViewById(R.id.fl_movie_detail_info_container);
        rightLayout = (FrameLayout) view.findViewById(R.id.movie_detail_main_right_layout);

        // Both panels are inflated with attachToRoot false and then added by hand to their own
        // containers, so the layout params come from container.
        infoView = inflater.inflate(R.layout.movie_detail_info_fragment_hd, container, false);
        recommView = inflater.inflate(R.layout.movie_detail_recomm_fragment_hd, container, false);

        infoContainer.addView(infoView);
        rightLayout.addView(recommView);

        headerLayout = (LinearLayout) view.findViewById(R.id.llayout_header);
        titleText = (TextView) view.findViewById(R.id.title_text);
        backButton = (Button) view.findViewById(R.id.btn_back);
        ViewStyler.apply(headerLayout);
        ViewStyler.apply(titleText);
        ViewStyler.apply(backButton);
        ViewStyler.apply(view.findViewById(R.id.title_rlayout));
        ViewStyler.apply(view.findViewById(R.id.title_bottom_line));

        miniPlayerContainer = (LinearLayout) view.findViewById(R.id.video_detail_miniplaye_container);
        ViewStyler.apply(miniPlayerContainer);
        // Attaches a listener that runs on every layout pass of the mini player container, and it
        // is given this fragment.
        miniPlayerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DetilMovieLayoutListener(this));

        playImage = (ImageView) view.findViewById(R.id.imgvew_play);
        playerContainer = (LinearLayout) view.findViewById(R.id.llayout_player_container);
        ViewStyler.apply(playImage);
        ViewStyler.apply(playerContainer);

        genreText = (TextView) infoView.findViewById(R.id.video_detail_info_genre);
        directorText = (TextView) infoView.findViewById(R.id.video_detail_info_director);
        starsText = (TextView) infoView.findViewById(R.id.video_detail_info_stars);
        descText = (TextView) infoView.findViewById(R.id.video_detail_desc);

        ViewStyler.apply(genreText);
        ViewStyler.apply(directorText);
        ViewStyler.apply(starsText);
        ViewStyler.apply(descText);
        ViewStyler.apply(infoView.findViewById(R.id.text_genre));
        ViewStyler.apply(infoView.findViewById(R.id.text_director));
        ViewStyler.apply(infoView.findViewById(R.id.text_stars));
        ViewStyler.apply(infoView.findViewById(R.id.movie_detail_button_layout));

        favoriteLayout = (LinearLayout) infoView.findViewById(R.id.movie_detail_favorite_ll);
        favoriteImage = (ImageView) infoView.findViewById(R.id.movie_detail_favorite);
        ViewStyler.apply(favoriteLayout);
        ViewStyler.apply(favoriteImage);
        ViewStyler.apply(infoView.findViewById(R.id.movie_detail_favorite_text));

        columnNav = (LinearLayout) recommView.findViewById(R.id.column_nav);
        ViewStyler.apply(columnNav);
        recommList = (ListView) recommView.findViewById(R.id.movie_detail_recomend_list);
        ViewStyler.apply(recommList);

        // The three rows are appended in a fixed order. showDetail and onRecommendLoaded depend on
        // that order through index 1 (director) and index 2 (actor).
        ArrayList<ProgramDetail> recommendSameSubCategory = new ArrayList<ProgramDetail>();
        recommendRows.add(recommendSameSubCategory);
        ArrayList<ProgramDetail> recommendSameDirector = new ArrayList<ProgramDetail>();
        recommendRows.add(recommendSameDirector);
        ArrayList<ProgramDetail> recommendSameMovieStars = new ArrayList<ProgramDetail>();
        recommendRows.add(recommendSameMovieStars);

        // Titles use explicit indexes 0 to 2 so that each nav item lines up with the row and
        // adapter of the same index.
        columnTitles = new ArrayList<String>();
        columnTitles.add(0, mainActivity.getResources().getString(R.string.rec_may_likes));
        columnTitles.add(1, mainActivity.getResources().getString(R.string.rec_rel_dir));
        columnTitles.add(2, mainActivity.getResources().getString(R.string.rec_rel_stars));

        recommAdapters = new ArrayList<MovieRecommendAdapter>();
        for (int i = 0; i < recommendRows.size(); i++) {
            // Every adapter is built with showStars true, so item clicks go to
            // openMovieDetail. recommAdapter ends up holding the last adapter created.
            recommAdapter = new MovieRecommendAdapter(this, recommendRows.get(i), true);
            recommAdapters.add(recommAdapter);

            // One loader per row at the same index in recommendFragments, so
            // recommendFragments.get(1) and get(2) in showDetail exist after this loop.
            RecommendVodLoader recommFragment = new RecommendVodLoader();
            recommendFragments.add(recommFragment);
        }

        // Must run after columnTitles is filled, because it builds one nav item per title.
        initColumnNav();
        return view;
    }

    /**
     * Listeners are bound only after onCreateView has assigned the views, and the detail request
     * starts last so showDetail finds them ready.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.info(logTag, "onActivityCreated");
        Logger.debug("UseeTv", "onActivityCreated  getIdLinkSource" + getContentId());
        bindListeners();
        requestVideoDetail();
    }

    private void bindListeners() {
        playImage.setOnClickListener(new DetilMovieClickListener(this));
        backButton.setOnClickListener(new DetilMovieBackClickListener(this));
        // The favorite row uses the inherited clickListener, unlike the play and back buttons.
        favoriteLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current content id under the inherited videoIdKey so the page can be rebuilt
        // for the same program.
        outState.putString(videoIdKey, getContentId());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs the current detail and hides the soft keyboard, using descText only as a source of the
     * window token.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(logTag, "GetVideo == " + getVideoInfo());

        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // keep the soft keyboard hidden when the detail page is shown
        imm.hideSoftInputFromWindow(descText.getWindowToken(), 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug(logTag, "detail onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Empties both panel containers, the nav, the titles and the adapter list. It also lets an
     * open child player run handleBack before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        Logger.debug(logTag, "detail onDestroy");
        VOPlayerFragment playerFragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        infoContainer.removeAllViews();   //HD
        rightLayout.removeAllViews();      //HD
        if (columnTitles != null)
            columnTitles.clear();
        if (columnNav.getChildCount() != 0)
            columnNav.removeAllViews();
        if (recommAdapters != null)
            recommAdapters.clear();
        if (playerFragment != null) {
            playerFragment.handleBack();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Play flow: throttle, then require detail, then play at once if free or previewable.
     * Otherwise it asks for login, and when logged in it starts a purchase anchored at the play
     * image.
     */
    final void onPlayClick() {
        if (isOperateLimited()) {
            return;
        }

        if (videoInfo == null) {
            Logger.error(logTag, "video is null");
            return;
        }

        // Any non-empty value other than "0" means a preview is configured. For example "30" plays
        // directly, while "" or "0" goes on to login or purchase.
        String strPreDuration = LoginHelper.decryptStatic("VOD_Preview_Duration");
        Logger.debug(logTag, "strPreDuration is  ===========  " + strPreDuration);

        // free content or a configured preview duration plays directly
        if ((videoInfo != null && "0".equals(videoInfo.getContentId()))
                || (!TextUtils.isEmpty(strPreDuration) && !("0".equals(strPreDuration)))) {
            Logger.debug(logTag, "before skipToPlayerFragment");
            skipToPlayerFragment();
            return;
        }

        // A logged-out user gets a login popup anchored at the back button and nothing plays.
        if (!userManager.isLoggedIn()) {
            LoginPopup loginPopup = new LoginPopup(mainActivity, "");
            loginPopup.showAt(backButton);
            return;
        }

        // Payment results go to DetilMoviePayCallback, and the last argument is null here, unlike
        // requestRecommendFromEpg.
        PurchaseHelper purchaseHelper = new PurchaseHelper(mainActivity, videoInfo.getProgramName(), videoInfo.getProgramCode(), new DetilMoviePayCallback(this), null);
        purchaseHelper.showAt(playImage);
        purchaseHelper.purchase(videoInfo);
    }

    /**
     * After a purchase the item counts as authorised: a content id of "0" plays without asking
     * again.
     */
    void updateAuthState() {
        if (hasPaid && getVideoInfo() != null) {
            getVideoInfo().setContentId("0");
        }
    }

    /**
     * Does nothing when detail is absent. Playback starts only if extraParams ends up non-null
     * with at least one non-empty URL; otherwise a loading toast is shown or nothing happens.
     */
    final void skipToPlayerFragment() {
        if (getVideoInfo() != null) {
            FragmentManager fm = getChildFragmentManager();

            vodPlayerFragment = new VOPlayerFragment();
            vodPlayerFragment.setPlayerCallback(this);
            vodPlayerFragment.setControlCallback(this);
            // Download is switched on globally before every playback attempt.
            DownloadSettings.getInstance().setDownloadEnabled(true);

            Bundle bundle = new Bundle();
            String playUrl = null;

            // A finished download adds a local play URL under "url_nav", creating extraParams
            // first when needed so the loop below sees it.
            if (DownloadTaskMgr.getInstance().isDownloaded(getVideoInfo().getProgramCode())) {
                if (null == extraParams) {
                    extraParams = new HashMap<String, String>();
                }
                DownloadTask dt = DownloadTaskMgr.getInstance().getTask(getVideoInfo().getProgramCode());
                String nativeUrl = DownloadTaskMgr.getInstance().getPlayUrl(dt, false);
                extraParams.put("url_nav", nativeUrl);
            }

            if (extraParams != null) {
                // Keys "1", "2" and "4" become url_sd, url_sd_h and url_hd. "url_nav" also records
                // the program code as taskID, and other keys only take part in choosing playUrl.
                Iterator<Entry<String, String>> iter = extraParams.entrySet().iterator();
                while (iter.hasNext()) {
                    Entry<String, String> entry = iter.next();
                    if ("1".equals(entry.getKey())) {
                        bundle.putString("url_sd", entry.getValue());
                    } else if ("2".equals(entry.getKey())) {
                        bundle.putString("url_sd_h", entry.getValue());
                    } else if ("4".equals(entry.getKey())) {
                        bundle.putString("url_hd", entry.getValue());
                    } else if ("url_nav".equals(entry.getKey())) {
                        bundle.putString("url_nav", entry.getValue());
                        bundle.putString("taskID", getVideoInfo().getProgramCode());
                    }

                    // playUrl takes the first non-empty value in HashMap iteration order. That
                    // order is unspecified, so with several URLs any of them may become the
                    // default "URL".
                    if (TextUtils.isEmpty(playUrl)) {
                        playUrl = entry.getValue();
                    }
                }

                // 先确认playUrl是否有可用数据
                if (TextUtils.isEmpty(playUrl)) {
                    ToastMessenger.getInstance().showStatus(R.string.now_loading_play_video);
                    return;
                }

                playerHelper = new PlayerHelper();
                bundle.putString("URL", playUrl);

                // authId stays -1 when the content id is empty. A purchased item has id "0" (see
                // updateAuthState) and gives 0, and a non-numeric id makes Integer.valueOf throw.
                int authId = -1;
                if (!TextUtils.isEmpty(videoInfo.getContentId())) {
                    authId = Integer.valueOf(videoInfo.getContentId());
                }

                Logger.debug("UseeTv", "auth code is：" + authId);
                bundle.putInt("authid", authId);

                // The "isprotection" key receives the channel name of the detail.
                bundle.putString("isprotection", videoInfo.getChannelName());

                bundle.putString("programname", videoInfo.getProgramName());
                bundle.putString("contentcode", videoInfo.getProgramCode());
                bundle.putString("columncode", videoInfo.getColumnCode());

                bundle.putBoolean("Is_Dash_URL", UrlParams.isDash());

                bundle.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));

                // Only an explicit "0" for IsSupportGetBookmark disables bookmarks, and a missing
                // key counts as "1".
                if ("0".equals(ConfigStore.getString("IsSupportGetBookmark", "1"))) {
                    // 0 是否获取书签
                    playerHelper.setBookmarkEnabled(false);
                } else {
                    playerHelper.setBookmarkEnabled(true);
                }
                playerHelper.setBreakpoint(Integer.parseInt(breakpoint));

                // Builds a DLNA play URI from column, program, page index, description, name and
                // channel id, so the player can hand the item to another device.
                String uri = DlnaUri.build(videoInfo.getColumnCode(), videoInfo.getProgramCode(), videoInfo.getPageIndex(),
                        videoInfo.getDescription(), videoInfo.getProgramName(), videoInfo.getChannelId());
                bundle.putString("playuri4dlna", uri);

                TagInfo tag = new TagInfo();
                tag.setColumnCode(videoInfo.getColumnCode());
                tag.setTag(videoInfo.getDescription());
                // Request code 20 is the one onActivityResult answers with a login popup.
                vodPlayerFragment.setTargetFragment(this, 20);
                // PlayerHelper places the player fragment in playerContainer through the child
                // fragment manager.
                playerHelper.play(tag, bundle, mainActivity, fm, playerContainer.getId(), vodPlayerFragment);
            }
        }

    }

    /**
     * Rejects a click that comes within 1000 ms of the last accepted one, and only accepted clicks
     * move lastClickTime. Example: accepted at t=0, t=800 rejected, t=1000 rejected (the test is
     * <=), t=1200 accepted.
     */
    private boolean isOperateLimited() {
        boolean isLimited = false;
        final long INTERVAL_TIME = 1000;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) <= INTERVAL_TIME) {
            Logger.warn("UseeTv", "Operate limit,less than 5000(ms)!");
            isLimited = true;
        } else {
            lastClickTime = currentTime;
            isLimited = false;
        }
        return isLimited;
    }

    /**
     * Without detail only title, director and genre are cleared, and the other fields keep earlier
     * text.
     */
    @Override
    protected void showDetail() {
        if (null == videoInfo) {
            titleText.setText("");
            directorText.setText("");
            genreText.setText("");
        } else {
            // 填充页面
            titleText.setText(videoInfo.getProgramName());
            directorText.setText(videoInfo.getDirector());
            genreText.setText(videoInfo.getGenre());

            // Index 1 is the director row and index 2 the stars row, matching the order built in
            // onCreateView.
            recommendFragments.get(1).setDirector(getVideoInfo().getDirector());
            recommendFragments.get(2).setActor(getVideoInfo().getActor());
            StringBuilder stars = new StringBuilder();
            String actor = videoInfo.getActor();
            if (!TextUtils.isEmpty(actor)) {
                try {
                    // Actor names are separated by ";" in the data and shown with "/", for example
                    // "A;B" becomes "A/B". An empty actor leaves starsText unchanged.
                    actor = actor.replace(";", "/");
                    stars.append(actor);
                    starsText.setText(stars.toString());
                } catch (Exception e) {
                }
            }
            // Adds a space and two ideographic spaces (U+3000) as a first-line indent.
            descText.setText(" \u3000\u3000" + videoInfo.getSubtitle());
            // The favorite icon follows favorited: vod_fav_click when favorited, vod_fav
            // otherwise.
            if (favorited) {
                showFavorited();
            } else {
                showNotFavorited();

            }
            // poster url on the EPG server, from the "/image" part of the poster path
            String imgUrl = videoInfo.getPosterPath();
            int imageIndex = imgUrl == null ? -1 : imgUrl.indexOf("/image", 0);
            String epgAddress = ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort();
            String epgUrl = "http://" + epgAddress;
            if (imageIndex >= 0) {
                posterUrl = epgUrl + imgUrl.substring(imageIndex);
                ImageLoader.getInstance().loadImage(posterUrl, new DetilMovieImageLoadListener(this));
            }

            Logger.debug("UseeTv", "==trailer===" + videoInfo.getCpCode() + "===authrecode=" + videoInfo.getContentId());

        }

        // Checked even when videoInfo is null, so the nav hides whenever recommendServer is empty.
        if (TextUtils.isEmpty(recommendServer)) {
            columnNav.setVisibility(View.GONE);
        } else {
            columnNav.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void showFavorited() {
        favoriteImage.setImageResource(R.drawable.vod_fav_click);
    }

    @Override
    protected void showNotFavorited() {
        favoriteImage.setImageResource(R.drawable.vod_fav);
    }

    @Override
    protected void showLoginConfirm() {
        LoginPromptHelper.showLoginConfirm(mainActivity, false);
    }

    /**
     * Reads a comma-separated list of column codes and checks each one as a prefix of the current
     * column code.
     */
    @Override
    protected void onDownloadChanged() {
        String bandedColumns = LoginHelper.decryptStatic("Download_Banned_Column");
        if (!StringUtils.isEmpty(bandedColumns)) {
            String[] columns = bandedColumns.split(",");
            for (int i = 0; i < columns.length; i++) {
                if (videoInfo != null && videoInfo.getColumnCode() != null && videoInfo.getColumnCode().startsWith(columns[i])) {
                    break;
                }
            }
        }

    }

    /**
     * A selection outside 0 to 2 skips the notify branches and only rebinds the list.
     */
    @Override
    protected void onRecommendSelected(int newSelection) {
        // Each branch notifies the chosen adapter. refreshRecommList then rebinds the selected
        // column.
        if (newSelection == 0) {
            if (recommAdapters.get(newSelection) != null) {
                recommAdapters.get(newSelection).notifyDataSetChanged();
            }
        } else if (newSelection == 1) {
            if (recommAdapters.get(newSelection) != null) {
                recommAdapters.get(newSelection).notifyDataSetChanged();
            }
        } else if (newSelection == 2) {
            if (recommAdapters.get(newSelection) != null) {
                recommAdapters.get(newSelection).notifyDataSetChanged();
            }
        }

        refreshRecommList();
    }

    /**
     * Clears the group and notifies first, so the old items vanish even when the reply is not "ok"
     * or fails to parse.
     */
    @Override
    protected void onRecommendLoaded(int group, JSONObject json) {
        recommendRows.get(group).clear();
        recommAdapters.get(group).notifyDataSetChanged();
        try {
            if (json.getString("status").equals("ok")) {
                Logger.debug("bindDataToView", json.toString());
                JSONArray item = json.getJSONArray("item");
                // Stops once six items are kept, the same limit the adapter's getCount shows.
                // Skipped items do not use a slot: seven items with the current program third give
                // six kept.
                for (int i = 0; i < item.length() && recommendRows.get(group).size() != 6; i++) {
                    JSONObject programJson = item.getJSONObject(i);

                    // Each getString throws JSONException for a missing key. That ends the loop,
                    // keeps the items already added and skips the notify below, though
                    // refreshRecommList still runs.
                    String id = programJson.getString("id");
                    ProgramDetail p = new ProgramDetail();
                    p.setProgramCode(id);
                    p.setActor(programJson.getString("actor"));
                    // JSON fields are stored in ProgramDetail setters whose names differ from the
                    // keys. The adapter reads only poster path, name, director, actor and program
                    // code.
                    p.setStatus(programJson.getString("big_img1"));
                    p.setRegion(programJson.getString("big_img2"));
                    p.setColumnCode(programJson.getString("category_code"));
                    p.setGenre(programJson.getString("genre"));
                    p.setProgramCode(programJson.getString("id"));
                    p.setLanguage(programJson.getString("language"));

                    p.setCopyright(programJson.getString("length"));
                    p.setPosterPath(programJson.getString("posterfilelist"));
                    p.setRegionCode(programJson.getString("region"));
                    p.setTotalEpisodes(programJson.getString("small_img1"));
                    p.setEpisodeIndex(programJson.getString("small_img2"));
                    p.setSubCategory(programJson.getString("stream_url"));
                    p.setCpCode(programJson.getString("trailer"));
                    p.setProgramName(programJson.getString("title"));
                    p.setCast(programJson.getString("year"));
                    p.setSortOrder(programJson.getString("clipcode"));
                    p.setSeasonNo(programJson.getString("itemcode"));
                    p.setLang(programJson.getString("package_code"));
                    p.setAgeRating(programJson.getString("package"));
                    p.setUpdateStatus(programJson.getString("price"));
                    p.setDirector(programJson.getString("director"));
                    p.setSourceType(programJson.getString("web_url"));

                    // optString and the has checks make these keys optional, unlike the getString
                    // calls above.
                    p.setProgramType(programJson.optString("programtype"));
                    if (programJson.has("ratingnum")) {
                        p.setRatingNum(programJson.getString("ratingnum"));
                    }
                    if (programJson.has("ratingsum")) {
                        p.setRatingSum(programJson.getString("ratingsum"));
                    }
                    if (programJson.has("ratingid")) {
                        p.setReleaseDate(programJson.optString("ratingid"));
                    }
                    if (programJson.has("starlevel")) {
                        p.setUpdateTime(programJson.getString("starlevel"));
                    }
                    // skip the program that is currently shown
                    if (!(!TextUtils.isEmpty(contentId) && id.equals(contentId))
                            && (videoInfo == null || !videoInfo.getProgramCode().equals(id)))
                        recommendRows.get(group).add(p);
                }
                // Notifies only after every item parsed, because an exception jumps past this
                // line.
                recommAdapters.get(group).notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.debug("UseeTv", e.getMessage());
        }
        // Runs whether or not parsing succeeded, so every group load rebinds the list to the selected column.
        refreshRecommList();
    }

    /**
     * 更新界面
     */
    private void refreshRecommList() {
        // Clears the adapter first so the ListView drops its rows before the selected column's
        // adapter is set again.
        recommList.setAdapter(null);
        // Needs selectedColumnIndex to be within recommAdapters; after onDestroy clears the list,
        // get would throw, but columnTitles is emptied there as well and fails the check first.
        if (columnTitles != null && columnTitles.size() > 0 && recommAdapters.get(selectedColumnIndex) != null) {
            // Keeps whatever column was picked before.
            recommList.setAdapter(recommAdapters.get(selectedColumnIndex));
            recommAdapters.get(selectedColumnIndex).notifyDataSetChanged();
        }
    }

    /**
     * Lists at most six programs from a row list it shares with the fragment. Whether a tap opens
     * a new detail through openMovieDetail or openRecommendDetail depends on showStars.
     */
    class MovieRecommendAdapter extends BaseAdapter {
        private ArrayList<ProgramDetail> movies;
        Fragment fragment;
        private LayoutInflater inflater;
        private boolean showStars = false;

        public MovieRecommendAdapter(Fragment activity, ArrayList<ProgramDetail> movies, boolean showStars) {
            this.fragment = activity;
            this.movies = movies;
            this.showStars = showStars;
            inflater = (LayoutInflater) activity.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        class RecommendViewHolder {
            ImageView posterView;
            TextView nameText;
            TextView directText;
            TextView starsText;
            LinearLayout itemLayout;
        }

        @Override
        public int getCount() {
            // Caps the count at six whatever the list size, so a seventh entry is never drawn.
            return movies == null ? 0 : (movies.size() > 6 ? 6
                    : movies.size());
        }

        @Override
        public Object getItem(int position) {
            // Returns null past the end of the list instead of throwing, and getView uses this to
            // skip binding.
            return (null != movies && movies.size() > position) ? movies.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            RecommendViewHolder holder = null;

            // First use inflates the item, styles it and keeps its views in a holder in the tag,
            // so recycled rows skip findViewById.
            if (null == convertView) {
                holder = new RecommendViewHolder();
                convertView = inflater.inflate(R.layout.detil_recomment_item, null);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.movie_detail_recomm_item_layout);
                holder.posterView = (ImageView) convertView.findViewById(R.id.movie_detail_recomend_poster);
                holder.nameText = (TextView) convertView.findViewById(R.id.movie_detail_recomend_info_name);
                holder.directText = (TextView) convertView.findViewById(R.id.movie_detail_recomend_info_direct_txt);
                holder.starsText = (TextView) convertView.findViewById(R.id.movie_detail_recomend_info_stars_txt);

                ViewStyler.apply(convertView.findViewById(R.id.movie_detail_recomm_item_layout));
                ViewStyler.apply(convertView.findViewById(R.id.movie_detail_recomend_info_direct_title));
                ViewStyler.apply(convertView.findViewById(R.id.movie_detail_recomend_info_stars_title));
                ViewStyler.apply(holder.posterView);
                ViewStyler.apply(holder.nameText);
                ViewStyler.apply(holder.directText);
                ViewStyler.apply(holder.starsText);

                convertView.setTag(holder);

            } else {
                holder = (RecommendViewHolder) convertView.getTag();
                // A recycled row gets the default thumbnail at once so the previous program's
                // poster does not stay visible until the new one loads.
                holder.posterView.setImageResource(R.drawable.default_poster_thumb);
            }
            if (null != getItem(position)) {
                // Appends the part of the ';'-separated poster list that StringUtils.getPart
                // returns for index 3 to "../images/poster/".
                String imagePath = "../images/poster/" + StringUtils.getPart(movies.get(position).getPosterPath(), ";", 3);
                if (!StringUtils.isEmpty(imagePath) && imagePath.contains("/image")) {

                    String toPhoneloadImageMidIcon = imagePath.substring(imagePath.indexOf("/image", 1));
                    String epgAddress = ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort();
                    String epgUrl = "http://" + epgAddress;
                    imagePath = epgUrl + toPhoneloadImageMidIcon;
                    Glide.with(context).load(imagePath).into(holder.posterView);
                    Logger.debug(logTag, "AdapterRecommendationFromRECSERVICE image url = " + imagePath);
                }

                if (movies.size() != 0 && movies.get(position) != null) {
                    holder.nameText.setText(movies.get(position).getProgramName());

                    holder.directText.setText(movies.get(position).getDirector());

                    holder.starsText.setText(movies.get(position).getActor());
                }
                // The listener is recreated on every bind so a recycled row always opens the
                // program now at this position.
                holder.itemLayout.setOnClickListener(new RecommendItemClickListener(movies.get(position)));
            }
            return convertView;
        }

        private class RecommendItemClickListener implements View.OnClickListener {
            private ProgramDetail movie;

            public RecommendItemClickListener(ProgramDetail movie) {
                this.movie = movie;
            }

            @Override
            public void onClick(View v) {
                // Uses the fragment's shared throttle, so a tap just after a play click is
                // ignored.
                if (isOperateLimited()) {
                    return;
                }

                if (showStars) {
                    openMovieDetail(movie.getProgramCode());
                } else {
                    openRecommendDetail(movie.getProgramCode());
                }
            }
        }
    }

    /**
     * Switches the list to the tapped column and records it as selected, so later group loads
     * rebind to that column through refreshRecommList.
     */
    private class ColumnClickListener implements View.OnClickListener {

        private int position;

        public ColumnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Expects initColumnNav to have set selectedColumnView to the first item before any
            // tap.
            selectedColumnView.setSelected(false);
            v.setSelected(true);
            selectedColumnView = v;
            if (recommAdapters.get(position) != null) {
                selectedColumnIndex = position;
                recommList.setAdapter(recommAdapters.get(position));
                recommAdapters.get(position).notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the nav from columnTitles, removing old items first. The first item starts
     * selected, and each item's listener carries its own index.
     */
    private void initColumnNav() {
        layoutInflater = LayoutInflater.from(getActivity());
        Logger.debug(logTag, "titleList.size()=" + columnTitles.size());
        if (columnTitles.size() != 0) {
            if (columnNav.getChildCount() != 0) {
                columnNav.removeAllViews();
            }
            for (int i = 0; i < columnTitles.size(); i++) {
                View convertView = layoutInflater.inflate(R.layout.video_column_nav_item_hd, null);

                TextView columnName = (TextView) convertView.findViewById(com.talletia.iptvclient.android.R.id.column_name);
                columnName.setText(columnTitles.get(i));
                ViewStyler.apply(convertView);
                ViewStyler.apply(columnName);
                ViewStyler.apply(convertView.findViewById(com.talletia.iptvclient.android.R.id.nav_bottom_line));

                columnNav.addView(convertView);

                if (i == 0) {
                    selectedColumnView = convertView;
                    convertView.setSelected(true);
                    selectedColumnIndex = i;
                }

                convertView.setOnClickListener(new ColumnClickListener(i));

            }
        }

    }

    /**
     * Always returns true, so the back event is consumed: either the player handles it, or the
     * page goes back through goBack.
     */
    @Override
    public boolean onBackPressedSupport() {
        Logger.debug(logTag, "onBackPressedSupport()");
        VOPlayerFragment playerFragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");

        // leave the detail page unless the player consumed the back press
        if (null == playerFragment || !playerFragment.handleBack()) {
            goBack();
        }
        return true;
    }

    /**
     * Fetches the detail again whenever a RefreshDetailEvent is delivered.
     */
    @Subscribe
    public void onEventMainThread(RefreshDetailEvent event) {
        requestVideoDetail();
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
    }

    /**
     * Runs the same purchase sequence as onPlayClick, with DetilMoviePayResultListener for results
     * and this fragment as the final callback.
     */
    @Override
    public void requestRecommendFromEpg() {
        PurchaseHelper purchaseHelper = new PurchaseHelper(mainActivity, videoInfo.getProgramName(), videoInfo.getProgramCode(),
                new DetilMoviePayResultListener(this), this);
        purchaseHelper.showAt(playImage);
        purchaseHelper.purchase(videoInfo);

    }

    @Override
    public void onComplete2() {
    }

    /**
     * Makes the window full screen and lays out past its limits. It then hides the header and
     * recommendation panel and lets the mini player fill its parent.
     */
    @Override
    public void enterFullScreen(int playDuration) {
        mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mainActivity.getWindow().setAttributes(lp);
        headerLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams nParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        miniPlayerContainer.setLayoutParams(nParams);
    }

    /**
     * Reverses enterFullScreen by clearing both window flags, showing the header and right panel,
     * and restoring the saved mini player size.
     */
    @Override
    public void requestAddFavorite() {
        mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainActivity.getWindow().setAttributes(lp);
        headerLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams nParams = new LinearLayout.LayoutParams(miniPlayerWidth, miniPlayerHeight);
        miniPlayerContainer.setLayoutParams(nParams);
    }

    /**
     * Reports the saved mini player height to the caller.
     */
    @Override
    public int requestDelFavorite() {
        return miniPlayerHeight;
    }

    /**
     * Returns only the vertical coordinate; the horizontal one is dropped.
     */
    @Override
    public int fillVideoInfo() {
        int[] location = new int[2];
        miniPlayerContainer.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        return location[1];
    }


    /**
     * Closes any running player first, then asks the host through EventBus to show a new detail
     * page at position 1. Only programcode is passed, so the new page has no column code and
     * resumes from "0".
     */
    private void openMovieDetail(String programCode) {
        VOPlayerFragment playerFragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (null != playerFragment) {
            playerFragment.handleBack();
        }

        DetilMovieNewFragmentHD fragment = new DetilMovieNewFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", programCode);
        fragment.setArguments(bundle);

        FragmentEvent fevent = new FragmentEvent();
        fevent.setPosition(1);
        fevent.setFragment(fragment);
        EventBus.getDefault().post(fevent);

    }

    private void openRecommendDetail(String programCode) {
        VOPlayerFragment playerFragment = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (null != playerFragment) {
            playerFragment.handleBack();
        }

        // Same steps as openMovieDetail: only programcode is passed, and the event is posted
        // with position 1.
        DetilMovieNewFragmentHD fragment = new DetilMovieNewFragmentHD();
        Bundle arguments = new Bundle();
        arguments.putString("programcode", programCode);
        fragment.setArguments(arguments);

        FragmentEvent fevent = new FragmentEvent();
        fevent.setPosition(1);
        fevent.setFragment(fragment);
        EventBus.getDefault().post(fevent);
    }

    /**
     * Request code 20 is set as the player fragment's target request code in skipToPlayerFragment,
     * and a result for it shows the login popup at the back button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                Logger.info(logTag, " skip to LoginFragment");
                LoginPopup loginPopup = new LoginPopup(mainActivity, "");
                loginPopup.showAt(backButton);
                break;
            default:
                break;
        }
    }


}

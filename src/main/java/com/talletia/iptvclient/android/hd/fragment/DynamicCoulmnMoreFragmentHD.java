/*
 * Shows all movies of one column in a grid, with the column code and title taken from the
 * arguments or from the setters. It requests the movies from the EPG server with the configured
 * cookie and passes the response to a callback object holding this fragment, a movie list and a
 * style value. A pull refresh repeats the request, and onLoadFinished ends the refresh as success
 * or failure. Tapping an item posts a navigation event on the default EventBus to open a movie or
 * series detail page. Back goes first to an embedded player, otherwise this page is removed and
 * the base container fragment shown again.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.ui.VideoPageHD;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DynamicCoulmnMoreFragmentHD extends SupportFragment implements Listener {
    MainActivityHD mainActivity;
    GridView gridView;
    String logTag = "DynamicCoulmnMoreFragmentHD";
    private boolean hasResult = false;
    private boolean columnsReady = false;
    private boolean moviesReady = false;
    /**
     * Set only by reload, so onLoadFinished finishes the refresh only for a pull refresh and
     * ignores calls outside one.
     */
    private boolean loading = false;
    private VideoPageHD videoPage;
    private Button backButton;
    private TextView titleView;
    /**
     * Passed to the first request made by loadInitialData.
     */
    private ArrayList<ProgramDetail> cachedMovies;
    /**
     * The click listener reads this list by grid position, so the grid's items must be in the same
     * order as this list.
     */
    ArrayList<ProgramDetail> movies;
    private String columnCode = "";
    private String title = "";
    private FragmentEvent pageNavigator;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mainActivity = (MainActivityHD)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageNavigator = new FragmentEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_column_more_fragment, container, false);
        this.initViews(view);
        return view;
    }

    private void initViews(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.videoPage = (VideoPageHD)view.findViewById(R.id.dynamic_more_page);
        this.titleView = (TextView)view.findViewById(R.id.title_txt);
        this.backButton = (Button)view.findViewById(R.id.btn_back);
        this.gridView = (GridView)this.videoPage.findViewById(R.id.grid_all);
        ViewStyler.apply(this.videoPage);
        ViewStyler.apply(this.titleView);
        ViewStyler.apply(this.backButton);
        ViewStyler.apply(this.gridView);
        ViewStyler.apply(view.findViewById(R.id.header_bottom_line));
        ViewStyler.apply(view.findViewById(R.id.header_bottom_line));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Arguments take precedence over values set through the setters; a missing key yields
        // null, which the TextUtils.isEmpty checks in loadInitialData treat like empty.
        if (bundle != null) {
            this.columnCode = bundle.getString("columncode");
            this.setColumnCode(this.columnCode);
            this.title = bundle.getString("title");
            this.setTitle(this.title);
        }

        this.loadInitialData();
        this.bindGridView();
        this.bindListeners();
    }

    private void bindListeners() {
        this.videoPage.getRefreshView().setListener(this);
        this.backButton.setOnClickListener(new MoreFragmentClearListener(this));
        this.gridView.setOnItemClickListener(new MovieClickListener());
    }

    private void bindGridView() {
        this.videoPage.setGridView(this.gridView);
    }

    private void loadInitialData() {
        this.movies = new ArrayList();
        // An empty title leaves the text view as inflated from the layout.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }

        // Without a column code no request is made and the grid stays empty.
        if (!TextUtils.isEmpty(this.columnCode)) {
            this.requestMovies(this.columnCode, this.cachedMovies, 2);
        }

    }

    private void requestMovies(String columnCode, ArrayList<ProgramDetail> cachedMovies, int listStyle) {
        HttpRequest httpRequest = new HttpRequest();
        String url = "http://{epgdomain}/iptvepg/{frame}/get_moviebycolumn.jsp".replace("{epgdomain}", ServerConfig.getEpgIp() + ":" + ServerConfig.getEpgPort()).replace("{frame}", ServerConfig.getFrameName());
        StringBuilder urlBuilder = new StringBuilder(url);
        // Unlike the column page, no page size is sent; for id abc the query is
        // ?id=abc&type=0&vodtype=-1&sorttype=5.
        urlBuilder.append("?id=").append(columnCode).append("&").append("type=0").append("&vodtype=-1").append("&sorttype=5");
        url = urlBuilder.toString();
        Logger.error(this.logTag, "sdkQueryDynamicMore url " + url);
        // The cookie header is taken as a whole from ServerConfig rather than built from a session
        // id.
        httpRequest.addHeader("Cookie", ServerConfig.getCookie());
        httpRequest.send(url, "GET", new MoreItemsCallback(this, cachedMovies, listStyle));
    }

    /**
     * Returns true in both branches, so the caller always treats back as handled. When the player
     * does not take it, this page is removed, the base container fragment is shown again and the
     * back stack is popped.
     */
    public final boolean onBackPressed() {
        VOPlayerFragment voPlayerFragment = (VOPlayerFragment)this.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        // Close this page unless the embedded player consumed the back key.
        if (voPlayerFragment == null || !voPlayerFragment.handleBack()) {
            FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            ft.remove(this);
            ft.show(this.getFragmentManager().findFragmentById(R.id.base_container));
            ft.commit();
            this.getFragmentManager().popBackStack();
        }

        return true;
    }

    @Override
    public void onComplete() {
        this.reload();
    }

    /**
     * Clears the result and ready flags and marks a load in progress. Then it re-requests the
     * movies with the current list, or ends the refresh as failed at once when there is no column
     * code or the list was never created.
     */
    private void reload() {
        this.loading = true;
        this.hasResult = false;
        this.columnsReady = false;
        this.moviesReady = false;
        if (!TextUtils.isEmpty(this.columnCode) && this.movies != null) {
            this.requestMovies(this.columnCode, this.movies, 2);
        } else {
            this.onLoadFinished(false);
        }

    }

    /**
     * hasResult only ever becomes true here and is reset by reload, so within one reload a single
     * true call makes the refresh succeed. Both ready flags are set just before the check, so only
     * loading decides: e.g. reload, then onLoadFinished(true) calls finishRefresh(true) and clears
     * loading, and a second call does nothing.
     */
    public void onLoadFinished(boolean hasResult) {
        if (hasResult) {
            this.hasResult = true;
        }

        this.columnsReady = true;
        this.moviesReady = true;
        if (this.columnsReady && this.moviesReady && this.loading) {
            if (this.hasResult) {
                this.videoPage.finishRefresh(true);
            } else {
                this.videoPage.finishRefresh(false);
            }

            this.loading = false;
        }

    }

    /**
     * The same FragmentEvent instance is reused for every post, with only its fragment replaced.
     */
    private void openSeries(String programCode, String columnCode) {
        Bundle bundle = new Bundle();
        bundle.putString("programcode", programCode);
        bundle.putString("columncode", columnCode);
        DetilSeriesNewFragmentHD detilSeries = new DetilSeriesNewFragmentHD();
        detilSeries.setArguments(bundle);
        this.pageNavigator.setFragment(detilSeries);
        EventBus.getDefault().post(this.pageNavigator);
    }

    private void openMovie(String programCode) {
        DetilMovieNewFragmentHD detilMovie = new DetilMovieNewFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", programCode);
        detilMovie.setArguments(bundle);
        this.pageNavigator.setFragment(detilMovie);
        EventBus.getDefault().post(this.pageNavigator);
    }

    private class MovieClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Program type "1" opens the movie detail page, and "14" opens the series page with
            // the item's own column code. A null type or any other type does nothing.
            if (DynamicCoulmnMoreFragmentHD.this.movies.get(position) != null) {
                String programType = DynamicCoulmnMoreFragmentHD.this.movies.get(position).getProgramType();
                if (programType != null) {
                    if (programType.equals("1")) {
                        String programCode = DynamicCoulmnMoreFragmentHD.this.movies.get(position).getProgramCode();
                        DynamicCoulmnMoreFragmentHD.this.openMovie(programCode);
                    } else if (programType.equals("14")) {
                        String programCode = DynamicCoulmnMoreFragmentHD.this.movies.get(position).getProgramCode();
                        String columnCode = DynamicCoulmnMoreFragmentHD.this.movies.get(position).getColumnCode();
                        DynamicCoulmnMoreFragmentHD.this.openSeries(programCode, columnCode);
                    }
                }
            }

        }
    }
}

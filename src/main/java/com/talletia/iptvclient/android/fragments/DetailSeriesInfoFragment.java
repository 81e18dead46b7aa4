/*
 * Fetches a series' detail by its program code, shows its name, description and favourite state,
 * then loads its episodes page by page into a horizontal strip whose cells stay disabled until
 * their episode has arrived. The detail query runs in onActivityCreated. If the answer names a
 * different series code, the fragment switches to that code and queries again before showing
 * anything. Showing the detail builds the picker's 30-episode tab labels and the first tab's
 * numbers, then asks for episode page 1. Each page is recorded in queriedPages when it is asked
 * for, so a page is not requested twice unless its request failed. Clicks, scrolling and layout go
 * to separate listener objects that are each given this fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.model.EpisodeInfo;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.android.fragmentlib.FragmentTransactor;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import it.sephiroth.android.library.widget.HListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The series page's info panel: the series' name and favourite, its description to expand, a
 * horizontal strip of its episodes that loads page by page as it scrolls, and the button that
 * opens the episode picker below the strip. Arguments: "programcode" and optional "columncode",
 * as the series page has them.
 */
public class DetailSeriesInfoFragment extends SupportFragment {

    static final String TAG = "DetailSeriesInfoFragment";
    /** Episodes per tab of the episode picker; the picker shows its tabs from this many on. */
    static final int NAV_SIZE = 30;

    /** Told when the episode picker opens; it is handed to the picker as its EpisodeListener too. */
    public interface EpisodeOpenListener {
        void onEpisodeOpened(DetailSeriesEposideFragment picker);
    }

    /** Told that a pick on the strip starts the selection over. */
    public interface SelectionResetListener {
        void reset();
    }

    /** Told which episode of the strip was picked (0-based) and where in it to start. */
    public interface ItemSelectListener {
        void onItemSelected(int position, int episodeIndex);
    }

    /**
     * Set from the arguments, then replaced by the detail's series code when the detail names
     * another series.
     */
    String programCode;
    String columnCode;
    VideoDetailBean detailBean;
    /**
     * True from the start of a detail query until its answer arrives, whether or not that answer
     * succeeded; isBusy reports it.
     */
    boolean detailLoading;

    /** Episodes per query of the strip. */
    int pageSize = 15;
    int firstVisibleItem;
    int visibleItemCount;
    /**
     * Pages asked for or already answered. A failed answer removes its page again so the page can
     * be retried.
     */
    final ArrayList<Integer> queriedPages = new ArrayList<Integer>();
    /** The episodes in so far, by number. */
    final SparseArray<EpisodeInfo> episodes = new SparseArray<EpisodeInfo>();

    /** The picker's tabs ("1-30", "31-60"...), the numbers of the tab shown and of the episodes in. */
    final ArrayList<String> navList = new ArrayList<String>();
    /**
     * Replaced in showDetail by the first tab's numbers, e.g. "1" to "30" for a 65-episode series.
     */
    ArrayList<String> defaultList = new ArrayList<String>();
    /**
     * Numbers, as strings, of the episodes received so far. The strip enables exactly the cells
     * whose number is listed here.
     */
    final ArrayList<String> childList = new ArrayList<String>();
    int navPosition;
    /**
     * The strip cell, 0-based, that getView marks as selected.
     */
    int gridPosition;
    int episodeIndex;
    int expandState;

    EpisodeOpenListener episodeListener;
    SelectionResetListener selectionResetListener;
    ItemSelectListener itemSelectListener;

    TextView nameText;
    ImageView favoriteIcon;
    View expandContainer;
    ImageView expandIcon;
    View referenceView;
    View scaledView;
    HListView episodeStrip;
    StripAdapter stripAdapter;

    /**
     * The arguments are copied into a new Bundle, so later changes to the caller's bundle don't
     * reach this fragment. A null bundle gives an empty one, which leaves both codes null in
     * onCreate.
     */
    static DetailSeriesInfoFragment newInstance(Bundle seriesArgs) {
        DetailSeriesInfoFragment fragment = new DetailSeriesInfoFragment();
        fragment.setArguments(seriesArgs == null ? new Bundle() : new Bundle(seriesArgs));
        return fragment;
    }

    /**
     * One object serves all three roles, so each listener field points to the same
     * SeriesInfoListener.
     */
    void setListener(SeriesInfoListener listener) {
        episodeListener = listener;
        selectionResetListener = listener;
        itemSelectListener = listener;
    }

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
        View view = inflater.inflate(R.layout.detail_series_info_seriesinfo, container, false);
        // The whole inflated layout is the view whose global layouts InfoLayoutScaleListener
        // watches; scaledView is the line inside it.
        referenceView = view;
        scaledView = view.findViewById(R.id.series_info_line);
        nameText = (TextView) view.findViewById(R.id.series_info_name);
        favoriteIcon = (ImageView) view.findViewById(R.id.series_info_fav_img);
        expandContainer = view.findViewById(R.id.series_info_desc_more);
        expandIcon = (ImageView) view.findViewById(R.id.series_info_expand_img);
        episodeStrip = (HListView) view.findViewById(R.id.series_info_episode_strip);
        stripAdapter = new StripAdapter(getActivity());
        episodeStrip.setAdapter(stripAdapter);
        episodeStrip.setOnScrollListener(new SeriesScrollListener(this));
        episodeStrip.setOnItemClickListener(new SeriesItemClickListener(this));
        // Taps on the favourite icon are handled by InfoPlayClickListener.
        favoriteIcon.setOnClickListener(new InfoPlayClickListener(this));
        view.findViewById(R.id.series_info_expand_layout).setOnClickListener(new InfoExpandClickListener(this));
        view.findViewById(R.id.series_info_info_btn).setOnClickListener(new InfoEventClickListener(this));
        view.findViewById(R.id.series_info_episodes_btn).setOnClickListener(new EpisodeOpenClickListener(this));
        referenceView.getViewTreeObserver().addOnGlobalLayoutListener(new InfoLayoutScaleListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Queried here rather than in onCreate, so the answer can use getActivity and the views
        // created above.
        loadDetail();
    }

    boolean isBusy() {
        return detailLoading || getActivity() == null;
    }

    /** The series' detail (get_moviebyid), then the first page of its episodes. */
    void loadDetail() {
        detailLoading = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("programcode", programCode);
        if (!TextUtils.isEmpty(columnCode)) {
            params.put("columncode", columnCode);
        }
        new ProgramService().queryDetail(params, new ProgramService.DetailCallback() {
            @Override
            public void onResponse(String returnCode, String errorMsg, String data) {
                // Cleared before the return code is checked, so a failed or unparsable answer
                // still ends the busy state.
                detailLoading = false;
                if (!TextUtils.equals(returnCode, "0")) {
                    return;
                }
                try {
                    JSONArray items = new JSONObject(data).getJSONArray("data");
                    // Only the first entry of "data" is used. An empty array leaves detailBean
                    // unchanged and shows nothing.
                    if (items.length() > 0) {
                        detailBean = VideoDetailBean.fromJson(items.getJSONObject(0));
                        showDetail();
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        });
    }

    void showDetail() {
        if (!TextUtils.isEmpty(detailBean.getSeriesCode()) && !TextUtils.equals(detailBean.getSeriesCode(), programCode)) {
            // An episode's code (a history row's) answered the episode: the detail of its series instead.
            programCode = detailBean.getSeriesCode();
            loadDetail();
            return;
        }
        // Done before the view check, so the favourite parameters and episode queries have a
        // column even if nothing is shown.
        if (TextUtils.isEmpty(columnCode)) {
            columnCode = detailBean.getColumnCode();
        }
        View view = getView();
        // Without a view, the detail is kept but nothing is shown and no episode page is
        // requested.
        if (view == null) {
            return;
        }
        nameText.setText(detailBean.getProgramName());
        ((TextView) view.findViewById(R.id.series_info_desc)).setText(detailBean.getDescription());
        favoriteIcon.setImageResource(TextUtils.equals(detailBean.getFavoriteFlag(), "1") ? R.drawable.tv_fav_added : R.drawable.tv_fav_normal);
        int total = totalCount();
        navList.clear();
        // Tabs of NAV_SIZE episodes, with the last tab cut at the total. For example, 65 gives
        // "1-30", "31-60" and "61-65", and 0 gives no tabs.
        for (int first = 1; first <= total; first += NAV_SIZE) {
            navList.add(first + "-" + Math.min(total, first + NAV_SIZE - 1));
        }
        defaultList = navPage(0);
        // getCount now returns the total, so the strip shows every number. The cells stay disabled
        // until their pages arrive.
        stripAdapter.notifyDataSetChanged();
        queryPage(this, 1);
    }

    int totalCount() {
        try {
            // A null or non-numeric count throws NumberFormatException and counts as 0 episodes,
            // which gives no tabs, no strip cells and no queries.
            return Integer.parseInt(detailBean.getTotalCount());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The episode numbers of one tab of the picker. */
    ArrayList<String> navPage(int nav) {
        ArrayList<String> numbers = new ArrayList<String>();
        // For tab 2 of 65 episodes, n runs from 61 to min(65, 90), giving "61" to "65". A tab past
        // the last one gives an empty list.
        for (int n = nav * NAV_SIZE + 1; n <= Math.min(totalCount(), (nav + 1) * NAV_SIZE); n++) {
            numbers.add(String.valueOf(n));
        }
        return numbers;
    }

    /** Whether the page holding the 1-based item is still to be asked for. */
    static boolean needsQuery(DetailSeriesInfoFragment fragment, int item) {
        // 1-based page of the item. With pageSize 15, item 15 is on page 1 and item 16 on page 2.
        int page = (item - 1) / fragment.pageSize + 1;
        return fragment.detailBean != null && item >= 1 && item <= fragment.totalCount() && !fragment.queriedPages.contains(page);
    }

    /** Asks the series' episode service for one page of episodes unless it is asked already. */
    static void queryPage(final DetailSeriesInfoFragment fragment, final int page) {
        // Stops when the page starts at or beyond the total. For example, with 30 episodes, page 3
        // starts at offset 30 and is not asked for.
        if (fragment.detailBean == null || page < 1 || (page - 1) * fragment.pageSize >= fragment.totalCount()
                || fragment.queriedPages.contains(page)) {
            return;
        }
        // Recorded before the request is sent, so a second call made while the answer is pending
        // is ignored.
        fragment.queriedPages.add(page);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("seriesprogramcode", fragment.programCode);
        params.put("columncode", fragment.columnCode == null ? "" : fragment.columnCode);
        params.put("pageno", String.valueOf(page));
        params.put("numperpage", String.valueOf(fragment.pageSize));
        new ProgramService().queryEpisodes(params, new ProgramService.EpisodeCallback() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                if (!TextUtils.equals(returnCode, "0")) {
                    // Only a non-zero return code frees the page for another try. A parse error
                    // leaves the page recorded.
                    fragment.queriedPages.remove(Integer.valueOf(page));
                    return;
                }
                try {
                    JSONArray rows = new JSONObject(data).getJSONArray("data");
                    for (int i = 0; i < rows.length(); i++) {
                        EpisodeInfo episode = EpisodeInfo.fromJson(rows.getJSONObject(i));
                        fragment.episodes.put(episode.getNumber(), episode);
                        // The contains check keeps each number in childList only once when a page
                        // is answered again.
                        if (!fragment.childList.contains(String.valueOf(episode.getNumber()))) {
                            fragment.childList.add(String.valueOf(episode.getNumber()));
                        }
                    }
                    fragment.stripAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Reads detailBean, so this may be called only after a detail has been received.
     */
    private HashMap<String, String> favoriteParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("favoritetype", "1");
        params.put("contentcode", detailBean.getContentCode());
        params.put("columncode", columnCode == null ? "" : columnCode);
        return params;
    }

    void addFavorite() {
        // The service's answer goes to FavoriteAddCallback, which is given this fragment.
        new FavoriteService().addFavorite(favoriteParams(), new FavoriteAddCallback(this));
    }

    void removeFavorite() {
        new FavoriteService().removeFavorite(favoriteParams(), new FavoriteRemoveCallback(this));
    }

    /** Shows the episode picker below the strip; its close pops it again. */
    void showChildFragment(SupportFragment fragment) {
        // Runs through the child fragment manager, so the picker lives inside this fragment's
        // series_info_picker container.
        new FragmentTransactor(getChildFragmentManager()).start(null, R.id.series_info_picker, fragment);
    }

    /** The strip: every episode by number, those not in (yet) greyed. */
    class StripAdapter extends BaseAdapter {

        private final Context context;

        StripAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Counts every episode of the series, including those not yet received, so scrolling
            // can reach numbers whose pages are still to be fetched.
            return detailBean == null ? 0 : totalCount();
        }

        @Override
        public Object getItem(int position) {
            // Adapter positions are 0-based and episode numbers 1-based, so position 0 is episode
            // 1. Returns null while that episode has not arrived.
            return episodes.get(position + 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The item layout's root is cast to a TextView, and convertView is reused as that same
            // cell.
            TextView cell = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.detail_series_info_item_seriesinfo, parent, false));
            cell.setText(String.valueOf(position + 1));
            // Enabled only when the episode's number has arrived in childList, which is filled by
            // queryPage.
            cell.setEnabled(childList.contains(String.valueOf(position + 1)));
            cell.setSelected(position == gridPosition);
            return cell;
        }
    }
}

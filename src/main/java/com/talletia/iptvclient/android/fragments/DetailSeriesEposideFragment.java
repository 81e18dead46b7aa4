/*
 * Shows an episode picker for a series: an optional horizontal strip of page labels above a grid
 * of episode labels, with a close button. onCreate reads the episode count, the label lists and
 * the starting selection from the arguments bundle. onCreateView finds and styles the views and
 * attaches click listeners, and onActivityCreated builds the two adapters. Callers later swap the
 * grid's labels with setDefaultSeriesList and move the highlight with updateSelection. Both
 * adapters read the fragment's selection fields each time a cell is drawn.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.EpisodeHighlightEvent;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.ListAdapterBase;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailSeriesEposideFragment extends SupportFragment {
    private TextView titleView;
    private RelativeLayout closeLayout;
    private ImageView closeImage;
    /**
     * Total episode count from the arguments, compared with navThreshold to decide whether the
     * page strip is shown.
     */
    private int seriesCount;
    private ArrayList<String> episodeNavList;
    private HListView navListView;
    private ArrayList<String> defaultSeriesList;
    ArrayList<String> childSeriesList;
    private GridView episodeGrid;
    NavAdapter navAdapter;
    EpisodeGridAdapter gridAdapter;
    private long lastClickTime = 0L;
    /**
     * With fewer than 30 episodes the strip is hidden. For example, a 24-episode series shows only
     * the grid, while a 30-episode series shows both the strip and the grid.
     */
    private int navThreshold = 30;
    /**
     * Index of the strip label drawn bold and white. It is changed by updateSelection.
     */
    int selectedNavPosition = 0;
    /**
     * Grid index drawn as the current episode. It applies only while selectedNavPosition equals
     * initNavPosition.
     */
    int selectedEpisodePosition = 0;
    /**
     * Strip page the fragment opened on. The grid highlight appears only while the selected page
     * matches it.
     */
    int initNavPosition = 0;
    static String TAG = "DetailSeriesEposideFragment";

    private MainActivityNew activity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast has no check, so the host activity must be a MainActivityNew or attaching
        // throws ClassCastException.
        this.activity = (MainActivityNew) activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();

        // These defaults hold only when there are no arguments. If a bundle is present but lacks a
        // key, the getters return null or 0 and overwrite them.
        defaultSeriesList = new ArrayList<String>();
        childSeriesList = new ArrayList<String>();
        if (b != null) {
            seriesCount = b.getInt("AllSeriesNum");
            episodeNavList = b.getStringArrayList("EpisodeNavList");
            defaultSeriesList = b.getStringArrayList("DefaultSeriesList");
            childSeriesList = b.getStringArrayList("SeriesChildList");
            initNavPosition = b.getInt("ICurNavPosition");
            // The selection starts on the opening page, so the initial episode highlight is
            // visible at once.
            selectedNavPosition = initNavPosition;
            selectedEpisodePosition = b.getInt("ICurGVewPosition");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.series_detail_epsiode_more_layout, null);
        initViews(view);
        bindListeners();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView();
    }

    /**
     * 刷新navListView，episodeGrid数据。
     */
    private void refreshView() {
        titleView.setText(activity.getResources().getString(com.talletia.iptvclient.android.R.string.detail_anthology));
        if (seriesCount < navThreshold) {
            navListView.setVisibility(View.GONE);
        } else {
            navListView.setVisibility(View.VISIBLE);
        }
        // Adapters are built only when page labels exist. Without them the grid is left empty even
        // if defaultSeriesList is set, and only an already created navAdapter is refreshed.
        if (null != episodeNavList) {
            navAdapter = new NavAdapter(activity, episodeNavList);
            navListView.setAdapter(navAdapter);
            navAdapter.refresh();
            if (null != defaultSeriesList) {
                gridAdapter = new EpisodeGridAdapter(activity, defaultSeriesList);
                episodeGrid.setAdapter(gridAdapter);
                gridAdapter.refresh();
            }
        } else if (null != navAdapter) {
            navAdapter.refresh();
        }
    }


    private void bindListeners() {
        // Click handling lives in separate listener classes that receive this fragment. Being in
        // the same package, they can reach the package-visible adapters and selection fields.
        closeLayout.setOnClickListener(new DetailSeriesBackClickListener(DetailSeriesEposideFragment.this));
        navListView.setOnItemClickListener(new DetailSeriesEpisodeItemClickListener(DetailSeriesEposideFragment.this));
        episodeGrid.setOnItemClickListener(new EpisodeItemClickListener(DetailSeriesEposideFragment.this));
    }


    private void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.detail_title);
        closeLayout = (RelativeLayout) view.findViewById(R.id.rl_colse_img);
        closeImage = (ImageView) view.findViewById(R.id.img_close);
        ViewStyler.apply(view.findViewById(R.id.common_detail_rlayout));
        ViewStyler.apply(titleView);
        ViewStyler.apply(closeLayout);
        ViewStyler.apply(closeImage);

        navListView = (HListView) view.findViewById(R.id.navigation_hlistview);
        episodeGrid = (GridView) view.findViewById(R.id.episode_gvew);

        ViewStyler.apply(navListView);
        ViewStyler.apply(episodeGrid);
    }

    @Override
    public boolean handleBackPressed() {
        // Always consumes the back press by popping this fragment instead of letting the activity
        // handle it.
        pop();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 防一秒内重复点击.
     *
     * @return 是否是重复点击事件
     */
    final boolean isFastClick() {
        // Returns true for a click within 1000 ms of the last accepted click, and only accepted
        // clicks move lastClickTime. For example, with clicks at t, t+800 and t+1500, the click at
        // t+800 is rejected because 800 <= 1000. The click at t+1500 is accepted because
        // lastClickTime is still t. The first click is always accepted because lastClickTime
        // starts at 0.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD <= 1000) {
            Logger.info("UseeTv", "Operate limit,less than 500(ms)!");
            return true;
        }
        lastClickTime = time;


        return false;
    }

    /**
     * 自定义Adapter.
     */
    class NavAdapter extends ListAdapterBase {
        private List<String> items = new ArrayList<String>();

        public NavAdapter(Context context, List<String> items) {
            super(context, items);
            this.items = items;
            Logger.debug(TAG, "SeriesNumNavigationAdapter created");
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the label, so callers must index the list themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NavViewHolder holder = null;
            Logger.debug(TAG, "position:" + position);
            // A new row is inflated and styled only when no view is recycled. Otherwise the holder
            // stored in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.detail_series_episode_nav_item_llayout, null);
                holder = new NavViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.detail_series_episode_nav_txtvew);

                ViewStyler.apply(holder.textView);
                convertView.setTag(holder);
            } else {
                holder = (NavViewHolder) convertView.getTag();
            }

            holder.textView.setText(items.get(position));
            // Color and typeface are set in both branches because a recycled row keeps the
            // previous row's styling.
            if (selectedNavPosition == position) {
                holder.textView.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                holder.textView.setTextColor(getResources().getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
            return convertView;
        }

        /**
         * 自定义ViewHolder.
         */
        private class NavViewHolder extends DialogOptions {
            TextView textView;
        }
    }


    // 自定义Adapter.
    public class EpisodeGridAdapter extends ListAdapterBase {
        List<String> items = new ArrayList<String>();

        public EpisodeGridAdapter(Context context, List<String> items) {
            super(context, items);
            this.items = items;
        }

        public void setItems(List<String> strings) {
            // Only the reference is replaced, with no redraw. setDefaultSeriesList calls refresh
            // right after this.
            this.items = strings;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(final int iPosition, View convertView, ViewGroup parent) {
            GridViewHolder holder = null;
            Logger.debug(TAG, " GridViewShowAdapter iPosition:" + iPosition);
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.detail_series_episode_gvew_layout, null);
                holder = new GridViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.detail_series_episode_gvew_txtvew);
                holder.stateImage = (ImageView) convertView.findViewById(R.id.download_state);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_series_episode_gvew_txtvew_item);
                ViewStyler.apply(holder.textView);

                ViewStyler.apply(holder.textView);

                ViewStyler.apply(convertView.findViewById(R.id.rl_series_episode_gvew_txtvew_item));

                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            holder.textView.setText(items.get(iPosition));
            // For example, with initNavPosition 2, selectedNavPosition 2 and
            // selectedEpisodePosition 5, cell 5 turns red and bold if its label is in
            // childSeriesList. After switching the strip to page 3, no cell is highlighted until
            // the selection returns to page 2.
            if (selectedEpisodePosition == iPosition &&
                    initNavPosition == selectedNavPosition && childSeriesList.contains(items.get(selectedEpisodePosition))) {
                holder.textView.setTextColor(getResources().getColor(R.color.red));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.itemLayout.setBackground(getResources().getDrawable(R.drawable.episode_item_disable_bg));
                holder.itemLayout.setEnabled(true);


                // The event is posted every time the highlighted cell is bound, so each redraw of
                // that cell can post it again.
                EventBus.getDefault().post(new EpisodeHighlightEvent());
            } else {
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Logger.debug(TAG, "at arrayList=" + items.get(iPosition) + ",lstSeriesNum=" + childSeriesList.toString());
                // Both branches use the same color and background and differ only in whether the
                // cell layout is enabled.
                if (childSeriesList.contains(items.get(iPosition))) {
                    holder.textView.setTextColor(getResources().getColor(R.color.account_text_color_hd));
                    holder.itemLayout.setBackground(getResources().getDrawable(R.drawable.episode_item_foucs_bg));
                    holder.itemLayout.setEnabled(true);
                } else {
                    //已下架剧集显示为不可选中状态.
                    holder.textView.setTextColor(getResources().getColor(R.color.account_text_color_hd));
                    holder.itemLayout.setBackground(getResources().getDrawable(R.drawable.episode_item_foucs_bg));
                    holder.itemLayout.setEnabled(false);
                }
            }


            return convertView;
        }

        /**
         * 自定义ViewHolder.
         */
        private class GridViewHolder extends DialogOptions {
            TextView textView;
            ImageView stateImage;
            RelativeLayout itemLayout;
        }
    }

    public void setDefaultSeriesList(ArrayList<String> seriesList) {
        // The list is stored even before the adapter exists, so a later refreshView uses it. Once
        // the grid adapter exists, it is repointed and refreshed.
        defaultSeriesList = seriesList;
        if (gridAdapter != null) {
            gridAdapter.setItems(defaultSeriesList);
            gridAdapter.refresh();
        }
    }

    /**
     * 更新GView和HListView的选中集,选中标签.
     */
    public void updateSelection(int navPosition, int episodePosition, int pNavPosition) {
        // The log shows the episode index before it is overwritten. The navPosition argument is
        // not read; the strip selection comes from pNavPosition.
        Logger.debug(TAG, "miCurGVewPosition = " + selectedEpisodePosition);
        selectedEpisodePosition = episodePosition;
        selectedNavPosition = pNavPosition;
        if (navAdapter != null) {
            navAdapter.refresh();
        }
        if (gridAdapter != null) {
            gridAdapter.refresh();
        }
    }



    EpisodeListener episodeListener;

    public void setEpisodeListener(EpisodeListener episodeListener) {
        this.episodeListener = episodeListener;
    }

    public interface EpisodeListener {
        void onEpisodeSelected(int epPos);

        void onEpisodeChecked(int mapSeriesNum, Boolean isBackEvent);
    }
}

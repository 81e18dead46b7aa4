/*
 * Shows bookmarked programs in a list whose rows each hold up to three items, and lets the user
 * pick items for removal in an edit mode. getView maps a row number to three consecutive positions
 * in the item list, binds each cell's title, poster and selection overlay, and attaches a click
 * listener bound to that item. The selection list is shared by the bulk select methods, the
 * per-item listener and the bind step. The hosting fragment must be a FavoriteNewFragment, because
 * selection counts are pushed back to it. Outside edit mode a click posts a FragmentEvent on the
 * default EventBus to open a movie or series detail screen.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.BookMarkItem;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.FavoriteNewFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FavoriteAdapter extends BaseAdapter {

    /**
     * Backing list shared by reference with the caller; setItems and deleteSelected change what
     * the grid shows, but neither calls notifyDataSetChanged.
     */
    ArrayList<BookMarkItem> items;
    /**
     * Items currently marked in edit mode; ArrayList.contains and remove test membership with
     * equals.
     */
    ArrayList<BookMarkItem> selectedItems;

    Fragment fragment;
    LayoutInflater inflater;
    /**
     * Read by both getView and the click listener, so toggling it changes how rows draw and what a
     * click does.
     */
    private boolean editMode = false;

    /**
     * Set from configuration each time a view holder is built, so it stays false until the first
     * row view is inflated.
     */
    private boolean showBlockTitle = false;

    public FavoriteAdapter(Fragment fragment, ArrayList<BookMarkItem> items) {
        super();
        this.fragment = fragment;
        this.items = items;
        selectedItems = new ArrayList<BookMarkItem>();
        // The inflater is only obtained when the fragment is attached to an activity; getView
        // needs it to inflate a new row.
        if(fragment.getActivity()!=null) {
            inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Replaces the reference without refreshing the grid or touching the selection; the caller
     * must call notifyDataSetChanged.
     */
    public void setItems(ArrayList<BookMarkItem> items) {
        this.items = items;
    }

    public void selectAll() {
        // Copies the current items into a new list, so later edits to the items list do not change
        // the selection, then reports its size to the fragment.
        selectedItems = new ArrayList<BookMarkItem>(items);
        ((FavoriteNewFragment) (fragment)).setSelectedCount(selectedItems
                .size());
        notifyDataSetChanged();
    }

    public void deselectAll() {
        // Clears in place, keeping the same list object that getSelectedItems may have handed out.
        selectedItems.clear();
        ((FavoriteNewFragment) (fragment)).setSelectedCount(selectedItems
                .size());
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller or by later clicks are seen
     * on both sides.
     */
    public ArrayList<BookMarkItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Unlike deselectAll, this neither updates the fragment's count nor redraws the grid.
     */
    public void clearSelection() {
        selectedItems.clear();
    }

    /** Drops the selected items from the list once the server deleted them. */
    public void deleteSelected() {
        // ArrayList.removeAll drops every entry equal to a selected one; the grid is not redrawn
        // here, so the caller must notify the adapter.
        items.removeAll(selectedItems);
        selectedItems.clear();
    }

    /**
     * Number of bookmarks, as opposed to getCount, which returns the number of three-item rows.
     */
    public int getItemCount() {
        return items.size();
    }

    public void setEditMode(boolean isEdit) {
        // Entering edit mode always starts with an empty selection, while leaving it keeps the
        // selection. Neither branch redraws, so rows update on the next notifyDataSetChanged.
        if (isEdit) {
            editMode = true;
            selectedItems.clear();
        } else {
            editMode = false;
        }
    }

    /**
     * 行数
     */
    @Override
    public int getCount() {
        // Rounds up to whole rows of three: 0 items give 0 rows, 3 give 1, and 7 give (7 - 1) / 3
        // + 1 = 3 rows.
        return items.size() == 0 ? 0 : (items.size() - 1) / 3 + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself rather than a BookMarkItem; callers must map rows to items
        // the way getView does.
        return position;
    }

    /**
     * 返回item的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the three views of each kind in column order, so index i in every list refers to the
     * same grid cell.
     */
    private class FavoriteViewHolder {
        ArrayList<ImageView> posters;
        ArrayList<TextView> titles;
        ArrayList<TextView> ratings;
        ArrayList<RelativeLayout> selectLayers;
        ArrayList<FrameLayout> containers;
        ArrayList<FrameLayout> editBackgrounds;

        public FavoriteViewHolder() {
            posters = new ArrayList<ImageView>();
            titles = new ArrayList<TextView>();
            ratings = new ArrayList<TextView>();
            selectLayers = new ArrayList<RelativeLayout>();
            containers = new ArrayList<FrameLayout>();
            editBackgrounds = new ArrayList<FrameLayout>();

            // Re-reads the flag on every new holder and writes the adapter-wide field, not a
            // per-holder one.
            showBlockTitle = "1".equals(ConfigStore.getValue("IsShowBlockTitle"));
        }
    }

    /**
     * 构造每行的view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder;
        if (convertView == null) {
            holder = new FavoriteViewHolder();
            // The holder lists below are filled in the order 1, 2, 3, so a list index matches the
            // column.
            convertView = inflater.inflate(R.layout.inf_video_favorite_item,
                    null);
            holder.containers.add((FrameLayout) convertView
                    .findViewById(R.id.video_item_fl1));
            holder.containers.add((FrameLayout) convertView
                    .findViewById(R.id.video_item_fl2));
            holder.containers.add((FrameLayout) convertView
                    .findViewById(R.id.video_item_fl3));
            holder.ratings.add((TextView) convertView
                    .findViewById(R.id.rating_txt1));
            holder.ratings.add((TextView) convertView
                    .findViewById(R.id.rating_txt2));
            holder.ratings.add((TextView) convertView
                    .findViewById(R.id.rating_txt3));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster_img1));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster_img2));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster_img3));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_txt1));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_txt2));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_txt3));

            holder.selectLayers.add((RelativeLayout) convertView
                    .findViewById(R.id.rl_del_selected1));
            holder.selectLayers.add((RelativeLayout) convertView
                    .findViewById(R.id.rl_del_selected2));
            holder.selectLayers.add((RelativeLayout) convertView
                    .findViewById(R.id.rl_del_selected3));

            holder.editBackgrounds.add((FrameLayout) convertView
                    .findViewById(R.id.fl_edit_bg1));
            holder.editBackgrounds.add((FrameLayout) convertView
                    .findViewById(R.id.fl_edit_bg2));
            holder.editBackgrounds.add((FrameLayout) convertView
                    .findViewById(R.id.fl_edit_bg3));

            // 查找样式并应用
            for (int i = 0; i < holder.ratings.size(); i++) {
                ViewStyler.applyStyle(holder.containers.get(i));
                ViewStyler.applyStyle(holder.ratings.get(i));
                ViewStyler.applyStyle(holder.titles.get(i));
                ViewStyler.applyStyle(holder.posters.get(i));
                ViewStyler.applyStyle(holder.selectLayers.get(i));
            }

            // Layout parts not kept in the holder are styled once here, when the row is first
            // inflated; recycled rows keep this styling.
            ViewStyler
                    .applyStyle(convertView.findViewById(R.id.img_rlayout1));
            ViewStyler
                    .applyStyle(convertView.findViewById(R.id.img_rlayout2));
            ViewStyler
                    .applyStyle(convertView.findViewById(R.id.img_rlayout3));
            ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl1));
            ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl2));
            ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl3));
            ViewStyler.applyStyle(convertView
                    .findViewById(R.id.img_del_selected1));
            ViewStyler.applyStyle(convertView
                    .findViewById(R.id.img_del_selected2));
            ViewStyler.applyStyle(convertView
                    .findViewById(R.id.img_del_selected3));
            ViewStyler.applyStyle(convertView
                    .findViewById(R.id.img_del_selected4));
            ViewStyler.applyStyle(convertView
                    .findViewById(R.id.img_del_selected5));
            ViewStyler.applyStyle(convertView
                    .findViewById(R.id.img_del_selected6));
            ViewStyler
                    .applyStyle(convertView.findViewById(R.id.fl_edit_bg1));
            ViewStyler
                    .applyStyle(convertView.findViewById(R.id.fl_edit_bg2));
            ViewStyler
                    .applyStyle(convertView.findViewById(R.id.fl_edit_bg3));

            // Storing the holder lets a recycled row skip the view lookups and styling above.
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }

        for (int i = 0; i < holder.containers.size(); i++) {
            // Maps row and column to a flat index; for example, row 2, column 1 gives 3 * 2 + 1 =
            // 7.
            int index = holder.containers.size() * position + i;
            if (index < items.size()) {

                // 设置标题

                if (showBlockTitle && BlockChecker.isBlocked(items.get(index).getBlockCode(), fragment.getContext())) {
                    // With the block-title flag on, a blocked bookmark shows the common block
                    // title instead of its program name.
                    holder.titles.get(i).setText(R.string.common_blocktitle);
                } else {
                    holder.titles.get(i)
                            .setText(items.get(index).getProgramName());
                }
                if (editMode) {
                    // In edit mode every filled cell shows the edit background, separately from
                    // the per-item selection layer set below.
                    holder.editBackgrounds.get(i).setVisibility(View.VISIBLE);
                } else {
                    holder.editBackgrounds.get(i).setVisibility(View.GONE);
                }
                String urlTmp = items.get(index).getPosterFileList();
                // Uses the fourth entry of the poster list. For example, "a;b;c;d.jpg" loads base
                // + "/images/poster/d.jpg". With fewer than four entries the default poster is
                // shown.
                if(!StringUtils.isEmpty(urlTmp)) {
                    String[] strPosterTmp = urlTmp.split(";");
                    String baseUrl = ServerConfig.getBaseUrl();
                    if (strPosterTmp.length > 3) {
                        urlTmp = baseUrl+"/images/poster/"+strPosterTmp[3];
                        Logger.debug("USee", "AdapterFavorite image url = " + urlTmp);
                        Glide.with(fragment).load(urlTmp)
                                .placeholder(R.drawable.default_poster_thumb)
                                .error(R.drawable.default_poster_thumb)
                                .crossFade(300)
                                .into(holder.posters.get(i));
                    } else {
                        // Clearing the Glide request on this reused view stops an earlier load
                        // from replacing the default poster later.
                        Glide.clear(holder.posters.get(i));
                        holder.posters.get(i).setImageResource(R.drawable.default_poster_thumb);
                    }
                }else{
                    holder.posters.get(i).setImageResource(R.drawable.default_poster_thumb);
                }
                // A fresh listener is attached on every bind, so a recycled cell always acts on
                // the item it currently shows.
                holder.posters.get(i).setOnClickListener(
                        new FavoriteItemClickListener(items.get(index),
                                holder.selectLayers.get(i)));

                // The selection overlay appears only in edit mode, and only for items present in
                // selectedItems.
                if (editMode
                        && (editMode && (selectedItems.contains(items
                        .get(index))))) {
                    holder.selectLayers.get(i).setVisibility(View.VISIBLE);
                } else {
                    holder.selectLayers.get(i).setVisibility(View.GONE);
                }
                holder.containers.get(i).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space, so a partial last row
                // stays aligned to three columns.
                holder.containers.get(i).setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Holds the item and its selection overlay, so a click can toggle that overlay at once without
     * waiting for a redraw.
     */
    private class FavoriteItemClickListener implements View.OnClickListener {

        private RelativeLayout selectLayer;

        private BookMarkItem item;

        public FavoriteItemClickListener(BookMarkItem item,
                                         RelativeLayout selectLayer) {
            this.item = item;
            this.selectLayer = selectLayer;
        }

        @Override
        public void onClick(View v) {
            // In edit mode a click toggles the item in the selection and updates its overlay
            // directly; both counts sent to the fragment use the selection size.
            if (editMode) {
                if (selectedItems.contains(item)) { // 取消选择
                    selectedItems.remove(item);
                    selectLayer.setVisibility(View.GONE);
                } else { // 选择
                    selectedItems.add(item);
                    selectLayer.setVisibility(View.VISIBLE);
                }
                ((FavoriteNewFragment) (fragment))
                        .setSelectedCount(selectedItems.size());
                // 重新设置总数
                ((FavoriteNewFragment) (fragment))
                        .setTotalCount(selectedItems.size());
            } else {
                // Type "1" opens a movie detail, any other non-null type opens a series detail
                // when a program or column code exists, and a null type does nothing.
                String programType = item.getProgramType();
                if (programType != null)
                    if (programType.equals("1")) // 电影
                    {
                        openMovieDetail(item);
                    } else {
                        String code = item.getProgramCode();
                        String columncode = item.getColumnCode();
                        Logger.error(columncode, columncode);
                        // Only one of the two codes needs to be non-null; the other is passed on
                        // as null.
                        if (code != null || columncode != null) {
                            openSeriesDetail(code, columncode);
                        }
                    }
            }
        }
    }

    private void openMovieDetail(BookMarkItem item) {
        // The detail fragment is not shown here; it is wrapped in a FragmentEvent and posted on
        // the default EventBus for its subscriber.
        FragmentEvent event = new FragmentEvent();
        event.setFragment(DetilMovieFragment.newInstance(item.getProgramCode()));
        EventBus.getDefault().post(event);
    }

    private void openSeriesDetail(String code, String columncode) {
        // The codes reach the series fragment as arguments under the keys "programcode" and
        // "columncode".
        DetailSeriesFragment detilSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", code);
        bundle.putString("columncode", columncode);
        detilSeriesFragment.setArguments(bundle);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(detilSeriesFragment);
        EventBus.getDefault().post(event);
    }

}

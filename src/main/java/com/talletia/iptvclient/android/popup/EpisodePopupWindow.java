/*
 * Shows episode labels in a popup as pages, with a list of page tabs and a grid of 1-based labels
 * for the selected page. A tap on a tab sets selectedPage and rebuilds pageItems with
 * buildPageLabels from pageSize and totalCount, then refreshes both adapters and reports the page.
 * The grid colours each label by whether it is in the downloaded list, in the available list, or
 * in neither. setData supplies the available labels and the type keys that decide which radio
 * buttons appear. Closing the popup restores the host activity's window alpha.
 */
package com.talletia.iptvclient.android.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.ListAdapterBase;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分集弹出窗
 */


public class EpisodePopupWindow extends PopupWindow {

    /**
     * Package-private so the item-click listener can swap the grid's items and redraw it after a
     * page change.
     */
    EpisodeGridAdapter gridAdapter;
    EpisodeNavAdapter navAdapter;
    /**
     * Notified with a 1-based page number after a tab tap; when null, nothing is reported.
     */
    EpisodeSelectListener listener;

    // 分集目录内容
    int totalCount;
    /**
     * Passed to buildPageLabels as its page list, where only its size is read, to find the last
     * page.
     */
    List<String> items;

    // 分集目录列表
    int selectedPage;
    /**
     * Labels of the selected page, as built by buildPageLabels and shown by the grid.
     */
    List<String> pageItems;

    /**
     * Overwritten with the parent view's context on each getView of either adapter; dismiss reads
     * it to reset the window alpha.
     */
    private Context context;
    /**
     * Episodes per page; buildPageLabels takes totalCount modulo this, so it must be nonzero or
     * ArithmeticException is thrown.
     */
    private int pageSize;

    /**
     * Matched by exact string equality against grid labels such as "12"; a match takes precedence
     * over availability.
     */
    private List<String> downloaded = new ArrayList<String>();
    /**
     * Must be set through setData before the grid draws, since getView calls contains on it for
     * every label that is not downloaded.
     */
    private List<String> available;

    /**
     * When true, the next dismiss shows a toast once and clears the flag.
     */
    private boolean joinPending;

    /**
     * Its keys "4", "1" and "2" decide which radio buttons showAvailableRadios reveals; values are
     * not read here.
     */
    private HashMap<String, String> availableTypes;
    private RadioButton radioFour;
    private RadioButton radioOne;
    private RadioButton radioTwo;

    /**
     * Stores the list before the refresh because the grid's getView reads available; the redraw
     * then recolours labels against the new list.
     */
    public void setData(HashMap<String, String> types, List<String> available) {
        this.availableTypes = types;
        this.available = available;
        showAvailableRadios();
        gridAdapter.refresh();
    }

    /**
     * Reveals one radio per matching key but hides none, and returns at once for a null or empty
     * map.
     */
    private void showAvailableRadios() {
        if ((availableTypes == null) || (availableTypes.size() == 0)) return;
        if (availableTypes.containsKey("4")) {
            radioFour.setVisibility(View.VISIBLE);
        }
        if (availableTypes.containsKey("1")) {
            radioOne.setVisibility(View.VISIBLE);
        }
        if (availableTypes.containsKey("2")) {
            radioTwo.setVisibility(View.VISIBLE);
        }
        // Checks the first visible radio in the order four, two, one, reading visibility back, so
        // a radio left visible earlier also counts; with only keys "1" and "2", radioTwo is
        // checked.
        if (radioFour.getVisibility() == View.VISIBLE) {
            radioFour.setChecked(true);
        }
        else if (radioTwo.getVisibility() == View.VISIBLE) {
            radioTwo.setChecked(true);
        }
        else if (radioOne.getVisibility() == View.VISIBLE) {
            radioOne.setChecked(true);
        }
    }

    /**
     * 分集点击监听器
     */
    public interface EpisodeSelectListener {
        /**
         * Receives the page counted from 1, so a tap on the first tab passes 1.
         */
        public void onPageSelected(int page);
    }

    @Override
    public void dismiss() {
        // Clearing the flag first keeps the toast from showing again on a later dismiss.
        if (joinPending) {
            joinPending = false;
            ToastMessenger.getInstance().showText(context.getResources().getString(R.string.joined_download_sequence));
        }
        // Alpha is reset only when the stored context is a FragmentActivity; any other context
        // leaves the window as it is.
        if (context instanceof FragmentActivity) {
            WindowManager.LayoutParams params = ((FragmentActivity) context).getWindow().getAttributes();
            params.alpha = 1.0f;
            ((FragmentActivity) context).getWindow().setAttributes(params);
        }
        super.dismiss();
    }

    /**
     * Grid of episode labels for the current page; owner must be set before getView runs, as it
     * reads owner.context, owner.downloaded and owner.available.
     */
    class EpisodeGridAdapter extends ListAdapterBase {
        EpisodePopupWindow owner;

        List<String> items;

        public void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // items must be set through setItems first; a null list makes this throw
            // NullPointerException.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the label; the label has to be read from items.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EpisodeGridViewHolder holder;
            owner.context = parent.getContext();
            // Inflates and styles a cell only when no recycled view is given; the holder kept in
            // the view's tag lets recycled cells skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(owner.context).inflate(
                        com.iptvclient.android.fastway.R.layout.detail_series_episode_gvew_item_llayout_hd, null);
                holder = new EpisodeGridViewHolder();
                holder.titleView = convertView.findViewById(com.iptvclient.android.fastway.R.id.detail_series_episode_gvew_txtvew);
                holder.checkView = convertView.findViewById(com.iptvclient.android.fastway.R.id.download_check);
                holder.container = convertView.findViewById(com.iptvclient.android.fastway.R.id.rl_item);
                ViewStyler.styleView(holder.titleView);
                ViewStyler.styleView(holder.checkView);
                ViewStyler.styleView(holder.container);
                convertView.setTag(holder);
            } else {
                holder = (EpisodeGridViewHolder) convertView.getTag();
            }
            holder.titleView.setText(items.get(position));
            // Every branch sets check visibility, colour, typeface and background, so a recycled
            // cell never keeps the previous label's look; a label in both lists shows the check
            // and grey text.
            if (owner.downloaded.contains(items.get(position))) {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(owner.context.getResources().getColor(com.iptvclient.android.fastway.R.color.grey));
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.container.setBackgroundResource(com.iptvclient.android.fastway.R.drawable.vod_series_btn_unfocus);
            }
            else {
                holder.checkView.setVisibility(View.GONE);
                // For a label not downloaded: black text and the normal background if available,
                // otherwise grey with the unfocused background.
                if (owner.available.contains(items.get(position))) {
                    holder.titleView.setTextColor(owner.context.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
                    holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.container.setBackgroundResource(com.iptvclient.android.fastway.R.drawable.vod_series_btn_normal);
                }
                else {
                    holder.titleView.setTextColor(owner.context.getResources().getColor(com.iptvclient.android.fastway.R.color.grey));
                    holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.container.setBackgroundResource(com.iptvclient.android.fastway.R.drawable.vod_series_btn_unfocus);
                }
            }

            return convertView;
        }

        protected EpisodeGridAdapter() {
            super(null, null);
        }

        private class EpisodeGridViewHolder extends DialogOptions {
            TextView titleView;
            ImageView checkView;
            RelativeLayout container;
        }
    }


    private class EpisodeNavViewHolder extends DialogOptions {
        TextView titleView;
    }


    /**
     * List of page tabs; owner must be set before drawing, and the highlighted row follows
     * owner.selectedPage, so a refresh after a tap moves the highlight.
     */
    class EpisodeNavAdapter extends ListAdapterBase {
        private List<String> navItems = new ArrayList<String>();

        EpisodePopupWindow owner;

        @Override
        public int getCount() {
            return navItems.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EpisodeNavViewHolder holder;
            owner.context = parent.getContext();

            if (convertView == null) {
                convertView = LayoutInflater.from(owner.context).inflate(
                        com.iptvclient.android.fastway.R.layout.detail_series_episode_nav_item_llayout, null);
                holder = new EpisodeNavViewHolder();
                holder.titleView = convertView.findViewById(com.iptvclient.android.fastway.R.id.detail_series_episode_nav_txtvew);
                ViewStyler.styleView(holder.titleView);
                convertView.setTag(holder);
            } else {
                holder = (EpisodeNavViewHolder) convertView.getTag();
            }

            holder.titleView.setText(navItems.get(position));
            // Only the row at selectedPage gets the series colour in bold; every other row is
            // black and normal.
            if (owner.selectedPage == position) {
                holder.titleView.setTextColor(owner.context.getResources().getColor(com.iptvclient.android.fastway.R.color.series_episode_color));
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            else {
                holder.titleView.setTextColor(owner.context.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            return convertView;
        }

        protected EpisodeNavAdapter() {
            super(null, null);
        }
    }

    /**
     * Builds one 1-based label per episode of page pageNo, starting at pageNo * pageSize + 1;
     * pageList supplies only the page count, and an empty pageList yields an empty list.
     */
    final List<String> buildPageLabels(int pageNo, List<String> pageList, int totalCount) {
        List<String> result = new ArrayList<String>();

        // Episodes on a short last page, with zero meaning the last page is full; totalCount 75
        // and pageSize 30 give 15.
        int reminder = totalCount % pageSize;
        int start = pageNo * pageSize;

        if (pageList.size() > 0) {
            // Last page: with a pageList of size 3 and pageNo 2, start is 60, so the labels run
            // "61" to "75" when reminder is 15, or a full 30 labels when it is 0.
            if (pageNo == pageList.size() - 1) {
                if (reminder == 0) {
                    for (int i = start; i < (pageSize + start); i++) {
                        result.add("" + (i + 1));
                    }
                } else {
                    for (int i = start; i < (start + reminder); i++) {
                        result.add("" + (i + 1));
                    }
                }
            } else if (pageList.size() == 1) {
                for (int i = pageNo; i < totalCount; i++) {
                    result.add("" + (i + 1));
                }
            } else {
                // Any other page is full: pageNo 0 with pageSize 30 gives "1" through "30".
                for (int i = start; i < (pageSize + start); i++) {
                    result.add("" + (i + 1));
                }
            }
        }

        return result;
    }
}

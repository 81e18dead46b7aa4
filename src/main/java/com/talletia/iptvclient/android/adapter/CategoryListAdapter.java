/*
 * Adapts a list of strings to rows of the tv_category_item layout, shows each string through the
 * day-label formatter and marks one row as selected. The highlight index is kept in
 * selectedPosition, and setSelectedPosition redraws the rows; a null list yields zero rows.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<String> items;
    LayoutInflater inflater = null;
    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int selectedPosition = 0;

    public CategoryListAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        // Redraws the visible rows so the old highlight clears and the new one shows.
        notifyDataSetChanged();
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        // Returns null when there is no list; with a list, an out-of-range position throws from
        // ArrayList.get.
        return items != null ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        // Views are styled only when first inflated; recycled views reuse the holder stored in
        // their tag.
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = inflater.inflate(R.layout.tv_category_item, null);
            holder.text = (TextView)convertView.findViewById(R.id.txt_day);
            holder.background = (FrameLayout)convertView.findViewById(R.id.fl_day);
            ViewStyler.applyStyle(holder.text);
            ViewStyler.applyStyle(holder.background);

            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        holder.text.setText(DateUtils.formatDayLabel(activity, (String) getItem(position)));

        // getItemId returns the position itself, so this compares the row position with the
        // selected index and sets the flag either way, which resets recycled rows.
        if(selectedPosition == getItemId(position)) {
            holder.background.setSelected(true);
        }else{
            holder.background.setSelected(false);
        }
        return convertView;
    }

    private class CategoryViewHolder{
        TextView text;
        FrameLayout background;
    }
}

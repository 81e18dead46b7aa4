/*
 * Adapts a list of day strings to rows in the category item layout, using an HD layout and a
 * reversed day label when ImageUrlUtils reports HD. getItem, getItemId and setSelectedPosition
 * reduce positions modulo the list size, so any non-negative position maps onto an existing day. A
 * row is highlighted when selectedPosition matches its getItemId.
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
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class DayListAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<String> days;
    LayoutInflater inflater = null;
    /**
     * Highlight index used until setSelectedPosition is first called.
     */
    private int selectedPosition = 7;

    public DayListAdapter(Activity activity, ArrayList<String> days) {
        this.activity = activity;
        this.days = days;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int position){
        // Wraps the index into the list: with 8 days, position 9 selects index 1. An empty list
        // makes the modulo throw ArithmeticException.
        selectedPosition = position % days.size();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and redraws; the stored selection index is left unchanged.
     */
    public void setDays(ArrayList<String> days){
        this.days = days;
        notifyDataSetChanged();
    }

    public int getCount() {
        return days.size();
    }

    public Object getItem(int position) {
        // For example, with 8 days position 10 returns days.get(2).
        return days.get(position % days.size());
    }

    public long getItemId(int position) {
        return position % days.size();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        if (convertView == null){
            holder = new DayViewHolder();
            // The HD check picks the layout only when a row is first inflated; recycled rows keep
            // the layout they have.
            if(ImageUrlUtils.isHd(activity)){
                convertView = inflater.inflate(R.layout.tv_category_item_hd, null);
            }else{
                convertView = inflater.inflate(R.layout.tv_category_item, null);
            }

            holder.dayText = (TextView)convertView.findViewById(R.id.txt_day);
            holder.dayBackground = (FrameLayout)convertView.findViewById(R.id.fl_day);
            ViewStyler.applyStyle(holder.dayBackground);
            ViewStyler.applyStyle(holder.dayText);

            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        if(ImageUrlUtils.isHd(activity)){
            // HD rows get 5 pixels of left and right padding on both the frame and the text.
            holder.dayBackground.setPadding(5,0,5,0);
            holder.dayText.setPadding(5,0,5,0);
            holder.dayText.setText(DateUtils.formatDayLabelReversed(activity, (String) getItem(position)));
        }else{
            holder.dayText.setText(DateUtils.formatDayLabel(activity, (String) getItem(position)));
        }

        // Compares the wrapped position with the stored index and sets the flag either way, so
        // recycled rows are reset.
        if(selectedPosition == getItemId(position)) {
            holder.dayBackground.setSelected(true);
        }else{
            holder.dayBackground.setSelected(false);
        }
        return convertView;
    }

    private class DayViewHolder{
        TextView dayText;
        FrameLayout dayBackground;
    }
}

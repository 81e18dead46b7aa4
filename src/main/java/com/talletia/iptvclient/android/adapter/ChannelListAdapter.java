/*
 * Adapts channel items to rows that show a thumbnail, the channel name and the current program's
 * time span and title, and highlights one selected row. Thumbnails are loaded with Glide from the
 * image base URL in ServerConfig, with a default thumbnail when no usable path exists. The
 * selection is held in selectedPosition and read back in getView.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Date;

public class ChannelListAdapter extends BaseAdapter {
    private ArrayList<ChannelItem> channels;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row; starts at the first row.
     */
    private int selectedPosition = 0;

    public ChannelListAdapter(Context context, ArrayList<ChannelItem> channels) {
        super();
        this.channels = channels;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels == null ? null : channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder;
        if (convertView == null){
            holder = new ChannelViewHolder();
            convertView = inflater.inflate(R.layout.tv_channel_list_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.infImgTvItem);
            holder.channelName = (TextView) convertView.findViewById(R.id.channel_name);
            holder.programTime = (TextView) convertView.findViewById(R.id.programme_time);
            holder.programName = (TextView) convertView.findViewById(R.id.programme_name);
            // Styling is applied only when a row is first inflated; recycled rows already carry
            // it.
            ViewStyler.applyStyle(convertView);
            ViewStyler.applyStyle(holder.icon);
            ViewStyler.applyStyle(holder.channelName);
            ViewStyler.applyStyle(holder.programTime);
            ViewStyler.applyStyle(holder.programName);
            convertView.setTag(holder);
        }else{
            holder = (ChannelViewHolder)convertView.getTag();
        }

        String imageUrl = channels.get(position).getImageUrl();
        if(!StringUtils.isEmpty(imageUrl)){
            // The search starts at index 1, so a "/image" at the very start of the string is not
            // matched. Example: "ab/image/p.jpg" gives index 2, and the fetched URL is the image
            // base URL plus "/image/p.jpg".
            int index = imageUrl.indexOf("/image",1);
            if(index > 0){
                String toFetchUrl = ServerConfig.getImageBaseUrl() + imageUrl.substring(index);
                Glide.with(context).load(toFetchUrl)
                        .placeholder(R.drawable.default_video_thumb)
                        .error(R.drawable.default_video_thumb)
                        .crossFade(300)
                        .into(holder.icon);

            }else{
                // Clearing cancels any Glide load still bound to this recycled view, so it cannot
                // replace the default thumbnail set next.
                Glide.clear(holder.icon);
                holder.icon.setImageResource(R.drawable.default_video_thumb);
            }
        }else{
            holder.icon.setImageResource(R.drawable.default_video_thumb);
        }

        // The literal text "null" is treated like an empty name.
        if(TextUtils.isEmpty(channels.get(position).getChannelName()) || channels.get(position).getChannelName().equals("null")){
            holder.channelName.setText("");
        }else {
            holder.channelName.setText(channels.get(position).getChannelName());
        }

        // Time and title show only when the start time, end time and program name are all present
        // and the start time and name are not the text "null"; otherwise both fields are blanked.
        if (TextUtils.isEmpty(channels.get(position).getStartTime()) || channels.get(position).getStartTime().equals("null")
                || TextUtils.isEmpty(channels.get(position).getProgramName()) || channels.get(position).getProgramName().equals("null")
                || TextUtils.isEmpty(channels.get(position).getEndTime())){
            holder.programTime.setText("");
            holder.programName.setText("");
        }else {
            // Both times go through the dotted date-time parser and are shown as hours and
            // minutes, for example "20:00 - 21:30".
            Date startDate = com.talletia.iptvclient.android.baseclient.utils.DateUtils.parseDottedDateTime(channels.get(position).getStartTime());
            Date endDate = com.talletia.iptvclient.android.baseclient.utils.DateUtils.parseDottedDateTime(channels.get(position).getEndTime());
            holder.programTime.setText(DateFormatUtil.formatDate(startDate, "HH:mm") + " - " + DateFormatUtil.formatDate(endDate, "HH:mm"));
            holder.programName.setText(channels.get(position).getProgramName());
        }
        // The background is set on every bind, so recycled rows lose an old highlight.
        if (selectedPosition == position){
            convertView.setBackgroundResource(R.drawable.tv_play_list_click_bg);
        }else {
            convertView.setBackgroundResource(R.drawable.tv_channel_list_selector);
        }


        return convertView;
    }
    static class ChannelViewHolder {
        ImageView icon;
        TextView channelName;
        TextView programTime;
        TextView programName;
    }

    /**
     * Only stores the index; rows change when getView next runs, so callers refresh the list
     * themselves to see it.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }
}

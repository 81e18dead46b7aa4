/*
 * Feeds a home-screen strip of at most ten channel items, each row showing a poster and a title.
 * getView inflates and styles a row once, then rebinds the poster and title from the item at that
 * position. The poster URL comes from ImageUrlUtils when that yields one; otherwise it is built
 * from the ServerConfig server address and the item's poster path. A null channels list is treated
 * as empty.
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
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class HomeVideoAdapter extends BaseAdapter {

    private ArrayList<ChannelItem> channels;
    private Context context;
    private LayoutInflater inflater;

    private String logTag = "AdapterChannel";

    // 最多显示的条目数
    private int maxCount = 10;

    public HomeVideoAdapter(Context context, ArrayList<ChannelItem> channels) {
        this.channels = channels;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int channelCount = 0;
        if (null == channels) {
            channelCount = 0;
        } else {
            // Caps the count at maxCount, so 25 channels give 10 rows and 4 channels give 4; items
            // past the tenth are never requested.
            channelCount = channels.size() > maxCount ? maxCount : channels.size();
        }
        return channelCount;
    }

    @Override
    public Object getItem(int position) {
        // A null list returns null instead of throwing, and getView checks for that null before
        // binding.
        return null == channels ? null : channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeItemHolder holder;

        if (null == convertView) {
            holder = new HomeItemHolder();
            convertView = inflater.inflate(R.layout.home_tv_item, null);

            holder.posterView = (ImageView) convertView.findViewById(R.id.poster_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_txt);

            ViewStyler.apply(convertView.findViewById(R.id.home_video_item_fl));
            ViewStyler.apply(convertView.findViewById(R.id.img_rlayout));
            ViewStyler.apply(holder.posterView);
            ViewStyler.apply(holder.titleView);

            convertView.setTag(holder);
        } else {
            holder = (HomeItemHolder) convertView.getTag();
            // Only recycled rows are reset to the placeholder, so an old poster doesn't linger
            // when the new one is loading or can't be built. A freshly inflated row keeps whatever
            // image its layout sets.
            holder.posterView.setImageResource(R.drawable.default_poster_thumb);
        }

        ChannelItem channel = (ChannelItem) getItem(position);
        if (channel != null) {

            String newUrl = channel.getPosterImgList();

            Logger.debug(logTag, "AdapterVideo getPosterImgList url = " + newUrl);
            // An empty result from ImageUrlUtils sends control to the fallback below, which builds
            // the URL from getPosterPath.
            String showUrl = ImageUrlUtils.getImageUrl(3, newUrl);

            if (!TextUtils.isEmpty(showUrl)) {
                Logger.debug(logTag, "AdapterVideo show url = " + showUrl);
                Glide.with(context).load(showUrl).into(holder.posterView);
            } else {
                // 没有可用的海报地址时，拼接服务器地址和图片路径
                String posterPath = channel.getPosterPath();
                if (!StringUtils.isEmpty(posterPath)) {
                    int beginIndex = posterPath.indexOf("/image", 1);
                    if (beginIndex > -1) {
                        String host = "http://" + ServerConfig.getHost() + ":" + ServerConfig.getPort();
                        String url = host + "/iptvepg/" + ServerConfig.getFramePath() + posterPath.substring(beginIndex);

                        Logger.debug(logTag, "AdapterVideo image url = " + url);
                        Glide.with(context).load(url).into(holder.posterView);
                    }
                }
            }

            if (null != channel) {
                // The title is set whether or not a poster URL could be built.
                holder.titleView.setText(channel.getTitle());
            }

        }

        return convertView;
    }

    /**
     * Caches a row's poster and title views and is stored as the row's tag.
     */
    class HomeItemHolder {
        ImageView posterView;
        TextView titleView;
    }



}

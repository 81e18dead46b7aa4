/*
 * Feeds carousel images to an adapter view and loops over the items when there are two or more.
 * For such lists getCount reports a huge count, and getItem maps any position back onto the list
 * by remainder, so scrolling appears endless. getView then loads that item's image through Glide,
 * or falls back to a default thumbnail.
 */
package com.talletia.iptvclient.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;

import java.util.ArrayList;

/**
 * 轮播图适配器
 *
 */
public class CarouselAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    private Context context;

    private ArrayList<CarouselItem> items;

    @Override
    public int getCount()
    {
        int size = 0;
        if (items == null || items.size() == 0)
        {
            size = 0;
        }
        else
            if (items.size() == 1)
            {
                size = 1;
            }
            else
            {
                // With two or more items the count is Integer.MAX_VALUE, so the view can keep
                // scrolling; a single item gives one row, so it does not repeat.
                size = Integer.MAX_VALUE;
            }
        return size;
    }

    @Override
    public Object getItem(int position)
    {
        // Position wraps by remainder: with 3 items, position 7 maps to item 1.
        return items == null ? null : items.get(position % items.size());
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the raw position, so repeated appearances of the same item get different ids.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        View view = convertView;
        if (convertView == null)
        {
            view = inflater.inflate(R.layout.inf_img_carrosel, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) view.findViewById(R.id.imgSlideCarrosel);
            // The holder rides on the view's tag so a reused view needs no new lookup.
            view.setTag(viewHolder);
        }
        else
        {
            Logger.debug("test", "===convetView==222=");
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CarouselItem item = (CarouselItem) getItem(position);
        String imageURL = "";
        if (item != null)
        {
            imageURL = item.getImagePath();
        }

        // Only paths that contain "/image" at index 1 or later are loaded. The part from there on
        // is kept and prefixed with http plus the host and port from ServerConfig, so a path
        // ending in /image/a.jpg becomes that host and port followed by /image/a.jpg.
        if (!StringUtils.isEmpty(imageURL) && imageURL.indexOf("/image", 1) > -1)
        {
            int urlIndex = imageURL.indexOf("/image", 1);
            String url = "http://" + ServerConfig.getHost() + ":"
                    + ServerConfig.getPort() + imageURL.substring(urlIndex);
            Logger.debug("USee", "AdapterMovie image url = " + url);

            // Glide shows the default thumbnail while loading and on error, and fades the image in
            // over 300 ms.
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.default_video_thumb)
                    .error(R.drawable.default_video_thumb)
                    .crossFade(300)
                    .into(viewHolder.image);
        }
        else
        {
            // An item with no usable path gets the default thumbnail directly, which also replaces
            // whatever a reused view showed before.
            viewHolder.image.setImageResource(R.drawable.default_video_thumb);

        }

        return view;
    }

    class ViewHolder
    {
        ImageView image;
    }
}

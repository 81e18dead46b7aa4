/*
 * Shows up to ten programs as rows with a poster and a name. getView inflates and styles a row
 * once and sets its title to one or two lines from the singleLine argument. On reuse it clears the
 * old Glide load before binding. The poster URL is the base URL from ServerConfig plus the part of
 * the program's poster path that starts at "/image".
 */
package com.talletia.iptvclient.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

/**
 * 动态内容适配器
 *
 */
public class DynamicVideoAdapter extends BaseAdapter
{
    /**
     * Read from ServerConfig once at construction; the adapter keeps this string for every later
     * bind.
     */
    private String baseUrl = "";

    /**
     * A value of 1 means single-line titles; any other value gives two-line titles.
     */
    private int singleLine = 1;


    private LayoutInflater inflater;

    private Context context;

    // 数据源
    private ArrayList<ProgramDetail> items;

    public DynamicVideoAdapter(Context context, ArrayList<ProgramDetail> items,int singleLine)
    {
        this.items = items;

        this.context = context;

        this.inflater = LayoutInflater.from(context);

        baseUrl = ServerConfig.getBaseUrl();

        this.singleLine = singleLine;
    }

    @Override
    public int getCount()
    {
        int count = 0;
        if (items == null)
        {
            return 0;
        }
        else
        {
            // Capped at ten: 15 programs give 10 rows, and 4 give 4.
            if (items.size() > 10)
            {
                count = 10;
            }
            else
            {
                count = items.size();
            }

            return count;
        }
    }

    @Override
    public Object getItem(int position)
    {
        if (items==null){
            return null;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.dynamic_video_item, null);
            viewHolder.poster = (ImageView) convertView.findViewById(R.id.poster_img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title_txt);

            ViewStyler.style(viewHolder.poster);

            ViewStyler.style(viewHolder.title);

            // Line mode is applied only when a row is first built, which is enough because
            // singleLine never changes after construction.
            if (singleLine == 1)
            {
                viewHolder.title.setSingleLine(true);
            }
            else
            {
                viewHolder.title.setSingleLine(false);
                viewHolder.title.setLines(2);
            }

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
            // A reused row drops its earlier load and gets the placeholder back first, so it does
            // not show the previous item's poster when the new item has none.
            Glide.clear(viewHolder.poster);
            viewHolder.poster.setImageResource(R.drawable.default_poster_thumb);
        }

        ProgramDetail detail = (ProgramDetail) getItem(position);
        if (detail != null)
        {
            String  posterURL = detail.getPosterPath();
            if (!StringUtils.isEmpty(posterURL))
            {
                // The search starts at index 1, so "/image" counts only when it is not at the very
                // start. For example, a path ending in /image/p.jpg keeps "/image/p.jpg" and gets
                // baseUrl in front.
                int urlIndex = posterURL.indexOf("/image", 1);
                if(urlIndex > -1)
                {
                    String url =  baseUrl + posterURL.substring(urlIndex);
                    Logger.debug("USee", "AdapterTVOD image url = " + url);
                    // Without "/image" no load starts, and the poster keeps the image it already
                    // had.
                    Glide.with(context).load(url).into((viewHolder.poster));
                }
            }



            // The name is set whether or not a poster was loaded.
            viewHolder.title.setText(detail.getProgramName());

        }

        return convertView;
    }


    /**
     * Holds one row's poster and title and is attached to the row as its tag.
     */
    class ViewHolder
    {
        ImageView poster;

        TextView title;
    }
}

/*
 * Shows every program in the list as a poster tile with either its name or a fixed blocked title,
 * depending on configuration. getView builds and styles a row once, then on each bind asks
 * ImageUrlUtils for a URL from the poster file list; if that yields nothing, it builds one from
 * the base URL and the poster path from "/image" on. showBlockTitle is state shared between the
 * holder and getView. Each new ViewHolder writes it from ConfigStore and getView reads it, so it
 * follows the configuration as of the latest row built.
 */
package com.talletia.iptvclient.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

/**
 *
 * 视频列表页面
 */
public class VideoNewAdapter extends BaseAdapter
{

    private String logTag = "AdapterVideoNew";

    private String baseUrl = "";

    private LayoutInflater inflater;

    private Context context;

    // 数据源
    private ArrayList<ProgramDetail> items;

    /**
     * False until the first row is built; the ViewHolder constructor sets it before getView reads
     * it.
     */
    private boolean showBlockTitle = false;

    public VideoNewAdapter(Context context, ArrayList<ProgramDetail> list)
    {
        this.items = list;
        this.context = context;
        // The base URL is read once here and used for every poster-path fallback.
        this.baseUrl = ServerConfig.getBaseUrl();
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public int getCount()
    {
        if (items == null)
        {
            return 0;
        }
        else
        {
            // No cap: every program in the list gets a row.
            return items.size();
        }
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null past the end of the list, which getView treats as nothing to bind.
        return (items != null && items.size() > position) ? items.get(position) : null;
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
            convertView = inflater.inflate(R.layout.home_video_item, null);
            viewHolder.poster = (ImageView) convertView.findViewById(R.id.poster_img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title_txt);
            viewHolder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.img_rlayout);
            viewHolder.itemLayout = (FrameLayout) convertView.findViewById(R.id.home_video_item_fl);

            // All four views are styled once when the row is built, and reused rows keep that
            // styling.
            ViewStyler.style(viewHolder.itemLayout);
            ViewStyler.style(viewHolder.imageLayout);
            ViewStyler.style(viewHolder.poster);
            ViewStyler.style(viewHolder.title);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProgramDetail detail = (ProgramDetail) getItem(position);
        if (detail != null)
        {

            // The argument 3 and the file list are passed on unchanged; an empty or null result
            // falls back to the poster path.
            String madeimage = ImageUrlUtils.getImageUrl(3,detail.getPosterFileList());
            if (!TextUtils.isEmpty(madeimage)) {
                // Glide shows the default poster while loading and on error, and fades the image
                // in over 300 ms.
                Glide.with(context).load(madeimage)
                        .placeholder(R.drawable.default_poster_thumb)
                        .error(R.drawable.default_poster_thumb)
                        .crossFade(300)
                        .into(viewHolder.poster);
            }
            else
            {
                String posterURL = detail.getPosterPath();
                // For example, a path ending in /image/p.jpg gives baseUrl followed by
                // "/image/p.jpg". The test ">= 0" here matches "> -1" in the other adapters.
                if (!StringUtils.isEmpty(posterURL) && posterURL.indexOf("/image", 1) >= 0)
                {
                    int urlIndex = posterURL.indexOf("/image", 1);
                    String url =  baseUrl + posterURL.substring(urlIndex);
                    Logger.debug(logTag, "AdapterDynamicVideo image url = " + url);
                    Glide.with(context).load(url)
                            .placeholder(R.drawable.default_poster_thumb)
                            .error(R.drawable.default_poster_thumb)
                            .crossFade(300)
                            .into(viewHolder.poster);
                }
                else
                {
                    // With no URL from either source, the default image is set directly and a
                    // warning names the program.
                    viewHolder.poster.setImageResource(R.drawable.default_poster_thumb);

                    if (detail != null)
                    {
                        Logger.warn(logTag, "AdapterDynamicVideo " + detail.getProgramName()
                                + "image url is null!");
                    }
                }

            }





            // The blocked title replaces the name only when the flag is on and BlockChecker
            // reports the release date as blocked; otherwise the program name is shown.
            if (showBlockTitle && detail != null && BlockChecker.isBlocked(detail.getReleaseDate(),context))
            {
                viewHolder.title.setText(R.string.common_blocktitle);
            }
            else
            {
                if (detail != null)
                {
                    viewHolder.title.setText(detail.getProgramName());
                }

            }


        }

        return convertView;
    }


    /**
     * A non-static inner class, so its constructor can write the adapter's showBlockTitle.
     */
    class ViewHolder
    {
        ImageView poster;

        RelativeLayout imageLayout;

        FrameLayout itemLayout;

        TextView title;

        public ViewHolder()
        {
            // Only the value "1" turns the flag on; any other value, including none, turns it off.
            showBlockTitle =
                    "1".equals(ConfigStore.getValue("IsShowBlockTitle")) ? true : false;
        }
    }
}

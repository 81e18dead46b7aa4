/*
 * Shows every program in the list as a high-definition poster tile with its name, with no row cap.
 * getView builds and styles a row once, applies one- or two-line titles from singleLine, and on
 * reuse resets the poster before binding. The poster URL is http plus the host and port from
 * ServerConfig, followed by the part from "/image" on. That part is taken from one entry of the
 * semicolon-separated poster file list or from the poster path, depending on how many entries the
 * list has.
 */
package com.talletia.iptvclient.android.adapter;

import android.annotation.SuppressLint;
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
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class DynamicVideoHdMoreAdapter extends BaseAdapter
{
    private Context context;

    /**
     * Tag used for this adapter's debug and error log lines.
     */
    private String logTag = "AdapterDynamicVideoHDMore";

    private String baseUrl = "";

    private int singleLine = 1;


    private LayoutInflater inflater;

    // 数据源
    private ArrayList<ProgramDetail> items;

    public DynamicVideoHdMoreAdapter(Context context, ArrayList<ProgramDetail> list, int singleLine)
    {
        this.context = context;

        this.items = list;

        this.inflater = LayoutInflater.from(context);
        // Captured once at construction from the host and port.
        this.baseUrl = "http://" + ServerConfig.getHost() + ":"
                + ServerConfig.getPort();

        this.singleLine = singleLine;
    }

    @Override
    public int getCount()
    {
        // No cap: the row count equals the list size, or 0 for a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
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
            convertView = inflater.inflate(R.layout.dynamic_video_item_hd, null);
            viewHolder.poster = (ImageView) convertView.findViewById(R.id.poster_img);

            viewHolder.title = (TextView) convertView.findViewById(R.id.title_txt);

            // Only the image container, poster and title are styled here.
            ViewStyler.style(convertView.findViewById(R.id.img_rlayout));
            ViewStyler.style(viewHolder.poster);
            ViewStyler.style(viewHolder.title);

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
            // Any request still pending for the prior item is cancelled.
            Glide.clear(viewHolder.poster);
            // The placeholder shows until the new item's load finishes, or stays if no URL is
            // built.
            viewHolder.poster.setImageResource(R.drawable.default_poster_thumb);
        }

        ProgramDetail detail = (ProgramDetail) getItem(position);
        if (detail != null)
        {
            String  posterURL = detail.getPosterPath();

            String posterFileList = detail.getPosterFileList();

            //统一从filelist里面取缩略图。先判空，filelist有几项。
            //少于5项从默认地址中取图片；多余4项，少于10项从第四项取缩略图；多余10项，从第10项取缩略图。
            if (posterFileList != null && !TextUtils.isEmpty(posterFileList))
            {
                // The entry count picks the source. For example, "a;b;c;d;e;f;g;h;i;j;k" has 11
                // entries, so index 9, "j", is used, while 5 to 9 entries use index 3.
                String[] posterUrlArr = posterFileList.split(";");
                // A list of only separators, such as ";;", splits into zero entries and falls to
                // the poster path below.
                if (posterUrlArr != null && posterUrlArr.length != 0)
                {
                    if (posterUrlArr.length < 4)
                    {
                        // With fewer than 4 entries the poster path is used instead of the list.
                        int urlIndex = posterURL.indexOf("/image", 1);
                        if(urlIndex > -1)
                        {
                            String url =  baseUrl + posterURL.substring(urlIndex);
                            Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                            Glide.with(context).load(url).into((viewHolder.poster));
                        }

                    }
                    else
                    {
                        // Counts of exactly 4 or exactly 10 match neither this test nor the next
                        // one.
                        if (posterUrlArr.length>4 && posterUrlArr.length<10)
                        {
                            try
                            {
                                // The fourth entry, index 3, which exists for any count from 5 to
                                // 9.
                                posterURL = posterUrlArr[3];
                                int urlIndex = posterURL.indexOf("/image", 1);
                                if (urlIndex > -1)
                                {
                                    String url = baseUrl + posterURL.substring(urlIndex);
                                    Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                                    Glide.with(context).load(url).into((viewHolder.poster));
                                }
                            }
                            catch (Exception e)
                            {
                                // Failures in this branch are logged, and the poster keeps the
                                // image it already had.
                                Logger.error(logTag, "AdapterDynamicVideoHD image url = " + e.getMessage());
                            }


                        }
                        else

                        if (posterUrlArr.length>10)
                        {
                            // Index 9 always exists here because the list has more than 10
                            // entries.
                            posterURL = posterUrlArr[9];
                            try
                            {
                                int urlIndex = posterURL.indexOf("/image", 1);
                                if(urlIndex > -1)
                                {
                                    String url =  baseUrl + posterURL.substring(urlIndex);
                                    Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                                    Glide.with(context).load(url).into((viewHolder.poster));
                                }
                            }
                            catch (Exception e)
                            {

                            }

                        }
                        else
                        {
                            // Reached for exactly 4 or exactly 10 entries, which fall back to the
                            // poster path.
                            int urlIndex = posterURL.indexOf("/image", 1);
                            if(urlIndex > -1)
                            {
                                String url =  baseUrl + posterURL.substring(urlIndex);
                                Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                                Glide.with(context).load(url).into((viewHolder.poster));
                            }

                        }
                    }

                }
                else
                {
                    // Zero entries after splitting also fall back to the poster path.
                    int urlIndex = posterURL.indexOf("/image", 1);
                    if(urlIndex > -1)
                    {
                        String url =  baseUrl + posterURL.substring(urlIndex);
                        Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                        Glide.with(context).load(url).into((viewHolder.poster));
                    }

                }

            }
            else
            {
                // With no file list, only a non-empty poster path is tried.
                if (!StringUtils.isEmpty(posterURL))
                {
                    int urlIndex = posterURL.indexOf("/image", 1);
                    if(urlIndex > -1)
                    {
                        String url =  baseUrl + posterURL.substring(urlIndex);
                        Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                        Glide.with(context).load(url).into((viewHolder.poster));
                    }

                }

            }

            if (detail != null)
            {
                // The name is set after the poster choice, whichever branch ran.
                viewHolder.title.setText(detail.getProgramName());
            }

        }

        return convertView;
    }


    class ViewHolder
    {
        ImageView poster;

        TextView title;
    }
}

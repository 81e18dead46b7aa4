/*
 * Shows up to twelve programs as high-definition poster tiles with names. getView inflates and
 * styles each row once and sets its title to one or two lines; on reuse it cancels the earlier
 * Glide load and resets the placeholder. The poster comes from one entry of the program's
 * semicolon-separated poster file list, or from its poster path, depending on how many entries the
 * list has. In each case the part from "/image" on is appended to a base URL made of http plus the
 * host and port that ServerConfig gave at construction.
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

/**
 * 
 *动态内容高清版适配器
 */
public class DynamicVideoHdAdapter extends BaseAdapter
{

    /**
     * Tag used for this adapter's debug and error log lines.
     */
    private String logTag = "AdapterDynamicVideoHD";

    private String baseUrl = "";

    private int singleLine = 1;


    private LayoutInflater inflater;

    private Context context;

    // 数据源
    private ArrayList<ProgramDetail> items;

    public DynamicVideoHdAdapter(Context context, ArrayList<ProgramDetail> list, int singleLine)
    {
        this.items = list;

        this.context = context;

        this.inflater = LayoutInflater.from(context);
        // Built from the host and port only, unlike the adapters that call
        // ServerConfig.getBaseUrl.
        this.baseUrl = "http://" + ServerConfig.getHost() + ":"
                + ServerConfig.getPort();

        this.singleLine = singleLine;
    }

    @Override
    public int getCount()
    {
        //控制最大同时显示12个电影

        int count = 0;
        if (items == null)
        {
            return 0;
        }
        else
        {
            // Capped at twelve rows: 20 programs give 12.
            if (items.size() > 12)
            {
                count = 12;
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
            convertView = inflater.inflate(R.layout.dynamic_video_item_hd, null);
            viewHolder.poster = (ImageView) convertView.findViewById(R.id.poster_img);

            viewHolder.title = (TextView) convertView.findViewById(R.id.title_txt);
            // Styles the outer layout and the image container as well as the poster and title.
            ViewStyler.style(convertView.findViewById(R.id.ll_dyanmic_vidoe_layout));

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
            // Cancelling the earlier request stops a late result from landing on a row that now
            // shows another program.
            Glide.clear(viewHolder.poster);
            viewHolder.poster.setImageResource(R.drawable.default_poster_thumb);
        }

        ProgramDetail detail = (ProgramDetail) getItem(position);

        if (detail != null)
        {
            String posterURL = detail.getPosterPath();

            String posterFileList = detail.getPosterFileList();

            //统一从filelist里面取缩略图。先判空，filelist有几项。
            //少于5项从默认地址中取图片；多余4项，少于10项从第四项取缩略图；多余10项，从第10项取缩略图。
            if (posterFileList != null && !TextUtils.isEmpty(posterFileList))
            {
                // The choice depends on the entry count. Fewer than 4 entries, exactly 4 and
                // exactly 10 use the poster path; 5 to 9 use the fourth entry (index 3); more than
                // 10 use the tenth (index 9). For example, "a;b;c;d;e" has 5 entries, so "d" is
                // used.
                String[] posterUrlArr = posterFileList.split(";");
                // A list made only of separators, such as ";;", splits into zero entries and ends
                // in the poster-path branch further down.
                if (posterUrlArr != null && posterUrlArr.length != 0)
                {
                    if (posterUrlArr.length < 4)
                    {
                        // posterURL here is still the value from getPosterPath, not a list entry.
                        int urlIndex = posterURL.indexOf("/image", 1);
                        if (urlIndex > -1)
                        {
                            String url = baseUrl + posterURL.substring(urlIndex);
                            Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                            Glide.with(context).load(url).into((viewHolder.poster));
                        }

                    }
                    else
                    {
                        // A count of exactly 4 fails both this test and the test for more than 10,
                        // and reaches the final else.
                        if (posterUrlArr.length > 4 && posterUrlArr.length < 10)
                        {
                            try
                            {
                                // Exceptions in this branch are caught without logging, and the
                                // poster keeps the image it already had.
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

                            }

                        }
                        else

                            if (posterUrlArr.length > 10)
                            {
                                // Index 9 always exists here because the list has more than 10
                                // entries.
                                posterURL = posterUrlArr[9];
                                try
                                {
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
                                    // Unlike the branch for 5 to 9 entries, failures here are
                                    // logged.
                                    Logger.error(logTag,"AdapterDynamicVideoHD image url = " + e.getMessage());
                                }

                            }
                            else
                            {
                                // Reached for exactly 4 or exactly 10 entries, which fall back to
                                // the poster path.
                                int urlIndex = posterURL.indexOf("/image", 1);
                                if (urlIndex > -1)
                                {
                                    String url = baseUrl + posterURL.substring(urlIndex);
                                    Logger.debug(logTag, "AdapterDynamicVideoHD image url = " + url);
                                    Glide.with(context).load(url).into((viewHolder.poster));
                                }

                            }
                    }

                }
                else
                {
                    int urlIndex = posterURL.indexOf("/image", 1);
                    if (urlIndex > -1)
                    {
                        String url = baseUrl + posterURL.substring(urlIndex);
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
                    if (urlIndex > -1)
                    {
                        String url = baseUrl + posterURL.substring(urlIndex);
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

/*
 * Shows program posters in a grid of fixed-size items, each a poster with a title under it. The
 * constructor works out the pixel size and margins of one item once from the screen density and
 * width, and getView applies them to each newly inflated row. When a row is bound, its poster path
 * is cut at its "/image" segment and joined to the server base URL before Glide loads it, with a
 * default thumbnail shown while loading and on error.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class VideoItemAdapter extends BaseAdapter
{

    private String logTag = "AdapterVideoNew";

    private ArrayList<ProgramDetail> videos;

    private Context context;

    /** 图片基础路径 */
    private String imageBaseUrl = "";

    private LayoutInflater inflater;

    /**
     * Screen density from DisplayMetrics; dp values are multiplied by it to get pixels.
     */
    private float scale;

    /** 根布局内边距 */
    private float rootPadding;

    /** 根布局宽度 */
    private float rootWidth;

    /** 图片 + 标题最终高度 */
    private float itemHeight;

    /** 图片最终宽度 */
    private float itemWidth;

    /** 图片边距 */
    private int itemMargin;

    /** 标题高度 */
    private int textHeight;

    public VideoItemAdapter(Context context,
            ArrayList<ProgramDetail> videos)
    {
        this.videos = videos;
        this.context = context;
        imageBaseUrl = ServerConfig.getBaseUrl();
        inflater = LayoutInflater.from(context);
        calculateItemAttributes();
    }

    /**
     * 计算item的参数
     */
    private void calculateItemAttributes()
    {
        // Example at density 2 and widthPixels 1920: rootPadding 16, rootWidth 1888, itemMargin
        // 20, itemWidth 1888/6 - 40 ≈ 274.67, poster height ≈ 366.22, textHeight 80, so itemHeight
        // ≈ 446.22.
        try
        {

            // 获取屏幕密度
            scale = context.getResources()
                    .getDisplayMetrics().density;

            // 设置根布局内边距为dp
            rootPadding = (int) (8 * scale);

            // 获取布局宽度
            DisplayMetrics dm = context.getResources()
                    .getDisplayMetrics();
            rootWidth = dm.widthPixels - 2 * rootPadding;

            // 设置图片上下左右间距为dp 10
            itemMargin = (int) (10 * scale);
            // Six items per row: each gets a sixth of the usable width, less the margins on its
            // two sides.
            itemWidth = rootWidth / 6.0f - itemMargin * 2;

            // The poster is 4/3 as tall as it is wide, which is a 3:4 portrait.
            itemHeight = itemWidth * 4 / 3;

            // 设置标题高度为40dp
            textHeight = (int) (40 * scale);
            itemHeight = itemHeight + textHeight;
        }
        catch (IllegalStateException e)
        {
            // Only IllegalStateException is caught. Fields set before it keep their values and the
            // rest stay 0, so items could end up sized 0.
            Logger.error(logTag,
                    "calculateItemAttriValue() : " + e.getMessage());
        }

        Logger.debug(logTag,
                "mfScale = " + scale + " mfRootViewPadding = " + rootPadding
                        + " mfRootViewWidth = " + rootWidth + " mfItemWidth = "
                        + itemWidth + " mfItemHeight = " + itemHeight
                        + " miItemMargin = " + itemMargin);
    }

    @Override
    public int getCount()
    {
        int size = videos == null ? 0 : videos.size();

        return size;
    }

    @Override
    public Object getItem(int position)
    {
        ProgramDetail prg = null;
        if (videos != null && videos.size() > position)
        {
            prg = videos.get(position);
        }
        return prg;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.video_item_hd, null);

            holder.poster = (ImageView) convertView.findViewById(R.id.poster_img);
            holder.title = (TextView) convertView.findViewById(R.id.title_txt);
            holder.imageLayout = (LinearLayout) convertView
                    .findViewById(R.id.img_rlayout);
            holder.itemLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_vod_item_layout);

            // Size and margins are set only when a row is inflated, because the values stay fixed
            // for this adapter.
            LinearLayout.LayoutParams itemlp = new LinearLayout.LayoutParams(
                    (int) itemWidth, (int) itemHeight);

            itemlp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            ViewStyler.style(holder.itemLayout);
            ViewStyler.style(holder.imageLayout);
            ViewStyler.style(holder.poster);
            ViewStyler.style(holder.title);
            holder.itemLayout.setLayoutParams(itemlp);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
            // A reused row is reset to the default poster first, so an item with no usable URL
            // doesn't show the previous item's image.
            holder.poster.setImageResource(R.drawable.default_poster_thumb);
        }

        ProgramDetail prg = (ProgramDetail) getItem(position);
        if (prg != null)
        {
            String url = prg.getPosterPath();
            if (!StringUtils.isEmpty(url))
            {
                // The search starts at index 1, so a "/image" right at the start of the path is
                // skipped. With no match, nothing is loaded and the poster stays at the default.
                int separator = url.indexOf("/image", 1);
                if (separator < 0)
                {
                    Logger.warn(logTag, "AdapterVODNew " + prg.getProgramName()
                            + " image url has no image segment: " + url);
                }
                else
                {
                    String realUrl = imageBaseUrl + url.substring(separator);
                    Logger.debug(logTag, "AdapterTVOD image url = " + realUrl);
                    Glide.with(context).load(realUrl)
                            .placeholder(R.drawable.default_poster_thumb)
                            .error(R.drawable.default_poster_thumb).crossFade(300)
                            .into(holder.poster);
                }
            }
            else
            {
                Logger.warn(logTag, "AdapterVODNew " + prg.getProgramName()
                        + "image url is null!");
            }
            holder.title.setText(prg.getProgramName());
        }

        return convertView;
    }

    class ViewHolder
    {
        TextView title;

        ImageView poster;

        LinearLayout imageLayout;

        LinearLayout itemLayout;

    }
}

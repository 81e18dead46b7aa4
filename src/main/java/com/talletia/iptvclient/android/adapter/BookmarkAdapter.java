/*
 * Feeds a list view with bookmark rows, each showing a poster loaded through Glide, a title and a
 * progress line built from the bookmark's breakpoint, its type and its episode index. The caller
 * passes the list at construction and can later turn on selection mode and pass a Boolean list
 * indexed by the same positions, which picks the check mark image for each row. Rows are built
 * once and reused through a ViewHolder kept in the view's tag. showBreakpoint chooses the progress
 * text by breakpoint type, and formatDuration turns a count into an hh:mm:ss string.
 */
package com.talletia.iptvclient.android.adapter;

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
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.PosterType;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;

/**
 * HD的历史记录适配器
 */
public class BookmarkAdapter extends BaseAdapter
{

    /**
     * When true, getView shows the check mark on every row and takes its image from selectedFlags;
     * when false the mark is INVISIBLE, so it still keeps its space in the layout.
     */
    private boolean selectionMode = false;

    /**
     * Read once from ServerConfig in the constructor; in this class it only appears in a debug
     * message, because posters load from the URL the bookmark returns.
     */
    private String imageBaseUrl = "";

    private LayoutInflater inflater;

    private Context context = null;

    /** HD影片列表 */
    private List<BookmarkItem> bookmarks = null;

    /** 选中被标记的位置列表 */
    private List<Boolean> selectedFlags = null;

    /**
     * 
     * 构造函数
     */
    public BookmarkAdapter(Context context, List<BookmarkItem> bookmarks)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bookmarks = bookmarks;
        imageBaseUrl = ServerConfig.getBaseUrl();
    }

    /**
     * Counts the caller's list at call time, so edits to that list show after
     * notifyDataSetChanged; a null list gives 0. A debug line is logged on every call.
     */
    public int getCount()
    {
        int count = 0;
        if (bookmarks != null)
        {
            Logger.debug("AdapterVodBookmarkHD",
                    "bookmark list size is : " + bookmarks.size());
            count = bookmarks.size();
        }

        return count;
    }

    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    public Object getItem(int position)
    {
        BookmarkItem item = null;
        if (bookmarks != null)
        {
            if (bookmarks.size() > position)
            {
                item = bookmarks.get(position);
            }
        }

        return item;
    }

    /**
     * Every row reports id 0, so rows can't be told apart by id.
     */
    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(int position, View convertView,
            ViewGroup parent)
    {

        ViewHolder vh;
        // Inflation and styling happen once per row view; a reused view gets its ViewHolder back
        // from the tag, and everything after this block runs on every bind.
        if (convertView == null)
        {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.favorite_fragment_item_hd,
                    null);

            View fvouriteHDlayout = convertView
                    .findViewById(R.id.favorite_fragment_item_hd_layout);
            ViewStyler.style(fvouriteHDlayout);

            vh.poster = (ImageView) convertView
                    .findViewById(R.id.fav_poster_image);
            ViewStyler.style(vh.poster);

            vh.selectedMark = (ImageView) convertView
                    .findViewById(R.id.fav_poster_selected_image);

            ViewStyler.style(vh.selectedMark);

            View fvouriteHDTxtlayout = convertView
                    .findViewById(R.id.fav_poster_txt_layout);
            ViewStyler.style(fvouriteHDTxtlayout);

            vh.actor = (TextView) convertView
                    .findViewById(R.id.fav_vod_actor);
            // The actor line is hidden here; the director view shows the breakpoint text instead.
            vh.actor.setVisibility(View.GONE);
            ViewStyler.style(vh.actor);

            vh.director = (TextView) convertView
                    .findViewById(R.id.fav_vod_director);
            ViewStyler.style(vh.director);

            vh.title = (TextView) convertView.findViewById(R.id.fav_vod_title);
            ViewStyler.style(vh.title);

            convertView.setTag(vh);
        }
        else
        {
            vh = (ViewHolder) convertView.getTag();
        }

        // selectedFlags is read at the same position as the bookmark list. If it is null or
        // shorter than position, the mark stays visible with the image it last had.
        if (selectionMode)
        {
            vh.selectedMark.setVisibility(View.VISIBLE);
            if (selectedFlags != null && selectedFlags.size() > position)
            {
                for (int i = 0; i < selectedFlags.size(); i++)
                {
                    if (selectedFlags.get(position))
                    {
                        vh.selectedMark.setImageResource(R.drawable.myfav_selected);
                    }
                    else
                    {
                        vh.selectedMark.setImageResource(R.drawable.mydownload_unselect);
                    }
                }
            }
        }
        else
        {
            vh.selectedMark.setVisibility(View.INVISIBLE);
        }

        if (bookmarks != null && bookmarks.size() > position)
        {
            String url = bookmarks.get(position).getPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
            Logger.warn("AdapterVodBookmarkHD", "AdapterBookMarkHD image url is  " + url);
            // With an empty URL no load starts, so the poster view keeps whatever image it had.
            if (!StringUtils.isEmpty(url))
            {
                Logger.debug("AdapterVodBookmarkHD",
                        "AdapterBookMark image url = " + imageBaseUrl + url);
                Glide.with(context).load(url).into(vh.poster);

            }

            // Stays 0 when the episode index can't be parsed; 0 makes showBreakpoint print only
            // the episode line for type "4".
            int episodeNum=0;
            try
            {
                episodeNum=	Integer.valueOf(bookmarks.get(position).getEpisodeIndex());
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            vh.title.setText(bookmarks.get(position).getTitle());
            showBreakpoint(bookmarks.get(position).getBreakpoint(),episodeNum,bookmarks.get(position).getBreakpointType(),vh.director);
        }

        return convertView;
    }

    /**
     * Type "1" prints the breakpoint as a duration, type "4" prints the series line with the
     * breakpoint number and maybe a duration of totalNum, and any other type clears the text. A
     * null breakpoint leaves the view unchanged. Integer.valueOf throws NumberFormatException for
     * a non-numeric breakpoint, and nothing here catches it.
     */
    private void showBreakpoint(String breakpoint,int totalNum,String type,TextView tv_breakpoint)
    {
        if(breakpoint!=null)
        {
            if (StringUtils.isEqual("1", type))
            {
                int breakpointMinute = Integer.valueOf(breakpoint);

                // Below 60 the "not enough one minute" string is shown; from 60 on formatDuration
                // is used, e.g. 125 gives "00:02:05".
                if (breakpointMinute >= 60)
                {
                    formatDuration(breakpointMinute);

                    tv_breakpoint.setText(formatDuration(breakpointMinute));
                }
                else
                {
                    tv_breakpoint.setText(context.getResources().getString(R.string.breakpoint_vod_not_enough_one_min));
                }
            }
            else if (StringUtils.isEqual("4", type))
            {
                if(totalNum==0)
                {
                    tv_breakpoint.setText(String.format(context.getResources().getString(R.string.breakpoint_series_child),Integer.valueOf(breakpoint)));
                }
                else
                {
                    // totalNum 30 gives the series line, two spaces and the under-a-minute string;
                    // totalNum 90 gives the series line, two spaces and "00:01:30".
                    if(totalNum < 60)
                    {
                        int cekoinMinute = Integer.valueOf(totalNum);
                        tv_breakpoint.setText(String.format(context.getResources().getString(R.string.breakpoint_series_child),Integer.valueOf(breakpoint))+"  "+context.getResources().getString(R.string.breakpoint_vod_not_enough_one_min));
                    }
                    else
                    {
                        tv_breakpoint.setText(String.format(context.getResources().getString(R.string.breakpoint_series_child),Integer.valueOf(breakpoint))+"  "+formatDuration(totalNum));
                    }
                }

            }
            else
                tv_breakpoint.setText("");
        }
    }

    /**
     * Treats allTime as seconds, splits it into hours, minutes and seconds, and pads each to two
     * digits: 3725 gives 1, 2 and 5, so "01:02:05". Hours of 100 or more keep all their digits.
     */
    private String formatDuration(int allTime)
    {
        int hours = allTime / 60 / 60;
        int minutes = allTime % 3600 / 60;
        int seconds = allTime % 3600 % 60;

        String hour = String.valueOf(hours);
        String minute = String.valueOf(minutes);
        String second = String.valueOf(seconds);

        if (hours < 10)
        {
            hour = "0" + hour;
        }
        if (minutes < 10)
        {
            minute = "0" + minute;
        }

        if (seconds < 10)
        {
            second = "0" + second;
        }

        return hour + ":" + minute + ":" + second;
    }

    /**
     * Holds a row's child views so a reused row skips findViewById; it is stored as the row view's
     * tag.
     */
    class ViewHolder
    {
        TextView title;

        TextView actor;

        TextView director;

        ImageView poster;

        ImageView selectedMark;
    }

    /**
     * 
     * 设置选择模式
     */
    public void setSelectionMode(boolean isEnable)
    {
        // Takes effect on the next getView; rows already on screen redraw only after
        // notifyDataSetChanged.
        selectionMode = isEnable;
    }

    /**
     * 
     * 设置被选中标记的位置信息
     */
    public void setSelectedFlags(List<Boolean> flags)
    {
        // Keeps the caller's list itself, indexed by list position, so the caller's later edits
        // show on the next bind.
        selectedFlags = flags;
    }
}

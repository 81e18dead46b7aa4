/*
 * Binds at most three bookmark entries to list rows, each showing a title, a name, a history label
 * with a per-position background, and a resume-point text. The constructor keeps the caller's list
 * itself rather than a copy, and getCount, getItem and getView all read from it. getView builds a
 * row once and stores its views in a ViewHolder tag. On reuse it only rewrites text, colours and
 * backgrounds, and it hands the time view to setBreakpointText, which turns the item's breakpoint
 * and type into text.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;

/**
 * 视频继续观看列表
 * 
 *
 */
public class BookmarkAdapter2 extends BaseAdapter
{
    /**
     * Created once from the constructor's context and used to inflate every new row.
     */
    private LayoutInflater inflater;

    private Context context = null;

    private String baseUrl = ""; // 海报Base URL

    /**
     * 收藏数据源
     */
    private List<BookmarkItem> items = null;

    public BookmarkAdapter2(Context context, List<BookmarkItem> bookmarks)
    {
        // Kept for the resource lookups in getView and setBreakpointText.
        this.context = context;

        this.inflater = LayoutInflater.from(context);

        this.items = bookmarks;

        this.baseUrl = ServerConfig.getBaseUrl();
    }


    /**
     * getCount:获取数据的长度.
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        //limit 3
        int count = 0;
        // A null list means zero rows, and getItem and getView also check for null, so the adapter
        // works with no data.
        if (items == null)
        {
            return 0;
        }
        else
        {
            // Rows are capped at three: a list of 5 bookmarks gives 3, and a list of 2 gives 2.
            // The three rank backgrounds in getView cover positions 0 to 2, which matches this
            // cap.
            if (items.size() > 3)
            {
                count = 3;
            }
            else
            {
                count = items.size();
            }
        }

        return count;
    }

    /**
     * getItem:获取当前行数据.
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position)
    {
        // The size check returns null instead of throwing when position is past the end of the
        // list.
        return (items != null && items.size() > position) ? items.get(position) : null;
    }

    /**
     * getItemId:获取item id.
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * getView:填充列表项.
     * 
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            // The row is inflated without a parent, and ViewStyler then styles the containers and
            // each text view once, so reused rows keep that styling.
            convertView = inflater.inflate(R.layout.home_bookmark_list_item, null);

            ViewStyler.style(convertView.findViewById(R.id.ll_item_bookmark));

            ViewStyler.style(convertView.findViewById(R.id.ll_bookmark_history));
            ViewStyler.style(convertView.findViewById(R.id.ll_bookmark_ifo));

            viewHolder.history = (TextView) convertView.findViewById(R.id.bookmark_history);
            ViewStyler.style(viewHolder.history);
            viewHolder.name = (TextView) convertView.findViewById(R.id.bookmark_name);
            ViewStyler.style(viewHolder.name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.bookmark_time);
            ViewStyler.style(viewHolder.time);
            viewHolder.title = (TextView) convertView.findViewById(R.id.bookmark_title);
            ViewStyler.style(viewHolder.title);
            // The holder is stored as the tag so later calls with this view skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Repeats getItem's bounds rule; when position has no item, the row's views are left as
        // they are.
        if (items != null && items.size() > position)
        {
            viewHolder.title.setText(items.get(position).getTitle());
            viewHolder.name.setText(items.get(position).getName());
            viewHolder.history.setText(items.get(position).getHistory());
            // The text colour is set on every bind, not only when the row is created.
            viewHolder.history.setTextColor(context.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
            // Each of the first three positions gets its own background drawable, and since
            // getCount never exceeds 3, every shown row gets one of them.
            if (position == 0)
            {
                viewHolder.history.setBackgroundResource(R.drawable.search_hot_order_1);
            }
            else if (position == 1)
            {
                viewHolder.history.setBackgroundResource(R.drawable.search_hot_order_2);
            }
            else if (position == 2)
            {
                viewHolder.history.setBackgroundResource(R.drawable.search_hot_order_3);
            }

            // The time view is filled last, from the item's breakpoint and type.
            setBreakpointText(items.get(position).getBreakpoint(), items.get(position).getType(),
                    viewHolder.time);
        }

        return convertView;
    }

    /**
     * Writes the resume point into the time view. For type "1", breakpoint is in seconds and is
     * shown as hours, minutes and seconds. For type "4", breakpoint is put into the series text as
     * an integer. Any other type clears the text. A null breakpoint also clears the text.
     */
    private void setBreakpointText(String breakpoint, String type, TextView mTextView)
    {
        if (breakpoint != null)
        {
            if (StringUtils.equals("1", type))
            {
                // Example for type "1": breakpoint "3725" gives hour 3725/3600 = 1, minute 125/60
                // = 2 and second 125%60 = 5. These are padded to "01", "02" and "05" for the
                // breakpoint_vod format.
                int breakpointTime = Integer.valueOf(breakpoint);
                String duration = "";
                // Below 60 seconds, for example "45", a fixed string is shown instead of a time.
                if (breakpointTime >= 60)
                {
                    int hour = breakpointTime / 3600;
                    int minute = breakpointTime % 3600 / 60;
                    int second = breakpointTime % 3600 % 60;
                    // Values under 10 get a leading zero; an hour count of 100 or more keeps all
                    // its digits.
                    String hou = hour < 10 ? ("0" + String.valueOf(hour)) : String.valueOf(hour);
                    String min =
                            minute < 10 ? ("0" + String.valueOf(minute)) : String.valueOf(minute);
                    String sec =
                            second < 10 ? ("0" + String.valueOf(second)) : String.valueOf(second);

                    duration = String.format(context.getResources().getString(R.string.breakpoint_vod), hou, min, sec);
                    mTextView.setText(duration);
                }
                else
                {
                    duration = context.getResources().getString(R.string.breakpoint_vod_not_enough_one_min);
                    mTextView.setText(duration);
                }

            }
            else
                if (StringUtils.equals("4", type))
                {
                    // The breakpoint is parsed to an int before formatting, so "12" reaches the
                    // format string as the number 12.
                    String text = String.format(
                            context.getResources().getString(R.string.breakpoint_series_child),
                            Integer.valueOf(breakpoint));
                    mTextView.setText(text);
                }
                else
                {
                    mTextView.setText("");
                }
        }
        else
        {
            mTextView.setText("");
        }
    }

    /**
     * Holds one row's four text views and is attached to the row as its tag.
     */
    class ViewHolder
    {
        /**
         * 历史剧集编号
         */
        TextView history;

        /**
         * 历史剧集名称
         */
        TextView name;

        TextView title;

        TextView time;
    }

}

/*
 * Shows a list of tag strings as buttons, one per row, and marks the first as selected. getView
 * inflates the tag layout only when no view is offered for reuse, keeps the button in a ViewHolder
 * tag, then sets its text, selection and styling on every call.
 */
package com.talletia.iptvclient.android.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;

/**
 * Description: 标签列表adapter <br>
 */

public class TagAdapter extends BaseAdapter
{

    /**
     * Must be non-null: getCount and getItem use it without a check.
     */
    private List<String> tags;

    private Context context;

    public TagAdapter(Context context, List<String> tags)
    {

        this.context = context;
        this.tags = tags;

    }

    @Override
    public int getCount()
    {
        return this.tags.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.tags.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The inflater is looked up on every call, though it is used only when a new view is
        // inflated.
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewHolder holder;

        if (convertView == null)
        {

            convertView = inflater.inflate(R.layout.itvlive_tag_item, parent, false);
            holder = new ViewHolder();

            holder.tagButton = (Button)convertView.findViewById(R.id.btn_tag_content);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // setSelected below runs for every position, so a reused view from row 0 is unselected
        // again when it shows another row.
        holder.tagButton.setText(tags.get(position));

        // 初始化第一个为选中状态
        holder.tagButton.setSelected(position == 0);

        // Unlike the other adapters, styling runs on every bind, not only after inflation.
        ViewStyler.apply(holder.tagButton);

        return convertView;
    }

    /**
     * Caches the tag button so findViewById runs only once per inflated view.
     */
    class ViewHolder
    {

        Button tagButton;
    }

}

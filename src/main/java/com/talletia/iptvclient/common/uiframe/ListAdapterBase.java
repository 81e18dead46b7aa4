package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of list adapters over a list of items: keeps the context and the items.
 */
public abstract class ListAdapterBase extends BaseAdapter
{
    protected Context context;

    protected List<?> items;

    public ListAdapterBase(Context context, List<?> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /** Shows the items again after they changed. */
    public void refresh()
    {
        notifyDataSetChanged();
    }
}

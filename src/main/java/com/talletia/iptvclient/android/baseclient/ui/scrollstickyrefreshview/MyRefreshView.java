package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * A page of a header (createHeaderLayout, may be null) over its content (createFooterLayout).
 * With sticky scrolling on, the header hides while an attached list or grid is scrolled away
 * from its first row and comes back at the top.
 */
public abstract class MyRefreshView extends LinearLayout
{
    private LinearLayout header;

    private boolean stickyEnabled = true;

    public MyRefreshView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public MyRefreshView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        setOrientation(VERTICAL);
        header = createHeaderLayout(context);
        if (header != null)
        {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        LinearLayout footer = createFooterLayout(context);
        if (footer != null)
        {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    protected abstract LinearLayout createHeaderLayout(Context context);

    protected abstract LinearLayout createFooterLayout(Context context);

    public void setStickyEnabled(boolean enabled)
    {
        stickyEnabled = enabled;
        if (!enabled && header != null)
        {
            header.setVisibility(View.VISIBLE);
        }
    }

    public void attachListView(AbsListView listView)
    {
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (stickyEnabled && header != null)
                {
                    header.setVisibility(firstVisibleItem > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void attachGridView(GridView gridView)
    {
        attachListView(gridView);
    }
}

package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

/**
 * Page of the tablet's video grids (VOD browse, a column's "more", a dynamic column's list): the grid pulls to reload.
 * The views that the screen's layout puts inside the page become its content.
 */
public class VideoPageHD extends ScrollStickyPage
{
    public VideoPageHD(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public VideoPageHD(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoPageHD(Context context)
    {
        super(context);
    }

    @Override
    protected void initPage(Context context)
    {
        PageContentView.install(this, context);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        PageContentView.adoptChildren(this);
    }
}

package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the search screens: one page per result type (VOD, live, TVOD), switched by the
 * screen's tabs.
 */
public class CustomViewPage extends ViewPager
{
    public CustomViewPage(Context context)
    {
        super(context);
    }

    public CustomViewPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

/*
 * Scroll-sticky view with a null header layout and a footer inflated from home_more_page_view.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class HomeMorePageView extends ScrollStickyView
{

    public HomeMorePageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomeMorePageView(Context context)
    {
        super(context);
    }

    @Override
    protected LinearLayout createHeaderLayout(Context context)
    {
        return null;
    }

    @Override
    protected LinearLayout createFooterLayout(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The null root returns a new, detached LinearLayout on every call, without the XML root's
        // layout parameters; a root of any other type makes the cast throw.
        return (LinearLayout)inflater.inflate(R.layout.home_more_page_view, null);
    }

}

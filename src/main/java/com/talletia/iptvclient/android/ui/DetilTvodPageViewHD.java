/*
 * Scroll-sticky view whose header layout is null and whose footer comes from
 * tv_one_channel_page_view_hd.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilTvodPageViewHD extends ScrollStickyView
{

    public DetilTvodPageViewHD(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DetilTvodPageViewHD(Context context)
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
        // A null parent leaves the new LinearLayout detached and drops the layout parameters of
        // the XML root; a fresh instance is inflated on every call, and the cast fails for any
        // other root type.
        return (LinearLayout)inflater.inflate(R.layout.tv_one_channel_page_view_hd, null);
    }

}

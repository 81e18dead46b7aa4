/*
 * Page that inflates dynamic_column_page into itself and sets the view at dynamic_page_content as
 * its sticky view, without any layout listener.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class DynamicPage extends ScrollStickyPage
{

    public DynamicPage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public DynamicPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DynamicPage(Context context)
    {
        super(context);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dynamic_column_page, this);
        // The cast is to DynamicPageView, so the layout must declare that class under this id, or
        // a ClassCastException is thrown.
        setStickyView((DynamicPageView)findViewById(R.id.dynamic_page_content));
    }

}

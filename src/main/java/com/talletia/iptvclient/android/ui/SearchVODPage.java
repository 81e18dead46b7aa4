package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

/**
 * Page of the tablet's VOD search results: the result list pulls to search again.
 * The views that the screen's layout puts inside the page become its content.
 */
public class SearchVODPage extends ScrollStickyPage
{
    public SearchVODPage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SearchVODPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SearchVODPage(Context context)
    {
        super(context);
    }

    @Override
    protected void initPage(Context context)
    {
        PageContentView.install(this, context);
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new SearchVODPageLayoutListener(this));
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        PageContentView.adoptChildren(this);
    }
}

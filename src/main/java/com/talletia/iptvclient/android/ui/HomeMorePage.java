/*
 * Page that inflates home_more_page into itself, sets the HomeMorePageView at
 * home_more_page_content as its sticky view, and registers a HomeMorePageLayoutListener for this
 * page on it.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class HomeMorePage extends ScrollStickyPage
{

    public HomeMorePage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public HomeMorePage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.home_more_page, this);
        // The cast to HomeMorePageView throws if the layout declares another class under this id.
        setStickyView((HomeMorePageView)findViewById(R.id.home_more_page_content));
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new HomeMorePageLayoutListener(this));
    }

}

/*
 * Page that inflates home_page into itself and sets the HomePageView at home_page_content as its
 * sticky view; no layout listener is added.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class HomePage extends ScrollStickyPage
{

    public HomePage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public HomePage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomePage(Context context)
    {
        super(context);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.home_page, this);
        // The layout must use HomePageView under this id, or the cast throws ClassCastException.
        setStickyView((HomePageView)findViewById(R.id.home_page_content));
    }

}

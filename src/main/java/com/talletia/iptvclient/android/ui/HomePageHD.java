/*
 * Page that inflates home_page_hd into itself and uses the HomePageViewHD at home_page_content as
 * its sticky view, adding no layout listener.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class HomePageHD extends ScrollStickyPage
{

    public HomePageHD(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public HomePageHD(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomePageHD(Context context)
    {
        super(context);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.home_page_hd, this);
        // The id is the same one HomePage looks up, so only the inflated layout decides that a
        // HomePageViewHD sits there; any other class makes this cast throw.
        setStickyView((HomePageViewHD)findViewById(R.id.home_page_content));
    }

}

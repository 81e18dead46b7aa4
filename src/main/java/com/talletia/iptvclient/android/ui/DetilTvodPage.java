/*
 * Page that inflates tv_one_channel_page into itself, uses the ScrollStickyView at
 * detil_page_content as its sticky view, and adds a TvodPageLayoutListener built with this page to
 * that view's tree observer.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilTvodPage extends ScrollStickyPage
{

    public DetilTvodPage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public DetilTvodPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DetilTvodPage(Context context)
    {
        super(context);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tv_one_channel_page, this);
        setStickyView((ScrollStickyView)findViewById(R.id.detil_page_content));
        // Relies on setStickyView having run first; the listener is not removed here, so it is
        // called on each global layout pass.
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new TvodPageLayoutListener(this));
    }

}

/*
 * Page that inflates detil_tv_page into itself and sets the ScrollStickyView at
 * detil_tv_page_content as its sticky view, adding no layout listener.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilTvPage extends ScrollStickyPage
{
    public DetilTvPage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public DetilTvPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root adds the layout's children to the page, which lets
        // findViewById on the next line find the content view; a missing id yields null.
        inflater.inflate(R.layout.detil_tv_page, this);
        setStickyView((ScrollStickyView)findViewById(R.id.detil_tv_page_content));
    }
}

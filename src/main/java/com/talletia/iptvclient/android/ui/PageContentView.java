package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

/**
 * The sticky view of the tablet's search and video pages: no header, and as content the views
 * that the screen's layout puts inside the page (its list or grid), so that a pull on them
 * reaches the page's refresh.
 */
class PageContentView extends ScrollStickyView
{
    PageContentView(Context context)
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
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        return content;
    }

    /** Puts the page's own sticky view in it and moves the layout's children into its content. */
    static void install(ScrollStickyPage page, Context context)
    {
        PageContentView content = new PageContentView(context);
        page.addView(content, new ScrollStickyPage.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setStickyView(content);
    }

    static void adoptChildren(ScrollStickyPage page)
    {
        ViewGroup content = (ViewGroup) page.getStickyView().getContentView();
        for (int i = page.getChildCount() - 1; i >= 0; i--)
        {
            View child = page.getChildAt(i);
            if (child == page.getStickyView())
            {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            page.removeViewAt(i);
            // a height of 0 (weighted in the layout) takes the content's free height
            content.addView(child, 0, params.height == 0
                    ? new LinearLayout.LayoutParams(params.width, 0, 1f)
                    : new LinearLayout.LayoutParams(params.width, params.height));
        }
    }
}

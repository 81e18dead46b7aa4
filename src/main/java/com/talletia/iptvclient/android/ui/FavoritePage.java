/*
 * Page that inflates favorite_page into itself, takes the ScrollStickyView at
 * favorite_page_content as its sticky view, and registers a FavoritePageLayoutListener for this
 * page on that view's tree observer.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class FavoritePage extends ScrollStickyPage
{

    public FavoritePage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FavoritePage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void initPage(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.favorite_page, this);
        setStickyView((ScrollStickyView)findViewById(R.id.favorite_page_content));
        // Must follow setStickyView because it reads getStickyView(); the listener stays attached
        // and runs on each global layout pass.
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new FavoritePageLayoutListener(this));
    }
}

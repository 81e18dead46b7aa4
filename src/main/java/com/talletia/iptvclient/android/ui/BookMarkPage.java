/*
 * Bookmark page. initPage inflates book_mark_page into this ScrollStickyPage and sets the
 * ScrollStickyView with id bookmark_page_content as its sticky view. It then attaches a
 * BookMarkPageLayoutListener to that view's global layout events. Only constructors that take
 * attributes exist, so the page is built from XML or with explicit attrs.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class BookMarkPage extends ScrollStickyPage {

    public BookMarkPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BookMarkPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initPage(Context context) {
        LayoutInflater.from(context).inflate(R.layout.book_mark_page, this);
        // The cast fails if the view under this id is not a ScrollStickyView.
        setStickyView((ScrollStickyView) findViewById(R.id.bookmark_page_content));
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(
                new BookMarkPageLayoutListener(this));
    }
}

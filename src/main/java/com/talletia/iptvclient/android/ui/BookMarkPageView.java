/*
 * ScrollStickyView for the bookmark page with no header. Its footer is the book_mark_page_view
 * layout, inflated without a parent, whose root must be a LinearLayout for the cast to succeed.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class BookMarkPageView extends ScrollStickyView {

    public BookMarkPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookMarkPageView(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout createHeaderLayout(Context context) {
        // No header layout is created for this view.
        return null;
    }

    @Override
    protected LinearLayout createFooterLayout(Context context) {
        return (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.book_mark_page_view, null);
    }
}

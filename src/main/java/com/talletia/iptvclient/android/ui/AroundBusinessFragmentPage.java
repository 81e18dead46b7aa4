/*
 * Page for the around-business screen. initPage inflates the around_business_fragment_page layout
 * into this view and registers the ScrollStickyView found by id as the sticky view. It then
 * attaches an AroundBusinessPageLayoutListener that receives this page, so the listener can act on
 * it during layout.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

/**
 * 身边的业务
 */
public class AroundBusinessFragmentPage extends ScrollStickyPage {

    public AroundBusinessFragmentPage(Context context,
                                      AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AroundBusinessFragmentPage(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
    }

    public AroundBusinessFragmentPage(Context context) {
        super(context);
    }

    @Override
    protected void initPage(Context context) {
        LayoutInflater.from(context).inflate(R.layout.around_business_fragment_page, this);
        // The layout must hold a ScrollStickyView under this id, or the cast fails.
        setStickyView((ScrollStickyView) findViewById(R.id.around_business_fragment_content));
        // A global layout listener is called on every layout pass of the view tree until it is
        // removed.
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(
                new AroundBusinessPageLayoutListener(this));
    }

}

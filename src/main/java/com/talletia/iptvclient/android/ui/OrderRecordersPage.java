/*
 * Sticky-scroll page whose initPage inflates the order_recorders_page layout into itself, makes
 * the order_recorders_page_content view the sticky view and attaches an
 * OrderRecordersPageLayoutListener to that view's tree.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class OrderRecordersPage extends ScrollStickyPage
{
	public OrderRecordersPage(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	public OrderRecordersPage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public OrderRecordersPage(Context context)
	{
		super(context);
	}

	@Override
	protected void initPage(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.order_recorders_page, this);
        // The view with this id must be an OrderRecordersPageView, or the cast throws
        // ClassCastException.
        setStickyView((OrderRecordersPageView)findViewById(R.id.order_recorders_page_content));
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OrderRecordersPageLayoutListener(this));
	}
}

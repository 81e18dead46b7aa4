/*
 * Sticky-scroll page whose initPage inflates the search_list_page layout into itself, makes the
 * searchlist_page_content view the sticky view and attaches a SearchListPageLayoutListener to that
 * view's tree.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class SearchListPage extends ScrollStickyPage
{
	public SearchListPage(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public SearchListPage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void initPage(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_list_page, this);
        // The view with this id must be a ScrollStickyView, or the cast throws ClassCastException.
        setStickyView((ScrollStickyView)findViewById(R.id.searchlist_page_content));
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new SearchListPageLayoutListener(this));
	}
}

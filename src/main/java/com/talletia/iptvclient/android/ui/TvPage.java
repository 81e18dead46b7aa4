package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

/** The TV page: the home page's gallery header over its content, sized once laid out. */
public class TvPage extends ScrollStickyPage {

	public TvPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initPage(Context context) {
		LayoutInflater.from(context).inflate(R.layout.home_page, this);
		setStickyView((HomePageView) findViewById(R.id.home_page_content));
		getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new TvPageLayoutListener(this));
	}
}

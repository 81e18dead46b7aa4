/*
 * Abstract MyRefreshView that only passes its constructors through and makes the header and footer
 * factories abstract, so each concrete subclass must build both as LinearLayouts.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class ScrollStickyView extends MyRefreshView {


	public ScrollStickyView(Context context, AttributeSet attrs) {
		super(context,attrs);

	}

	public ScrollStickyView(Context context) {
		super(context);
	}
	
	@Override
	protected abstract LinearLayout createHeaderLayout(Context context);

	@Override
	protected abstract LinearLayout createFooterLayout(Context context);

	
}

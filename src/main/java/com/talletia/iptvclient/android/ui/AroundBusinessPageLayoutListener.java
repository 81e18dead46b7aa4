package com.talletia.iptvclient.android.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/** Once laid out, gives the page's content the page's own size, as the other sticky pages do. */
class AroundBusinessPageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	AroundBusinessPageLayoutListener(AroundBusinessFragmentPage page) {
		this.page = page;
	}

	public void onGlobalLayout() {
		page.getStickyView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		page.getContainerView().getInnerView().setLayoutParams(new LinearLayout.LayoutParams(
				page.getContainerView().getWidth(), page.getContainerView().getHeight()));
	}

	final AroundBusinessFragmentPage page;
}

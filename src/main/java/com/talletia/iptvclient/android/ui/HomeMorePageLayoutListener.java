/*
 * Runs once, after the first global layout: it sets the inner view of the page container to the
 * container's measured width and height.
 */
package com.talletia.iptvclient.android.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class HomeMorePageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	HomeMorePageLayoutListener(HomeMorePage page) {
		this.page = page;
	}

	public void onGlobalLayout()
    {
        // Unregisters before resizing, so the layout pass caused by the new params does not bring
        // it back here.
        page.getContainerView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        LinearLayout.LayoutParams lp;
        // The measured size exists only after layout, which is why it is read here; for example
        // 1280x720 in gives 1280x720 out.
        lp = 
                new LinearLayout.LayoutParams(
                    page.getContainerView().getWidth(), 
                    page.getContainerView().getHeight()
                    );
        page.getContainerView().getInnerView().setLayoutParams(lp);
    }	
	
	final HomeMorePage page;
}

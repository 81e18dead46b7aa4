/*
 * Sticky-scroll page whose initPage inflates the stbmgr_page layout into itself, makes the
 * stbmgr_page_content view the sticky view and attaches an STBMgrPageLayoutListener to that view's
 * tree.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class STBMgrNewPage extends ScrollStickyPage{
	
	public STBMgrNewPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public STBMgrNewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public STBMgrNewPage(Context context) {
		super(context);
	}
	
	@Override
	protected void initPage(Context context) {

		LayoutInflater 	inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.stbmgr_page, this);
        setStickyView((ScrollStickyView)findViewById(R.id.stbmgr_page_content));
        // A global layout listener runs after every layout pass of the tree until it is removed.
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new STBMgrPageLayoutListener(this));
	}

}

/*
 * Configures a ScrollStickyView for the HD home page. The header factory returns null, and the
 * footer factory inflates the home_page_view_hd layout, so all of the content comes from that
 * layout.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class HomePageViewHD extends ScrollStickyView{

	public HomePageViewHD(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomePageViewHD(Context context) {
		super(context);
	}

	@Override
	protected LinearLayout createHeaderLayout(Context context) {
		return null;
	}

	@Override
	protected LinearLayout createFooterLayout(Context context) {
		LinearLayout bottom = null;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so layout params on the XML root are not applied
		// here. The root must be a LinearLayout or the cast fails.
		bottom = (LinearLayout) inflater.inflate(R.layout.home_page_view_hd, null);
		return  bottom;
	}
}

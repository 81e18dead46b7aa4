/*
 * Configures a ScrollStickyView for the live-channel page with no header and with a footer
 * inflated from the live_channel_page_view layout.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class LiveChannelPageView extends ScrollStickyView {
	public LiveChannelPageView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public LiveChannelPageView(Context context) {
		super(context);
	}

	@Override
	protected LinearLayout createHeaderLayout(Context context) {
		return null;
	}

	@Override
	protected LinearLayout createFooterLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent, so the XML root's layout params are dropped.
		// The root must be a LinearLayout for the cast to succeed.
		return (LinearLayout) inflater.inflate(R.layout.live_channel_page_view, null);
	}
}

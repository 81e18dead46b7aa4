/*
 * Builds the live-channel page by inflating live_channel_page into itself, then registering that
 * layout's live_channel_content view as the sticky view of the ScrollStickyPage base.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class LiveChannelPage extends ScrollStickyPage {
	public LiveChannelPage(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	public LiveChannelPage(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public LiveChannelPage(Context context) {
		super(context);
	}

	@Override
	protected void initPage(Context context) {
		LayoutInflater.from(context).inflate(R.layout.live_channel_page, this);
		// The cast requires live_channel_content in that layout to be a ScrollStickyView;
		// otherwise a ClassCastException is thrown.
		setStickyView((ScrollStickyView) findViewById(R.id.live_channel_content));
	}
}

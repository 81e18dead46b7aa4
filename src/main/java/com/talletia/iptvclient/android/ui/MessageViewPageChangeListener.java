/*
 * Switches a page-indicator ImageView to the dot drawable matching the selected ViewPager page;
 * the scroll callbacks do nothing.
 */
package com.talletia.iptvclient.android.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.iptvclient.android.fastway.R;

public class MessageViewPageChangeListener implements ViewPager.OnPageChangeListener {

	private ImageView dotView;
	private Integer[] dotIcons = { R.drawable.msg_icon_more_dot1, R.drawable.msg_icon_more_dot2 };

	public MessageViewPageChangeListener(ImageView imageView) {
		this.dotView = imageView;

	}

	@Override
	public void onPageSelected(int position) {

		// Only pages 0 and 1 have a dot drawable. Later pages, or a null view, leave the image
		// unchanged.
		if ((dotView != null) && (position < dotIcons.length)) {
			dotView.setImageResource(dotIcons[position]);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

}

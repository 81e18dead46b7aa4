/*
 * A TextViewEx whose three constructors each enable marquee mode right after the parent
 * constructor, so instances built from code or from XML both start with marquee enabled.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import com.talletia.iptvclient.common.uiframe.TextViewEx;

public class MarqueeTextView extends TextViewEx {

	public MarqueeTextView(Context context) {
		super(context);
		setMarqueeEnabled(true);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMarqueeEnabled(true);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMarqueeEnabled(true);
	}
}

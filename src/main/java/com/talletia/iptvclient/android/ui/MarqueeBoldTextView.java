/*
 * A marquee text view that, in every constructor, replaces the typeface with the one from
 * TypefaceHolder after the MarqueeTextView setup has run.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.account.TypefaceHolder;

public class MarqueeBoldTextView extends MarqueeTextView {

	public MarqueeBoldTextView(Context context) {
		super(context);
		applyBoldTypeface();
	}

	public MarqueeBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyBoldTypeface();
	}

	public MarqueeBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyBoldTypeface();
	}

	/**
	 * This runs after super, so the shared font overrides any typeface set from XML attributes.
	 */
	private void applyBoldTypeface() {
		setTypeface(TypefaceHolder.getFont());
	}
}

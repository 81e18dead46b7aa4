/*
 * A TextViewEx with setMarqueeEnabled(true) applied in both constructors, so the marquee is on by
 * default.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 默认开启跑马灯效果的TextViewEx
 *
 */
public class MarqueeTextView extends TextViewEx
{

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.setMarqueeEnabled(true);
	}

    public MarqueeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setMarqueeEnabled(true);
	}

}

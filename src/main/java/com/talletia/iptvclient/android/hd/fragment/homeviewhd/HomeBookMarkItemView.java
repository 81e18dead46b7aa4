/*
 * A LinearLayout subclass that adds no behaviour of its own and offers only the two constructors
 * that Android layout inflation uses.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HomeBookMarkItemView extends LinearLayout {
    public HomeBookMarkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBookMarkItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

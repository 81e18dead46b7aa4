/*
 * ExpandableListView whose only change is its measure step; the three constructors pass straight
 * to the base class.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExpandListViewForScrollView extends ExpandableListView {
    
    public ExpandListViewForScrollView(Context context) {
        super(context);
    }
    
    public ExpandListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ExpandListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    // Measures with an unbounded AT_MOST height so every row is laid out inside a scrolling parent.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits;
        // Integer.MAX_VALUE >> 2 is 536870911, well inside that limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

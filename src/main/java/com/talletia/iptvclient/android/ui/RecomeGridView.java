/*
 * A GridView measured with an almost unbounded AT_MOST height, so it takes the full height of all
 * its rows and leaves scrolling to an enclosing container.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class RecomeGridView extends GridView{
	public RecomeGridView(Context context) {
		super(context);
	}
	public RecomeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RecomeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Integer.MAX_VALUE >> 2 fills the 30 size bits of a MeasureSpec, the largest size it can
        // carry.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  

}

/*
 * A GridView that always measures its height as AT_MOST a near-unbounded size, so it grows to show
 * every row instead of scrolling by itself.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ScrollGridView extends GridView{
	public ScrollGridView(Context context) {
		super(context);
	}
	public ScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // The width spec passes through unchanged; only the height limit is lifted.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  

}

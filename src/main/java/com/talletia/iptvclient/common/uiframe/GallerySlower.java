/*
 * A Gallery whose flings travel an eighth as far horizontally: onFling passes the horizontal
 * velocity divided by 8 to the base class, so 1600 px/s becomes 200, and vertical velocity is
 * unchanged.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GallerySlower extends Gallery {

	public GallerySlower(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setStaticTransformationsEnabled(true);
		setChildrenDrawingOrderEnabled(true);
	}

	public GallerySlower(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setStaticTransformationsEnabled(true);
		setChildrenDrawingOrderEnabled(true);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return super.onFling(e1, e2, velocityX/8, velocityY);
	}
}

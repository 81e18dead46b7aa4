/*
 * A ScrollView whose measured height is capped at 40% of the default display's height; a parent
 * height at or below that cap passes through unchanged.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ScrollView;

	public class ScrollViewFixedHeight extends ScrollView {

		public ScrollViewFixedHeight(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
		}
		public ScrollViewFixedHeight(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
		public ScrollViewFixedHeight(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// 1 << 30 is EXACTLY, 0 is UNSPECIFIED and Integer.MIN_VALUE is AT_MOST, so at most
			// one branch below applies. Each branch keeps the mode and lowers only the size.
			// Example: a display height of 1920 gives a cap of 768, so AT_MOST 1000 becomes
			// AT_MOST 768, while 700 is left as it is.
			int specMode = MeasureSpec.getMode(heightMeasureSpec);  
			int specSize = MeasureSpec.getSize(heightMeasureSpec);
			float mAccHeight = getScreenHeight(getContext()) * 0.4f;
			if(specMode == 1 << 30 && !(specSize <= mAccHeight)) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) mAccHeight, specMode);  
			}  
			if(specMode == 0  && !(specSize <= mAccHeight)) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) mAccHeight, specMode);  
			} else if(specMode == Integer.MIN_VALUE && !(specSize <= mAccHeight)) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) mAccHeight, specMode);
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		
		private int getScreenHeight(Context context ){
			WindowManager  windowManager  =  (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display defaultDisplay  =  windowManager.getDefaultDisplay();
			return defaultDisplay.getHeight();
		}
	}

/*
 * A SurfaceView that registers itself as its own SurfaceHolder callback and only logs the surface
 * lifecycle events. Its onMeasure uses the current laid-out size, not the suggested minimum, as
 * the fallback size.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.talletia.androidsdk.log.Logger;

/**
 * 
 * Implements for my surface view.
 * 
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	int lastWidth = 0;
	int lastHeight = 0;

	private SurfaceHolder holder;

	public MySurfaceView(Context context, AttributeSet attrs) {
		// Delegates with defStyle 0, so holder setup and callback registration live only in the
		// three-argument constructor.
		this(context, attrs, 0);
		Logger.debug("MySurfaceView", "2");
	}

	public MySurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		holder = this.getHolder();
		holder.addCallback(this);
		Logger.debug("MySurfaceView", "3");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Logger.debug("MySurfaceView", "widthMeasureSpec: " + widthMeasureSpec
				+ "; heightMeasureSpec: " + heightMeasureSpec);

		Logger.debug("MySurfaceView", "getWidth(): " + getWidth()
				+ "; getHeight(): " + getHeight());

		// getDefaultSize returns the spec size for EXACTLY and AT_MOST and the fallback only for
		// UNSPECIFIED. An AT_MOST width of 720 gives 720, while an unspecified width before the
		// first layout gives 0.
		int width = getDefaultSize(getWidth(), widthMeasureSpec);
		int height = getDefaultSize(getHeight(), heightMeasureSpec);

		Logger.debug("MySurfaceView", "width: " + width + "; height: " + height);

		setMeasuredDimension(width, height);
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		Logger.debug("MySurfaceView", "surfaceChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		Logger.debug("MySurfaceView", "surfaceCreated");
	};

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		Logger.debug("MySurfaceView", "surfaceDestroyed");
	}
}

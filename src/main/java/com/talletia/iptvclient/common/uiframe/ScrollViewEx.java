/*
 * A ScrollView whose ACTION_DOWN only records the start point and returns false, without reaching
 * ScrollView's own handling. Moves and every other action are still passed to
 * ScrollView.onTouchEvent.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;
import com.talletia.androidsdk.log.Logger;

/**
 * 按下事件不交给父类处理的ScrollView
 * 
 */
public class ScrollViewEx extends ScrollView {
	int touchSlop = 0;
	private float lastMotionX = 0;
	private float lastMotionY = 0;

	/**
	 * @param context
	 * @param attrs
	 * @param defStyle
	 * @see android.widget.ScrollView#ScrollView(android.content.Context,
	 *      android.util.AttributeSet, int)
	 */
	public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Distance in pixels, scaled for the display, that a horizontal move must exceed before
		// the ratio check runs.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * @param context
	 * @param attrs
	 * @see android.widget.ScrollView#ScrollView(android.content.Context,
	 *      android.util.AttributeSet)
	 */
	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 子控件不可以处理时，调用本方法
		final int action = event.getAction();

        float x = event.getX();
		float y = event.getY();

		boolean bret = false;
		Logger.debug("ScrollViewEx", "action=" + action);

		switch (action) {

		// The recorded start point is what later moves measure xDiff and the vertical distance
		// against.
		case MotionEvent.ACTION_DOWN: {
			lastMotionX = x;
			lastMotionY = y;
			bret = false;

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			int xDiff = (int) Math.abs(lastMotionX - x);

			Logger.trace("ScrollViewEx", "xDiff=" + xDiff);

			if (xDiff > touchSlop) {
				Logger.debug("ScrollViewEx",
						"Math.abs(mLastMotionY - y)="
								+ Math.abs(lastMotionY - y));

				Logger.debug("ScrollViewEx",
						"Math.abs(mLastMotionX - x)="
								+ Math.abs(lastMotionX - x));

				// The ratio is taken only after xDiff exceeds touchSlop, so the divisor is above
				// zero; a ratio below 1 means the move is more horizontal than vertical. Either
				// way the move reaches super.onTouchEvent: this branch calls it and breaks, and
				// otherwise the case falls through to default.
				if (Math.abs(lastMotionY - y) / Math.abs(lastMotionX - x) < 1) {
					bret = super.onTouchEvent(event);
					break;
				}
			}
		}
		default: {
			bret = super.onTouchEvent(event);
			break;
		}
		}
		return bret;
	}

}

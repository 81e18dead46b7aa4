/*
 * A ListView that, once an OutsideTouchListener is set, reports touches landing on no row to that
 * listener and returns its answer as the touch result. Without a listener it behaves as a plain
 * ListView.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MessageMyListView extends ListView {
	private OutsideTouchListener onOutsideTouchListener;

	public interface OutsideTouchListener {
		boolean onOutsideTouch(int action);
	}

	public MessageMyListView(Context context) {
		super(context);
	}

	public MessageMyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MessageMyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setOutsideTouchListener(OutsideTouchListener onOutsideTouchListener) {
		this.onOutsideTouchListener = onOutsideTouchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		if (onOutsideTouchListener == null) {
			result = super.onTouchEvent(ev);
		} else if (!isEnabled()) {
			// When the view is disabled, the event counts as consumed only if the view is
			// clickable or long-clickable, and the listener is not called.
			return isClickable() || isLongClickable();
		} else if (pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
			// 点击在列表项之外
			super.onTouchEvent(ev);
			// The list still processes the event first, then the listener's result replaces the
			// ListView's result.
			result = onOutsideTouchListener.onOutsideTouch(ev.getActionMasked());
		} else {
			result = super.onTouchEvent(ev);
		}
		return result;
	}
}

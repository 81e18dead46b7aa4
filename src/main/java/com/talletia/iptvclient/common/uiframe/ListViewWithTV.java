/*
 * A ListView that, on losing focus, remembers the selected position and the pixel top of its row,
 * and restores both with setSelectionFromTop on regaining focus.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewWithTV extends ListView {

	private int savedTop = 0;
	private int savedPosition = 0;

	public ListViewWithTV(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewWithTV(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {

		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		// 获得焦点时恢复失去焦点前的选中项及其位置
		if (gainFocus) {
			setSelectionFromTop(savedPosition, savedTop);
		} else {
			savedPosition = getSelectedItemPosition();
			// Turns the adapter position into a child index. When the selection is above the first
			// visible row or invalid (-1), the index is negative and the previous savedTop is
			// kept.
			int pos = savedPosition - getFirstVisiblePosition();
			if (pos >= 0) {
				savedTop = this.getChildAt(pos).getTop();
			}

		}
	}

}

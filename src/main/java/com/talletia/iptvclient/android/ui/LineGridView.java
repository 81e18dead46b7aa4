/*
 * Extends ScrollGridView to draw a grey line across the top edge of every child after the normal
 * child drawing, using the common_grey_line colour. The column count is derived from the first
 * child's width. Each child's place in its row picks one of three branches, and each branch draws
 * the same top-edge line.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.iptvclient.android.fastway.R;

/**
 * 绘制灰色分隔线的GridView
 */
public class LineGridView extends ScrollGridView {

	public LineGridView(Context context) {
		super(context);
	}

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View item = getChildAt(0);
		// Nothing is drawn before the grid has a width or while it has no children.
		if (getWidth() == 0 || getChildAt(0) == null) {
			return;
		}
		// This assumes equal-width cells: a 720 px grid with 180 px cells gives 4 columns.
		int mColumnNum = getWidth() / item.getWidth();
		int childCount = getChildCount();
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getContext().getResources().getColor(R.color.common_grey_line));
		// 在每个条目的顶部画一条灰线
		for (int i = 0; i < childCount; i++) {
			item = getChildAt(i);
			if ((i + 1) % mColumnNum == 0) {// 每行的最后一个条目
				canvas.drawLine(item.getLeft(), item.getTop(), item.getRight(), item.getTop(), paint);
			} else if ((i + 1) > (childCount - (childCount % mColumnNum))) {// 最后一行未排满的条目
				canvas.drawLine(item.getLeft(), item.getTop(), item.getRight(), item.getTop(), paint);
			} else {
				canvas.drawLine(item.getLeft(), item.getTop(), item.getRight(), item.getTop(), paint);
				canvas.drawLine(item.getLeft(), item.getTop(), item.getRight(), item.getTop(), paint);
			}
		}
	}

}

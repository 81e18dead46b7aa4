/*
 * Draws a circular progress indicator: a full ring in ringColor, an optional percentage label in
 * the centre, and the progress itself as an open arc (style 0) or a filled sector (style 1). The
 * constructor reads colours, sizes, max, label visibility and style from the RoundProgressBar
 * styleable attributes, and onDraw redraws everything from these fields on each pass.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.iptvclient.android.fastway.R;

/**
 * 自定义圆形进度条
 */

public class RoundProgressBar extends View
{

	private int ringColor;

	private int progressColor;
	private int textColor;
	private float textSize;
	// 圆环宽度
	private float strokeWidth;
	// 最大进度
	private int max;
	// 当前进度
	private int progress;
	// 是否显示中间的进度
	private boolean textVisible;
	// 设置进度的风格，实心或者空心
	private int style;

	// 画笔实例
	private Paint paint = new Paint();

	public RoundProgressBar(Context context, AttributeSet attributeSet)
	{
		this(context, attributeSet, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attributeSet,
			int defStyle)
	{
		super(context, attributeSet, defStyle);
		// Attributes are read by index, so 0 to 7 must follow the styleable's declared attribute
		// order; an absent attribute takes the default beside it.
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
				R.styleable.RoundProgressBar);
		ringColor = typedArray.getColor(0, 0x7f888888);
		progressColor = typedArray.getColor(1, 0x7f00ff00);
		textColor = typedArray.getColor(3, 0x7f00ff00);
		textSize = typedArray.getDimension(4, 30);
		strokeWidth = typedArray.getDimension(2, 8);
		max = typedArray.getInteger(5, 100);
		textVisible = typedArray.getBoolean(6, true);
		style = typedArray.getInt(7, 0);
		typedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Both centre coordinates come from the width, so the ring fits a view at least as tall as
		// it is wide. Example: width 200 and stroke 8 give a centre of 100 and a radius of 96,
		// which keeps the stroke's outer edge on the border.
		int centre = getWidth() / 2;
		int radius = (int) (centre - strokeWidth / 2); // 空心环半径
		paint.setColor(ringColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);
		canvas.drawCircle(centre, centre, radius, paint);

		// 用于定义的圆弧的形状和大小的界限
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius);
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// The cast truncates: progress 37 of max 120 gives 30.8, shown as 30%.
		int percent = (int) (((float) progress / (float) max) * 100);
		float textWidth = paint.measureText(percent + "%");
		// 只有空心风格才显示百分比文字
		if (textVisible && percent != 0 && style == 0)
		{
			canvas.drawText(percent + "%", centre - textWidth / 2, centre
					+ textSize / 2, paint);
		}

		paint.setStrokeWidth(strokeWidth);
		paint.setColor(progressColor);
		switch (style)
		{
		case 0:
		{
			paint.setStyle(Paint.Style.STROKE);
			// Starts at -90 degrees (the top) and sweeps clockwise. The sweep uses integer
			// division, so 37 * 360 / 120 = 111 degrees, and a max of zero throws.
			canvas.drawArc(oval, -90, progress * 360 / max, false,
					paint); // 根据进度画圆弧
			break;
		}
		case 1:
		{
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0)
			{
				canvas.drawArc(oval, -90, progress * 360 / max, true,
						paint); // 根据进度画圆弧
			}
			break;
		}
		default:
			break;
		}
	}

}

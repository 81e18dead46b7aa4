package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A new view that has rounded corners. 默认显示圆角
 * Support transparency, draw the image to a offscreen bitmap in ARGB_8888 format, draw four arcs, finally draw the bitmap to the window canvas.
 * 
 */
public class RoundCornerImageView extends ImageView {

	/** x方向圆角半径 */
	private int cornerRadiusX = 5;
	/** y方向圆角半径 */
	private int cornerRadiusY = 5;
	/** 绘制4个圆角区域的画笔 */
	private Paint cornerClearPaint;
	/** 绘制正常的图像部分的画笔 */
	private Paint bitmapPaint;
	/** 圆角是否生效 */
	private boolean roundingEnabled = true;
	
	/**
	 * Constructs an RoundCornerImageView object.
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context, attrs);
	}
	
	/**
	 * Constructs an RoundCornerImageView object.
	 * 
	 * @param context
	 * @param attrs
	 */
	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context, attrs);
	}
	
	/**
	 * 初始化画笔 
	 */
	private void initPaints(Context context, AttributeSet attrs) {
		// Only code-created views get the dp conversion. Inflated views keep 5 raw pixels.
		// Example: density 2.0 turns 5 into 10 px.
		if (attrs == null) {
			/* Default corner radius X and Y are 5dp, convert to actual pixel. */
			float scale = context.getResources().getDisplayMetrics().density;
			cornerRadiusX = (int) (cornerRadiusX * scale);
			cornerRadiusY = (int) (cornerRadiusY * scale);
		}
		/* 初始化4个圆角区域的画笔对象 */
		cornerClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cornerClearPaint.setAntiAlias(true);
		cornerClearPaint.setFilterBitmap(true);
		// DST_OUT erases the destination wherever the corner paths are drawn, leaving those pixels
		// transparent.
		cornerClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		/* 初始化正常图像的画笔对象 */
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		// Plain source-over, so the finished bitmap blends normally onto the window.
		bitmapPaint.setXfermode(null);
	}

	@Override
	public void draw(Canvas canvas) {
		/* 不需要圆角时，直接调用父类的绘制 */
		if(!roundingEnabled) {
			super.draw(canvas);
			return;
		}
		
		//生成一个 和当前可视域一样大的 位图对象
		Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		//创建一个画布
		Canvas can = new Canvas (bmp);
		
		//调用父类的draw方法
		super.draw(can);
		//画透明圆角部分。
        
		// Top Left Corner.
		drawTopLeftCorner(can);
		
		// Top Right Corner.
		drawTopRightCorner(can);
	 
		// Bottom Left Corner
		drawBottomLeftCorner(can);
	 
		// Bottom Right Corner
		drawBottomRightCorner(can);

		// Drawn only after all four corners are cleared; drawing earlier would leave square
		// corners.
		canvas.drawBitmap(bmp, 0, 0, bitmapPaint);
		bmp.recycle();
	}
	
	/** Draw the top-left corner which is transparency. */
	private void drawTopLeftCorner(Canvas can) {
		// The path runs from (0,ry) to the corner to (rx,0) and then along the arc back to (0,ry).
		// It encloses only the area outside the quarter ellipse.
		Path shadowPath = new Path();
		shadowPath.moveTo(0, cornerRadiusY);
		shadowPath.lineTo(0, 0);
		shadowPath.lineTo(cornerRadiusX, 0);
		// The arc starts at -90°, which is (rx,0), the point the path already reached, so no extra
		// line is added.
		shadowPath.arcTo(
				new RectF(0, 0, cornerRadiusX * 2,
						cornerRadiusY * 2), -90, -90);
		shadowPath.close();
		can.drawPath(shadowPath, cornerClearPaint);
	}
	
	/** Draw the bottom-left position corner. */
	private void drawBottomLeftCorner(Canvas can) {
		Path shadowPath = new Path();
		shadowPath.moveTo(0, getHeight() - cornerRadiusY);
		shadowPath.lineTo(0, getHeight());
		shadowPath.lineTo(cornerRadiusX, getHeight());
		shadowPath.arcTo(new RectF(0, getHeight() - cornerRadiusY * 2, cornerRadiusX * 2 + 0,
				getHeight()), 90, 90);
		shadowPath.close();
		can.drawPath(shadowPath, cornerClearPaint);
	}
	
	/** Draw the bottom-right position corner. */
	private void drawBottomRightCorner(Canvas can) {
		Path shadowPath = new Path();
		shadowPath.moveTo(getWidth() - cornerRadiusX, getHeight());
		shadowPath.lineTo(getWidth(), getHeight());
		shadowPath.lineTo(getWidth(), getHeight() - cornerRadiusY);
		shadowPath.arcTo(new RectF(getWidth() - cornerRadiusX * 2, getHeight()
				- cornerRadiusY * 2, getWidth(), getHeight()), 0, 90);
		shadowPath.close();
		can.drawPath(shadowPath, cornerClearPaint);
	}
	
	/** Draw the top-right position corner. */
	private void drawTopRightCorner(Canvas can) {
		Path shadowPath = new Path();
		shadowPath.moveTo(getWidth(), cornerRadiusY);
		shadowPath.lineTo(getWidth(), 0);
		shadowPath.lineTo(getWidth() - cornerRadiusX, 0);
		shadowPath.arcTo(new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(),
				0 + cornerRadiusY * 2), -90, 90);
		shadowPath.close();
		can.drawPath(shadowPath, cornerClearPaint);
	}
}

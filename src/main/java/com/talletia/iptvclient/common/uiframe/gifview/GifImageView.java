/*
 * Shows GIF frames taken from a GifDecoder. A loop in run asks for a redraw, then sleeps for the
 * decoder's next frame delay. Each onDraw paints the current bitmap and at once fetches the next
 * frame. Detaching from the window sets the stop flag that ends the loop.
 */
package com.talletia.iptvclient.common.uiframe.gifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talletia.androidsdk.image.util.BitmapUtil;
import com.talletia.androidsdk.log.Logger;

public class GifImageView extends ImageView implements GifDecoder.DecodeListener, Runnable {

	public final static String TAG = GifImageView.class.getSimpleName();

	/**
	 * gif解码器
	 */
	private GifDecoder gifDecoder = new GifDecoder();

	/**
	 * Volatile because onDetachedFromWindow writes it on the UI thread while the thread executing
	 * run reads it.
	 */
	private volatile boolean stopped = false;

	/**
	 * Added only to positive decoder delays; the fallback sleep stays at 100 ms.
	 */
	private int extraDelay = 0;
	private Bitmap currentFrame = null;
	private Thread animThread = null;
	private boolean running = false;
	private Paint paint = new Paint();

	private int height;

	private int width;

	public GifImageView(Context context) {
		this(context, null);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		gifDecoder.setListener(this);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		initAttrs(context, attrs);
		gifDecoder.setListener(this);
	}

	public GifImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		initAttrs(context, attrs);
		gifDecoder.setListener(this);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
	}

	@Override
	protected void onDetachedFromWindow() {
		stopped = true;
		super.onDetachedFromWindow();
	}

	@Override
	public void run() {
		while (!stopped) {
			postInvalidate();
			int delay = gifDecoder.nextDelay();
			try {
				// With a delay of 80 and extraDelay 0, the loop sleeps 80 ms; with a delay of 0 or
				// less, it sleeps 100 ms.
				if (delay > 0) {
					Thread.sleep(delay + extraDelay);
				} else {
					Thread.sleep(100);// 如果设置的值出错,默认取值100ms（由于有时delay为0会这个速度极快）
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Logger.debug("test", "onDraw------------");
		// Fetches the first frame lazily; if still null, the plain ImageView drawing is used.
		if (currentFrame == null) {
			updateFrame();
		}
		if (currentFrame != null) {
			// 开始绘制，画完立即更新下一帧图片
			canvas.drawBitmap(currentFrame, 0, 0, paint);
			updateFrame();
			Logger.debug("test", "width:" + width);
			Logger.debug("test", "height:" + height);
		} else {
			super.onDraw(canvas);
		}
	}

	private void updateFrame() {
		Logger.debug("test", "regetNextFrame-----------");
		Logger.debug("test", "width:" + width);
		Logger.debug("test", "height:" + height);
		// Scales only when both sizes are positive; otherwise the decoder's frame is used at its
		// own size.
		if (height > 0 && width > 0) {
			currentFrame = BitmapUtil.resize(width, height,
					gifDecoder.getFrame(), 0);
		} else {
			currentFrame = gifDecoder.getFrame();
		}
	}

}

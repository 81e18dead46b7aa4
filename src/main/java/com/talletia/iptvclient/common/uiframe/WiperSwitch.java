/*
 * A two-state slide switch drawn from three bitmaps. The background shows offBitmap or onBitmap
 * depending on whether currentX passes half of onBitmap's width. The thumb follows the finger
 * while touching and otherwise rests at the end matching checked. onTouch tracks down, move and
 * up, sets the state from the release position, notifies the listener and redraws. It runs only
 * once this view is registered with setOnTouchListener, and all three bitmaps must be set before
 * the view is drawn or touched.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WiperSwitch extends View implements View.OnTouchListener {
  private Bitmap onBitmap;
  private Bitmap offBitmap;
  private Bitmap thumbBitmap;
  private boolean touching = false;

  private float downX;
  private float currentX;
  private OnCheckedChangeListener toggleListener;
  private boolean checked = false;

  public WiperSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Matrix matrix = new Matrix();
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    // Example: with onBitmap 100 px wide, currentX below 50 shows offBitmap.
    if (this.currentX < this.onBitmap.getWidth() / 2)
      canvas.drawBitmap(this.offBitmap, matrix, paint);
    else
      canvas.drawBitmap(this.onBitmap, matrix, paint);
    float left;
    // While touching, the thumb is centred under the finger; past the right edge it is held at
    // width minus half the thumb, then clamped below.
    if (this.touching) {
      if (this.currentX >= this.onBitmap.getWidth())
        left = this.onBitmap.getWidth() - this.thumbBitmap.getWidth() / 2;
      else
        left = this.currentX - this.thumbBitmap.getWidth() / 2;
    }
    else if (this.checked)
      left = this.onBitmap.getWidth() - this.thumbBitmap.getWidth();
    else {
      left = 0.0F;
    }
    // Keeps the thumb inside [0, onWidth − thumbWidth]; with widths 100 and 40, left stays within
    // 0 to 60.
    if (left < 0.0F)
      left = 0.0F;
    else if (left > this.onBitmap.getWidth() - this.thumbBitmap.getWidth())
      left =this.onBitmap.getWidth() - this.thumbBitmap.getWidth();
    canvas.drawBitmap(this.thumbBitmap, left, 0.0F, paint);
  }

  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A press outside offBitmap's bounds returns false, so the gesture is not claimed and no
        // redraw happens.
        if ((event.getX() > this.offBitmap.getWidth()) || (event.getY() > this.offBitmap.getHeight()))
          return false;
        this.touching = true;
        this.downX = event.getX();
        this.currentX = this.downX;
        break;
      case MotionEvent.ACTION_MOVE:
        this.currentX = event.getX();
        break;
      case MotionEvent.ACTION_UP:
        this.touching = false;
        // Releasing at or past the midpoint checks the switch; the listener is called on every
        // release, even when the state did not change.
        if (event.getX() >= this.onBitmap.getWidth() / 2) {
          this.checked= true;
          this.currentX =this.onBitmap.getWidth() - this.thumbBitmap.getWidth();
        } else {
          this.checked =false;
          this.currentX = 0.0F;
        }
        if (this.toggleListener != null) {
          this.toggleListener.onCheckedChanged(this,this.checked);
        }
        break;
    }
    // Any other action, such as cancel, also redraws and is consumed.
    invalidate();
    return true;
  }

  public static interface OnCheckedChangeListener {
    void onCheckedChanged(WiperSwitch wiperSwitch, boolean checked);
  }
}

/*
 * Vertical seek bar built on AbsSeekBar's horizontal drawing: sizes are swapped when passed to the
 * base class and the canvas is rotated, so the track runs from bottom to top. Touch positions
 * become progress from the Y coordinate, with the bottom as zero, while D-pad keys are remapped
 * before the base class's key handling sees them. Touch down, up and cancel notify the tracking
 * listener when one is set.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;

public class VerticalSeekBar extends AbsSeekBar {
    private Drawable thumb;
    private int width;
    private int height;
    private VerticalSeekBar.OnTrackingListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void notifyStartTracking() {
        if (this.listener != null) {
            this.listener.onStartTracking(this);
        }

    }

    void notifyStopTracking() {
        if (this.listener != null) {
            this.listener.onStopTracking(this);
        }

    }

    protected void onDraw(Canvas c) {
        // Rotating by -90 and then shifting by the height maps a point drawn at (x, y) to (y,
        // height - x), so with height 200 the track start at x = 0 lands at the bottom and x = 200
        // at the top.
        c.rotate(-90.0F);
        c.translate((float) (-this.height), 0.0F);
        super.onDraw(c);
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full sizes from the specs regardless of mode and keeps the height for onDraw's
        // shift.
        this.height = View.MeasureSpec.getSize(heightMeasureSpec);
        this.width = View.MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

    public void setThumb(Drawable d) {
        this.thumb = d;
        super.setThumb(d);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped so the base class lays out its track along the view's
        // height.
        super.onSizeChanged(h, w, oldw, oldh);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (this.isEnabled()) {
            handled = true;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.setPressed(true);
                    this.notifyStartTracking();
                    this.setProgressFromTouch(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    this.setProgressFromTouch(ev);
                    this.notifyStopTracking();
                    this.setPressed(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.setProgressFromTouch(ev);
                    // Keeps a parent such as a scroll container from taking over the gesture while
                    // dragging.
                    this.disallowParentIntercept();
                    break;
                // Cancel ends tracking without moving the progress.
                case MotionEvent.ACTION_CANCEL:
                    this.notifyStopTracking();
                    this.setPressed(false);
            }
        }

        return handled;
    }

    /**
     * Maps Y inside the padded area linearly to 0..1 from bottom to top; with height 200, padding
     * 10 top and bottom and y = 100, scale is (200 - 10 - 100) / 180 = 0.5, giving 50 when max is
     * 100. Touches below or above the padded area give 0 or max.
     */
    private void setProgressFromTouch(MotionEvent ev) {
        int height = this.getHeight();
        int available = height - this.getPaddingBottom() - this.getPaddingTop();
        int y = (int) ev.getY();
        float scale = 0.0F;
        if (y > height - this.getPaddingBottom()) {
            scale = 0.0F;
        } else {
            if (y < this.getPaddingTop()) {
                scale = 1.0F;
            } else {
                scale = (float) (height - this.getPaddingBottom() - y) / (float) available;
            }
        }

        int max = this.getMax();
        int upProgress = (int) (scale * (float) max);
        this.setProgress(upProgress);
    }

    private void disallowParentIntercept() {
        if (this.getParent() != null) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

    }

    /**
     * Only down events are dispatched. D-pad up and right, and down and left, are swapped, other
     * codes pass through as new down events, and up events return false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyEvent rotated;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    rotated = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    rotated = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    rotated = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    rotated = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
                    break;
                default:
                    rotated = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
            }

            // KeyEvent.dispatch calls this view's own onKeyDown, where AbsSeekBar steps progress
            // on left and right, so up raises and down lowers it; the new event keeps only action
            // and key code.
            result = rotated.dispatch(this);
        }

        return result;
    }

    public interface OnTrackingListener {
        void onStartTracking(VerticalSeekBar seekBar);

        void onStopTracking(VerticalSeekBar seekBar);
    }
}

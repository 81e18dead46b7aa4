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

    /**
     * AbsSeekBar draws horizontally. Rotating -90° and shifting by the measured height puts the
     * track along the view's height.
     */
    protected void onDraw(Canvas c) {
        c.rotate(-90.0F);
        c.translate((float) (-this.height), 0.0F);
        super.onDraw(c);
    }

    /**
     * Takes the spec sizes whatever their mode; height is kept for onDraw's shift.
     */
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.height = View.MeasureSpec.getSize(heightMeasureSpec);
        this.width = View.MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

    public void setThumb(Drawable d) {
        this.thumb = d;
        super.setThumb(d);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped so the superclass lays the track out along the view's
        // height.
        super.onSizeChanged(h, w, oldw, oldh);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // A disabled bar returns false and does not consume the event.
        if (this.isEnabled()) {
            handled = true;
            switch (ev.getAction()) {
                case 0:
                    this.setPressed(true);
                    this.notifyStartTracking();
                    this.setProgressFromTouch(ev);
                    break;
                case 1:
                    this.setProgressFromTouch(ev);
                    this.notifyStopTracking();
                    this.setPressed(false);
                    break;
                case 2:
                    this.setProgressFromTouch(ev);
                    // Stops the parent from taking over the drag as a scroll while moving.
                    this.disallowParentIntercept();
                    break;
                case 3:
                    this.notifyStopTracking();
                    this.setPressed(false);
            }
        }

        return handled;
    }

    /**
     * Bottom edge maps to 0 and top to max. With height 200, paddings of 10 and y 60, scale is
     * 130/180 ≈ 0.72, which gives 72 of max 100 after truncation.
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
     * Only down events are dispatched. Codes 19↔22 and 20↔21 are swapped, other codes pass through
     * as new down events, and up events return false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        if (event.getAction() == 0) {
            KeyEvent rotated;
            switch (event.getKeyCode()) {
                case 19:
                    rotated = new KeyEvent(0, 22);
                    break;
                case 20:
                    rotated = new KeyEvent(0, 21);
                    break;
                case 21:
                    rotated = new KeyEvent(0, 20);
                    break;
                case 22:
                    rotated = new KeyEvent(0, 19);
                    break;
                default:
                    rotated = new KeyEvent(0, event.getKeyCode());
            }

            result = rotated.dispatch(this);
        }

        return result;
    }

    public interface OnTrackingListener {
        void onStartTracking(VerticalSeekBar seekBar);

        void onStopTracking(VerticalSeekBar seekBar);
    }
}

/*
 * Shows a ProgressBar as an upright seek bar by handing the superclass swapped sizes and drawing
 * it turned, so the bar runs from bottom to top. Touches are mapped to a 0..1 position measured up
 * from the bottom, turned into progress, and bracketed by the subclass's startTracking and
 * stopTracking hooks.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;

/**
 * A seek bar standing upright: drawn turned by -90 degrees, dragged from bottom (0) to top (max).
 * Subclasses hear the progress and the start and end of a drag.
 */
public abstract class AbsVerticalSeekBar extends ProgressBar {

    public AbsVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed swapped so the superclass measures a horizontal bar whose length is
        // this view's height; swapping the measured size back gives layout a tall, narrow view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped like onMeasure, so the superclass sizes its drawables for the horizontal bar it
        // draws.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating and then shifting by the height maps the superclass's x to the screen as height
        // minus x, so progress 0 is drawn at the bottom and max at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes nothing, so the touch goes on to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        // Position is measured up from the bottom, e.g. height 200 and y 50 give 0.75. Math.max
        // keeps the division defined before the view has a height.
        float position = 1f - event.getY() / Math.max(1, getHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTracking();
                updateProgress(position, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(position, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateProgress(position, true);
                stopTracking();
                return true;
            // Other actions, such as a second finger, are not consumed.
            default:
                return false;
        }
    }

    /** Sets the progress to position (0 bottom .. 1 top) of max. */
    void updateProgress(float position, boolean fromUser) {
        // Drags above or below the view give values outside 0..1, which are held at the ends, e.g.
        // 1.3 becomes max.
        float clamped = Math.max(0f, Math.min(1f, position));
        setProgress(Math.round(clamped * getMax()));
        // Re-runs the swapped size handling with the current size after each change of progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public int getProgressValue() {
        return getProgress();
    }

    abstract void startTracking();

    abstract void stopTracking();
}

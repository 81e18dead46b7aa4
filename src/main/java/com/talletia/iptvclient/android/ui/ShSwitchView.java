/*
 * An animated on/off switch view: checked is the committed state, displayedChecked is what a drag
 * currently shows, and checkedAtDown is the state when the touch began. Three FloatAnimator
 * instances drive onProgress (track colour and knob position), offProgress (kept as its opposite)
 * and pressProgress (knob width) through the set methods, and each set redraws. onTouchEvent feeds
 * every event to a GestureDetector first; only an up or cancel the detector leaves unhandled
 * commits displayedChecked, animates to the end values and tells the listener.
 */
package com.talletia.iptvclient.android.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a tap toggles it, a drag across the middle of the track sets it. The track
 * turns from grey to green as onProgress goes from 0 to 1; the knob widens while pressed.
 */
public class ShSwitchView extends View {

    public interface SwitchListener {
        void onSwitchChanged(boolean on);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    /**
     * The track colour is blended between these two by onProgress, so 0 draws OFF_COLOR and 1
     * draws ON_COLOR.
     */
    private static final int OFF_COLOR = 0xFFCCCCCC;
    private static final int ON_COLOR = 0xFF4CD964;

    boolean checked;
    /**
     * Compared with checked when a drag ends, so the listener hears only a real change and not a
     * drag that returned to where it began.
     */
    boolean checkedAtDown;
    boolean displayedChecked;
    float onProgress;
    float offProgress = 1f;
    float pressProgress;
    /**
     * Half the view's width, reset on every size change.
     */
    float thresholdX;
    final FloatAnimator onAnimator;
    final FloatAnimator offAnimator;
    final FloatAnimator pressAnimator;
    OnCheckedChangeListener onCheckedChangeListener;
    private final GestureDetector detector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onAnimator = new FloatAnimator(this, new SwitchFirstFloatProperty(this, Float.class, "onProgress"));
        offAnimator = new FloatAnimator(this, new SwitchSecondFloatProperty(this, Float.class, "offProgress"));
        pressAnimator = new FloatAnimator(this, new SwitchThirdFloatProperty(this, Float.class, "pressProgress"));
        detector = new GestureDetector(context, new ShSwitchViewGestureListener(this));
    }

    /**
     * Wraps the SwitchListener as the OnCheckedChangeListener the touch code calls; null removes
     * the listener.
     */
    public void setSwitchListener(final SwitchListener listener) {
        onCheckedChangeListener = listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean on) {
                listener.onSwitchChanged(on);
            }
        };
    }

    public boolean isOn() {
        return checked;
    }

    /** Sets the state at once, without telling the listener. */
    public void setChecked(boolean on) {
        checked = on;
        displayedChecked = on;
        onProgress = on ? 1f : 0f;
        offProgress = on ? 0f : 1f;
        invalidate();
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public float getFirstFloat() {
        return onProgress;
    }

    /**
     * Each of the three setters stores the value and invalidates, so every animation frame redraws
     * the switch.
     */
    public void setFirstFloat(float value) {
        onProgress = value;
        invalidate();
    }

    public float getSecondFloat() {
        return offProgress;
    }

    public void setSecondFloat(float value) {
        offProgress = value;
        invalidate();
    }

    public float getThirdFloat() {
        return pressProgress;
    }

    public void setThirdFloat(float value) {
        pressProgress = value;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        thresholdX = w / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false, so the touch goes on to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Events the detector handled skip this commit, and move or down events never reach it.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // The end of a drag commits what the drag shows.
            checked = displayedChecked;
            // Each animation starts from the current value, so a switch let go mid-drag slides on
            // from where the knob is.
            onAnimator.setFloatValues(onProgress, checked ? 1f : 0f);
            onAnimator.start();
            offAnimator.setFloatValues(offProgress, checked ? 0f : 1f);
            offAnimator.start();
            pressAnimator.setFloatValues(pressProgress, 0f);
            pressAnimator.start();
            if (onCheckedChangeListener != null && checked != checkedAtDown) {
                onCheckedChangeListener.onCheckedChanged(checked);
            }
        }
        // True for every event while enabled, so the view goes on getting the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        paint.setColor(blend(OFF_COLOR, ON_COLOR, onProgress));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        // With h = 40, the knob is 36 wide at rest and 48 when fully pressed; it keeps a 2 pixel
        // margin inside the track.
        float knob = h - 4 + (h * 0.3f) * pressProgress;
        // With w = 80, knob 36 and onProgress 1, left is 2 + 40 = 42, so the knob ends at 78, 2
        // pixels from the right edge.
        float left = 2 + (w - knob - 4) * onProgress;
        paint.setColor(Color.WHITE);
        rect.set(left, 2, left + knob, h - 2);
        canvas.drawRoundRect(rect, r - 2, r - 2, paint);
    }

    /**
     * Blends red, green and blue linearly and returns an opaque colour; with t = 0.5 the red
     * channel is 204 + (76 − 204) × 0.5 = 140.
     */
    private static int blend(int from, int to, float t) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.rgb(r, g, b);
    }

    /** Animates one float property of the switch. */
    static final class FloatAnimator {
        private final ValueAnimator animator = new ValueAnimator();

        FloatAnimator(final ShSwitchView view, final Property<ShSwitchView, Float> property) {
            // Every animation lasts 200 ms.
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    property.set(view, (Float) animation.getAnimatedValue());
                }
            });
        }

        void setFloatValues(float... values) {
            // Cancelling first stops any running animation at its current value, so the new one
            // does not fight it.
            animator.cancel();
            animator.setFloatValues(values);
        }

        void start() {
            animator.start();
        }
    }
}

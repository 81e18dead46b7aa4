/*
 * Progress view that fills from the bottom up, taking max, progress, secondary progress, size
 * limits and drawable from the framework's progress-bar attributes. The progress drawable is
 * rebuilt so that bitmap layers become rounded rectangles, clipped from the bottom when they are
 * progress layers, and each progress value is shown by setting a drawable level out of 10000.
 * Setters clamp values into 0..max and pass them to updateDrawableLevel, directly on the thread
 * that built the view and through a reusable posted task from other threads. Size, state and
 * instance-state callbacks keep bounds, drawable state and the two progress values in step.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

public class VerticalProgressBar extends View {

    private static int minWidthAttr = 6;
    private static int maxWidthAttr = 0;
    private static int minHeightAttr = 7;
    private static int maxHeightAttr = 1;
    private static int progressAttr = 3;
    private static int secondaryProgressAttr = 4;
    // The framework's progress bar attributes in ascending id order, as obtainStyledAttributes
    // needs; the indices above and below point into it.
    private static int[] styleableAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.max,
            android.R.attr.progress, android.R.attr.secondaryProgress, android.R.attr.progressDrawable,
            android.R.attr.minWidth, android.R.attr.minHeight};
    private static int drawableAttr = 5;
    private static int maxAttr = 2;
    /**
     * Spare task kept by ProgressUpdateTask.run for reuse by the next off-thread update.
     */
    private ProgressUpdateTask pendingUpdate;
    private int secondaryProgress;
    protected int minWidth;
    protected int maxWidth;
    protected int minHeight;
    protected int maxHeight;
    private int progress;
    private int max;
    private Drawable currentDrawable;
    private Drawable progressDrawable;
    protected int offsetX;
    protected int offsetY;
    protected int paddingLeft;
    protected int paddingRight;
    protected int paddingTop;
    protected int paddingBottom;
    protected ViewParent parentView;
    protected Bitmap tileBitmap;
    private boolean suppressInvalidate;
    /**
     * Id of the constructing thread; postProgressUpdate treats calls from it as running on the UI
     * thread and applies them at once.
     */
    private long uiThreadId = Thread.currentThread().getId();
    /**
     * True only while the constructor applies attributes, so setter-triggered postInvalidate calls
     * are dropped.
     */
    private boolean initializing;

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Defaults come first because each attribute read below falls back to them.
        this.initDefaults();
        TypedArray a = context.obtainStyledAttributes(attrs, styleableAttrs, defStyle, 0);
        this.initializing = true;
        // The drawable is installed before sizes are read, so setProgressDrawable may raise the
        // default maxHeight, which a maxHeight attribute read below then replaces.
        Drawable d = a.getDrawable(drawableAttr);
        if (d != null) {
            d = this.wrapDrawable(d, false);
            this.setProgressDrawable(d);
        }

        this.minWidth = a.getDimensionPixelSize(minWidthAttr, this.minWidth);
        this.maxWidth = a.getDimensionPixelSize(maxWidthAttr, this.maxWidth);
        this.minHeight = a.getDimensionPixelSize(minHeightAttr, this.minHeight);
        this.maxHeight = a.getDimensionPixelSize(maxHeightAttr, this.maxHeight);
        // Max is set before progress so progress clamps against the configured max; with max 200
        // and progress 150, setting progress first would clamp it to the default 100.
        this.setMax(a.getInt(maxAttr, this.max));
        this.setProgress(a.getInt(progressAttr, this.progress));
        this.setSecondaryProgress(a.getInt(secondaryProgressAttr, this.secondaryProgress));
        this.initializing = false;
        a.recycle();
    }

    /**
     * Rebuilds a drawable for vertical fill: a LayerDrawable is copied layer by layer through
     * recursion, a BitmapDrawable becomes a rounded-rectangle ShapeDrawable, wrapped in a
     * bottom-anchored ClipDrawable when layer is true, and any other drawable is returned as is.
     */
    private Drawable wrapDrawable(Drawable drawable, boolean layer) {
        Object newDrawable;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable originalDrawable = (LayerDrawable) drawable;
            int numberOfLayers = originalDrawable.getNumberOfLayers();
            Drawable[] layers = new Drawable[numberOfLayers];
            boolean originalDrawableClipped = false;

            for (int clippedLayer = 0; clippedLayer < numberOfLayers; ++clippedLayer) {
                int id = originalDrawable.getId(clippedLayer);
                // Only layers with these two ids, the ones setProgress and setSecondaryProgress
                // target, are clipped; the flag is recomputed for each layer.
                originalDrawableClipped = id == 16908301 || id == 16908303;
                layers[clippedLayer] = this.wrapDrawable(originalDrawable.getDrawable(clippedLayer), originalDrawableClipped);
            }

            newDrawable = new LayerDrawable(layers);

            // Copying the ids lets findDrawableByLayerId in updateDrawableLevel locate the wrapped
            // layers.
            for (int clippedLayer = 0; clippedLayer < numberOfLayers; ++clippedLayer) {
                ((LayerDrawable) newDrawable).setId(clippedLayer, originalDrawable.getId(clippedLayer));
            }
        } else {
            if (!(drawable instanceof BitmapDrawable)) {
                return drawable;
            }

            Bitmap tileBitmap = ((BitmapDrawable) drawable).getBitmap();
            // Only the first bitmap met is kept.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            newDrawable = new ShapeDrawable(this.createProgressShape());
            if (layer) {
                // Clipping from the bottom vertically reveals the layer upward with its level:
                // level 2500 shows the lower quarter.
                newDrawable = new ClipDrawable((Drawable) newDrawable, Gravity.BOTTOM, ClipDrawable.VERTICAL);
            }
        }

        return (Drawable) newDrawable;
    }

    Shape createProgressShape() {
        // Eight radii, an x and y pair per corner, round every corner by 5 pixels; no inner
        // rectangle is cut out.
        float[] outer = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
        return new RoundRectShape(outer, (RectF) null, (float[]) null);
    }

    private void initDefaults() {
        this.max = 100;
        this.progress = 0;
        this.secondaryProgress = 0;
        this.minWidth = 24;
        this.maxWidth = 48;
        this.minHeight = 24;
        this.maxHeight = 48;
    }

    public Drawable getProgressDrawable() {
        return this.progressDrawable;
    }

    /**
     * Registering the view as callback routes the drawable's invalidations to invalidateDrawable;
     * bounds use the current size minus padding, which onSizeChanged later replaces.
     */
    public void setProgressDrawable(Drawable d) {
        if (d != null) {
            d.setCallback(this);
            d.setBounds(0, 0, this.getWidth() - this.paddingRight - this.paddingLeft, this.getHeight() - this.paddingBottom - this.paddingTop);
            int drawableBottom = d.getMinimumHeight();
            // maxHeight grows to the drawable's minimum height so onMeasure does not request less
            // than that.
            if (this.maxHeight < drawableBottom) {
                this.maxHeight = drawableBottom;
                this.requestLayout();
            }
        }

        this.progressDrawable = d;
        this.currentDrawable = d;
        this.postInvalidate();
    }

    Drawable getCurrentDrawable() {
        return this.currentDrawable;
    }

    protected boolean verifyDrawable(Drawable who) {
        return who == this.progressDrawable || super.verifyDrawable(who);
    }

    /**
     * Skipped while initializing, so the constructor's setters don't each queue a redraw.
     */
    public void postInvalidate() {
        if (!this.initializing) {
            super.postInvalidate();
        }

    }

    /**
     * Turns val into a level out of 10000 against max, zero when max is 0 to avoid dividing by it;
     * with max 200 and val 50, scale 0.25 sets level 2500. The level goes to the layer with id
     * which, or to the whole drawable when it is not layered or has no such layer.
     */
    private synchronized void updateDrawableLevel(int which, int val, boolean anim) {
        float scale = this.max > 0 ? (float) val / (float) this.max : 0.0F;
        Drawable dr = this.currentDrawable;
        if (dr != null) {
            Drawable e = null;
            if (dr instanceof LayerDrawable) {
                e = ((LayerDrawable) dr).findDrawableByLayerId(which);
            }

            if (e == null) {
                e = dr;
            }

            e.setLevel((int) (scale * 10000.0F));
        } else {
            this.invalidate();
        }

        // Only the id setProgress uses reaches the onProgressChanged hook.
        if (which == 16908301) {
            this.onProgressChanged(scale, anim);
        }

    }

    /**
     * Empty hook, called with the 0..1 scale after primary progress changes.
     */
    void onProgressChanged(float val, boolean anim) {
    }

    /**
     * Applies at once on the constructing thread; from any other thread the update is posted to
     * the view's queue, reusing the spare task when there is one. The task's progress and
     * secondaryProgress fields carry which and val.
     */
    private synchronized void postProgressUpdate(final int which, final int val, final boolean animated) {
        if (this.uiThreadId == Thread.currentThread().getId()) {
            this.updateDrawableLevel(which, val, animated);
        } else {
            VerticalProgressBar.ProgressUpdateTask update;
            if (this.pendingUpdate != null) {
                update = this.pendingUpdate;
                // The spare is cleared before reuse so a second off-thread call before it runs
                // gets a fresh task instead of overwriting one already queued.
                this.pendingUpdate = null;
                update.update(which, val, animated);
            } else {
                update = new VerticalProgressBar.ProgressUpdateTask(which, val, animated);
            }

            this.post(update);
        }

    }

    public synchronized void setProgress(int val) {
        this.setProgressInternal(val, false);
    }

    /**
     * Clamps into 0..max, so with max 100 a value of 150 becomes 100 and -5 becomes 0; an
     * unchanged value posts nothing.
     */
    synchronized void setProgressInternal(int val, boolean animate) {
        if (val < 0) {
            val = 0;
        }

        if (val > this.max) {
            val = this.max;
        }

        if (val != this.progress) {
            this.progress = val;
            this.postProgressUpdate(16908301, this.progress, animate);
        }

    }

    public synchronized void setSecondaryProgress(int val) {
        if (val < 0) {
            val = 0;
        }

        if (val > this.max) {
            val = this.max;
        }

        if (val != this.secondaryProgress) {
            this.secondaryProgress = val;
            this.postProgressUpdate(16908303, this.secondaryProgress, false);
        }

    }

    public synchronized int getProgress() {
        return this.progress;
    }

    public synchronized int getMax() {
        return this.max;
    }

    /**
     * Negative max becomes 0. Lowering max below the current progress pulls progress down too:
     * from max 100 with progress 80, setMax(50) leaves progress 50 and updates its level.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }

        if (max != this.max) {
            this.max = max;
            this.postInvalidate();
            if (this.progress > this.max) {
                this.progress = this.max;
                this.postProgressUpdate(16908301, this.progress, false);
            }
        }

    }

    /**
     * Forwards only real changes.
     */
    public void setVisibility(int v) {
        if (this.getVisibility() != v) {
            super.setVisibility(v);
        }

    }

    /**
     * Redraws only the drawable's bounds, shifted by offset and padding into view coordinates.
     */
    public void invalidateDrawable(Drawable dr) {
        if (!this.suppressInvalidate) {
            if (this.verifyDrawable(dr)) {
                Rect dirty = dr.getBounds();
                int scrollX = this.offsetX + this.paddingLeft;
                int scrollY = this.offsetY + this.paddingTop;
                this.invalidate(dirty.left + scrollX, dirty.top + scrollY, dirty.right + scrollX, dirty.bottom + scrollY);
            } else {
                super.invalidateDrawable(dr);
            }
        }

    }

    /**
     * Keeps the drawable's bounds equal to the content area with origin 0,0, which onDraw offsets
     * by padding.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int right = w - this.paddingRight - this.paddingLeft;
        int bottom = h - this.paddingBottom - this.paddingTop;
        if (this.progressDrawable != null) {
            this.progressDrawable.setBounds(0, 0, right, bottom);
        }

    }

    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = this.currentDrawable;
        if (d != null) {
            canvas.save();
            canvas.translate(this.paddingLeft, this.paddingTop);
            d.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * Intrinsic size is clamped into min..max per axis before padding: an intrinsic width of 100
     * with limits 24 and 48 gives 48, and -1 for no intrinsic size gives 24. resolveSize then fits
     * the result to the parent's spec.
     */
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.currentDrawable;
        int dw = 0;
        int dh = 0;
        if (d != null) {
            dw = Math.max(this.minWidth, Math.min(this.maxWidth, d.getIntrinsicWidth()));
            dh = Math.max(this.minHeight, Math.min(this.maxHeight, d.getIntrinsicHeight()));
        }

        dw += this.paddingLeft + this.paddingRight;
        dh += this.paddingTop + this.paddingBottom;
        this.setMeasuredDimension(resolveSize(dw, widthMeasureSpec), resolveSize(dh, heightMeasureSpec));
    }

    /**
     * Passes the view's drawable state to the progress drawable when it reacts to state.
     */
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] state = this.getDrawableState();
        Drawable progressDrawable = this.progressDrawable;
        if (progressDrawable != null && progressDrawable.isStateful()) {
            progressDrawable.setState(state);
        }

    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        VerticalProgressBar.SavedState ss = new VerticalProgressBar.SavedState(superState);
        ss.progress = this.progress;
        ss.secondaryProgress = this.secondaryProgress;
        return ss;
    }

    /**
     * Restoring through the setters clamps the saved values against the current max and refreshes
     * the drawable levels.
     */
    public void onRestoreInstanceState(Parcelable state) {
        VerticalProgressBar.SavedState ss = (VerticalProgressBar.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.setProgress(ss.progress);
        this.setSecondaryProgress(ss.secondaryProgress);
    }

    /**
     * Parcel order, progress then secondary progress, must match between the Parcel constructor
     * and writeToParcel.
     */
    static class SavedState extends BaseSavedState {
        int progress;
        int secondaryProgress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
            this.secondaryProgress = in.readInt();
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
            out.writeInt(this.secondaryProgress);
        }

        public static final Creator<VerticalProgressBar.SavedState> CREATOR = new SavedStateCreator();
    }

    private class ProgressUpdateTask implements Runnable {
        private int progress;
        private int secondaryProgress;
        private boolean animated;

        ProgressUpdateTask(int progress, int secondaryProgress, boolean animated) {
            this.progress = progress;
            this.secondaryProgress = secondaryProgress;
            this.animated = animated;
        }

        public void run() {
            VerticalProgressBar.this.updateDrawableLevel(this.progress, this.secondaryProgress, this.animated);
            // After applying, the task offers itself as the spare for the next off-thread update.
            VerticalProgressBar.this.pendingUpdate = this;
        }

        public void update(int progress, int secondaryProgress, boolean animated) {
            this.progress = progress;
            this.secondaryProgress = secondaryProgress;
            this.animated = animated;
        }
    }
}

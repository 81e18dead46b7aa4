/*
 * A Gallery that draws its children as if turned about their vertical axis, giving a cover-flow
 * look. getChildStaticTransformation measures how far a child's center lies from the gallery
 * center, which is cached in onSizeChanged, and turns that distance into an angle. The angle is
 * either a fixed maxOffset or a value proportional to the distance and capped at maxAngle;
 * transformView then applies a Camera rotation and depth shift to the child's matrix. Children
 * from the selected one onward are drawn in reverse, so the selected child is painted last and on
 * top, and pointToPosition resolves taps on overlapping children to match. A fling moves one item,
 * like a D-pad key press.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class Gallery3D extends Gallery{
	
	private Camera mCamera = new Camera();
	private int maxOffset = -1; // -1 means ignored.
	private int maxAngle = 50;
	/**
	 * Base Camera z offset for children turned less than maxAngle; transformView adds 1.5 per
	 * degree, so a 20-degree child gets -60 + 30 = -30.
	 */
	private int zDepth = -60;
	private int centerX;
	private Rect hitRect;
	/**
	 * Kept from setSpacing so pointToPosition can tell when children overlap, which happens when
	 * spacing is negative.
	 */
	private int spacing = 0;
	
	public Gallery3D(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
		this.setChildrenDrawingOrderEnabled(true);
	}

	public Gallery3D(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
		this.setChildrenDrawingOrderEnabled(true);
	}
	
    private int getCenterX() {
        // Horizontal midpoint of the content area between the paddings; for example, width 800
        // with paddings 40 and 60 gives (800 - 100) / 2 + 40 = 390.
        return (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / 2 + getPaddingLeft();
    }

    private int getViewCenterX(View child) {
        return child.getLeft() + child.getWidth() / 2;
    }
    
    @Override
    public void setSpacing(int spacing) {
    	this.spacing = spacing;
    	super.setSpacing(spacing);
    }
    
	@Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getViewCenterX(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // Children close enough to the center are drawn without rotation
        if (Math.abs(childCenter - centerX) < childWidth / 80) {
            // The centered zone is width / 80 with a strict test, so a 240-pixel child counts as
            // centered within 2 pixels. Every child must be an ImageView, or the cast throws
            // ClassCastException.
            transformView((ImageView)child, t, 0);
        }else {
            // With a positive maxOffset, every off-center child gets the same angle size, and its
            // sign is set by the side of center the child is on.
            if (maxOffset > 0) {
                if (centerX < childCenter) {
                    rotationAngle = -maxOffset;
                } else if (centerX > childCenter) {
                    rotationAngle = maxOffset;
                }
            }
            else {
                final int rotationAngleFactor = centerX - childCenter;
                // The angle grows linearly with distance: a 200-pixel child whose center is 100
                // pixels right of center gives -100 / 200 * 50 = -25. A child a full width or more
                // away is clamped to plus or minus maxAngle.
                rotationAngle = Float.valueOf(rotationAngleFactor * 1.0f / childWidth * maxAngle).intValue();
                if (Math.abs(rotationAngle) > maxAngle) {
                    rotationAngle = (rotationAngle < 0) ? -maxAngle : maxAngle;
                }
            }
            
            transformView((ImageView)child, t, rotationAngle);
        }
        
        // Returning true tells the framework to apply t when drawing this child.
        return true;
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// centerX is recomputed only here, on size changes.
		centerX = getCenterX();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger moving right steps to the previous item and any other fling steps to the next,
		// so one fling moves one item whatever its velocity.
		if (e2.getX() > e1.getX()) {
			// left
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return true;
	}

    /**
     * Transform the Image Bitmap by the Angle passed
     * 
     * @param imageView
     *            ImageView the ImageView whose bitmap we want to rotate
     * @param t
     *            transformation
     * @param rotationAngle
     *            the Angle by which to rotate the Bitmap
     */
    private synchronized void transformView(ImageView imageView, Transformation t, int rotationAngle) {
        // The Camera is a single shared object, so every use is bracketed by save and restore, and
        // the method is synchronized.
        mCamera.save();

        final Matrix imageMatrix = t.getMatrix();
        final int windowHeight = imageView.getLayoutParams().height;
        final int windowWidth = imageView.getLayoutParams().width;
        final int rotationAngleAbs = Math.abs(rotationAngle);

        mCamera.translate(0f, 20, 0.0f);
        // Depth depends on the angle: angle 0 gives z -60, angle 40 gives 0, and children at the
        // full maxAngle get no z shift.
        if (rotationAngleAbs < maxAngle) {
            float gap = (float)(zDepth + rotationAngleAbs * 1.5);
            mCamera.translate(0.0f, 0.0f, gap);
        }

        mCamera.rotateY(rotationAngle);
        mCamera.getMatrix(imageMatrix);
        // Translating by half the size before and after makes the rotation pivot on the view's
        // center. The sizes come from LayoutParams, so this assumes fixed pixel sizes rather than
        // the negative MATCH_PARENT or WRAP_CONTENT constants.
        imageMatrix.preTranslate(-(windowWidth / 2), -(windowHeight / 2));
        imageMatrix.postTranslate((windowWidth / 2), (windowHeight / 2));
        mCamera.restore();
    }
    
    // 重写点击事件监听, 使得点击时能够找到准确的Gallery3D元素
    @Override
    public int pointToPosition(int x, int y) {
        // The Rect is allocated once and reused on later calls.
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        final int count = getChildCount();
        boolean hitChild = false;
        int nHitChildPosition = -1;

        // Scans from the last child down. With negative spacing and a tap right of center, the
        // scan keeps going after a hit, so the lowest-index overlapping child wins there;
        // elsewhere the highest-index one wins. Returns -1 when no visible child contains the
        // point.
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    hitChild = true;
                    nHitChildPosition = getFirstVisiblePosition() + i;
                    if (spacing < 0 && (x > getCenterX())) {
                        continue;
                    }
                    break;
                }
                else if (hitChild) {
                    break;
                }
            }
        }

        return nHitChildPosition;
    }
    
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Index of the selected item among the children; it is negative when the selection lies
        // before the first visible position, and then the default order is kept.
        int selectedIndex = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selectedIndex < 0) {
            return i;
        }

        if (i < childCount && i >= selectedIndex) {
            // With 5 children and the selection at index 2, indices 2, 3 and 4 map to 4, 3 and 2,
            // giving the order 0, 1, 4, 3, 2, so the selected child is drawn last.
            return childCount - 1 - (i - selectedIndex);
        }
        else {
            return i;
        }
    }

}

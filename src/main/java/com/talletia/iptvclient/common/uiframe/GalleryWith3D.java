/*
 * A Gallery of LinearLayout children, each moved in depth and shifted sideways according to how
 * far its center lies from the gallery center. getChildStaticTransformation turns that distance
 * into an angle of 80 per child width. transformLayout uses only the angle's size and sign: a
 * constant z offset for every child, plus, for off-center children, a 45-unit x shift of opposite
 * sign and extra depth equal to the angle. Flings are consumed without scrolling, and the drawing
 * order paints the middle child last.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.LinearLayout;

public class GalleryWith3D extends Gallery{
	private Camera camera = new Camera();
	private int angleFactor = 80;
	private int centerX;	
	private boolean deferred = false;
	
	public GalleryWith3D(Context context, AttributeSet attrs, int defStyle) {
		super(context.getApplicationContext(), attrs, defStyle);
		setStaticTransformationsEnabled(true);
	}

	public GalleryWith3D(Context context, AttributeSet attrs) {
		super(context.getApplicationContext(), attrs);
		setStaticTransformationsEnabled(true);
	}
	
    private int getCenterX() {
        return (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / 2 + getPaddingLeft();
    }

    private int getViewCenterX(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }
	    
	@Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int viewCenter = getViewCenterX(child);
        final int width = child.getWidth();
        int angle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // Exact equality. Otherwise, a 200-wide child whose center is 50 left of center gives d =
        // 0.25 and angle 20. Every child must be a LinearLayout, or the cast throws
        // ClassCastException.
        if (viewCenter == centerX) {
            transformLayout((LinearLayout)child, t, 0);
        }
        else {
            final float d = (float)(centerX - viewCenter) / width;
            angle = (int)(d * angleFactor);
            transformLayout((LinearLayout)child, t, angle);
        }
        
        return true;
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// centerX is recomputed only on size changes.
		this.centerX = getCenterX();
		super.onSizeChanged(w, h, oldw, oldh);
	}
    
	@Override
    protected int getChildDrawingOrder(int childCount, int i) {
        //最后绘制中间的View，确保它出现在所有View的最前面。
        int middle = childCount/2;
        if (i >= middle){
            // With 5 children, the middle is 2, and indices 2, 3 and 4 map to 4, 3 and 2, so the
            // order is 0, 1, 4, 3, 2 and the middle child is drawn last.
            return  (childCount - i - 1) + (childCount/2);
        }
        
        return i;
    }
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Returns true without calling super, so a fling is consumed and does not scroll the
		// gallery.
		return true;
	}
	
    /**
     * Transform the layout by the offset derived from the angle passed
     * 
     * @param layout the LinearLayout to transform
     * @param t transformation
     * @param rotationAngle the angle whose sign and size set the offset
     */
    private void transformLayout(LinearLayout layout, Transformation t, int rotationAngle) {
        camera.save();
        final Matrix matrix = t.getMatrix();
        final int h = layout.getHeight();
        final int w = layout.getWidth();
        final int angle = Math.abs(rotationAngle);
        int transX = 45;

        camera.translate(0.0f, 0.0f, 50);
        if(angle != 0){
	        if (rotationAngle > 0){
	        	transX = -transX;
	        }
	        // For angle 20, the z offset becomes 50 + 20 = 70; x is -45 for positive angles and
	        // +45 for negative ones.
	        camera.translate(transX, 0.0f, angle);
        }
        // A y rotation of zero leaves each child facing forward; only the translations change its
        // position.
        camera.rotateY(0);
        camera.getMatrix(matrix);
        // The pivot uses the child's measured size to center the transform on the child.
        matrix.preTranslate(-(w/2), -(h/2));
        matrix.postTranslate((w/2), (h/2));
        camera.restore();
    }
}

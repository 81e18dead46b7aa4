/*
 * A Gallery that draws its ImageView children as a cover flow: each child turns about its vertical
 * axis by an angle that grows with its distance from the gallery's center, and children not at
 * full tilt are moved further along the z axis. onSizeChanged stores the center that
 * getChildStaticTransformation measures against, and applyRotation builds each child's matrix with
 * one shared Camera. getChildDrawingOrder draws the selected child last so it covers its
 * neighbours. pointToPosition checks children from the highest index down, and flings run at a
 * quarter of their horizontal speed.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;
import com.talletia.androidsdk.log.Logger;

/**
 * 3D效果的Gallery.
 */

public class ImageWith3D extends Gallery
{

    private static String TAG = "ImageWith3D";

    /**
     * Shared by every child; applyRotation wraps its use in save and restore so one child's
     * translations and rotation do not carry into the next.
     */
    private Camera camera;

    /**
     * Largest tilt in degrees. Computed angles are clamped to plus or minus this value, and any
     * child tilted less than this gets the extra z translation.
     */
    private int maxRotationAngle = 48;

    /**
     * Horizontal center of the content area, set in onSizeChanged; it stays 0 until the first size
     * change.
     */
    private int coverflowCenter;

    /**
     * applyRotation combines it with maxRotationAngle: -50 - 48 gives an extra z translation of
     * -98.
     */
    private int depthOffset = -50;

    /**
     * Kept alongside Gallery's own value because pointToPosition checks whether it is negative,
     * which means neighbouring children overlap.
     */
    private int spacing = 0;

    private int lastClickX = 0;

    private int lastClickY = 0;

    private View selectedView = null;

    private Rect hitRect;

    /**
     * Number of adapter positions at each end for which getChildDrawingOrder uses the edge
     * formulas instead of the middle one.
     */
    private int edgeCount = 4;

    /**
     * 设置元素间距
     *
     * @param spacing 元素间距
     * @see android.widget.Gallery#setSpacing(int)
     */
    @Override
    public void setSpacing(int spacing)
    {
        this.spacing = spacing;
        super.setSpacing(spacing);
    }

    /**
     * 快速滑动时横向速度降为四分之一
     *
     * @see android.widget.Gallery#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return super.onFling(e1, e2, velocityX / 4, velocityY);
    }

    public ImageWith3D(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.camera = new Camera();
        // Gallery calls getChildStaticTransformation only when static transformations are enabled,
        // and consults getChildDrawingOrder only when the custom drawing order is enabled.
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }

    public ImageWith3D(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.camera = new Camera();
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }

    private int getCenterX()
    {

        // Midpoint between the paddings; for example, width 1000 with padding 40 and 60 gives 900
        // / 2 + 40 = 490.
        return (getWidth() - getPaddingLeft() - this.getPaddingRight()) / 2
                + this.getPaddingLeft();
    }

    private static int getViewCenter(View view)
    {
        return view.getLeft() + view.getWidth() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            lastClickX = (int) event.getX();
            lastClickY = (int) event.getY();
            Logger.debug(TAG, "m_iLastClickX=" + lastClickX + ";m_iLastClickY="
                    + lastClickY);
        }

        boolean ret = false;
        // An exception from Gallery's touch handling is swallowed, and the event is reported as
        // not handled.
        try
        {
            ret = super.onTouchEvent(event);
        } catch (Exception e)
        {
        }
        return ret;
    }


    /**
     * Children whose center is within 20 px of coverflowCenter get angle 0 and become
     * selectedView. Other children get (coverflowCenter - childCenter) * 2 / childWidth *
     * maxRotationAngle, clamped. Example: a 200 px child centered 50 px right of center gives -50
     * * 2 / 200 * 48 = -24 degrees, and at 300 px it gives -144, clamped to -48. Every child is
     * cast to ImageView, so the adapter must supply ImageViews.
     */
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t)
    {

        // 元素中心点
        int iChildCenter = getViewCenter(child);
        // 元素宽度
        int iChildWidth = child.getWidth();
        int iRotationAngle = 0;

        // Clears the previous frame's matrix and alpha; TYPE_MATRIX applies only the matrix.
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        if (Math.abs(iChildCenter - coverflowCenter) < 20)
        {
            applyRotation(((ImageView) child), t, iRotationAngle);
            this.selectedView = child;
        } else
        {
            Logger.debug(TAG, "==iChildCenter != mCoveflowCenter==");
            // The sign follows the side: children left of center get positive angles, children to
            // the right get negative ones.
            iRotationAngle = (int) ((float) (coverflowCenter - iChildCenter) * 2.0 / iChildWidth
                    * maxRotationAngle);
            Logger.debug(TAG, "iRotationAngle: " + iRotationAngle);

            if (Math.abs(iRotationAngle) > maxRotationAngle)
            {
                iRotationAngle = (iRotationAngle < 0) ? -maxRotationAngle
                        : maxRotationAngle;
            }

            Logger.debug(TAG, "end iRotationAngle: " + iRotationAngle);
            applyRotation(((ImageView) child), t, iRotationAngle);
        }

        // Returning true tells Gallery to apply the transformation it filled in.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        coverflowCenter = getCenterX();
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Maps drawing step i to the index of the child drawn at that step. The selected child is
     * drawn last, the children to its right are drawn from the far right inward, and the children
     * to its left keep their order.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i)
    {

        Logger.debug(TAG, "===============childCount: " + childCount
                + ",getSelectedItemPosition:" + getSelectedItemPosition()
                + ",i:" + i + "================");

        // Near the start, the selected position is used directly as its child index. Example: 7
        // children, selected 2; steps 0 to 6 draw children 0, 1, 6, 5, 4, 3, 2.
        if (getSelectedItemPosition() < edgeCount)
        {
            if (i == getSelectedItemPosition())
                i = childCount - 1;
            else if (i >= getSelectedItemPosition())
                i = getSelectedItemPosition() + childCount - 1 - i;
        } else if (getSelectedItemPosition() > (getCount() - edgeCount))
        {
            // Near the end, the selected child's index is childCount - getCount() + selected,
            // taking the last child as the last item. Example: 10 items, 5 children, selected 8
            // gives index 3, so the steps draw 0, 1, 2, 4, 3.
            if (childCount - getCount() + getSelectedItemPosition() == i)
                i = childCount - 1;
            else if (childCount - getCount() + getSelectedItemPosition() <= i)
                i = childCount * 2 - getCount() + getSelectedItemPosition() - 1
                        - i;
        } else
        {
            // Otherwise the child at childCount / 2 is treated as the selected one: with 7
            // children the steps draw 0, 1, 2, 6, 5, 4, 3.
            if (i < childCount / 2)
            {
                Logger.debug(TAG, "getChildDrawingOrder: " + i);
            } else
            {
                Logger.debug(TAG, "getChildDrawingOrder: "
                        + (childCount - i - 1 + childCount / 2));
                i = childCount - i - 1 + childCount / 2;
            }
        }
        return i;

    }

    /**
     * The pivot comes from the layout params' width and height. preTranslate moves that center to
     * the origin before the camera matrix, and postTranslate moves it back, so the tilt turns
     * about the view's vertical center line.
     */
    private void applyRotation(ImageView view, Transformation t, int rotation)
    {
        camera.save();
        final Matrix matrix = t.getMatrix();
        int iViewHeight = view.getLayoutParams().height;
        int iViewWidth = view.getLayoutParams().width;
        int iRotAbs = Math.abs(rotation);

        // Every child gets a z translation of -20; children below full tilt also get the -98 from
        // depthOffset.
        camera.translate(0.0f, 0.0f, -20);
        // As the angle of the view gets less, zoom in
        if (iRotAbs < maxRotationAngle)
        {
            float zoomAmount = (float) (depthOffset - (maxRotationAngle * 1.0));
            Logger.debug("MyTest", zoomAmount + " : " + iRotAbs);
            camera.translate(0.0f, 0.0f, zoomAmount);
        }

        camera.rotateY(rotation);
        // Captures the translations and the Y rotation as one matrix, written into the
        // Transformation's own matrix.
        camera.getMatrix(matrix);
        matrix.preTranslate(-(iViewWidth / 2), -(iViewHeight / 2));
        matrix.postTranslate(iViewWidth / 2, iViewHeight / 2);
        camera.restore();
    }

    /**
     * Children are checked from the highest index down, and invisible ones are skipped. Normally
     * the first hit wins. In the continuing case, each further hit replaces position, and the
     * first visible miss after a hit returns the last hit. With no hit at all, the result is -1.
     */
    @Override
    public int pointToPosition(int x, int y)
    {
        if (hitRect == null)
        {
            // Allocated on first use and reused for every later call.
            hitRect = new Rect();
        }

        int index = getChildCount() - 1;

        View v = null;
        boolean findResult = false;
        int position = -1;

        for (; index >= 0; index--)
        {
            v = getChildAt(index);

            if (v.getVisibility() == View.VISIBLE)
            {
                v.getHitRect(hitRect);

                if (hitRect.contains(x, y))
                {
                    position = getFirstVisiblePosition() + index;
                    findResult = true;
                    // 间距为负且点在中心右侧时，继续查找下一个命中的元素
                    if (spacing >= 0 || x <= getCenterX())
                    {
                        return position;
                    }
                } else if (findResult)
                {
                    return position;
                }
            }
        }

        return position;
    }

}

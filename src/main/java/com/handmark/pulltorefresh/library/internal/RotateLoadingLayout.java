/*
 * Rotates the header image of a pull-to-refresh loading layout: while the user pulls, onPullImpl
 * turns the image with a matrix about the drawable's centre, and during refresh an endlessly
 * repeating view animation spins it. Reset stops the animation and clears the matrix. The matrix
 * is shared with the ImageView, so each change is pushed back through setImageMatrix.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RotateLoadingLayout extends LoadingLayout {

  private final Matrix matrix = new Matrix();

  private final Animation rotateAnimation;

  private final boolean rotateDrawableWhilePulling;

  private float pivotX;

  private float pivotY;

  public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
    super(context, mode, scrollDirection, attrs);
    // Defaults to true, so the image turns with every pull unless the attribute is set false.
    rotateDrawableWhilePulling = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);

    // setImageMatrix only affects drawing when the scale type is MATRIX.
    mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);

    mHeaderImage.setImageMatrix(matrix);

    // Two full turns about the view's centre every 1200 ms, restarting forever until resetImpl
    // clears it.
    rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
    rotateAnimation.setDuration(1200);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setRepeatMode(Animation.RESTART);
  }

  @Override
  public void onLoadingDrawableSet(Drawable imageDrawable) {
    if (null != imageDrawable) {
      // Pivot is half the intrinsic size rounded, e.g. width 45 gives 22.5 then 23; a null
      // drawable keeps the previous pivot.
      pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
      pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
    }
  }

  @Override
  protected void pullToRefreshImpl() {
  }

  @Override
  protected void onPullImpl(float scaleOfLayout) {
    float angle;
    if (rotateDrawableWhilePulling) {
      angle = scaleOfLayout * 90f;
    } else {
      // Holds still for the first half of the pull, then turns up to 180 degrees: scale 0.75 gives
      // 270 minus 180, so 90; 1.0 or more clamps to 180.
      angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
    }

    matrix.setRotate(angle, pivotX, pivotY);
    mHeaderImage.setImageMatrix(matrix);
  }

  @Override
  protected void refreshingImpl() {
    mHeaderImage.startAnimation(rotateAnimation);
  }

  @Override
  protected void releaseToRefreshImpl() {
  }

  @Override
  protected void resetImpl() {
    mHeaderImage.clearAnimation();
    resetMatrix();
  }

  @Override
  protected int getDefaultDrawableResId() {
    return R.drawable.default_ptr_rotate;
  }

  // The matrix may still be null when called from the superclass constructor
  private void resetMatrix() {
    if (matrix != null) {
      matrix.reset();
      mHeaderImage.setImageMatrix(matrix);
    }
  }

}

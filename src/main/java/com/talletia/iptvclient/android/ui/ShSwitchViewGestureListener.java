package com.talletia.iptvclient.android.ui;

import android.view.MotionEvent;

class ShSwitchViewGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{

    ShSwitchViewGestureListener(ShSwitchView shswitchview)
    {
        super();
        view = shswitchview;
    }

    /**
     * Returns false when disabled and touches no state. checkedAtDown snapshots the state so
     * onSingleTapUp can tell a change made by dragging from a plain tap.
     */
    public boolean onDown(MotionEvent motionevent)
    {
        if (view.isEnabled())
        {
            view.checkedAtDown = view.checked;
            view.offAnimator.a(new float[] {
                view.offProgress, 0.0F
            });
            view.offAnimator.a();
            view.pressAnimator.a(new float[] {
                view.pressProgress, 1.0F
            });
            view.pressAnimator.a();
            return true;
        } else
        {
            return false;
        }
    }

    public void onShowPress(MotionEvent motionevent)
    {
    }

    /**
     * displayedChecked already reflects any drag, so it becomes the committed state first. The
     * listener fires only when the final state differs from the one at press, so dragging back to
     * the start does not notify.
     */
    public boolean onSingleTapUp(MotionEvent motionevent)
    {
        view.checked = view.displayedChecked;
        // A tap that did not change the state by dragging toggles it
        if (view.checkedAtDown == view.checked)
        {
            view.checked = !view.checked;
            view.displayedChecked = !view.displayedChecked;
        }
        if (view.displayedChecked)
        {
            view.onAnimator.a(new float[] {
                view.onProgress, 1.0F
            });
            view.onAnimator.a();
            view.offAnimator.a(new float[] {
                view.offProgress, 0.0F
            });
            view.offAnimator.a();
        } else
        {
            view.onAnimator.a(new float[] {
                view.onProgress, 0.0F
            });
            view.onAnimator.a();
            view.offAnimator.a(new float[] {
                view.offProgress, 1.0F
            });
            view.offAnimator.a();
        }
        view.pressAnimator.a(new float[] {
            view.pressProgress, 0.0F
        });
        view.pressAnimator.a();
        if (view.onCheckedChangeListener != null && view.checked != view.checkedAtDown)
            view.onCheckedChangeListener.onCheckedChanged(view.checked);
        return true;
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // thresholdX splits the track: a finger right of it shows checked, left of it unchecked.
        // displayedChecked flips only on a crossing, so repeated scroll events do not restart the
        // animators.
        if (motionevent1.getX() > view.thresholdX)
        {
            if (!view.displayedChecked)
            {
                view.displayedChecked = true ^ view.displayedChecked;
                view.onAnimator.a(new float[] {
                    view.onProgress, 1.0F
                });
                view.onAnimator.a();
                view.offAnimator.a(new float[] {
                    view.offProgress, 0.0F
                });
                view.offAnimator.a();
            }
        } else
        if (view.displayedChecked)
        {
            view.displayedChecked = true ^ view.displayedChecked;
            view.onAnimator.a(new float[] {
                view.onProgress, 0.0F
            });
            view.onAnimator.a();
        }
        return true;
    }

    final ShSwitchView view;
}

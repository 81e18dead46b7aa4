/*
 * Turns gestures into switch behaviour by writing the view's fields directly and animating them
 * with its on, off and press animators. A press records the checked state at that moment and
 * animates press in and off out. A drag flips only the displayed state depending on which side of
 * thresholdX the finger is on. A tap commits the displayed state to checked, toggles it if that
 * left it unchanged, and animates to match. The listener fires only when checked ends up different
 * from its value at press.
 */
package com.talletia.iptvclient.android.ui;

import android.view.MotionEvent;

class ShSwitchViewGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{

    ShSwitchViewGestureListener(ShSwitchView switchView)
    {
        super();
        view = switchView;
    }

    public boolean onDown(MotionEvent event)
    {
        // A disabled view returns false, so the down is not consumed and no state or animation
        // changes.
        if (view.isEnabled())
        {
            // Saved so that onSingleTapUp can tell a drag that already changed the state from a
            // plain tap.
            view.checkedAtDown = view.checked;
            view.offAnimator.setFloatValues(new float[] {
                view.offProgress, 0.0F
            });
            view.offAnimator.start();
            view.pressAnimator.setFloatValues(new float[] {
                view.pressProgress, 1.0F
            });
            view.pressAnimator.start();
            return true;
        } else
        {
            return false;
        }
    }

    public void onShowPress(MotionEvent event)
    {
    }

    public boolean onSingleTapUp(MotionEvent event)
    {
        // Example: checked is false at press and a drag set displayedChecked true, so checked
        // becomes true and no toggle follows. A tap with no drag leaves both false, so the block
        // below flips both to true.
        view.checked = view.displayedChecked;
        // A tap that did not change the state by dragging toggles it
        if (view.checkedAtDown == view.checked)
        {
            view.checked = !view.checked;
            view.displayedChecked = !view.displayedChecked;
        }
        if (view.displayedChecked)
        {
            view.onAnimator.setFloatValues(new float[] {
                view.onProgress, 1.0F
            });
            view.onAnimator.start();
            view.offAnimator.setFloatValues(new float[] {
                view.offProgress, 0.0F
            });
            view.offAnimator.start();
        } else
        {
            view.onAnimator.setFloatValues(new float[] {
                view.onProgress, 0.0F
            });
            view.onAnimator.start();
            view.offAnimator.setFloatValues(new float[] {
                view.offProgress, 1.0F
            });
            view.offAnimator.start();
        }
        view.pressAnimator.setFloatValues(new float[] {
            view.pressProgress, 0.0F
        });
        view.pressAnimator.start();
        // With the example above, checked is true and checkedAtDown is false, so the listener
        // receives true. A tap that ends where it started reports nothing.
        if (view.onCheckedChangeListener != null && view.checked != view.checkedAtDown)
            view.onCheckedChangeListener.onCheckedChanged(view.checked);
        return true;
    }

    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
    {
        // Only the current x of the move decides the side, so dragging back to the left of
        // thresholdX turns the displayed state off again.
        if (moveEvent.getX() > view.thresholdX)
        {
            if (!view.displayedChecked)
            {
                // XOR with true flips the flag; inside this branch it always ends up true.
                view.displayedChecked = true ^ view.displayedChecked;
                view.onAnimator.setFloatValues(new float[] {
                    view.onProgress, 1.0F
                });
                view.onAnimator.start();
                view.offAnimator.setFloatValues(new float[] {
                    view.offProgress, 0.0F
                });
                view.offAnimator.start();
            }
        } else
        if (view.displayedChecked)
        {
            view.displayedChecked = true ^ view.displayedChecked;
            view.onAnimator.setFloatValues(new float[] {
                view.onProgress, 0.0F
            });
            view.onAnimator.start();
        }
        return true;
    }

    final ShSwitchView view;
}

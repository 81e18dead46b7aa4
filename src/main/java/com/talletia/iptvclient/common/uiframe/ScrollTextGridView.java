/*
 * A GridView that handles ACTION_MOVE itself: each move goes only to the child under the touch
 * point, and all other actions go through GridView's normal dispatch.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class ScrollTextGridView extends GridView
{

    public ScrollTextGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ScrollTextGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // 移动事件只分发给触点所在的子控件
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // After the loop, target is the highest-index child whose drawing rect, mapped into
            // grid coordinates, contains the point. A null child or a miss leaves target
            // unchanged.
            View target = null;
            int i = 0;
            while (i < getChildCount())
            {
                View child = getChildAt(i);
                Rect childRect = new Rect();
                if (child != null)
                {
                    child.getDrawingRect(childRect);
                    offsetDescendantRectToMyCoords(child, childRect);
                    if (!childRect.contains((int) event.getX(), (int) event.getY()))
                        child = target;
                }
                else
                    child = target;
                i += 1;
                target = child;
            }
            // Returns true even when no child is hit, so GridView's own dispatch never receives
            // move events.
            if (target != null)
                target.dispatchTouchEvent(event);
            return true;
        } else
            return super.dispatchTouchEvent(event);
    }
}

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
            View v1 = null;
            int i = 0;
            while (i < getChildCount())
            {
                View v2 = getChildAt(i);
                Rect SelfRect = new Rect();
                if (v2 != null)
                {
                    v2.getDrawingRect(SelfRect);
                    offsetDescendantRectToMyCoords(v2, SelfRect);
                    // A miss keeps the earlier match in place.
                    if (!SelfRect.contains((int) event.getX(), (int) event.getY()))
                        v2 = v1;
                }
                else
                    v2 = v1;
                i += 1;
                v1 = v2;
            }
            if (v1 != null)
                v1.dispatchTouchEvent(event);
            // The move is always consumed, even when no child is under the touch point.
            return true;
        } else
            return super.dispatchTouchEvent(event);
    }
}

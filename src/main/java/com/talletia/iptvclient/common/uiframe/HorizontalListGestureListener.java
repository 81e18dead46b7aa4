/*
 * Turns touch gestures on a HorizontialListView into scrolling, item clicks and item selection on
 * that list. Each callback reads or writes the list's package-visible fields (next X offset, click
 * time, left view index, listeners, adapter), so this class must share the list's package. Down
 * and fling events go straight back to the list. A scroll shifts the pending X offset and asks for
 * a new layout. A confirmed single tap finds the child under the finger, notifies the listeners
 * and scrolls that child fully into view.
 */
package com.talletia.iptvclient.common.uiframe;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.androidsdk.log.Logger;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener
{

    /**
     * The list whose fields this listener reads and writes, fixed at construction.
     */
    final HorizontialListView listView;

    HorizontalListGestureListener(HorizontialListView listview)
    {
        super();
        listView = listview;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent)
    {
        Logger.debug("HorizontialListView", "onDown");
        // The list's own result is returned unchanged, so the list decides whether the gesture
        // counts as handled.
        return listView.onDown(motionEvent);
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY)
    {
        Logger.debug("HorizontialListView", (new StringBuilder("fVelocityX=")).append(velocityX).append(",fVelocityY=").append(velocityY).toString());
        return listView.onFling(downEvent, moveEvent, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
    {
        // Stamps the scroll time into the list's click-time field.
        listView.mlCurrentClickTime = System.currentTimeMillis();
        Logger.debug("HorizontialListView", (new StringBuilder("onScroll: mlLastClickTime=")).append(listView.mlCurrentClickTime).toString());
        // distanceX is the previous X minus the current X, so dragging left grows the offset; e.g.
        // miNextX 100 with distanceX 15 becomes 115, with any limits left to setNextX.
        listView.setNextX(listView.miNextX + (int)distanceX);
        Logger.debug("HorizontialListView", (new StringBuilder("miNextX=")).append(listView.miNextX).toString());
        // The new offset has no effect until the list lays out again.
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent)
    {
        Logger.debug("HorizontialListView", "onSingleTapConfirmed");
        Rect rect = new Rect();
        int childCount = listView.getChildCount();
        // The tap and the child bounds are both in the list's coordinates, and only the first
        // child containing the tap is acted on.
        for(int index = 0; index < childCount; index++)
        {
            View view = listView.getChildAt(index);
            if(view == null)
            {
                Logger.warn("HorizontialListView", "child is null!");
            }
            else
            {
                rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                if(rect.contains((int)motionEvent.getX(), (int)motionEvent.getY()))
                {
                    Logger.debug("HorizontialListView", (new StringBuilder("onSingleTapConfirmed, viewRect.left = ")).append(rect.left).append(", viewRect.right = ").append(rect.right).append(", e.getX = ").append(motionEvent.getX()).toString());
                    Logger.debug("HorizontialListView", (new StringBuilder("onSingleTapConfirmed, item index=")).append(index).toString());
                    // The first visible child maps to adapter position miLeftViewIndex + 1, so
                    // with miLeftViewIndex -1 a tap on child 2 reports position 2.
                    if(listView.mItemClickListener != null)
                        listView.mItemClickListener.onItemClick(listView, view, listView.miLeftViewIndex + 1 + index, listView.mAdapter.getItemId(listView.miLeftViewIndex + 1 + index));
                    if(listView.mItemSelectedListener != null)
                        listView.mItemSelectedListener.onItemSelected(listView, view, listView.miLeftViewIndex + 1 + index, listView.mAdapter.getItemId(listView.miLeftViewIndex + 1 + index));
                    // Scroll so that the tapped child is brought fully into view
                    int scrollOffset;
                    // With width 800, a child spanning 700..900 scrolls by 100. A child spanning
                    // -50..150 scrolls by -50. If both edges overflow, the left edge wins.
                    if(rect.right > listView.getWidth())
                        scrollOffset = rect.right - listView.getWidth();
                    else
                        scrollOffset = 0;
                    if(rect.left < 0)
                        scrollOffset = rect.left;
                    Logger.debug("HorizontialListView", (new StringBuilder("onSingleTapConfirmed, scroller = ")).append(scrollOffset).toString());
                    listView.startScrollTo(scrollOffset);
                    return true;
                }
            }
        }
        // A tap that misses every child is still reported as consumed.
        return true;
    }
}

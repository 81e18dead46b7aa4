/*
 * Drags the page's content container horizontally to show the left panel, keeping scrollX between
 * -leftWidth and 0. The gesture state (offset, consumed, dragging) is kept on the page's
 * leftTouchHandler rather than on this object. On release the scroller animates to fully open or
 * fully closed according to the last move direction.
 */
package com.talletia.iptvclient.android.ui;

import android.view.MotionEvent;

class LeftScrollTouchListener extends SlidingPanelLayout.TouchHandler
{
  final SlidingPanelLayout page;

  LeftScrollTouchListener(SlidingPanelLayout layout)
  {
    // Qualified superclass call, needed because TouchHandler is an inner class of
    // SlidingPanelLayout.
    layout.super();
    this.page = layout;
  }

  @Override
  public boolean handleTouch(MotionEvent event)
  {
    switch (MotionEvent.ACTION_MASK & event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.page.leftTouchHandler.offset = event.getX();
      // Only handle the gesture while the content is scrolled away
      this.page.leftTouchHandler.consumed = this.page.contentContainer.getScrollX() != 0;
      break;
    case MotionEvent.ACTION_UP:
      if (this.page.leftTouchHandler.consumed)
      {
        int scrollX = this.page.contentContainer.getScrollX();
        int dx;
        // A last move to the right opens fully: with leftWidth 300 and scrollX -120, dx = -180
        // ends at -300; otherwise dx = 120 returns to 0.
        if (this.page.leftTouchHandler.dragging)
          dx = -(this.page.leftWidth + scrollX);
        else
          dx = -scrollX;
        this.page.scroller.startScroll(scrollX, 0, dx, 0, this.page.openDuration);
        this.page.invalidate();
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.page.leftTouchHandler.consumed)
      {
        float x = event.getX();
        // Scroll moves opposite to the finger, so moving right by 20 gives delta -20 and reveals
        // more of the left panel.
        float delta = -(x - this.page.leftTouchHandler.offset);
        int scrollX = this.page.contentContainer.getScrollX();
        this.page.leftTouchHandler.dragging = this.page.leftTouchHandler.offset < x;
        this.page.leftTouchHandler.offset = x;
        float target = scrollX + delta;
        // Keep the scroll position between -leftWidth and 0
        if (0.0F < target)
          this.page.contentContainer.scrollTo(0, 0);
        else if (target < -this.page.leftWidth)
          this.page.contentContainer.scrollTo(-this.page.leftWidth, 0);
        else
          this.page.contentContainer.scrollBy((int)delta, 0);
      }
      break;
    default:
      break;
    }
    // Returning false leaves the event for other handlers even when it moved the content.
    return false;
  }
}

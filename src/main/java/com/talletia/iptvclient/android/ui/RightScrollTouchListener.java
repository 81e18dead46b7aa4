/*
 * Drags the page's content container horizontally to show the right panel, keeping scrollX between
 * 0 and rightWidth. Gesture state (offset, consumed, dragging) lives on the page's
 * rightTouchHandler. On release the scroller animates over closeDuration to fully open or back to
 * 0, following the last move direction.
 */
package com.talletia.iptvclient.android.ui;

import android.view.MotionEvent;

class RightScrollTouchListener extends SlidingPanelLayout.TouchHandler
{
  final SlidingPanelLayout page;

  RightScrollTouchListener(SlidingPanelLayout layout)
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
      this.page.rightTouchHandler.offset = event.getX();
      // Only handle the gesture while the content is scrolled away
      this.page.rightTouchHandler.consumed = this.page.contentContainer.getScrollX() != 0;
      break;
    case MotionEvent.ACTION_UP:
      if (this.page.rightTouchHandler.consumed)
      {
        int scrollX = this.page.contentContainer.getScrollX();
        int dx;
        // A last move to the left opens fully: with rightWidth 300 and scrollX 120, dx = 180 ends
        // at 300; otherwise dx = -120 returns to 0.
        if (this.page.rightTouchHandler.dragging)
          dx = this.page.rightWidth - scrollX;
        else
          dx = -scrollX;
        this.page.scroller.startScroll(scrollX, 0, dx, 0, this.page.closeDuration);
        this.page.invalidate();
      }
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.page.rightTouchHandler.consumed)
      {
        float x = event.getX();
        // Moving the finger left by 20 gives delta 20, scrolling the content further toward the
        // right panel.
        float delta = -(x - this.page.rightTouchHandler.offset);
        int scrollX = this.page.contentContainer.getScrollX();
        this.page.rightTouchHandler.dragging = x < this.page.rightTouchHandler.offset;
        this.page.rightTouchHandler.offset = x;
        float target = scrollX + delta;
        // Keep the scroll position between 0 and rightWidth
        if (target < 0.0F)
          this.page.contentContainer.scrollTo(0, 0);
        else if (target < this.page.rightWidth)
          this.page.contentContainer.scrollBy((int)delta, 0);
        else
          this.page.contentContainer.scrollTo(this.page.rightWidth, 0);
      }
      break;
    default:
      break;
    }
    // Always returns false, so the event stays available to other handlers.
    return false;
  }
}

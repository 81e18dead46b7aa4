/*
 * Wraps an activity's window content in a horizontally scrollable container so a left or right
 * panel, laid out underneath, can slide into view. The constructor moves the decor view's first
 * child into contentContainer, puts the panel row behind it, and inserts itself into the decor
 * view. Opening and closing start the shared Scroller. computeScroll applies each step to
 * contentContainer's scroll x, and when the scroll ends it hides the panels and overlay at zero or
 * shows the overlay otherwise. The overlay takes touches on the shifted content and sends them to
 * the touch handler of whichever panel is shown.
 */
package com.talletia.iptvclient.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlidingPanelLayout extends FrameLayout {

  /**
   * Covers the shifted content while a panel is open. Each touch is shifted by the container's
   * scroll x and passed to the outer layout's touch handling. An up within 3 pixels of the down in
   * both coordinates then counts as a click.
   */
  private final class ClickInterceptView extends View {
    private View.OnClickListener clickListener;
    private float downX;
    private float downY;

    public ClickInterceptView(final Context context) {
      super(context);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
      clickListener = listener;
      super.setOnClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
      // Mutates the event in place, so both the outer layout and the click test see shifted
      // coordinates: with scroll x -300, a touch at x 50 becomes 350.
      event.setLocation(event.getX() - contentContainer.getScrollX(), 0);
      SlidingPanelLayout.this.onTouchEvent(event);

      final int m = event.getAction() & MotionEvent.ACTION_MASK;
      final float x = event.getX();
      final float y = event.getY();
      if (m == MotionEvent.ACTION_DOWN) {
        downX = x;
        downY = y;
      } else if (m == MotionEvent.ACTION_UP) {
        if (clickListener != null && (Math.abs(downX - x) < 3)
            && (Math.abs(downY - y) < 3)) {
          clickListener.onClick(this);
        }
      }
      // Always consumes the event, so nothing beneath the overlay gets touches while it is
      // visible.
      return true;
    }
  }

  private final class PanelLayout extends LinearLayout {
    public PanelLayout(final Context context) {
      super(context);
    }

    /**
     * Pads only the left and top of the panel row by the visible frame's origin: a frame whose top
     * is 48 gives a top padding of 48.
     */
    public void applyVisibleFrame(final Rect frame) {
      contentLayout.setPadding(frame.left, frame.top, 0, 0);
      requestLayout();
    }
  }

  /**
   * Base type of the left and right handlers created below; onTouchEvent routes each event to one
   * of them.
   */
  abstract class TouchHandler {
    float offset = 0;
    boolean dragging = false;
    boolean consumed = false;

    public abstract boolean handleTouch(MotionEvent event);

  }

  /**
   * Panel widths in pixels, refreshed on every measure and used as scroll distances; they are zero
   * before the first measure, so an open call made then does not move.
   */
  int leftWidth;
  int rightWidth;
  private final PanelLayout contentLayout;
  final LinearLayout leftPanel;
  final LinearLayout rightPanel;
  final ViewGroup contentContainer;
  private final Window window;
  private final View overlayView;
  Scroller scroller;
  TouchHandler leftTouchHandler = new LeftScrollTouchListener(this);
  TouchHandler rightTouchHandler = new RightScrollTouchListener(this);
  int openDuration;
  int closeDuration;

  /**
   * All created views use the application context, while the window comes from the activity. The
   * decor view must already have a ViewGroup as its first child, because that child is moved.
   */
  public SlidingPanelLayout(Activity activity, final Interpolator interpolator,
      final int duration) {
    super(activity.getApplicationContext());
    Context context = activity.getApplicationContext();
    openDuration = duration;
    closeDuration = duration;
    window = activity.getWindow();
    scroller = new Scroller(context, interpolator);

    contentLayout = new PanelLayout(context);
    contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT));
    contentLayout.setOrientation(LinearLayout.HORIZONTAL);

    leftPanel = new PanelLayout(context);
    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.MATCH_PARENT);
    contentLayout.addView(leftPanel, lps);

    // A zero-width spacer with weight 1 takes all leftover width, pushing the right panel to the
    // right edge.
    View space = new View(context);
    contentLayout.addView(space, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

    rightPanel = new PanelLayout(context);
    lps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    contentLayout.addView(rightPanel, lps);

    addView(contentLayout);

    contentContainer = new FrameLayout(context);
    FrameLayout.LayoutParams finalLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    contentContainer.setLayoutParams(finalLayout);
    // The overlay starts GONE; only computeScroll shows it, once a scroll ends away from zero.
    overlayView = new ClickInterceptView(getContext());
    finalLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    overlayView.setLayoutParams(finalLayout);
    overlayView.setEnabled(true);
    overlayView.setVisibility(View.GONE);
    overlayView.setOnClickListener(new PageSwitchClickListener(this));

    // Move the window's content view into the sliding container
    final ViewGroup decorView = (ViewGroup) window.getDecorView();
    final ViewGroup windowContentView = (ViewGroup) decorView.getChildAt(0);
    decorView.removeView(windowContentView);
    // Carries the decor background onto the moved content so that, drawn above the panel row, it
    // hides the panels while closed.
    windowContentView.setBackgroundDrawable(decorView.getBackground());
    contentContainer.addView(windowContentView);
    contentContainer.addView(overlayView);

    // This layout replaces the content as the decor's child; contentContainer is added after the
    // panel row so it draws on top.
    decorView.addView(this);
    addView(contentContainer);
  }

  public SlidingPanelLayout(final Activity activity) {
    // Defaults to a gentle decelerating curve and 180 ms for both opening and closing.
    this(activity, new DecelerateInterpolator(0.9f), 180);
  }

  public View inflateLeftPanel(final int layoutResID) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    return inflater.inflate(layoutResID, leftPanel);
  }

  public void closeLeftPanel() {
    // Starts from -leftWidth whatever the current scroll is: with leftWidth 300 it runs from -300
    // to 0.
    scroller.startScroll(-leftWidth, 0, leftWidth, 0, openDuration);
    invalidate();
  }

  public void closeRightPanel() {
    // Runs from rightWidth back to 0, for example from 250 to 0.
    scroller.startScroll(rightWidth, 0, -rightWidth, 0, closeDuration);
    invalidate();
  }

  public void openLeftPanel() {
    leftPanel.setVisibility(View.VISIBLE);
    rightPanel.setVisibility(View.GONE);
    // Scrolls by -leftWidth from the current position: from 0 with leftWidth 300 it ends at -300,
    // which moves the content right and exposes the left panel.
    scroller.startScroll(contentContainer.getScrollX(), 0, -leftWidth, 0, openDuration);
    invalidate();
  }

  public void toggleLeftPanel() {
    // Any nonzero scroll counts as open, so a toggle during an opening animation closes the panel.
    if (isClosed()) {
      openLeftPanel();
    } else {
      closeLeftPanel();
    }
  }

  public boolean isClosed() {
    return (contentContainer != null) && (contentContainer.getScrollX() == 0);
  }

  /**
   * onTouchEvent uses these visibility pairs to pick a handler; after a close ends, both panels
   * are GONE and neither check passes.
   */
  public boolean isLeftPanelShown() {
    return (leftPanel.getVisibility() == View.VISIBLE)
        && (rightPanel.getVisibility() == View.GONE);
  }

  public boolean isRightPanelShown() {
    return (rightPanel.getVisibility() == View.VISIBLE)
        && (leftPanel.getVisibility() == View.GONE);
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Read after super.onMeasure so the widths come from this pass; the open and close scrolls use
    // them.
    leftWidth = leftPanel.getMeasuredWidth();
    rightWidth = rightPanel.getMeasuredWidth();

    final ViewGroup decorView = (ViewGroup) window.getDecorView();
    final Rect frame = new Rect();
    decorView.getWindowVisibleDisplayFrame(frame);
    // Offsets the panels by the visible frame so they start below and to the right of its origin.
    contentLayout.applyVisibleFrame(frame);
  }

  @Override
  public void computeScroll() {
    // While the scroller runs, each frame applies the next position and invalidates to get another
    // call. After it finishes, visibility is set from the final scroll x.
    if (scroller.computeScrollOffset()) {
      contentContainer.scrollTo(scroller.getCurrX(), scroller.getCurrY());
      invalidate();
    } else {
      if (contentContainer.getScrollX() == 0) {
        overlayView.setVisibility(View.GONE);
        leftPanel.setVisibility(View.GONE);
        rightPanel.setVisibility(View.GONE);
      } else {
        overlayView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    // The left panel is checked first; with no panel shown, the event is consumed and ignored.
    if (isLeftPanelShown()) {
      return leftTouchHandler.handleTouch(event);
    }

    if (isRightPanelShown()) {
      return rightTouchHandler.handleTouch(event);
    }
    return true;
  }
}

/*
 * Abstract LinearLayout that wraps one content view, built by the subclass, and lets the user pull
 * it along one axis: vertical by default, horizontal from the scrolldirection attribute or the
 * constructor. onInterceptTouchEvent watches moves past the touch slop along that axis. It claims
 * the gesture when the subclass checks report the content at its start, at its end or with its
 * header shown. onTouchEvent then feeds each move to dragContent and ends the drag on up or
 * cancel. A drag from the start offsets this whole layout by half the finger distance and springs
 * back through ScrollAnimator, while a header drag scrolls the content view itself; the two touch
 * handlers share the touch points, isDragging and dragState.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.R;

public abstract class MyScrollViewBase<T extends View> extends
        LinearLayout
{
    /**
     * Which kind of drag the gesture is: NULL before any has been chosen, DRAGSTART pulls this
     * layout away from the start, DRAGHEADER scrolls contentView.
     */
    public static enum DragState
    {
        NULL, DRAGSTART, DRAGHEADER
    }
    
    /**
     * Reads scrolldirection from XML, where 0 or an absent value gives vertical, 1 gives
     * horizontal and anything else falls back to vertical; field initializers have already run
     * here, so the value read is the one initView sees.
     */
    public MyScrollViewBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyScrollViewBase);
        if (array != null)
        {
            scrollDirection = ScrollDirection.fromInt(array.getInt(R.styleable.MyScrollViewBase_scrolldirection, 0));
            array.recycle();
        }
        
        // initView calls the abstract createContentView while this base constructor is still
        // running, so subclass fields are not yet initialized when it does.
        initView(context);
    }
    
    /**
     * Code-only constructor that takes the axis directly instead of reading it from attributes.
     */
    public MyScrollViewBase(Context context, ScrollDirection orientation)
    {
        super(context);
        scrollDirection = orientation;
        initView(context);
    }
    
    /**
     * Set when onInterceptTouchEvent claims a drag, and read by dragContent and endDrag to choose
     * how that drag moves.
     */
    protected DragState dragState = DragState.NULL;
    
    /**
     * Resized by setContentSize when the view's size changes; while it is null that resize is
     * skipped.
     */
    protected FrameLayout container;
    protected T contentView;
    /**
     * Holds the latest spring animation, so that animateScrollTo can cancel it before starting
     * another and only one runs at a time.
     */
    private ScrollAnimator scrollAnimator = null;
    
    /**
     * Origin of the current drag in view coordinates; DRAGSTART measures from it for the whole
     * gesture, while DRAGHEADER moves it to currentPoint after every step.
     */
    protected PointF startPoint = new PointF(0, 0);
    /**
     * True once a move has been claimed, so onInterceptTouchEvent keeps taking events and
     * onTouchEvent routes them to dragContent; cleared on up or cancel.
     */
    protected boolean isDragging = false;
    protected PointF currentPoint = new PointF(0, 0);
    private Interpolator interpolator = new DecelerateInterpolator();
    
    /**
     * Builds the scrolled content; it is called once, from initView during construction, and a
     * null result leaves the layout without content.
     */
    protected abstract T createContentView(Context context);
    
    /**
     * Uses super.addView so the content is attached to this layout itself, bypassing the override
     * below that would redirect it into contentView.
     */
    private void addInnerView(Context context, T view)
    {
        if (view != null)
        {
            super.addView(view, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
    
    /**
     * Sends every externally added child, XML children included, into contentView when it is a
     * ViewGroup, keeping the given index and params; a null child, or a content view that is null
     * or not a ViewGroup, leaves the child unattached.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        if (child != null)
        {
            if (contentView != null)
            {
                if (contentView instanceof ViewGroup)
                {
                    ((ViewGroup)contentView).addView(child, index, params);
                }
            }
        }
        
    }
    
    /**
     * 底层的addView
     */
    protected void addViewSuper(View child, int index, ViewGroup.LayoutParams params)
    {
        // Goes straight to LinearLayout, so the child sits beside contentView rather than inside
        // it.
        super.addView(child, index, params);
    }
    
    /**
     * Together with isHeaderShown and isAtEnd, this decides in canDrag whether a gesture may be
     * claimed at all.
     */
    protected abstract boolean isAtStart();
    
    protected abstract boolean isHeaderShown();
    
    protected abstract boolean isAtEnd();
    
    /**
     * Upper bound for contentView's scrollY during a header drag.
     */
    protected abstract int getMaxScroll();
    
    /**
     * Scrolls this layout, not the content, along the axis; a negative value shows space before
     * the content, so -100 on a vertical view moves the content 100 px down.
     */
    protected void scrollToOffset(int scrollByVlaue)
    {
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            scrollTo(scrollByVlaue, 0);
        }
        else
        {
            scrollTo(0, scrollByVlaue);
        }
    }
    
    /**
     * Furthest a start drag can pull; a height of 801 gives round(400.5) = 401.
     */
    protected int getHalfSize()
    {
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            return Math.round(getWidth() / 2f);
        }
        else
        {
            return Math.round(getHeight() / 2f);
        }
    }
    
    /**
     * Spring-back time in milliseconds for smoothScrollTo and smoothScrollToWithCallback;
     * subclasses may override it.
     */
    protected int getDefaultDuration()
    {
        return 200;
    }
    
    /**
     * Assigned in the constructors before initView runs, because initView reads it to choose the
     * LinearLayout orientation.
     */
    protected ScrollDirection scrollDirection = ScrollDirection.SCROLL_DIRECTION_VERTICAL;

    /** What a pull asks for: the content again (pulled at the top) or more of it (at the end). */
    public static enum RefreshMode
    {
        REFRESH, LOAD_MORE
    }
    
    public static enum ScrollDirection
    {
        SCROLL_DIRECTION_VERTICAL, SCROLL_DIRECTION_HORIZONTAL;
        /**
         * Any value other than 0 or 1 also gives vertical.
         */
        static ScrollDirection fromInt(int direction)
        {
            ScrollDirection result = SCROLL_DIRECTION_VERTICAL;
            switch (direction)
            {
                case 0:
                    result = SCROLL_DIRECTION_VERTICAL;
                    break;
                case 1:
                    result = SCROLL_DIRECTION_HORIZONTAL;
                    break;
                default:
                    break;
            }
            return result;
            
        }
    }
    
    /**
     * touchSlop is read from the system configuration here, scaled for the screen, and stays zero
     * until this runs.
     */
    protected void initView(Context context)
    {
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            setOrientation(LinearLayout.HORIZONTAL);
        }
        else
        {
            setOrientation(LinearLayout.VERTICAL);
        }
        
        setGravity(Gravity.CENTER);
        
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        contentView = createContentView(context);
        addInnerView(context, contentView);
    }
    
    protected boolean canDrag()
    {
        return isAtStart() || isHeaderShown() || isAtEnd();
    }
    
    private View headerView = null;
    
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean intercept = false;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // The down point is recorded only when a drag could start; otherwise the old
                // points remain, and the slop check below measures against them.
                if (canDrag())
                {
                    currentPoint.x = event.getX();
                    startPoint.x = event.getX();
                    currentPoint.y = event.getY();
                    startPoint.y = event.getY();
                    isDragging = false;
                }
                
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // Once a drag is claimed, every later move is intercepted without re-checking.
                if (isDragging)
                {
                    intercept = true;
                    break;
                }
                
                if (canDrag())
                {
                    float eventX = event.getX();
                    float eventY = event.getY();
                    
                    // x is the movement along the scroll axis and y the movement across it, both
                    // taken from the last recorded point, so the checks below work for either
                    // direction.
                    float x = 0, y = 0;
                    if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
                    {
                        x = eventX - currentPoint.x;
                        y = eventY - currentPoint.y;
                    }
                    else
                    {
                        x = eventY - currentPoint.y;
                        y = eventX - currentPoint.x;
                    }
                    float delta = Math.abs(x);
                    // Moves within the touch slop stay with the children.
                    if (delta <= touchSlop)
                    {
                        break;
                    }
                    // A move at least as large across the axis as along it is left to the
                    // children; for a vertical view dy = 30 and dx = 40 is not claimed, while dy =
                    // 30 and dx = 10 with a slop of 24 passes both checks.
                    if (delta <= Math.abs(y))
                    {
                        break;
                    }
                    
                    // Only a forward pull (down or right) at the start begins DRAGSTART;
                    // startPoint stays at the down point, so the slop distance counts toward the
                    // pull.
                    if (x >= 1.0f && isAtStart())
                    {
                        currentPoint.x = eventX;
                        currentPoint.y = eventY;
                        isDragging = true;
                        dragState = DragState.DRAGSTART;
                    }
                    else if (isAtEnd() || (x >= 1.0f && isHeaderShown()))
                    {
                        currentPoint.x = eventX;
                        currentPoint.y = eventY;
                        isDragging = true;
                        dragState = DragState.DRAGHEADER;
                    }
                    
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                isDragging = false;
                break;
            }
        }
        
        // Returning true makes the framework send the rest of the gesture to onTouchEvent and
        // cancel it for the child that had it.
        return intercept || isDragging;
    }
    
    private int touchSlop = 0;
    
    protected void updateContentSize(int w, int h)
    {
        setContentSize(w, h);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        
        updateContentSize(w, h);
        post(new RequestLayoutRunnable(this));
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        boolean handled = false;
        
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // touch-down is left unconsumed
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                handled = endDrag();
                break;
            }
            default:
            {
                // While a drag runs, moves and any other action not handled above drive
                // dragContent; otherwise, when a drag could start, the point becomes a fresh
                // origin and the event is consumed so later events keep arriving here.
                if (isDragging)
                {
                    currentPoint.x = event.getX();
                    currentPoint.y = event.getY();
                    dragContent();
                    handled = true;
                }
                else
                {
                    if (canDrag())
                    {
                        currentPoint.x = event.getX();
                        startPoint.x = event.getX();
                        currentPoint.y = event.getY();
                        startPoint.y = event.getY();
                        handled = true;
                    }
                }
                break;
            }
        }
        
        return handled;
    }
    
    /**
     * A start drag springs this layout back to offset 0, while a header drag leaves contentView
     * where the finger left it; the result is true only when a drag was active.
     */
    protected boolean endDrag()
    {
        if (isDragging)
        {
            if (dragState == DragState.DRAGSTART)
            {
                smoothScrollTo(0);
            }
            else if (dragState == DragState.DRAGHEADER)
            {
            }
            isDragging = false;
            return true;
        }
        return false;
    }
    
    /**
     * container's layout params are cast to LinearLayout.LayoutParams, so it must be a
     * LinearLayout child; the size takes effect on the next layout.
     */
    protected final void setContentSize(int contentWidth, int contentHeight)
    {
        if (container != null)
        {
            LayoutParams lp = (LayoutParams)container.getLayoutParams();
            lp.width = contentWidth;
            lp.height = contentHeight;
            container.requestLayout();
        }
    }
    
    protected int dragContent()
    {
        int scrollValue = 0;
        float base = 0;
        float displacement = 0f;
        
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            base = startPoint.x;
            displacement = currentPoint.x;
        }
        else
        {
            base = startPoint.y;
            displacement = currentPoint.y;
        }
        if (dragState == DragState.DRAGSTART)
        {
            // Half the finger travel, clamped to [-halfSize, 0]: vertical, start y = 100, finger
            // at 300 and height 800 give round(-200 / 2) = -100, so the layout scrolls to -100;
            // pulling back above the start gives a positive value that clamps to 0.
            scrollValue = Math.min(0, Math.max(0 - getHalfSize(), Math.round((base - displacement) / 2f)));
            scrollToOffset(scrollValue);
        }
        else if (dragState == DragState.DRAGHEADER)
        {
            // Adds the finger movement since the last step to contentView's scrollY and clamps the
            // sum to [0, getMaxScroll()]; base 500, finger 480 and scrollY 100 give 120. The
            // result is applied to contentView's y whatever the axis.
            scrollValue = Math.min(getMaxScroll(),
                    Math.max(0, Math.round(base - displacement + contentView.getScrollY())));
            // Moving the origin makes the next step count only new movement; without it the same
            // distance would be added again on every move.
            startPoint.x = currentPoint.x;
            startPoint.y = currentPoint.y;
            contentView.scrollTo(0, scrollValue);
        }
        return scrollValue;
    }
    
    /**
     * Starts at once with the default duration and no callback.
     */
    public final void smoothScrollTo(int scrollValue)
    {
        animateScrollTo(scrollValue, getDefaultDuration(), 0L, null);
    }
    
    /**
     * Any running animation is cancelled first, which fires its callback; if the layout is already
     * at scrollValue no animation starts and the given callback is not called, and a positive
     * delayMillis postpones the first frame.
     */
    public final void animateScrollTo(int scrollValue, long duration, long delayMillis,
            ScrollEndCallback scrollEndCallback)
    {
        if (scrollAnimator != null)
        {
            scrollAnimator.cancel();
        }
        
        int oldScrollValue;
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            oldScrollValue = getScrollX();
        }
        else
        {
            oldScrollValue = getScrollY();
        }
        
        if (oldScrollValue != scrollValue)
        {
            scrollAnimator = new ScrollAnimator(oldScrollValue, scrollValue, duration, scrollEndCallback);
            if (delayMillis > 0)
            {
                postDelayed(scrollAnimator, delayMillis);
            }
            else
            {
                post(scrollAnimator);
            }
        }
    }
    
    public final void smoothScrollToWithCallback(int scrollValue, ScrollEndCallback scrollEndCallback)
    {
        animateScrollTo(scrollValue, getDefaultDuration(), 0L, scrollEndCallback);
    }
    
    /**
     * Reposts itself on every animation frame until the offset reaches its target or the animation
     * is cancelled; the first run only records the start time.
     */
    public class ScrollAnimator implements Runnable
    {
        private final int from;
        private final int to;
        private final long duration;
        /**
         * Fired at most once, because it is cleared before being called, whether the animation
         * finishes or is cancelled.
         */
        private ScrollEndCallback callback;
        private boolean isRunning = true;
        private long startTime = -1;
        /**
         * Stays -1 until the first frame, and the loop stops once it equals to.
         */
        private int currentValue = -1;
        private final Interpolator interpolator;
        
        public ScrollAnimator(int fromValue, int toValue, long durationMillis, ScrollEndCallback scrollEndCallback)
        {
            from = fromValue;
            to = toValue;
            duration = durationMillis;
            callback = scrollEndCallback;
            interpolator = new DecelerateInterpolator();
        }
        
        @Override
        public void run()
        {
            if (startTime == -1)
            {
                startTime = System.currentTimeMillis();
            }
            else
            {
                // Elapsed time is scaled to 0..1000 and clamped, so a late frame still lands
                // exactly on the target. For from = -100, to = 0 and duration 200, at 100 ms it is
                // 500, decelerated to 1 - (1 - 0.5)^2 = 0.75; deltaY = round(-100 × 0.75) = -75,
                // giving offset -25.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                
                int deltaY = Math.round((from - to)
                        * interpolator.getInterpolation(normalizedTime / 1000f));
                currentValue = from - deltaY;
                scrollToOffset(currentValue);
            }
            
            if (isRunning && to != currentValue)
            {
                ViewCompat.postOnAnimation(MyScrollViewBase.this, this);
            }
            else
            {
                if (null != callback)
                {
                    ScrollEndCallback tempCallback = callback;
                    callback = null;
                    tempCallback.onScrollFinished();
                }
            }
        }
        
        /**
         * Stops the loop and removes any pending posts of this runnable, then fires the callback
         * if it has not fired yet.
         */
        public void cancel()
        {
            isRunning = false;
            MyScrollViewBase.this.removeCallbacks(this);
            if (null != callback)
            {
                ScrollEndCallback tempCallback = callback;
                callback = null;
                tempCallback.onScrollFinished();
            }
        }
    }
    
    /**
     * Told once when a scroll animation ends or is cancelled.
     */
    public interface ScrollEndCallback
    {
        void onScrollFinished();
    }
}

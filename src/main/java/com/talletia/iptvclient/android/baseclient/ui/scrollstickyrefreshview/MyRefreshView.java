package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview.OnPullRefreshListener;

/**
 * A page of a header (createHeaderLayout, may be null) over its content (createFooterLayout).
 * With sticky scrolling on, the header hides while an attached list or grid is scrolled away
 * from its first row and comes back at the top; it reads the list's first row before each drawing
 * of the window, so the list keeps the scroll listener that its screen set. Pulled down at the top
 * by more than a trigger distance, it asks its Listener to reload (onComplete) at every such pull,
 * save while the page has a load under way (setRefreshing) that it has not reported ended
 * (onRefreshComplete).
 */
public abstract class MyRefreshView extends LinearLayout
{
    private LinearLayout header;

    private boolean stickyEnabled = true;

    private LinearLayout footer;

    private AbsListView attachedList;

    private ScrollView scrollView;

    private Listener listener;

    private OnPullRefreshListener refreshListener;

    private boolean refreshEnabled = true;

    private boolean loadMoreEnabled = true;

    private boolean refreshing;

    private boolean lastLoadSucceeded;

    private float downY = -1;

    private final ViewTreeObserver.OnPreDrawListener headerToggle = new ViewTreeObserver.OnPreDrawListener()
    {
        @Override
        public boolean onPreDraw()
        {
            if (stickyEnabled && header != null && attachedList != null)
            {
                header.setVisibility(attachedList.getFirstVisiblePosition() > 0 ? View.GONE : View.VISIBLE);
            }
            return true;
        }
    };

    public MyRefreshView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public MyRefreshView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        setOrientation(VERTICAL);
        header = createHeaderLayout(context);
        if (header != null)
        {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        footer = createFooterLayout(context);
        if (footer != null)
        {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    protected abstract LinearLayout createHeaderLayout(Context context);

    protected abstract LinearLayout createFooterLayout(Context context);

    public void setStickyEnabled(boolean enabled)
    {
        stickyEnabled = enabled;
        if (!enabled && header != null)
        {
            header.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public void setRefreshListener(OnPullRefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
    }

    /** Off, a pull does nothing. */
    public void setRefreshEnabled(boolean enabled)
    {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled)
    {
        loadMoreEnabled = enabled;
    }

    public void register(Listener listener)
    {
        setListener(listener);
    }

    /** The page's header over its content (null when the page has none). */
    public View getHeaderView()
    {
        return header;
    }

    /** The page's content under its header. */
    public View getContentView()
    {
        return footer;
    }

    public View getInnerView()
    {
        return footer;
    }

    /** A load of the page's data is under way (a pull waits for it to end). */
    public void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
    }

    /** The reload that a pull asked for has ended, with or without data. */
    public void onRefreshComplete(boolean succeeded)
    {
        refreshing = false;
        lastLoadSucceeded = succeeded;
    }

    /** The page scrolls in this view: a pull counts only at its top. */
    public void setScrollView(ScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    private boolean isAtTop()
    {
        if (scrollView != null && scrollView.getScrollY() > 0)
        {
            return false;
        }
        if (attachedList == null || attachedList.getChildCount() == 0)
        {
            return true;
        }
        return attachedList.getFirstVisiblePosition() == 0
                && attachedList.getChildAt(0).getTop() >= attachedList.getPaddingTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downY = isAtTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                float trigger = 60 * getResources().getDisplayMetrics().density;
                if (refreshEnabled && downY >= 0 && event.getY() - downY > trigger && !refreshing
                        && (listener != null || refreshListener != null))
                {
                    if (refreshListener != null)
                    {
                        refreshListener.onPullRefresh(MyScrollViewBase.RefreshMode.REFRESH);
                    }
                    if (listener != null)
                    {
                        listener.onComplete();
                    }
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(headerToggle);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        getViewTreeObserver().removeOnPreDrawListener(headerToggle);
        super.onDetachedFromWindow();
    }

    public void attachListView(AbsListView listView)
    {
        attachedList = listView;
    }

    public void attachGridView(GridView gridView)
    {
        attachListView(gridView);
    }
}

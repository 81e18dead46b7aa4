/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.a.b;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.d;
import com.scwang.smartrefresh.layout.api.e;
import com.scwang.smartrefresh.layout.api.g;

/**
 * Vertical layout of header, content (the child from the layout file) and footer. A pull down
 * while the content is at its top starts a refresh, a pull up while it is at its end loads more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout, g {
    private e header;
    private d footer;
    private com.scwang.smartrefresh.layout.c.c refreshListener;
    private com.scwang.smartrefresh.layout.c.a_2 loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;
    private b state = b.None;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.a()) && (footer == null || child != footer.a())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public RefreshLayout a(e newHeader) {
        if (header != null) {
            removeView(header.a());
        }
        header = newHeader;
        View view = header.a();
        view.setVisibility(GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.a((g) this, 0, 0);
        return this;
    }

    @Override
    public RefreshLayout a(d newFooter) {
        if (footer != null) {
            removeView(footer.a());
        }
        footer = newFooter;
        View view = footer.a();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout a(boolean enabled) {
        // This stand-in loads more only on a pull up, never by itself.
        return this;
    }

    @Override
    public RefreshLayout a(com.scwang.smartrefresh.layout.c.c listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout a(com.scwang.smartrefresh.layout.c.a_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout b(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout c(boolean noMore) {
        noMoreData = noMore;
        return o();
    }

    @Override
    public RefreshLayout n() {
        if (state == b.Refreshing) {
            setState(b.RefreshFinish);
            if (header != null) {
                header.a(this, true);
                // The stay time that the header returns is ignored in this stub and the header is
                // hidden at once, whereas the library keeps it shown for that many milliseconds
                // and then animates it closed.
                header.a().setVisibility(GONE);
            }
            setState(b.None);
        }
        return this;
    }

    @Override
    public RefreshLayout o() {
        if (state == b.Loading) {
            setState(b.LoadFinish);
            if (footer != null) {
                footer.a(false);
                // The footer is hidden at once here, with none of the closing animation the
                // library runs when loading ends.
                footer.a().setVisibility(GONE);
            }
            setState(b.None);
        }
        return this;
    }

    @Override
    public ViewGroup x() {
        return this;
    }

    private void setState(b newState) {
        b old = state;
        state = newState;
        if (header != null) {
            header.a(this, old, newState);
        }
    }

    /** Starts a refresh as a pull down would. */
    public void refresh() {
        if (state != b.None) {
            return;
        }
        setState(b.Refreshing);
        if (header != null) {
            header.a().setVisibility(VISIBLE);
            header.a(1f, 0, 0, 0);
        }
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
    }

    /** Starts loading more as a pull up would. */
    public void loadMore() {
        if (state != b.None || !loadMoreEnabled || noMoreData) {
            return;
        }
        state = b.Loading;
        if (footer != null) {
            footer.a().setVisibility(VISIBLE);
            footer.a(true);
        }
        if (loadMoreListener != null) {
            loadMoreListener.a(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (content != null && dy > touchSlop && !content.canScrollVertically(-1)) {
                    return true;
                }
                if (content != null && dy < -touchSlop && !content.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub nothing moves while the finger drags, and the pull is judged only when it
        // lifts, by its distance from the touch-down point; the library moves header and content
        // with the finger during the pull.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > touchSlop) {
                refresh();
            } else if (dy < -touchSlop) {
                loadMore();
            }
        }
        return true;
    }
}

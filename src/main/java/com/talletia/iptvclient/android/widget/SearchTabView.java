/*
 * Horizontal tab strip driven by a ViewPager. PageListener records the current page and swipe
 * offset, scrolls the strip to keep the active tab visible, and invalidates so draw repaints. draw
 * places an indicator drawable over the current tab's title and slides it toward the next title as
 * the offset grows. It then repaints the titles of the current tab and its neighbours, clipped to
 * the indicator, in the highlight color. Tabs are children of an internal horizontal LinearLayout;
 * pageCount and tabViews are indexed by the same page numbers.
 */
package com.talletia.iptvclient.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.widget.text.StyledTextDrawable;

import java.util.ArrayList;

public class SearchTabView extends HorizontalScrollView {
    private Drawable indicatorDrawable;
    /**
     * Bounds the last page for indicator interpolation and idle snapping. While it is 0,
     * updateScrollPosition does nothing.
     */
    private int pageCount;
    private ViewPager viewPager;
    private final PageListener pageListener = new PageListener();
    private OnTabSelectedListener tabListener;
    /**
     * When a middle page settles, chooses between centering via scrollToTabView and minimal edge
     * scrolling via updateScrollPosition.
     */
    private boolean centerOnSelect = true;
    /**
     * keep Tab view.
     */
    private ArrayList<View> tabViews;

    public SearchTabView(Context context, AttributeSet attrs, int style) {

        super(context, attrs, style);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Holds three slots for the previous, current and next titles; draw picks a slot with i -
        // currentPage + 1.
        textDrawables = new StyledTextDrawable[3];
        for (int i = 0; i < textDrawables.length; i++) {
            textDrawables[i] = new StyledTextDrawable(getContext());
        }
        indicatorRect = new Rect();
        setFillViewport(true);
        // Lets the overridden draw paint the indicator, since a ViewGroup normally skips its own
        // drawing.
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabViews = new ArrayList<View>();
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container fills this view, and setFillViewport stretches it to at least the view
        // width when the tabs are narrower.
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabContainer);
        // Field initializers run before this body, so edgeMargin already holds 10 dp here and
        // becomes pixels, e.g. 20 px at density 2.
        edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeMargin, getResources().getDisplayMetrics());
        // A zero width with weight 1 gives each tab that uses these params an equal share of the
        // container width.
        tabLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        indicatorDrawable = this.context.getResources().getDrawable(R.drawable.livetv_date_item_focus);
    }

    /**
     * The constructor used in LayoutInflator
     */
    public SearchTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 位置变化相关
    private int currentPage = 0;
    /**
     * Fraction from 0 to 1 of the swipe from currentPage toward the next page.
     */
    private float pageOffset = 0.f;
    /**
     * After construction this holds pixels. The indicator is kept at least this far inside either
     * visible edge.
     */
    private int edgeMargin = 10; // dp
    /**
     * Last x passed to scrollTo by updateScrollPosition. It is compared instead of getScrollX to
     * skip redundant scrolls.
     */
    private int scrollOffset = 0;
    private int viewWidth = 0;

    // displaying
    private LinearLayout.LayoutParams tabLayoutParams;
    private Context context;
    private LayoutInflater inflater;
    private StyledTextDrawable[] textDrawables;
    private Rect indicatorRect;
    private LinearLayout tabContainer;

    /**
     * @param rect 指示器区域
     */
    private void calculateIndicatorRect(Rect rect) {
        ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(currentPage);
        // Leaves rect untouched when the page has no tab, so callers keep the previous bounds.
        if (null == currentTab) {
            return;
        }
        TextView tv = (TextView) currentTab.findViewById(R.id.search_tv_title);
        // 计算指示器的位置（随着offset渐变）
        float left = tv.getLeft() +
                currentTab.getLeft();
        float right = left + tv.getWidth();

        // Blends toward the next title by the swipe fraction. For example, title left 100, next
        // title left 300 and offset 0.25 give 100*0.75 + 300*0.25 = 150. The last page has no next
        // tab, so no blending happens there.
        if (pageOffset > 0.f && currentPage < pageCount - 1) {
            ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(currentPage + 1);
            TextView nextTv = (TextView) nextTab.findViewById(R.id.search_tv_title);
            final int nextTextLeft = nextTv.getLeft() +
                    nextTab.getLeft();
            final int nextTextRight = nextTextLeft + nextTv.getWidth();
            left = left * (1.f - pageOffset) + nextTextLeft * pageOffset;
            right = right * (1.f - pageOffset) + nextTextRight * pageOffset;
        }
        Logger.d("SearchTabView", "calculateIndicatorRect left=" + (int) left + getPaddingLeft() + ";" +
                "top=" + getPaddingTop() + currentTab.getTop() + tv.getTop() +
                ";right=" + (int) right + getPaddingLeft() + ";bottom=" + currentTab.getTop() + getPaddingTop() +
                tv.getTop() + tv.getHeight());

        // Horizontal edges add left padding, and vertical edges span the title's height below the
        // padding and tab top.
        rect.set((int) left + getPaddingLeft(),
                getPaddingTop() + currentTab.getTop() + tv.getTop(),
                (int) right + getPaddingLeft(),
                currentTab.getTop() + getPaddingTop() +
                        tv.getTop() + tv.getHeight());
    }

    /**
     * @return 获取最大滚动区域
     */
    private int getMaxScrollX() {
        // Returns content width plus padding minus view width, floored at 0. For example, 1200 px
        // content in an 800 px view with no padding gives 400.
        return getChildCount() > 0 ? Math.max(0, getChildAt(0).getWidth() + getPaddingLeft() + getPaddingRight() - getWidth()) : 0;
    }

    /**
     * @param position
     * @param offsetPixels 设置当前Tab所在位置
     */
    private void updateScrollPosition(int position, int offsetPixels) {
        if (pageCount == 0) return;

        calculateIndicatorRect(indicatorRect);
        int newScrollOffset = scrollOffset;

        // Scrolls only when the indicator comes within edgeMargin of a visible edge. For example,
        // indicator left 50, scrollX 100 and margin 20 give a new offset of 30.
        if (indicatorRect.left < getScrollX() + edgeMargin) {
            newScrollOffset = indicatorRect.left - edgeMargin;
        } else if (indicatorRect.right > getScrollX() + getWidth() - edgeMargin) {
            newScrollOffset = indicatorRect.right - getWidth() + edgeMargin;
        }

        if (newScrollOffset != scrollOffset) {
            scrollOffset = newScrollOffset;
            scrollTo(scrollOffset, 0);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Children draw first so the indicator and the clipped titles paint on top of them.
        super.draw(canvas);
        calculateIndicatorRect(indicatorRect);
        if (null != indicatorDrawable) {
            indicatorDrawable.setBounds(indicatorRect);
            indicatorDrawable.draw(canvas);
        }
        StyledTextDrawable drawable;
        ImageView bottomLine;
        // draw text
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // Only the previous, current and next tabs are repainted, matching the three text
            // drawable slots.
            if (i < currentPage - 1 || i > currentPage + 1) {
                continue;
            }
            ViewGroup tabViewGroup = (ViewGroup) tabContainer.getChildAt(i);
            TextView tv = (TextView) tabViewGroup.findViewById(R.id.search_tv_title);
            bottomLine = (ImageView) tabViewGroup.findViewById(R.id.search_tv_title_bottom_line);
            if (null == tv) {
                continue;
            }
            drawable = textDrawables[i - currentPage + 1];
            // Saving here lets restoreToCount drop this tab's clip before the next tab is drawn.
            int restoreCount = canvas.save();
            calculateIndicatorRect(indicatorRect);
            // Only the part of each title under the indicator is repainted in the highlight color,
            // so the recolored region follows the indicator as it slides.
            canvas.clipRect(indicatorRect);
            drawable.setText(tv.getText());
            drawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize());
            drawable.setTextColor(getResources().getColor(R.color.account_text_color_hd));
            bottomLine.setBackgroundColor(getResources().getColor(R.color.account_text_color_hd));

            // Centers the drawable in the title. For example, a 200 px title holding 120 px of
            // text gives an inset of 40.
            final int left = tabViewGroup.getLeft() + tv.getLeft() + (tv.getWidth() - drawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
            final int top = tabViewGroup.getTop() + tv.getTop() + (tv.getHeight() - drawable.getIntrinsicHeight()) / 2 + getPaddingTop();
            final int right = tabViewGroup.getBottom() + tv.getBottom() + (tv.getHeight() - drawable.getIntrinsicHeight()) / 2 + getPaddingBottom();
            drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
            Logger.d("SearchTabView", "textDrawable left=" + left + ";top=" + top + ";right=" + drawable.getIntrinsicWidth() + ";left" + left + ";bottom=" + drawable.getIntrinsicHeight() + top);
            drawable.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
    }

    /**
     * Smoothly scrolls the given tab toward the middle of the strip. Near either end it instead
     * scrolls toward the first or last tab. Positions come from window coordinates, and the last
     * tab's width is taken to equal v's width.
     */
    private void scrollToTabView(View v) {
        viewWidth = getWidth();
        int width = v.getWidth();
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int x = location[0];
        // Tab center right of the strip's middle. For example, with view 800, tab 200 and x 500,
        // the center is 600. If the last tab is at 900, the distance is 400, which is not below
        // 400, so it scrolls 200 to center the tab.
        if ((width / 2 + x) > (viewWidth / 2)) {
            View tail = tabViews.get(tabViews.size() - 1);
            int[] loc = new int[2];
            tail.getLocationInWindow(loc);
            int tailX = loc[0];
            int style = (width / 2
                    + tailX - (width / 2 + x));
            // Within half a view of the last tab, aims to align the last tab's right edge with
            // this view's right instead of centering.
            if (viewWidth / 2 > style) {
                int dx = tailX + width - getRight();
                if (dx >= 0) {
                    Logger.d("SearchTabView", "scrollTo=a" + dx);
                    smoothScrollBy(dx, 0);
                }
            } else {
                int dx = (width / 2 + x - (viewWidth / 2));
                if (dx >= 0) {
                    Logger.d("SearchTabView", "scrollTo=a" + dx);
                    smoothScrollBy(dx, 0);
                }
            }
        }
        // A tab whose center is exactly at the middle matches neither branch and causes no scroll.
        if ((width / 2 + x) < (viewWidth / 2)) {
            View header = tabViews.get(0);
            int[] loc = new int[2];
            header.getLocationInWindow(loc);
            int headX = loc[0];
            int style = ((width / 2 + x) -
                    (width / 2 + headX));
            // Within half a view of the first tab, scrolls by that tab's window x instead of
            // centering.
            if (viewWidth / 2 > style) {
                Logger.d("SearchTabView", "scrollTo=a" + headX);
                smoothScrollBy(headX, 0);
            } else {
                int dx = (width / 2 + x - (viewWidth / 2));
                Logger.d("SearchTabView", "scrollTo=a" + dx);
                smoothScrollBy(dx, 0);
            }
        }
    }

    /**
     * Receives the pager's newly selected page index.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Bridges ViewPager callbacks. Swipe progress drives the indicator and strip scroll, settling
     * snaps the strip, and selection is forwarded.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the first page pins the strip to the start and the last page
            // to the maximum scroll. Middle pages either center their tab or just keep the
            // indicator inside the margins.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (currentPage == 0) {
                    scrollTo(0, 0);
                } else if (currentPage == pageCount - 1) {
                    scrollTo(getMaxScrollX(), 0);
                } else if (centerOnSelect) {
                    // Guards against tabViews holding fewer views than the pager has pages.
                    if (currentPage < tabViews.size()) {
                        scrollToTabView(tabViews.get(currentPage));
                    }
                } else {
                    updateScrollPosition(currentPage, 0);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stored first so both the scroll target and the next draw use the in-progress offset.
            currentPage = position;
            pageOffset = positionOffset;

            if (tabContainer != null && tabContainer.getChildAt(position) != null) {
                // Skipped when the container has no tab child at this page position.
                updateScrollPosition(position, (int) (tabContainer.getChildAt(position).getWidth() * positionOffset));
            }
            // Invalidates even when no tab exists at this position, so the indicator still
            // redraws.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only forwards the selection. Strip position and indicator follow onPageScrolled and
            // onPageScrollStateChanged instead.
            if (null != tabListener) {
                tabListener.onTabSelected(position);
            }
        }
    }
}

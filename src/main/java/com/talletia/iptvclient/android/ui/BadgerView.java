/*
 * TextView that shows a small badge with padding, bold text, a rounded background and top-right
 * gravity. Given an anchor view, init wraps that anchor in a new FrameLayout, or for a TabWidget
 * places a FrameLayout inside the tab at anchorIndex, and adds the badge there hidden. Without an
 * anchor the badge shows itself at once. show builds the background lazily, applies FrameLayout
 * params for the gravity mode and margins, makes the view visible and sets the flag that isShown
 * reports.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * Badge extends TextView 角标显示
 */
public class BadgerView extends TextView {
    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;
    private static final int POSITION_CENTER = 5;

    /**
     * Holds one of the POSITION_ constants. init sets it to top-right and nothing else assigns it,
     * so applyLayoutParams always takes that branch.
     */
    private int gravityMode;

    private Context context;
    private View anchorView;
    /**
     * Tab index, used only when the anchor is a TabWidget.
     */
    private int anchorIndex;

    /**
     * Own visibility flag returned by isShown and set to true only by displayBadge; visibility
     * changes made elsewhere do not update it.
     */
    private boolean shown;

    private int backgroundColor;
    /**
     * Built once by createBackground and reused on later displays.
     */
    private ShapeDrawable backgroundDrawable;

    private int verticalMargin;
    private int horizontalMargin;
    /**
     * These are static, so each new badge replaces the show and hide animations shared by all
     * badges.
     */
    private static Animation showAnimation;
    private static Animation hideAnimation;

    public BadgerView(Context context, AttributeSet attrs) {
        // Uses the platform text view style as the default style and passes no anchor, so such a
        // badge shows itself immediately.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgerView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    /**
     * Constructor - create a new Badge and bind it to a view
     *
     * @param context     the context
     * @param anchorView  the view that the badge should be bound to
     * @param anchorIndex  the tab index that the badge should be bound to
     */
    public BadgerView(Context context, AttributeSet attrs, int defStyle, View anchorView, int anchorIndex) {
        super(context, attrs, defStyle);
        // init calls getResources through dpToPx, so it runs after super.
        init(context, anchorView, anchorIndex);
    }

    private void init(Context context, View anchorView, int anchorIndex) {
        this.context = context;
        this.anchorView = anchorView;
        this.anchorIndex = anchorIndex;
        this.gravityMode = POSITION_TOP_RIGHT;
        horizontalMargin = dpToPx(5);
        verticalMargin = horizontalMargin;
        backgroundColor = 0xFFFF0000;

        setTypeface(Typeface.DEFAULT_BOLD);
        int paddingPixels = dpToPx(5);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(0xFFFFFFFF);

        // Initialize show/hide anim
        showAnimation = new AlphaAnimation(0, 1);
        // The fade-in decelerates and the fade-out accelerates, each over 200 ms. displayBadge
        // starts an animation only when asked to animate, and show never asks.
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);

        // Hide by default
        shown = false;

        // With an anchor the badge stays GONE and not shown until show is called; without one it
        // appears at once.
        if (this.anchorView != null) {
            attachTo(this.anchorView);
        } else {
            show();
        }
    }

    /**
     * attach Badge to a View
     */
    private void attachTo(View anchor) {
        // The params and parent are read before the anchor is removed, so the container can take
        // over the anchor's exact params and slot.
        ViewGroup.LayoutParams params = anchor.getLayoutParams();
        ViewParent parent = anchor.getParent();
        FrameLayout container = new FrameLayout(context);

        // For a TabWidget the badge goes into the child view of that tab, which must be a
        // ViewGroup; anchorView is replaced by that tab view.
        if (anchor instanceof TabWidget) {
            //对于TabWidget，小红点布局在anchorIndex对应的标签内
            anchorView = ((TabWidget) anchor).getChildTabViewAt(anchorIndex);
            ((ViewGroup) anchorView).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            this.setVisibility(GONE);
            container.addView(this);
        } else {
            // The anchor must already have a ViewGroup parent. The container takes the anchor's
            // index and params, so siblings keep their order; an anchor at index 2 leaves the
            // container at index 2.
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(anchor);
            group.removeView(anchor);
            group.addView(container, index, params);

            // The anchor is added first, so the badge, added after it, is drawn on top.
            container.addView(anchor);

            this.setVisibility(GONE);
            container.addView(this);

            group.invalidate();
        }
    }

    public void show() {
        displayBadge(false, null);
    }

    /**
     * Prepare Badge to be displayed
     */
    private void displayBadge(boolean animate, Animation animation) {
        // A background set elsewhere is kept. Only when none exists is the lazily built rounded
        // drawable installed.
        if (getBackground() == null) {
            if (backgroundDrawable == null) {
                backgroundDrawable = createBackground();
            }
            setBackgroundDrawable(backgroundDrawable);
        }

        // FrameLayout params are set on each display; they suit a FrameLayout parent such as the
        // container built in attachTo.
        applyLayoutParams();

        if (animate) {
            this.startAnimation(animation);
        }

        this.setVisibility(VISIBLE);
        shown = true;
    }

    /**
     * Make a standard drawable for badge's background
     *
     * @return ShapeDrawable
     */
    private ShapeDrawable createBackground() {
        // The corner radius is 8 dp. The array holds an x and y radius for each of the four
        // corners, and the null inset and inner shape give a solid filled shape.
        final int radius = dpToPx(8);
        final float r = radius;
        float[] outerRadius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRect);
        bgDrawable.getPaint().setColor(backgroundColor);

        return bgDrawable;
    }

    /**
     * Set Layout Params for the Badge
     */
    private void applyLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A value outside the five constants leaves gravity and margins at the FrameLayout
        // defaults.
        switch (gravityMode) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;
            case POSITION_TOP_RIGHT:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
        }

        this.setLayoutParams(lp);
    }

    /**
     * Check if the Badge is shown or not
     *
     * @return true if it is shown, otherwise false
     */
    @Override
    public boolean isShown() {
        // Replaces View.isShown, which checks the visibility of the view and its ancestors, with
        // the flag set by displayBadge.
        return shown;
    }

    /**
     * Handy method to transform dp units to pixels
     */
    private int dpToPx(int dp) {
        Resources r = getResources();

        // applyDimension scales by display density and the cast truncates; for example, 5 dp at
        // density 1.5 gives 7.5, which becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}

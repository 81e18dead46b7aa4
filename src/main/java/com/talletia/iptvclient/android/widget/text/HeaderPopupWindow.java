/*
 * Shows an overflow menu as a full-screen view added directly to the WindowManager, with one row
 * per ButtonItem. buildPopup inflates the rows once. show places the menu card under the anchor,
 * fades the root in and runs a two-step scale, first 0 to 1 and then down to 0.95. dismiss runs
 * the reverse chain and finally removes the root view. The animating flag makes any show or
 * dismiss call made during an animation do nothing. isShowing tells the key listener whether to
 * consume Back.
 */
package com.talletia.iptvclient.android.widget.text;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class HeaderPopupWindow {

    private final String tag = "HeaderPopupWindow";

    /**
     * Length in ms of the fade-in and of the first show scale step.
     */
    private final int animDuration = 250;

    /**
     * Full-screen root that is added to and removed from the window manager. Its click and Back
     * key handlers both dismiss the popup.
     */
    ViewGroup rootView;

    private ViewGroup listContainer;

    private Activity activity;

    private WindowManager.LayoutParams layoutParams;

    /**
     * True from a completed show until dismiss starts; PopupKeyListener reads it.
     */
    boolean isShowing;

    private ViewGroup popupBackground;

    /**
     * Set true at the start of show and dismiss, and cleared only by the end listener of each
     * chain's final step.
     */
    boolean animating;

    /**
     * Fetched in the constructor and again in show; DismissAnimationEndListener uses it to remove
     * rootView.
     */
    WindowManager windowManager;

    public HeaderPopupWindow(Activity activity, List<ButtonItem> buttonItems) {
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        buildPopup(buttonItems);
    }

    /**
     * Row 0 hides its divider so lines appear only between rows. Row i gets a
     * PopupItemClickListener holding the shared list and index i, so tapping it runs
     * buttonItems.get(i)'s listener.
     */
    private void buildPopup(List<ButtonItem> buttonItems) {
        rootView = (ViewGroup) View.inflate(activity, R.layout.item_root_headerpopupwindow, null);
        popupBackground = (ViewGroup) rootView.findViewById(R.id.ll_popWindow_bg);
        listContainer = (ViewGroup) rootView.findViewById(R.id.ll_root_pop);

        ViewStyler.apply(rootView);
        ViewStyler.apply(rootView.findViewById(R.id.ll_popWindow_bg));
        ViewStyler.apply(listContainer);
        List<View> menuItemViews = new ArrayList<>();
        for (int i = 0; i < buttonItems.size(); i++) {
            View menuItemView = View.inflate(activity, R.layout.item_headerpopupwindow, null);
            TextView contentTextView = (TextView) menuItemView.findViewById(R.id.tv_content);
            ImageView iconImg = (ImageView) menuItemView.findViewById(R.id.iv_icon);
            View lineView = menuItemView.findViewById(R.id.v_line);
            contentTextView.setText(buttonItems.get(i).title);
            iconImg.setImageResource(buttonItems.get(i).iconRes);
            ViewStyler.apply(contentTextView);
            ViewStyler.apply(iconImg);
            listContainer.addView(menuItemView);
            menuItemViews.add(menuItemView);
            if (i == 0) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < menuItemViews.size(); i++) {
            menuItemViews.get(i).setOnClickListener(new PopupItemClickListener(this, buttonItems, i));
        }

        // The window covers the whole screen from the top-left corner, so a tap on the root view
        // around the card reaches its dismiss listener.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        rootView.setOnClickListener(new PopupDismissListener(this));

        // Back key events reach PopupKeyListener only while rootView has focus, which show
        // requests.
        rootView.setOnKeyListener(new PopupKeyListener(this));
    }

    /**
     * measure(0, 0) uses UNSPECIFIED specs, which gives the card its natural width before it is
     * attached.
     */
    public void show(View locationView) {
        Logger.info("LogEx.i", "showPopupWindow: " + animating);
        if (!animating) {
            animating = true;
            try {
                int locationXY[] = new int[2];
                locationView.getLocationOnScreen(locationXY);
                popupBackground.measure(0, 0);

                Rect outRect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

                // x right-aligns the card with the anchor's horizontal centre. For an anchor at
                // screen x 900, width 60, and a 300 px card, x is 900 + 30 - 300 = 630. y takes
                // the anchor's bottom within its parent minus twice its screen offset below the
                // visible frame's top. For bottom 100, screen y 80 and frame top 50, y is 100 - 60
                // = 40.
                float x = locationXY[0] + locationView.getWidth() / 2 - popupBackground.getMeasuredWidth();
                float y = locationView.getBottom() - (locationXY[1] - outRect.top) * 2;
                popupBackground.setX(x);
                popupBackground.setY(y);
                Logger.debug(tag, "locationView.x/y" + x + "," + y);
                // The bitmap takes the content view's measured size. A zero width or height makes
                // createBitmap throw, and the catch below absorbs it.
                Bitmap decorBitmap = captureBitmap(activity.getWindow().getDecorView().findViewById(android.R.id.content));

                fadeInRoot(decorBitmap);
                windowManager = (WindowManager) activity.getSystemService(Context
                        .WINDOW_SERVICE);
                windowManager.addView(rootView, layoutParams);
                // Passing true makes ShowAnimationEndListener chain an 83 ms step from 1 down to
                // 0.95, after which animating is cleared.
                animateScaleShow(popupBackground, 0, 1, animDuration, true);
                // Focus is requested so the root view receives Back key events.
                rootView.setFocusable(true);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();
                rootView.requestFocusFromTouch();
                isShowing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size.
     */
    public static Bitmap captureBitmap(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }

    private void fadeInRoot(Bitmap bitmap) {
        rootView.setAlpha(0);
        animateAlpha(rootView, 0, 1, animDuration);
    }

    /**
     * isShowing drops at once, so Back is no longer consumed. The card first scales from 0.95 up
     * to 1 in 83 ms. DismissAnimationEndListener then runs the fade-out and the shrink to 0, and
     * finally removes the view.
     */
    public void dismiss() {
        Logger.info("LogEx.i", "dismissPopupWindow: " + animating);

        if (!animating) {
            animating = true;
            isShowing = false;
            animateScaleDismiss(popupBackground, 0.95f, 1, 83, true);
        }
    }

    /**
     * from and to are ints, so only whole alpha values can be given, 0 and 1 here.
     */
    final void animateAlpha(final View view, int from, int to, int duration) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to).setDuration(duration);
        anim.addUpdateListener(new AlphaUpdateListener(this, view));
        anim.start();
    }

    /**
     * next decides whether the end listener chains another step, and to becomes that step's
     * starting scale.
     */
    final void animateScaleShow(View view, float from, float to, int duration, boolean next) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to).setDuration(duration);
        anim.addUpdateListener(new ShowScaleListener(this, view));
        anim.addListener(new ShowAnimationEndListener(this, next, view, to));
        anim.start();
    }

    /**
     * hide decides whether the end listener chains the fade-and-shrink step or removes the view,
     * and to becomes the next step's starting scale.
     */
    public void animateScaleDismiss(View view, float from, float to, int duration, boolean hide) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to).setDuration(duration);
        anim.addUpdateListener(new DismissScaleListener(this, view));
        anim.addListener(new DismissAnimationEndListener(this, hide, view, to));
        anim.start();
    }
}

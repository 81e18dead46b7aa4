/*
 * A PopupWindow subclass. Its four-argument constructor attaches a PopupKeyListener to the content
 * view, and showAtLocation can queue a delayed PopupDismissRunnable before the window is shown.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    OnPopupShowListener listener = null;
    private int showDelay = 0;
    /**
     * The Handler is created when the object is constructed, so it uses the constructing thread's
     * Looper.
     */
    private Handler handler = new Handler();

    public BasePopupWindow() {
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // Only this constructor attaches the key listener. The other constructors leave the
        // content view's keys unhandled here.
        contentView.setOnKeyListener(new PopupKeyListener(this));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if(this.showDelay > 0) {
            // The runnable is posted before super.showAtLocation, with showDelay as its delay in
            // milliseconds. With showDelay at 0 nothing is posted.
            this.handler.postDelayed(new PopupDismissRunnable(this), (long)this.showDelay);
        }

        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnPopupShowListener {
        void onPopupShown(PopupWindow popupWindow);

        void onDismiss(PopupWindow popupWindow);
    }
}

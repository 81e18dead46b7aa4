/*
 * Touch interceptor for OrderPopupWindow, which is created with outside touches off. Each
 * intercepted event is passed straight to the content view. Returning true while the popup is
 * focusable and not outside-touchable consumes the event, so the popup's own touch handling,
 * including closing on an outside tap, does not run.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截触屏事件，外部不可触摸时将事件转给popwindow的内容视图
 *
 */
class OrderPopupTouchListener implements View.OnTouchListener {
    final OrderPopupWindow owner;

    OrderPopupTouchListener(OrderPopupWindow owner) {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (!owner.isOutsideTouchable()) {
            View contentView = owner.getContentView();
            if (contentView != null) {
                contentView.dispatchTouchEvent(event);
            }
        }
        return (owner.isFocusable() && (!owner.isOutsideTouchable())) ;
    }
}

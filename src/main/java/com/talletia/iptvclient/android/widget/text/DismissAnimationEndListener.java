/*
 * Chains the two steps of the popup's closing animation. When the first step ends (hide true), it
 * starts a 250 ms root fade-out and a 250 ms scale from the reached value down to zero. When that
 * second step ends, it removes the root view from the window manager and clears popup.animating,
 * so show and dismiss can run again.
 */
package com.talletia.iptvclient.android.widget.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DismissAnimationEndListener extends AnimatorListenerAdapter{
    final HeaderPopupWindow popup;
    final boolean hide;
    final View view;
    final float to;

    DismissAnimationEndListener(HeaderPopupWindow popup, boolean hide, View view, float to) {
        this.popup = popup;
        this.hide = hide;
        this.view = view;
        this.to = to;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (hide) {
            popup.animateAlpha(popup.rootView, 1, 0, 250);
            popup.animateScaleDismiss(view, to, 0, 250, false);
        } else {
            try {
                popup.windowManager.removeViewImmediate(popup.rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            popup.animating = false;
        }
    }
}

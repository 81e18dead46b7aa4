/*
 * Ends each step of the popup's show animation. After the first step (next true), it starts an 83
 * ms step from the reached scale down to 0.95. After that step, it clears popup.animating, so show
 * and dismiss can run again.
 */
package com.talletia.iptvclient.android.widget.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimationEndListener extends AnimatorListenerAdapter {
    final HeaderPopupWindow popup;
    final boolean next;
    final View view;
    final float to;

    ShowAnimationEndListener(HeaderPopupWindow popup, boolean next, View view, float to) {
        this.popup = popup;
        this.next = next;
        this.view = view;
        this.to = to;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (next) {
            popup.animateScaleShow(view, to, 0.95f, 83, false);
        } else {
            popup.animating = false;
        }
    }
}

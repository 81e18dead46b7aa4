/*
 * Update callback for HeaderPopupWindow.animateAlpha. On each frame it copies the animator's
 * current float onto the target view's alpha, which drives the popup's fade in and fade out.
 */
package com.talletia.iptvclient.android.widget.text;

import android.animation.ValueAnimator;
import android.view.View;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final HeaderPopupWindow popup;
    final View view;

    AlphaUpdateListener(HeaderPopupWindow popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.setAlpha(value);
    }
}

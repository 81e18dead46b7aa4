/*
 * Per-frame update for the popup's opening scale. It scales the view uniformly by the animated
 * value around its top-right corner, so the card grows out of that corner.
 */
package com.talletia.iptvclient.android.widget.text;

import android.animation.ValueAnimator;
import android.view.View;

class ShowScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final HeaderPopupWindow popup;
    final View view;

    ShowScaleListener(HeaderPopupWindow popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.setPivotX(view.getWidth());
        view.setPivotY(0);
        view.setScaleX(value);
        view.setScaleY(value);
    }
}

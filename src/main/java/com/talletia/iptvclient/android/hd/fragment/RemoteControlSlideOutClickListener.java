/*
 * Closes the text input panel: hides the soft keyboard, then slides the input layout down by its
 * own height over 300 ms with acceleration; RemoteControlSlideOutAnimationListener hides the
 * container and restores the pad when it ends.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

class RemoteControlSlideOutClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlSlideOutClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(owner.contentEdit.getWindowToken(), 0);
        // Y goes from 0.0 to 1.0 of the layout's own height, the reverse of the slide-in.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
        animation.setDuration(300L);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new RemoteControlSlideOutAnimationListener(this));
        owner.inputLayout.startAnimation(animation);
    }
}

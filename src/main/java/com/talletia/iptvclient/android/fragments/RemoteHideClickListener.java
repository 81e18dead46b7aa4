/*
 * Closes the text input panel. It hides the soft keyboard for the content field's window, then
 * slides the input layout down by its own height over 300 ms on an accelerating curve.
 * HideAnimationListener hides the container when the slide ends.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

/**
 * 遥控器面板
 *
 */
class RemoteHideClickListener implements View.OnClickListener {
    final RemoteControlFragment owner;
    RemoteHideClickListener(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(this.owner.contentEdit.getWindowToken(), 0);
        // y goes relative-to-self from 0.0 to 1.0, the reverse of the opening slide in
        // RemoteClearClickListener.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
        animation.setDuration(300L);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new HideAnimationListener(this));
        this.owner.inputLayout.startAnimation(animation);
    }
}

/*
 * Opens the text input panel. It empties the content field, shows the container and hides the mode
 * button of the visible keypad. It then slides the input layout up by its own height over 300 ms,
 * and ClearAnimationListener focuses the field afterwards.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 遥控器面板
 *
 */
class RemoteClearClickListener implements View.OnClickListener {
    final RemoteControlFragment owner;
    RemoteClearClickListener(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.contentEdit.setText("");
        this.owner.inputContainer.setVisibility(View.VISIBLE);
        // Hidden here before the slide starts, as well as in the animation's start callback.
        if(this.owner.keyModeLayout.getVisibility() == View.VISIBLE) {
            this.owner.numModeButton.setVisibility(View.GONE);
        } else if(this.owner.numModeLayout.getVisibility() == View.VISIBLE) {
            this.owner.keyModeButton.setVisibility(View.GONE);
        }

        // Type 1 is RELATIVE_TO_SELF. y moves from 1.0, one full layout height below, to 0.0, its
        // resting place, and x stays fixed.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        animation.setDuration(300L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new ClearAnimationListener(this));
        this.owner.inputLayout.startAnimation(animation);
    }
}

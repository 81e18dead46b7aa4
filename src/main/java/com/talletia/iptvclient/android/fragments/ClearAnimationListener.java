/*
 * Listens to the slide-in animation of the text input panel. When the animation starts, it hides
 * the mode button of whichever keypad is showing. When it ends, it focuses the content field and
 * asks the input method to show the soft keyboard.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/**
 * 遥控器面板
 *
 */
class ClearAnimationListener implements Animation.AnimationListener {
    final RemoteClearClickListener owner;
    ClearAnimationListener(RemoteClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Key mode is checked first. If neither layout is visible, both buttons stay as they are.
        if(this.owner.owner.keyModeLayout.getVisibility() == View.VISIBLE) {
            this.owner.owner.numModeButton.setVisibility(View.GONE);
        } else if(this.owner.owner.numModeLayout.getVisibility() == View.VISIBLE) {
            this.owner.owner.keyModeButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Focus is requested first because showSoftInput acts on a focused view.
        this.owner.owner.contentEdit.requestFocus();
        ((InputMethodManager)this.owner.owner.contentEdit.getContext().getSystemService("input_method")).showSoftInput(this.owner.owner.contentEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}

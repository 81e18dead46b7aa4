/*
 * Runs when the input panel's slide-out animation ends. It restores the mode button that was
 * hidden when the panel opened, then hides the whole input container.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * 遥控器面板
 *
 */
class HideAnimationListener implements Animation.AnimationListener {
    final RemoteHideClickListener owner;
    HideAnimationListener(RemoteHideClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 0 is View.VISIBLE. Whichever keypad is showing, the button for the other mode comes
        // back.
        if(this.owner.owner.keyModeLayout.getVisibility() == 0) {
            this.owner.owner.numModeButton.setVisibility(View.VISIBLE);
        } else if(this.owner.owner.numModeLayout.getVisibility() == 0) {
            this.owner.owner.keyModeButton.setVisibility(View.VISIBLE);
        }

        this.owner.owner.inputContainer.setVisibility(View.GONE);
    }
}

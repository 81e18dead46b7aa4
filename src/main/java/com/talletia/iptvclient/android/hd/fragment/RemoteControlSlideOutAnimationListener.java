/*
 * When the input panel has slid out, restores the pad layout that matches the visible mode button
 * and then removes the input container; the start and repeat callbacks do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.animation.Animation;

class RemoteControlSlideOutAnimationListener implements Animation.AnimationListener {
    final RemoteControlSlideOutClickListener owner;

    RemoteControlSlideOutAnimationListener(RemoteControlSlideOutClickListener outer) {
        owner = outer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.owner.numModeButton.getVisibility() == View.VISIBLE) {
            owner.owner.keyModeLayout.setVisibility(View.VISIBLE);
        } else if (owner.owner.keyModeButton.getVisibility() == View.VISIBLE) {
            owner.owner.numModeLayout.setVisibility(View.VISIBLE);
        }

        // The container is removed only after the animation ends, so the panel stays drawn while
        // it slides away.
        owner.owner.inputContainer.setVisibility(View.GONE);
    }
}

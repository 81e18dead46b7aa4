/*
 * Animation listener that tells a SupportFragment an animation has finished by calling its
 * completeAnimation. Start and repeat events are ignored.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

import android.view.animation.Animation;

import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

public class AnimationEndListener implements Animation.AnimationListener {

    private SupportFragment fragment;

    public AnimationEndListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs on every end event, so an animation that is reused for several runs calls
        // completeAnimation each time.
        fragment.completeAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

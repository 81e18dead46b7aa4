/*
 * Loads the four transition animations of a FragmentAnimator (enter, exit, pop enter and pop exit)
 * once, inside the constructor, so callers then read the public fields directly. A resource id of
 * 0 means no animation. Enter, exit and pop enter then share one no_anim instance that is loaded
 * lazily, while pop exit loads its own pop_exit_no_anim resource. A placeholder Animation is also
 * built on demand and cached.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.anim.FragmentAnimator;

public final class FragmentAnimationSet {
    // 占位用的空Animation
    private Animation placeholderAnimation;

    /**
     * Cached no_anim instance. The same object can sit in several of the public fields below at
     * once.
     */
    private Animation noAnimation;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation popEnterAnimation;
    public Animation popExitAnimation;
    private FragmentAnimator animator;
    private Context context;

    /**
     * context and animator must be assigned before the init calls, because each one reads both and
     * loads resources right away. Construction therefore needs a valid Context.
     */
    public FragmentAnimationSet(Context context, FragmentAnimator animator) {
        this.context = context;
        this.animator = animator;
        initEnterAnimation();
        initExitAnimation();
        initPopEnterAnimation();
        initPopExitAnimation();
    }

    public Animation getNoAnimation() {
        // Loaded at most once. Every later call returns the same object, so enter, exit and pop
        // enter with id 0 all share one Animation and its state.
        if (noAnimation == null) {
            noAnimation = AnimationUtils.loadAnimation(context, R.anim
                    .no_anim);
        }
        return noAnimation;
    }

    public Animation getPlaceholderAnimation() {
        if (placeholderAnimation == null) {
            // Created on the first request and returned from the cache afterwards.
            placeholderAnimation = new PlaceholderAnimation(this);
        }
        return placeholderAnimation;
    }

    private Animation initEnterAnimation() {
        // Example: if getEnter() returns 0, enterAnimation becomes the shared no_anim instance;
        // any other value is treated as an anim resource id and loaded as a new instance.
        if (animator.getEnter() == 0) {
            enterAnimation = getNoAnimation();
        } else {
            enterAnimation = AnimationUtils.loadAnimation(context, animator.getEnter());
        }
        return enterAnimation;
    }

    private Animation initExitAnimation() {
        if (animator.getExit() == 0) {
            exitAnimation = getNoAnimation();
        } else {
            exitAnimation = AnimationUtils.loadAnimation(context, animator.getExit());
        }
        return exitAnimation;
    }

    private Animation initPopEnterAnimation() {
        if (animator.getPopEnter() == 0) {
            popEnterAnimation = getNoAnimation();
        } else {
            popEnterAnimation = AnimationUtils.loadAnimation(context, animator.getPopEnter());
        }
        return popEnterAnimation;
    }

    private Animation initPopExitAnimation() {
        if (animator.getPopExit() == 0) {
            // Unlike the other three, a pop exit id of 0 loads a separate resource into a new
            // instance instead of using the shared noAnimation.
            popExitAnimation = AnimationUtils.loadAnimation(context, R.anim
                    .pop_exit_no_anim);
        } else {
            popExitAnimation = AnimationUtils.loadAnimation(context, animator.getPopExit());
        }
        return popExitAnimation;
    }
}

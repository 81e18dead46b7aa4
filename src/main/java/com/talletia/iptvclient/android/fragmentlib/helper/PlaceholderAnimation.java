/*
 * Adds no animation logic to the base Animation class. Its only state is the FragmentAnimationSet
 * that created it.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

import android.view.animation.Animation;

/**
 * 占位Animation类，无实际功能
 */
class PlaceholderAnimation extends Animation {
    final FragmentAnimationSet owner;

    PlaceholderAnimation (FragmentAnimationSet owner) {
        this.owner = owner;
    }
}

/*
 * Opens the text input panel: clears the content edit, shows the input container, hides the
 * current pad layout and slides the input layout up into place over 300 ms;
 * RemoteControlSlideInAnimationListener handles the start and end of the slide.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

class RemoteControlSlideInClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlSlideInClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.contentEdit.setText("");
        owner.inputContainer.setVisibility(View.VISIBLE);
        if (owner.numModeButton.getVisibility() == View.VISIBLE) {
            owner.keyModeLayout.setVisibility(View.GONE);
        } else if (owner.keyModeButton.getVisibility() == View.VISIBLE) {
            owner.numModeLayout.setVisibility(View.GONE);
        }

        // With type 1 (relative to self) Y goes from 1.0 to 0.0, so the layout starts one own
        // height below its place, e.g. 400 px down for a 400 px panel.
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        animation.setDuration(300L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new RemoteControlSlideInAnimationListener(this));
        owner.inputLayout.startAnimation(animation);
    }
}

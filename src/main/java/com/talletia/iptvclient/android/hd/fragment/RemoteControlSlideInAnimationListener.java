/*
 * Animation callbacks for the input panel sliding in: at start it hides whichever pad layout goes
 * with the visible mode button, and at the end it focuses the content edit and asks for the soft
 * keyboard.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

class RemoteControlSlideInAnimationListener implements Animation.AnimationListener {
    final RemoteControlSlideInClickListener owner;

    RemoteControlSlideInAnimationListener(RemoteControlSlideInClickListener outer) {
        owner = outer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The visible mode button tells which layout is on screen: number-mode button visible
        // means the key layout is showing, so that one is hidden.
        if (owner.owner.numModeButton.getVisibility() == View.VISIBLE) {
            owner.owner.keyModeLayout.setVisibility(View.GONE);
        } else if (owner.owner.keyModeButton.getVisibility() == View.VISIBLE) {
            owner.owner.numModeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.owner.contentEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)owner.owner.contentEdit.getContext().getSystemService("input_method");
        // The keyboard is requested only after the slide ends, with the edit in place and focused;
        // SHOW_IMPLICIT lets the system decline the request.
        inputManager.showSoftInput(owner.owner.contentEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}

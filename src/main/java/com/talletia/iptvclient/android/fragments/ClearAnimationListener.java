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
        if(this.owner.owner.inputPanel.getVisibility() == View.VISIBLE) {
            this.owner.owner.inputPanelHint.setVisibility(View.GONE);
        } else if(this.owner.owner.remotePanel.getVisibility() == View.VISIBLE) {
            this.owner.owner.remotePanelHint.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.owner.inputEdit.requestFocus();
        ((InputMethodManager)this.owner.owner.inputEdit.getContext().getSystemService("input_method")).showSoftInput(this.owner.owner.inputEdit, 1);
    }
}

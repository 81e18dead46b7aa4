/*
 * Once the fragment's layout pass completes, stretches the cursor view horizontally to match the
 * width of infoLayout and then makes the cursor visible.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class AccountScaleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AccountNewFragment fragment;

    AccountScaleLayoutListener(AccountNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the scaling runs on the first layout pass only.
        this.fragment.infoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // For example, an infoLayout 600 px wide and a cursor 200 px wide give a scale of 3.0; the
        // 1.0f makes the division floating-point.
        float scale = this.fragment.infoLayout.getWidth() * 1.0f / this.fragment.cursor.getWidth();
        this.fragment.cursor.setScaleX(scale);
        this.fragment.cursor.setVisibility(View.VISIBLE);
    }
}

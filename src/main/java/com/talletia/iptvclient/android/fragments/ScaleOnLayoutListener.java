/*
 * After the first layout pass, scales the scaled view horizontally so its width matches the
 * reference view, then makes it visible.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class ScaleOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetilMovieFragment host;

    ScaleOnLayoutListener(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onGlobalLayout() {
        // Removed first so that the scale is applied once, not on every later layout.
        host.referenceView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // 1.0f forces float division; for example, a reference width of 720 over a scaled width of
        // 360 gives 2.0.
        float scale = 1.0f * host.referenceView.getWidth() / host.scaledView.getWidth();
        host.scaledView.setScaleX(scale);
        host.scaledView.setVisibility(View.VISIBLE);
    }
}

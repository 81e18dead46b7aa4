/*
 * A Runnable that removes one view from its container, so the removal can be posted and run later
 * instead of done at once.
 */
package com.talletia.iptvclient.android.fragmentlib;

import android.view.View;
import android.view.ViewGroup;

class ViewRemover implements Runnable {
    final FragmentTransactor owner;
    final ViewGroup container;
    final View view;

    ViewRemover(FragmentTransactor owner, ViewGroup container, View view) {
        this.owner = owner;
        this.container = container;
        this.view = view;
    }

    @Override
    public void run() {
        container.removeView(view);
    }
}

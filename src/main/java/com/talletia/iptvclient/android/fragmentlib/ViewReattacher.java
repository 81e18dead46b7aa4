/*
 * Implements ViewReattachCallback by moving one view out of a container and into the parent
 * ViewGroup given at construction.
 */
package com.talletia.iptvclient.android.fragmentlib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.fragmentlib.helper.ViewReattachCallback;

class ViewReattacher implements ViewReattachCallback {
    final FragmentTransactor owner;
    final ViewGroup container;
    final View view;
    final ViewGroup parent;

    ViewReattacher(FragmentTransactor owner, ViewGroup container, View
            view, ViewGroup parent) {
        this.owner = owner;
        this.container = container;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public void reattach() {
        // Removing first is required because ViewGroup.addView throws IllegalStateException if the
        // view is still a child of container.
        container.removeView(view);
        // In a LinearLayout the view goes in at index 0, so it becomes the first child in layout
        // order; any other ViewGroup gets it appended as the last child.
        if (parent instanceof LinearLayout) {
            parent.addView(view, 0);
        } else {
            parent.addView(view);
        }
    }
}

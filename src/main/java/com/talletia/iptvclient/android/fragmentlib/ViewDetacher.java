/*
 * Implements ViewDetachCallback by removing one view from the container given at construction.
 */
package com.talletia.iptvclient.android.fragmentlib;

import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.fragmentlib.helper.ViewDetachCallback;

class ViewDetacher implements ViewDetachCallback {
    final FragmentTransactor owner;
    final ViewGroup container;
    final View view;

    ViewDetacher(FragmentTransactor owner, ViewGroup container, View
            view) {
        this.owner = owner;
        this.container = container;
        this.view = view;
    }

    @Override
    public void detach() {
        // The view is only taken out of container and is not added anywhere else, unlike in
        // ViewReattacher.
        container.removeView(view);
    }
}

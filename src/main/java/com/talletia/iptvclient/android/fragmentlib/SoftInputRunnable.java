/*
 * Wraps a request to show the soft keyboard for one view so it can be posted and run later. When
 * it runs, it calls the fragment's inputManager with SHOW_FORCED.
 */
package com.talletia.iptvclient.android.fragmentlib;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SoftInputRunnable implements Runnable {
    final SupportFragment fragment;
    final View view;

    SoftInputRunnable(SupportFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.inputManager.showSoftInput(view, InputMethodManager
                .SHOW_FORCED);
    }
}

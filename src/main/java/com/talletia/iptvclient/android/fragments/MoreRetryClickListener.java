/*
 * Calls the "more" fragment's retry when the view is tapped.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MoreRetryClickListener implements View.OnClickListener {
    final HomeMoreFragment fragment;

    MoreRetryClickListener(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.retry();
    }
}

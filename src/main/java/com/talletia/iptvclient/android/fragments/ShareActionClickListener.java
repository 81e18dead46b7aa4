/*
 * Click handler that passes every click straight to the share fragment's handleActionClick, with
 * no debounce or state check of its own.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ShareActionClickListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareActionClickListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleActionClick();
    }
}

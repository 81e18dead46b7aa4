/*
 * Click listener whose every click, from whatever view, is forwarded to goBack on the
 * AboutFragment given at construction.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class AboutFragmentClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    AboutFragmentClickListener(AboutFragment aboutFragment) {
        fragment = aboutFragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.goBack();
    }
}

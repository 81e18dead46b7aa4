/*
 * Focus listener that calls the fragment's listener.onPasswordChecked each time the view gains
 * focus; losing focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ChangePwdFocusListener implements View.OnFocusChangeListener {

    final ChangePwdFragment fragment;

    ChangePwdFocusListener(ChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.listener.onPasswordChecked();
        }
    }
}

/*
 * Message dialog listener whose callbacks all do nothing; getLayoutParams returns null, so the
 * dialog gets no layout parameters from it.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.ui.MessageDialog;

class LoginNewEmptyCallback implements MessageDialog.MessageDialogListener {
    final LoginNewFragment fragment;

    LoginNewEmptyCallback(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onPositiveWithText(String text) {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }
}

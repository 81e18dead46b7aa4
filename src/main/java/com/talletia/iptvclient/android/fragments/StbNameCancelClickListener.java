/*
 * On click, saves the entered set-top box name through saveName and then hides the soft keyboard
 * if the input method is active; the save runs before the keyboard is closed.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StbNameCancelClickListener implements android.view.View.OnClickListener {
    final STBChangeNameFragment fragment;

    StbNameCancelClickListener(STBChangeNameFragment stbChangeNameFragment) {
        fragment = stbChangeNameFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveName();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}

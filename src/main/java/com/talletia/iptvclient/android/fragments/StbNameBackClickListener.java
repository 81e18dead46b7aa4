/*
 * Back button for the rename screen. If the input method is active it hides the soft keyboard,
 * then pops the fragment back stack without saving the typed name.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StbNameBackClickListener implements android.view.View.OnClickListener {
    final STBChangeNameFragment fragment;

    StbNameBackClickListener(STBChangeNameFragment stbChangeNameFragment) {
        fragment = stbChangeNameFragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.getFragmentManager().popBackStack();
    }
}

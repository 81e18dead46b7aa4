package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StbNameCancelClickListener implements android.view.View.OnClickListener {
    final STBChangeNameFragment fragment;

    StbNameCancelClickListener(STBChangeNameFragment stbchangenamefragment) {
        fragment = stbchangenamefragment;
    }

    @Override
    public void onClick(View view) {
        // The name is saved first, and only then is the keyboard hidden if the input method is
        // active.
        fragment.saveName();
        InputMethodManager inputmethodmanager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}

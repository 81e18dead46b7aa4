package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StbNameBackClickListener implements android.view.View.OnClickListener {
    final STBChangeNameFragment fragment;

    StbNameBackClickListener(STBChangeNameFragment stbchangenamefragment) {
        fragment = stbchangenamefragment;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard if it is active, then pops the back stack without calling saveName.
        InputMethodManager inputmethodmanager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.getFragmentManager().popBackStack();
    }
}

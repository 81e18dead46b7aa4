/*
 * Clears the name field, gives it focus and requests the soft keyboard for it, so the user can
 * type a new name right away. Focus is requested first because showSoftInput works on the focused
 * view.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StbNameClearClickListener implements android.view.View.OnClickListener {
    final STBChangeNameFragment fragment;

    StbNameClearClickListener(STBChangeNameFragment stbChangeNameFragment) {
        fragment = stbChangeNameFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.nameEdit.setText("");
        fragment.nameEdit.requestFocus();
        ((InputMethodManager) fragment.nameEdit.getContext().getSystemService("input_method")).showSoftInput(fragment.nameEdit, 0);
    }
}

/*
 * Empties the name field of the set-top box rename page when its clear control is clicked, then
 * focuses the field and asks for the soft keyboard so typing can resume at once.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class STBChangeNameClearClickListener implements View.OnClickListener {
    final STBChangeNameFragmentHD fragment;

    STBChangeNameClearClickListener(STBChangeNameFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.nameEdit.setText("");
        this.fragment.nameEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.fragment.nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.fragment.nameEdit, 0);
    }
}

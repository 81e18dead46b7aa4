/*
 * Click handler that hides the soft keyboard and then closes the mobile web page.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MobileWebSearchClickListener implements View.OnClickListener {
    final MobileWebFragmentHD fragment;

    MobileWebSearchClickListener(MobileWebFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // The string "input_method" is the key for the input method service; the keyboard is
        // hidden only while the manager reports itself active, and the page closes either way.
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        fragment.closePage();
    }
}

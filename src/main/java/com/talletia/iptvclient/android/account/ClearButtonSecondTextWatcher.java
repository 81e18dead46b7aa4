/*
 * Shows LoginPopup's validation-code clear icon while the watched text is non-empty and hides it
 * when the text is empty.
 */
package com.talletia.iptvclient.android.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearButtonSecondTextWatcher implements TextWatcher {
    final LoginPopup panel;


    ClearButtonSecondTextWatcher(LoginPopup loginPopup) {
        panel = loginPopup;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check runs after every edit, so the icon disappears as soon as the last character is
        // deleted and comes back on the first one typed.
        if (s.length() > 0) {
            panel.validateCodeClearIcon.setVisibility(View.VISIBLE);
        } else {
            panel.validateCodeClearIcon.setVisibility(View.GONE);
        }
    }
}

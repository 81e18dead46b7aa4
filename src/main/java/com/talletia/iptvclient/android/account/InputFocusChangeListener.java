/*
 * Shows the validation-code clear icon when a view gains focus and the validation-code field
 * already holds text.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class InputFocusChangeListener implements View.OnFocusChangeListener {
    final LoginPopup panel;

    InputFocusChangeListener(LoginPopup loginPopup) {
        panel = loginPopup;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only gaining focus acts; losing focus leaves the icon as it was.
        if (hasFocus) {
            if (!StringUtils.isEmpty(panel.validateCodeInput.getText()
                    .toString())) {

                panel.validateCodeClearIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}

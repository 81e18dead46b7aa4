/*
 * Login button handler for SMS login. It continues only when the phone number and the code pass
 * their checks and the remember toggle is on. It then requires pendingFlag, which the obtain-code
 * click sets; without it the user is asked to request a code first. When both the server token and
 * the typed code are present, it saves them in ConfigStore and has the parent login fragment log
 * in with the phone number and an empty password.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class SmsLoginClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsLoginClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        Logger.debug(fragment.logTag, "login button clickable");
        // The && chain short-circuits, so checkValidateCode runs only after checkPhoneNumber
        // passes.
        if (fragment.checkPhoneNumber() && fragment.checkValidateCode() && fragment.rememberToggle.isChecked()) {
            if (!fragment.pendingFlag) {
                ToastMessenger.getInstance().showText(fragment.getString(R.string.get_auth_hint));
            } else {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                if (inputMethodManager.isActive())
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                // extraText is set by the obtain-code reply handler. If that reply has not arrived
                // or did not succeed, this click only logs an error.
                if (StringUtils.isEmpty(fragment.extraText) || StringUtils.isEmpty(fragment.validateCode)) {
                    Logger.error(fragment.logTag, "encriptToken or authcode is empty, please retry");
                } else {
                    if (fragment.getParentFragment() instanceof LoginNewFragment)
                        fragment.loginFragment = (LoginNewFragment) fragment.getParentFragment();
                    if (fragment.loginFragment != null) {
                        // the login sends the typed code and the login server's token instead of a password
                        ConfigStore.save("LoginValidateCode", fragment.validateCode);
                        ConfigStore.save("LoginToken", fragment.extraText);
                        fragment.loginFragment.requestLogin(fragment.phoneNumber, "");
                        // Clearing the flag means a new obtain-code click is needed before the
                        // next login attempt.
                        fragment.pendingFlag = false;
                    }
                }
            }
        }
    }
}

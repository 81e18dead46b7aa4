/*
 * Submit handler of the password-check form. It copies the three trimmed field values into the
 * fragment, hides the keyboard, and then runs the old, new and confirm validators in that order.
 * When all three pass, an IsDividePlat setting of "0" sends the change through
 * changePasswordByService; any other value, including a missing one, uses changePassword.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.common.config.ConfigStore;

class PasswordCheckSubmitClick
    implements View.OnClickListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckSubmitClick(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onClick(View view)
    {
        // The values are trimmed, so leading and trailing spaces never reach the validators.
        fragment.oldPassword = fragment.oldPasswordEdit.getText().toString().trim();
        fragment.newPassword = fragment.newPasswordEdit.getText().toString().trim();
        fragment.confirmPassword = fragment.confirmPasswordEdit.getText().toString().trim();
        ((InputMethodManager)fragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(fragment.activity.getCurrentFocus().getWindowToken(), 2);
        // The && chain stops at the first validator that fails, so the later validators do not run
        // in that case.
        if (fragment.validateOldPassword() && fragment.validateNewPassword() && fragment.validateConfirmPassword())
        {
            if ("0".equalsIgnoreCase(ConfigStore.get("IsDividePlat")))
            {
                fragment.changePasswordByService();
            }else
            {
                fragment.changePassword();
            }
        }
    }
}

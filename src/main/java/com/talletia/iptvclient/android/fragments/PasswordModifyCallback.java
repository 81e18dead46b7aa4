/*
 * Handles the server reply to a parental password change. On code 0 it stores the new password as
 * the session's limit password, shows a success toast, and returns the fragment from its edit and
 * confirm layouts to the normal one. Any other code only toasts the server's message and keeps the
 * current layout.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.UserMgr;

class PasswordModifyCallback implements UserMgr.ModifyPasswordCallback
{
    final ParentalControlFragment fragment;
    final String newPassword;

    PasswordModifyCallback(ParentalControlFragment fragment, String newPassword)
    {
        this.fragment = fragment;
        this.newPassword = newPassword;
    }

    @Override
    public void onResult(String returnCode, String returnMsg)
    {
        // TextUtils.equals treats null as unequal, so a missing code is handled as a failure.
        if (TextUtils.equals(returnCode, "0"))
        {
            fragment.userSession.setLimitPassword(newPassword);
            Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.modify_password_success), Toast.LENGTH_LONG).show();

            fragment.normalLayout.setVisibility(View.VISIBLE);
            fragment.editLayout.setVisibility(View.INVISIBLE);
            fragment.confirmLayout.setVisibility(View.INVISIBLE);
        } else
        {
            Toast.makeText(fragment.activity, returnMsg, Toast.LENGTH_LONG).show();
        }
    }
}

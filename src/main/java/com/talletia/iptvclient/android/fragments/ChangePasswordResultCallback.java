/*
 * Receives the result of a password change made through UserMgr and logs the return code and
 * message. On code "0", compared ignoring case, it saves the new password and shows a success
 * toast. Any other code shows errorMsg exactly as received, with no mapping. Both branches finish
 * the hosting activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;

class ChangePasswordResultCallback
    implements UserMgr.PasswordCallback
{

    final PasswordCheckFragment fragment;

    ChangePasswordResultCallback(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onResult(String returnCode, String errorMsg)
    {
        Logger.info("PasswordCheckFragment", (new StringBuilder()).append("returncode = ").append(returnCode).append(",errorMsg = ").append(errorMsg).toString());
        if("0".equalsIgnoreCase(returnCode)){
            fragment.saveNewPassword();
            Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.password_berhasil_diganti), Toast.LENGTH_LONG).show();
            fragment.activity.finish();
        }else{
            Toast.makeText(fragment.activity, errorMsg, Toast.LENGTH_LONG).show();
            fragment.activity.finish();
        }
    }
}

/*
 * Receives the registration result from UserMgr and reaches the fragment through the submit
 * listener that created it. Code "0" logs in at once with the fragment's accountName and password.
 * Any other code shows a toast and logs both the code and the message.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class RegisterResultCallback
    implements UserMgr.RegisterCallback
{

    final RegisterSubmitClick listener;

    RegisterResultCallback(RegisterSubmitClick registerSubmitClick)
    {
        listener = registerSubmitClick;
    }

    @Override
    public void onResult(String returnCode, String errorMsg)
    {
        // TextUtils.equals accepts null, so a null code takes the error branch instead of
        // throwing.
        if (TextUtils.equals(returnCode, "0"))
            listener.fragment.login(listener.fragment.accountName, listener.fragment.password);
        else
        {
            // For example, errorMsg "Account exists" with code "101" shows the toast "Account
            // exists(101)".
            ToastMessenger.getInstance().showText((new StringBuilder()).append(errorMsg).append("(").append(returnCode).append(")").toString());
            Logger.info(listener.fragment.tag, (new StringBuilder()).append("resultCode:").append(returnCode).append("errormsg:").append(errorMsg).toString());
        }
    }
}

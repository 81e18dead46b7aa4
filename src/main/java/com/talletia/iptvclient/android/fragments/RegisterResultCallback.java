package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class RegisterResultCallback
    implements UserMgr.RegisterCallback
{

    final RegisterSubmitClick listener;

    RegisterResultCallback(RegisterSubmitClick registersubmitclick)
    {
        listener = registersubmitclick;
    }

    @Override
    public void onResult(String s, String s1)
    {
        if (TextUtils.equals(s, "0"))
            listener.fragment.login(listener.fragment.accountName, listener.fragment.password);
        else
        {
            ToastMessenger.getInstance().showText((new StringBuilder()).append(s1).append("(").append(s).append(")").toString());
            Logger.info(listener.fragment.tag, (new StringBuilder()).append("resultCode:").append(s).append("errormsg:").append(s1).toString());
        }
    }
}

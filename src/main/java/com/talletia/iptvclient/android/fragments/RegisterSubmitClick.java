package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.UserRegisterReq;
import com.talletia.servicesdk.util.SDKUtil;

class RegisterSubmitClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterSubmitClick(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onClick(View view)
    {
        long l = System.currentTimeMillis();
        // ignore repeated taps within 500 ms
        if (l - fragment.lastClickTime > 500L)
        {
            fragment.lastClickTime = l;
            if (fragment.validateAccount() && fragment.validatePassword() && fragment.validateConfirmPassword() && fragment.agreeCheckBox.isChecked())
            {
                InputMethodManager inputmethodmanager = (InputMethodManager)view.getContext().getSystemService("input_method");
                if (inputmethodmanager.isActive())
                    inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                UserMgr usermgr = new UserMgr();
                String s = (String.format("http://%s", new Object[] {
                    SDKUtil.getIMPAddress()
                }));
                UserRegisterReq userregisterreq = new UserRegisterReq(fragment.accountName, fragment.accountName, fragment.accountName);
                userregisterreq.setPassword(fragment.password);
                usermgr.register(s, userregisterreq, new RegisterResultCallback(this));
            }
        }
    }
}

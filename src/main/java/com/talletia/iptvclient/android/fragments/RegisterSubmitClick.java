package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
                // the account is made in the SMS-code step, which checks the phone number
                fragment.goToSecondStep();
            }
        }
    }
}

/*
 * Submit action for the second registration step: when the owner reports an entered code and has a
 * non-empty phone number, hides the keyboard and sends a registration request carrying the phone
 * number, password and SMS code; the result goes to RegisterSubmitCallback.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.UserRegisterReq;
import com.talletia.servicesdk.util.SDKUtil;

class RegisterSecondSubmitClickListener implements View.OnClickListener {
    final RegisterNewAccountSecondFragmentHD owner;

    RegisterSecondSubmitClickListener(RegisterNewAccountSecondFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        // hasInputCode is evaluated first, so it runs on every click even when the phone number
        // check then fails.
        if (owner.hasInputCode() && owner.phoneNumber != null && owner.phoneNumber.length() > 0) {
            InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }

            UserMgr userMgr = new UserMgr();
            String url = String.format("http://%s/ottuserregister", new Object[]{SDKUtil.getIMPAddress()});
            // The phone number fills all three constructor arguments.
            UserRegisterReq request = new UserRegisterReq(owner.phoneNumber, owner.phoneNumber, owner.phoneNumber);
            request.setPassword(owner.password);
            request.setSmsCode(owner.inputCode);
            userMgr.register(url, request, new RegisterSubmitCallback(this));
        }

    }
}

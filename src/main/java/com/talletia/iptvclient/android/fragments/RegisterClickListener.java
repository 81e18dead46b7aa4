/*
 * Submits the registration once a validation code is present and a phone number is set. It hides
 * the soft keyboard, then sends a UserRegisterReq with the phone number, password and SMS code to
 * the IMP address over http. RegisterCallback handles the reply.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.UserRegisterReq;
import com.talletia.servicesdk.util.SDKUtil;

class RegisterClickListener implements View.OnClickListener {
    final RegisterNewAccountSecondFragment owner;
    RegisterClickListener(RegisterNewAccountSecondFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // hasValidateCode is called on every click, before the phone number is checked.
        if (this.owner.hasValidateCode() && this.owner.phoneNum != null && this.owner.phoneNum.length() > 0) {
            InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
            if(inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }

            UserMgr userMgr = new UserMgr();
            String url = String.format("http://%s", new Object[]{SDKUtil.getIMPAddress()});
            // The phone number fills all three constructor arguments.
            UserRegisterReq request = new UserRegisterReq(this.owner.phoneNum, this.owner.phoneNum, this.owner.phoneNum);
            request.setPassword(this.owner.password);
            request.setSmsCode(this.owner.validateCode);
            userMgr.register(url, request, new RegisterCallback(this));
        }

    }
}

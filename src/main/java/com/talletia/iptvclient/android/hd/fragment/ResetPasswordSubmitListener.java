/*
 * Submits a password reset once every field of ForgetPasswordFirstFragmentHD passes its check. It
 * hides the soft keyboard and builds an authenticator from the phone number, SMS code and new
 * password. It sends that as a GET request and leaves the reply to ResetPasswordResponseCallback.
 * The user manager's transaction sequence is advanced after each send.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.TransactionIdGenerator;
import com.talletia.servicesdk.util.SDKUtil;

class ResetPasswordSubmitListener implements View.OnClickListener
{

    final ForgetPasswordFirstFragmentHD fragment;

    ResetPasswordSubmitListener(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The && chain stops at the first failing check, so later checks are not called and
        // nothing is sent.
        if (fragment.checkPhoneNumber() && fragment.isValid() && fragment.checkNewPassword()
                && fragment.checkConfirmPassword())
        {

            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
            {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            HttpRequest request = new HttpRequest();
            String resetPwdUrl = String.format("http://%s/userPasswordReset",
                    ConfigStore.getValue("DivideServicePage"));
            Logger.debug(fragment.TAG, "onClick: resetPwdUrl=" + resetPwdUrl);
            StringBuffer sb = new StringBuffer();
            sb.append("userID=").append(fragment.phoneNumber);
            String userID = sb.toString();
            // One buffer is reused: each string is taken with toString before delete empties it,
            // so a phone number 123 gives "userID=123" on its own.
            sb.delete(0, sb.length());
            sb.append("code=").append(fragment.validateCode);
            String value_code = sb.toString();
            sb.delete(0, sb.length());
            sb.append("newPassword=").append(fragment.newPassword);
            String newPassword = sb.toString();

            String resetPwd_auth = SDKUtil.generateAuthenticator(userID, value_code, newPassword,
                    "SERVICE_AUTH_KEY_PLACEHOLDER");
            request.addParam("transactionID", TransactionIdGenerator.getInstance()
                    .generate(fragment.userManager.getTransactionSeq()));
            request.addParam("INFO", resetPwd_auth);
            request.send(resetPwdUrl, "GET", new ResetPasswordResponseCallback(
                    this));

            // Advanced after sending, so the next request's transactionID is generated from a new
            // sequence value.
            fragment.userManager.increaseTransactionSeq();
        }
    }
}

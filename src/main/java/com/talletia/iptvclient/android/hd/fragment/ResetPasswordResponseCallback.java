/*
 * Handles the server's answer to the password reset sent by ResetPasswordSubmitListener, reaching
 * the screen's state through submit.fragment. A result of "0" counts as success: the countdown is
 * cancelled, a success toast is shown, the stored password is replaced when the reset phone number
 * is userManager's user name, and the back stack is popped. Any other code, an unparsable reply or
 * a failed request shows the reset-failed text, with a message mapped by ErrorMessages whenever a
 * code is available.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordResponseCallback implements HttpRequest.DataCallback
{
    final ResetPasswordSubmitListener submit;

    ResetPasswordResponseCallback(ResetPasswordSubmitListener submit)
    {
        this.submit = submit;
    }

    @Override
    public void onDataReturn(String data)
    {
        Logger.debug(submit.fragment.TAG, "onDataReturn: data=" + data);
        try
        {
            JSONObject result = new JSONObject(data);
            // optString yields an empty string for a missing key, so a reply without result is not
            // "0"; Integer.valueOf("") then throws NumberFormatException, which is caught below.
            String resultCode = result.optString("result");
            String description = result.optString("description");

            if (TextUtils.equals("0", resultCode))
            {
                submit.fragment.countDownTimer.cancel();
                Toast.makeText(
                        submit.fragment.activity,
                        submit.fragment.activity.getResources().getString(
                                R.string.reset_password_sucessful), Toast.LENGTH_LONG).show();
                // save password if phonenumber is current account
                if (submit.fragment.userManager.getUserName().equals(submit.fragment.phoneNumber))
                {
                    submit.fragment.userManager.setPassword(submit.fragment.newPassword);
                }
                // go back after reset succeeds
                submit.fragment.getFragmentManager().popBackStack();
            }
            else
            {

                // A result of "5" becomes the integer 5 for the lookup; a non-numeric code throws
                // and falls through to the generic failure toast.
                String mResultDsp = ErrorMessages.getMessage(description,
                        Integer.valueOf(resultCode));
                Toast.makeText(
                        submit.fragment.activity,
                        submit.fragment.activity.getResources().getString(R.string.reset_password_fail)
                                + mResultDsp, Toast.LENGTH_LONG).show();
            }
        }
        catch (JSONException | NumberFormatException e)
        {
            e.printStackTrace();
            Toast.makeText(
                    submit.fragment.activity,
                    submit.fragment.activity.getResources().getString(R.string.reset_password_fail),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailReturn(int returnCode, String returnMsg)
    {
        Logger.debug(submit.fragment.TAG, "onFailReturn: returncode=" + returnCode + "errormsg="
                + returnMsg);
        // Maps the transport failure the same way, using returnMsg and returnCode in place of
        // description and result.
        String resultDsp = ErrorMessages.getMessage(returnMsg, returnCode);
        Toast.makeText(
                submit.fragment.activity,
                submit.fragment.activity.getResources().getString(R.string.reset_password_fail)
                        + resultDsp, Toast.LENGTH_LONG).show();
    }
}

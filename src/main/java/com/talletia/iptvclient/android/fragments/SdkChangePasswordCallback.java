/*
 * Handles the HTTP reply to a password change for the password-check fragment, and dismisses the
 * loading dialog first on every path. Returncode 0 saves the new password and shows the success
 * message in a dialog. Any other code shows the error text from the reply. A malformed reply shows
 * a generic dialog, but only while the fragment is still attached; a transport failure is only
 * logged.
 */
package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class SdkChangePasswordCallback
    implements HttpRequest.DataCallback
{

    final PasswordCheckFragment fragment;

    SdkChangePasswordCallback(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onDataReturn(String data)
    {
        fragment.loadingDialog.dismiss();
        Logger.info("PasswordCheckFragment", (new StringBuilder()).append("sdkChangeUserPasswordToSpeedy:  onDataReturn,arg0= ").append(data).toString());
        try
        {
            JSONObject jsonObject = new JSONObject(data);
            // getInt throws when the key is missing or not numeric, which sends control to the
            // catch block.
            int returnCode = jsonObject.getInt("returncode");
            if (returnCode == 0)
            {
                fragment.saveNewPassword();
                fragment.showMessageDialog(fragment.getResources().getString(R.string.password_berhasil_diganti));
            } else
            {
                // The name of the JSON key comes from a string resource rather than a literal in
                // the code.
                String errorMsg = jsonObject.getString(fragment.getResources().getString(R.string.errormsg));
                fragment.showMessageDialog(errorMsg);
            }
        }
        catch (Exception exception)
        {
            Logger.error("PasswordCheckFragment", exception.getMessage());
            // isAdded is checked so the fallback dialog is shown only while the fragment is
            // attached to its activity.
            if (fragment.isAdded())
            {
                fragment.showMessageDialog("Unable to confirm the password change.");
            }
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg)
    {
        Logger.info("PasswordCheckFragment", (new StringBuilder()).append("sdkChangeUserPasswordToSpeedy  onDataReturn,arg0= ").append(errorMsg).append(" ,arg1=").append(errorCode).toString());
        // No message is shown on this path; the user only sees the loading dialog close.
        fragment.loadingDialog.dismiss();
    }
}

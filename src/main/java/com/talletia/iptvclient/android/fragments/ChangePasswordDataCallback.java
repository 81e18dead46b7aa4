/*
 * Handles the HTTP reply to a password-change request for the password-check fragment. A reply
 * with returncode "0" saves the new password, shows a success toast and finishes the activity. Any
 * other returncode, or a transport failure, shows an error toast and also finishes the activity.
 * The error text is the ErrorMessages lookup when that is non-empty, and otherwise the raw
 * message.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordDataCallback
    implements HttpRequest.DataCallback
{

    final PasswordCheckFragment fragment;

    ChangePasswordDataCallback(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onDataReturn(String response)
    {
        try
        {
            JSONObject json = new JSONObject(response);
            // optString returns "" for a missing key, so a reply without returncode takes the
            // error branch.
            String returnCode = json.optString("returncode");
            String errorMsg = json.optString("errormsg");
            if(returnCode.equals("0")){
                fragment.saveNewPassword();
                Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.password_berhasil_diganti), Toast.LENGTH_LONG).show();
                fragment.activity.finish();
            }else{
                String errcodeRes = "";
                try
                {
                    // Integer.valueOf throws NumberFormatException for a non-numeric or empty
                    // code; errcodeRes then stays "" and the server's errormsg is shown.
                    errcodeRes = ErrorMessages.getMessage(errorMsg, Integer.valueOf(returnCode).intValue());
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                if(!StringUtils.isEmpty(errcodeRes)){
                    errorMsg = errcodeRes;
                }
                Toast.makeText(fragment.activity, errorMsg, Toast.LENGTH_LONG).show();
                fragment.activity.finish();
            }
        }
        catch (JSONException e)
        {
            // When the body is not valid JSON, the trace is only logged: no toast appears and the
            // activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg)
    {
        // The error text falls back the same way: the mapped message if ErrorMessages gives one,
        // else the errorMsg passed in.
        String errcodeRes = ErrorMessages.getMessage(errorMsg, errorCode);
        if(!StringUtils.isEmpty(errcodeRes)){
            errorMsg = errcodeRes;
        }
        Toast.makeText(fragment.activity, errorMsg, Toast.LENGTH_LONG).show();
        fragment.activity.finish();
    }
}

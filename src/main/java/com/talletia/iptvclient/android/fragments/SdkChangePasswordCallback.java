package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class SdkChangePasswordCallback
    implements HttpRequest.DataCallback
{

    final PasswordCheckFragment fragment;

    SdkChangePasswordCallback(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onDataReturn(String s)
    {
        fragment.loadingDialog.dismiss();
        Logger.info("PasswordCheckFragment", (new StringBuilder()).append("sdkChangeUserPasswordToSpeedy:  onDataReturn,arg0= ").append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            int i = jsonobject.getInt("returncode");
            if (i == 0)
            {
                fragment.saveNewPassword();
                fragment.showMessageDialog(fragment.getResources().getString(R.string.password_berhasil_diganti));
            } else
            {
                String s1 = jsonobject.getString(fragment.getResources().getString(R.string.errormsg));
                fragment.showMessageDialog(s1);
            }
        }
        catch (Exception exception)
        {
            Logger.error("PasswordCheckFragment", exception.getMessage());
            if (fragment.isAdded())
            {
                fragment.showMessageDialog("Unable to confirm the password change.");
            }
        }
    }

    @Override
    public void onFailReturn(int i, String s)
    {
        Logger.info("PasswordCheckFragment", (new StringBuilder()).append("sdkChangeUserPasswordToSpeedy  onDataReturn,arg0= ").append(s).append(" ,arg1=").append(i).toString());
        fragment.loadingDialog.dismiss();
    }
}
